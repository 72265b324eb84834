/*
 * Builds a VideoSeriesMVP.Model on each get() call by passing the current VideoRepository and ATI
 * values to VideoSeriesModule.videoSeriesModel. The static videoSeriesModel method makes the same
 * call with values already in hand and rejects a null result.
 */
package com.tv5.afrique.ui.video_series;

import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSeriesModule_VideoSeriesModelFactory implements Factory<VideoSeriesMVP.Model> {
  private final VideoSeriesModule module;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ATI> atiProvider;

  public VideoSeriesModule_VideoSeriesModelFactory(
      VideoSeriesModule module,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ATI> atiProvider) {
    this.module = module;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.atiProvider = atiProvider;
  }

  @Override
  public VideoSeriesMVP.Model get() {
    // Both providers are queried on every call, so each get() yields a new VideoSeriesModel unless
    // the module method itself returns a shared one.
    return videoSeriesModel(module, videoRepositoryProvider.get(), atiProvider.get());
  }

  public static VideoSeriesModule_VideoSeriesModelFactory create(VideoSeriesModule module,
      Provider<VideoRepository> videoRepositoryProvider, Provider<ATI> atiProvider) {
    return new VideoSeriesModule_VideoSeriesModelFactory(module, videoRepositoryProvider, atiProvider);
  }

  public static VideoSeriesMVP.Model videoSeriesModel(VideoSeriesModule instance,
      VideoRepository videoRepository, ATI ati) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.videoSeriesModel(videoRepository, ati));
  }
}
