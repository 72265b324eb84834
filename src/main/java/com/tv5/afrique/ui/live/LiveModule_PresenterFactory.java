/*
 * Supplies LiveMVP.Presenter objects. get() obtains a model from its provider and hands it to
 * LiveModule.presenter, with no caching of its own.
 */
package com.tv5.afrique.ui.live;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveModule_PresenterFactory implements Factory<LiveMVP.Presenter> {
  private final LiveModule module;
  private final Provider<LiveMVP.Model> modelProvider;

  public LiveModule_PresenterFactory(LiveModule module, Provider<LiveMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LiveMVP.Presenter get() {
    // Each presenter triggers a new modelProvider.get(), so whether two presenters share one model
    // depends only on how modelProvider was built.
    return presenter(module, modelProvider.get());
  }

  public static LiveModule_PresenterFactory create(LiveModule module, Provider<LiveMVP.Model> modelProvider) {
    return new LiveModule_PresenterFactory(module, modelProvider);
  }

  public static LiveMVP.Presenter presenter(LiveModule instance, LiveMVP.Model model) {
    return Preconditions.checkNotNullFromProvides(instance.presenter( model));
  }
}
