/*
 * Builds the movie model for Dagger: each get call pulls the repository and ATI from their
 * providers and passes them to MovieModule.movieModel. The static movieModel rejects a null result
 * through checkNotNullFromProvides, so every get call yields a new, non-null model.
 */
package com.tv5.afrique.ui.movie;

import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MovieModule_MovieModelFactory implements Factory<MovieMVP.Model> {
  private final MovieModule module;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ATI> atiProvider;

  public MovieModule_MovieModelFactory(
      MovieModule module,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ATI> atiProvider) {
    this.module = module;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.atiProvider = atiProvider;
  }

  @Override
  public MovieMVP.Model get() {
    // Provider values are read on each call rather than stored at construction.
    return movieModel(module, videoRepositoryProvider.get(), atiProvider.get());
  }

  public static MovieModule_MovieModelFactory create(
      MovieModule module,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ATI> atiProvider) {
    return new MovieModule_MovieModelFactory(module, videoRepositoryProvider, atiProvider);
  }

  public static MovieMVP.Model movieModel(MovieModule instance, VideoRepository videoRepository,
      ATI ati) {
    return Preconditions.checkNotNullFromProvides(instance.movieModel(videoRepository, ati));
  }
}
