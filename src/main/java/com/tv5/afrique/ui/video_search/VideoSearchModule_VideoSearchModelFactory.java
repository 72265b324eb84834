/*
 * Dagger factory for the model binding. Each get() takes a VideoRepository from its provider and
 * passes it to VideoSearchModule.videoSearchModel, returning a new model each time.
 */
package com.tv5.afrique.ui.video_search;

import com.tv5.afrique.repository.video.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSearchModule_VideoSearchModelFactory implements Factory<VideoSearchMVP.Model> {
  private final VideoSearchModule module;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public VideoSearchModule_VideoSearchModelFactory(
      VideoSearchModule module, Provider<VideoRepository> videoRepositoryProvider) {
    this.module = module;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public VideoSearchMVP.Model get() {
    return videoSearchModel(module, videoRepositoryProvider.get());
  }

  public static VideoSearchModule_VideoSearchModelFactory create(
      VideoSearchModule module, Provider<VideoRepository> videoRepositoryProvider) {
    return new VideoSearchModule_VideoSearchModelFactory(module, videoRepositoryProvider);
  }

  /** Proxies {@link VideoSearchModule#videoSearchModel(VideoRepository)}. */
  public static VideoSearchMVP.Model videoSearchModel(
      VideoSearchModule instance, VideoRepository videoRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because this binding is not declared nullable.
    return Preconditions.checkNotNullFromProvides(instance.videoSearchModel(videoRepository));
  }
}
