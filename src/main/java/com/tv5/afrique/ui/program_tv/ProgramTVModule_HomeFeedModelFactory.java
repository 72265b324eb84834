/*
 * Factory around ProgramTVModule.homeFeedModel. Every get() fetches a repository from its provider
 * and asks the module for a new model, so caching is left to the DoubleCheck wrapper in the
 * component. The static homeFeedModel rejects a null from the module with NullPointerException.
 */
package com.tv5.afrique.ui.program_tv;

import com.tv5.afrique.repository.video.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgramTVModule_HomeFeedModelFactory implements Factory<ProgramTVMVP.Model> {
  private final ProgramTVModule module;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public ProgramTVModule_HomeFeedModelFactory(ProgramTVModule module,
      Provider<VideoRepository> videoRepositoryProvider) {
    this.module = module;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public ProgramTVMVP.Model get() {
    return homeFeedModel(module, videoRepositoryProvider.get());
  }

  public static ProgramTVModule_HomeFeedModelFactory create(ProgramTVModule module,
      Provider<VideoRepository> videoRepositoryProvider) {
    return new ProgramTVModule_HomeFeedModelFactory(module, videoRepositoryProvider);
  }

  public static ProgramTVMVP.Model homeFeedModel(ProgramTVModule instance,
      VideoRepository videoRepository) {
    return Preconditions.checkNotNullFromProvides(instance.homeFeedModel(videoRepository));
  }
}
