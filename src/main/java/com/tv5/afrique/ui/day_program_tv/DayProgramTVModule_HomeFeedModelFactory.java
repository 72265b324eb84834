/*
 * Supplies DayProgramTVMVP.Model instances to Dagger by calling the module's homeFeedModel with a
 * VideoRepository taken from its provider on each get(). create only wraps the constructor, and
 * the static homeFeedModel helper lets the same call be made directly. A null result from the
 * module raises an exception rather than being returned.
 */
package com.tv5.afrique.ui.day_program_tv;

import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.ui.day_program_tv.DayProgramTVMVP.Model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayProgramTVModule_HomeFeedModelFactory implements Factory<Model> {
  private final DayProgramTVModule module;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public DayProgramTVModule_HomeFeedModelFactory(DayProgramTVModule module,
      Provider<VideoRepository> videoRepositoryProvider) {
    this.module = module;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public Model get() {
    return homeFeedModel(module, videoRepositoryProvider.get());
  }

  public static DayProgramTVModule_HomeFeedModelFactory create(DayProgramTVModule module,
      Provider<VideoRepository> videoRepositoryProvider) {
    return new DayProgramTVModule_HomeFeedModelFactory(module, videoRepositoryProvider);
  }

  public static Model homeFeedModel(DayProgramTVModule instance,
      VideoRepository videoRepository) {
    return Preconditions.checkNotNullFromProvides(instance.homeFeedModel(videoRepository));
  }
}
