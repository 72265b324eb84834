/*
 * Supplies the home feed ProgramAdapter. get() delegates to the static programAdapter, which asks
 * the module for an adapter and throws through Dagger's Preconditions if the module returns null;
 * no other dependency is involved.
 */
package com.tv5.afrique.ui.home_feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFeedModule_ProgramAdapterFactory implements Factory<ProgramAdapter> {
  private final HomeFeedModule module;

  public HomeFeedModule_ProgramAdapterFactory(HomeFeedModule module) {
    this.module = module;
  }

  @Override
  public ProgramAdapter get() {
    return programAdapter(module);
  }

  public static HomeFeedModule_ProgramAdapterFactory create(HomeFeedModule module) {
    return new HomeFeedModule_ProgramAdapterFactory(module);
  }

  public static ProgramAdapter programAdapter(HomeFeedModule module) {
    return Preconditions.checkNotNullFromProvides(module.programAdapter());
  }
}
