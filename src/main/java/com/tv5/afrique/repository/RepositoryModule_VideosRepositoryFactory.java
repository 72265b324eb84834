/*
 * Dagger factory that supplies a VideoRepository by passing a VideoApiService from its provider to
 * RepositoryModule.videosRepository. The static videosRepository method carries the module
 * method's plural name and adds the null check, while get feeds it the service currently supplied.
 */
package com.tv5.afrique.repository;

import com.tv5.afrique.http.api.VideoApiService;
import com.tv5.afrique.repository.video.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class provides a VideoRepository.
 */
public final class RepositoryModule_VideosRepositoryFactory implements Factory<VideoRepository> {
  private final RepositoryModule module;

  private final Provider<VideoApiService> serviceProvider;

  public RepositoryModule_VideosRepositoryFactory(
      RepositoryModule module, Provider<VideoApiService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public VideoRepository get() {
    // The service is fetched anew on every call, and each call builds a new VideoRepositoryImpl.
    return videosRepository(module, serviceProvider.get());
  }

  public static RepositoryModule_VideosRepositoryFactory create(
      RepositoryModule module, Provider<VideoApiService> serviceProvider) {
    return new RepositoryModule_VideosRepositoryFactory(module, serviceProvider);
  }

  public static VideoRepository videosRepository(
      RepositoryModule instance, VideoApiService service) {
    // Dagger's check throws an exception if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.videosRepository(service));
  }
}
