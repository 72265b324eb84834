/*
 * Exposes MediaModule.heightContainer as a Dagger Factory. Each get asks the module again and so
 * gives a new container, and checkNotNullFromProvides throws NullPointerException if the module
 * returns null; the component adds the memoization.
 */
package com.tv5.afrique.ui.article_detail.media;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaModule_HeightContainerFactory implements Factory<ViewPagerHeightContainer> {
  private final MediaModule module;

  public MediaModule_HeightContainerFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public ViewPagerHeightContainer get() {
    return heightContainer(module);
  }

  public static MediaModule_HeightContainerFactory create(MediaModule module) {
    return new MediaModule_HeightContainerFactory(module);
  }

  public static ViewPagerHeightContainer heightContainer(MediaModule module) {
    return Preconditions.checkNotNullFromProvides(module.heightContainer());
  }
}
