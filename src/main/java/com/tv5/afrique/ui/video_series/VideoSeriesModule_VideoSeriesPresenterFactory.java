/*
 * Builds a VideoSeriesMVP.Presenter on each get() call by asking modelProvider for a Model and
 * passing it to VideoSeriesModule.videoSeriesPresenter, which rejects a null result.
 */
package com.tv5.afrique.ui.video_series;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSeriesModule_VideoSeriesPresenterFactory implements Factory<VideoSeriesMVP.Presenter> {
  private final VideoSeriesModule module;

  private final Provider<VideoSeriesMVP.Model> modelProvider;

  public VideoSeriesModule_VideoSeriesPresenterFactory(VideoSeriesModule module,
      Provider<VideoSeriesMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoSeriesMVP.Presenter get() {
    // Each get() asks for a model first, so a new presenter usually comes with a new model as
    // well.
    return videoSeriesPresenter(module, modelProvider.get());
  }

  public static VideoSeriesModule_VideoSeriesPresenterFactory create(VideoSeriesModule module,
      Provider<VideoSeriesMVP.Model> modelProvider) {
    return new VideoSeriesModule_VideoSeriesPresenterFactory(module, modelProvider);
  }

  public static VideoSeriesMVP.Presenter videoSeriesPresenter(VideoSeriesModule instance,
      VideoSeriesMVP.Model model) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.videoSeriesPresenter(model));
  }
}
