/*
 * Dagger Factory for HomeFeedInfoAdapter. It needs no Providers, only the module.
 */
package com.tv5.afrique.ui.home_feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeFeedModule_HomeFeedInfoAdapterFactory implements Factory<HomeFeedInfoAdapter> {
  private final HomeFeedModule module;

  public HomeFeedModule_HomeFeedInfoAdapterFactory(HomeFeedModule module) {
    this.module = module;
  }

  @Override
  public HomeFeedInfoAdapter get() {
    return homeFeedInfoAdapter(module);
  }

  public static HomeFeedModule_HomeFeedInfoAdapterFactory create(HomeFeedModule module) {
    return new HomeFeedModule_HomeFeedInfoAdapterFactory(module);
  }

  public static HomeFeedInfoAdapter homeFeedInfoAdapter(HomeFeedModule instance) {
    // Each call builds a new adapter through the module, and a null return fails with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.homeFeedInfoAdapter());
  }
}
