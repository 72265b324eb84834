/*
 * Dagger factory for the model. Each get takes a repository from its provider and calls the
 * module's model method. A null result is rejected by the non-null check.
 */
package com.tv5.afrique.ui.video_rubric;

import com.tv5.afrique.repository.video.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoRubricModule_ModelFactory implements Factory<VideoRubricMVP.Model> {
  private final VideoRubricModule module;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public VideoRubricModule_ModelFactory(
      VideoRubricModule module,
      Provider<VideoRepository> videoRepositoryProvider) {
    this.module = module;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public VideoRubricMVP.Model get() {
    // Gets a new repository value from the provider on every call; the model itself is not cached.
    return model(module, videoRepositoryProvider.get());
  }

  public static VideoRubricModule_ModelFactory create(
      VideoRubricModule module,
      Provider<VideoRepository> videoRepositoryProvider) {
    return new VideoRubricModule_ModelFactory(module, videoRepositoryProvider);
  }

  public static VideoRubricMVP.Model model(VideoRubricModule module, VideoRepository videoRepository) {
    return Preconditions.checkNotNullFromProvides(module.model(videoRepository));
  }
}
