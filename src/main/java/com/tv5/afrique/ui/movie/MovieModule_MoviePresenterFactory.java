/*
 * Supplies the movie presenter to Dagger. Each get() asks the model provider for a model and
 * passes it to the module's moviePresenter method. Nothing is cached here, so every call returns
 * whatever the module builds.
 */
package com.tv5.afrique.ui.movie;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MovieModule_MoviePresenterFactory implements Factory<MovieMVP.Presenter> {
  private final MovieModule module;

  private final Provider<MovieMVP.Model> modelProvider;

  public MovieModule_MoviePresenterFactory(MovieModule module, Provider<MovieMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MovieMVP.Presenter get() {
    return moviePresenter(module, modelProvider.get());
  }

  public static MovieModule_MoviePresenterFactory create(MovieModule module, Provider<MovieMVP.Model> modelProvider) {
    return new MovieModule_MoviePresenterFactory(module, modelProvider);
  }

  public static MovieMVP.Presenter moviePresenter(MovieModule instance, MovieMVP.Model model) {
    // Throws if the module method returns null, so callers never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.moviePresenter(model));
  }
}
