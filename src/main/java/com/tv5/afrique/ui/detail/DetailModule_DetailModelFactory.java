/*
 * Dagger factory exposing the module's DetailMVP.Model binding. Each get pulls a DetailModel from
 * its provider and passes it through the module's detailModel method. In DaggerDetailComponent
 * this factory is wrapped in DoubleCheck, so that chain runs once per component.
 */
package com.tv5.afrique.ui.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DetailModule_DetailModelFactory implements Factory<DetailMVP.Model> {
  private final DetailModule module;

  private final Provider<DetailModel> modelProvider;

  public DetailModule_DetailModelFactory(DetailModule module, Provider<DetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DetailMVP.Model get() {
    return detailModel(module, modelProvider.get());
  }

  public static DetailModule_DetailModelFactory create(DetailModule module,
      Provider<DetailModel> modelProvider) {
    return new DetailModule_DetailModelFactory(module, modelProvider);
  }

  public static DetailMVP.Model detailModel(DetailModule instance, DetailModel model) {
    // A null return from the module method fails here with a NullPointerException instead of
    // reaching the presenter.
    return Preconditions.checkNotNullFromProvides(instance.detailModel(model));
  }
}
