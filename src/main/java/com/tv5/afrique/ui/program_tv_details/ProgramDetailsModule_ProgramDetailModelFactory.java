/*
 * Supplies the program details model. get pulls a VideoRepository from its provider and passes it
 * to the module's programDetailModel, which wraps it in a new ProgramDetailsModel on every call.
 * create only forwards to the constructor.
 */
package com.tv5.afrique.ui.program_tv_details;

import com.tv5.afrique.repository.video.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgramDetailsModule_ProgramDetailModelFactory implements Factory<ProgramDetailsMVP.Model> {
  private final ProgramDetailsModule module;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public ProgramDetailsModule_ProgramDetailModelFactory(ProgramDetailsModule module,
      Provider<VideoRepository> videoRepositoryProvider) {
    this.module = module;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public ProgramDetailsMVP.Model get() {
    return programDetailModel(module, videoRepositoryProvider.get());
  }

  public static ProgramDetailsModule_ProgramDetailModelFactory create(
      ProgramDetailsModule module, Provider<VideoRepository> videoRepositoryProvider) {
    return new ProgramDetailsModule_ProgramDetailModelFactory(module, videoRepositoryProvider);
  }

  public static ProgramDetailsMVP.Model programDetailModel(ProgramDetailsModule instance,
      VideoRepository videoRepository) {
    // The check turns a null result from the module into a NullPointerException with this message.
    // The module method as shown always builds a new object, so the check passes.
    return Preconditions.checkNotNull(instance.programDetailModel(videoRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
