/*
 * Supplies the HomeVideoMVP.Presenter for Dagger: get() takes a model from modelProvider and
 * passes it to HomeVideoModule.presenter, so the presenter is built on whatever model that
 * provider returns.
 */
package com.tv5.afrique.ui.home_video;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeVideoModule_PresenterFactory implements Factory<HomeVideoMVP.Presenter> {
  private final HomeVideoModule module;

  private final Provider<HomeVideoMVP.Model> modelProvider;

  public HomeVideoModule_PresenterFactory(HomeVideoModule module,
      Provider<HomeVideoMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeVideoMVP.Presenter get() {
    return presenter(module, modelProvider.get());
  }

  public static HomeVideoModule_PresenterFactory create(HomeVideoModule module,
      Provider<HomeVideoMVP.Model> modelProvider) {
    return new HomeVideoModule_PresenterFactory(module, modelProvider);
  }

  public static HomeVideoMVP.Presenter presenter(HomeVideoModule instance, Object model) {
    // The model arrives as Object and is cast to HomeVideoMVP.Model, so any other type throws a
    // ClassCastException, and a null presenter throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.presenter((HomeVideoMVP.Model) model));
  }
}
