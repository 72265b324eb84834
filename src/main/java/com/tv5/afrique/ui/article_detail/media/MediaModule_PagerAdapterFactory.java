/*
 * Supplies the MediaPagerAdapter binding by calling the module's pagerAdapter method on every get,
 * so each call returns whatever that method produces.
 */
package com.tv5.afrique.ui.article_detail.media;

import com.tv5.afrique.ui.article_detail.MediaPagerAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaModule_PagerAdapterFactory implements Factory<MediaPagerAdapter> {
  private final MediaModule module;

  public MediaModule_PagerAdapterFactory(MediaModule module) {
    this.module = module;
  }

  @Override
  public MediaPagerAdapter get() {
    return pagerAdapter(module);
  }

  public static MediaModule_PagerAdapterFactory create(MediaModule module) {
    return new MediaModule_PagerAdapterFactory(module);
  }

  /**
   * Static entry point that lets a component call the module directly; checkNotNullFromProvides
   * throws rather than return a null adapter from the module.
   */
  public static MediaPagerAdapter pagerAdapter(MediaModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.pagerAdapter());
  }
}
