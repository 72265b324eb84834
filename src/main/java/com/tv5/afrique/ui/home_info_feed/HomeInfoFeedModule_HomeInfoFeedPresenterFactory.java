/*
 * Exposes HomeInfoFeedModule.homeInfoFeedPresenter as a Factory: each get takes a model from its
 * Provider and builds a new presenter around it.
 */
package com.tv5.afrique.ui.home_info_feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeInfoFeedModule_HomeInfoFeedPresenterFactory 
  implements Factory<HomeInfoFeedMVP.Presenter> {
  private final HomeInfoFeedModule module;

  private final Provider<HomeInfoFeedMVP.Model> modelProvider;

  public HomeInfoFeedModule_HomeInfoFeedPresenterFactory(
      HomeInfoFeedModule module, Provider<HomeInfoFeedMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeInfoFeedMVP.Presenter get() {
    // A model is requested for every presenter, so two presenters built here share a model only if
    // the model Provider returns the same instance.
    return homeInfoFeedPresenter(module, modelProvider.get());
  }

  public static HomeInfoFeedModule_HomeInfoFeedPresenterFactory create(
      HomeInfoFeedModule module, Provider<HomeInfoFeedMVP.Model> modelProvider) {
    return new HomeInfoFeedModule_HomeInfoFeedPresenterFactory(module, modelProvider);
  }

  public static HomeInfoFeedMVP.Presenter homeInfoFeedPresenter(
      HomeInfoFeedModule module, HomeInfoFeedMVP.Model model) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.homeInfoFeedPresenter(model));
  }
}
