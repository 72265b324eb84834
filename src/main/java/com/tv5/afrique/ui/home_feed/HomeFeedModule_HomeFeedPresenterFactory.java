/*
 * Builds the home feed presenter on request. get() pulls a model from modelProvider and passes it,
 * with the stored module, to the static homeFeedPresenter. That method calls
 * module.homeFeedPresenter(model) and rejects a null result through Dagger's
 * Preconditions.checkNotNullFromProvides.
 */
package com.tv5.afrique.ui.home_feed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFeedModule_HomeFeedPresenterFactory implements Factory<HomeFeedMVP.Presenter> {
  private final HomeFeedModule module;

  private final Provider<HomeFeedMVP.Model> modelProvider;

  public HomeFeedModule_HomeFeedPresenterFactory(
      HomeFeedModule module, Provider<HomeFeedMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HomeFeedMVP.Presenter get() {
    // The provider is queried on each get(), so whether a model instance is shared depends on how
    // that provider is scoped.
    return homeFeedPresenter(module, modelProvider.get());
  }

  public static HomeFeedModule_HomeFeedPresenterFactory create(
      HomeFeedModule module, Provider<HomeFeedMVP.Model> modelProvider) {
    return new HomeFeedModule_HomeFeedPresenterFactory(module, modelProvider);
  }

  public static HomeFeedMVP.Presenter homeFeedPresenter(HomeFeedModule module, HomeFeedMVP.Model model) {
    return Preconditions.checkNotNullFromProvides(module.homeFeedPresenter(model));
  }
}
