/*
 * Dagger factory for the thumbnails adapter. Each get pulls Picasso and the tablet flag from their
 * providers and calls the module's adapter method. The static adapter method runs the same
 * construction without a factory instance.
 */
package com.tv5.afrique.ui.video_rubric;

import com.tv5.afrique.root.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoRubricModule_AdapterFactory implements Factory<VideoRubricThumbnailsAdapter> {
  private final VideoRubricModule module;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Boolean> isTabletProvider;

  public VideoRubricModule_AdapterFactory(
      VideoRubricModule module,
      Provider<Picasso> picassoProvider,
      Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public VideoRubricThumbnailsAdapter get() {
    // Unboxes the tablet flag; a null Boolean would throw a NullPointerException here.
    return adapter(module, picassoProvider.get(), isTabletProvider.get().booleanValue());
  }

  public static VideoRubricModule_AdapterFactory create(
      VideoRubricModule module,
      Provider<Picasso> picassoProvider,
      Provider<Boolean> isTabletProvider) {
    return new VideoRubricModule_AdapterFactory(module, picassoProvider, isTabletProvider);
  }

  public static VideoRubricThumbnailsAdapter adapter(
      VideoRubricModule module, Picasso picasso, boolean isTablet) {
    // A null return from the module is rejected with an exception rather than handed to the
    // fragment.
    return Preconditions.checkNotNullFromProvides(module.adapter(picasso, isTablet));
  }
}
