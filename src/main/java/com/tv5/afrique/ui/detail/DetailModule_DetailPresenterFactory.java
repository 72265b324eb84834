/*
 * Dagger factory for the detail presenter. Each get obtains a DetailMVP.Model from its provider
 * and hands it to the module's detailPresenter method. In DaggerDetailComponent both that model
 * provider and this factory are wrapped in DoubleCheck, giving one model and one presenter per
 * component.
 */
package com.tv5.afrique.ui.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailModule_DetailPresenterFactory implements Factory<DetailMVP.Presenter> {
  private final DetailModule module;

  private final Provider<DetailMVP.Model> modelProvider;

  public DetailModule_DetailPresenterFactory(DetailModule module,
      Provider<DetailMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DetailMVP.Presenter get() {
    return detailPresenter(module, modelProvider.get());
  }

  public static DetailModule_DetailPresenterFactory create(DetailModule module,
      Provider<DetailMVP.Model> modelProvider) {
    return new DetailModule_DetailPresenterFactory(module, modelProvider);
  }

  public static DetailMVP.Presenter detailPresenter(DetailModule instance, DetailMVP.Model model) {
    // A null presenter from the module method fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.detailPresenter(model));
  }
}
