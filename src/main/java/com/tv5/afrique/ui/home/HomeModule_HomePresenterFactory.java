/*
 * Produces a HomeMVP.Presenter by resolving a model and a GeoLocManager and passing them to
 * HomeModule.homePresenter. The static homePresenter applies the same non-null check on the
 * module's result as the other home factories.
 */
package com.tv5.afrique.ui.home;

import com.tv5.afrique.root.GeoLocManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_HomePresenterFactory implements Factory<HomeMVP.Presenter> {
  private final HomeModule module;

  private final Provider<HomeMVP.Model> modelProvider;

  private final Provider<GeoLocManager> geoLocManagerProvider;

  public HomeModule_HomePresenterFactory(
      HomeModule module,
      Provider<HomeMVP.Model> modelProvider,
      Provider<GeoLocManager> geoLocManagerProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.geoLocManagerProvider = geoLocManagerProvider;
  }

  /**
   * The model is resolved before GeoLocManager, and both are resolved again on every call.
   */
  @Override
  public HomeMVP.Presenter get() {
    return homePresenter(module, modelProvider.get(), geoLocManagerProvider.get());
  }

  public static HomeModule_HomePresenterFactory create(
      HomeModule module,
      Provider<HomeMVP.Model> modelProvider,
      Provider<GeoLocManager> geoLocManagerProvider) {
    return new HomeModule_HomePresenterFactory(module, modelProvider, geoLocManagerProvider);
  }

  public static HomeMVP.Presenter homePresenter(
      HomeModule module, HomeMVP.Model model, GeoLocManager geoLocManager) {
    return Preconditions.checkNotNullFromProvides(module.homePresenter(model, geoLocManager));
  }
}
