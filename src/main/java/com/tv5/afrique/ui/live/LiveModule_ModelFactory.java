/*
 * Supplies LiveMVP.Model objects on request. get() takes a VideoRepository from the injected
 * provider and passes it to LiveModule.model. Nothing is cached here, so each get() asks the
 * module again.
 */
package com.tv5.afrique.ui.live;

import com.tv5.afrique.repository.video.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveModule_ModelFactory implements Factory<LiveMVP.Model> {
  private final LiveModule module;
  private final Provider<VideoRepository> videoRepositoryProvider;

  public LiveModule_ModelFactory(LiveModule module, Provider<VideoRepository> videoRepositoryProvider) {
    this.module = module;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public LiveMVP.Model get() {
    return model(module, videoRepositoryProvider.get());
  }

  public static LiveModule_ModelFactory create(LiveModule module, Provider<VideoRepository> videoRepositoryProvider) {
    return new LiveModule_ModelFactory(module, videoRepositoryProvider);
  }

  public static LiveMVP.Model model(LiveModule instance, VideoRepository videoRepository) {
    // checkNotNullFromProvides turns a null result from the module into an exception at this
    // point, so injection never receives a null model.
    return Preconditions.checkNotNullFromProvides(instance.model( videoRepository));
  }
}
