/*
 * Builds a FavouriteFragmentHelper for the Dagger graph in two steps. The presenter is passed to
 * the constructor, and then the auto-pilot and settings service are set on the new instance
 * through TV5Application_MembersInjector's static setters. Every get() call asks all three
 * providers again, so whether the results are shared depends on how those providers are scoped.
 */
package com.tv5.afrique.ui.favourite;

import com.tv5.afrique.helper.Tv5AutoPilot;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.TV5Application_MembersInjector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteFragmentHelper_Factory implements Factory<FavouriteFragmentHelper> {
  private final Provider<FavouriteDetailPresenter> favouriteDetailPresenterProvider;

  private final Provider<Tv5AutoPilot> tv5AutoPilotProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public FavouriteFragmentHelper_Factory(
      Provider<FavouriteDetailPresenter> favouriteDetailPresenterProvider,
      Provider<Tv5AutoPilot> tv5AutoPilotProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.favouriteDetailPresenterProvider = favouriteDetailPresenterProvider;
    this.tv5AutoPilotProvider = tv5AutoPilotProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public FavouriteFragmentHelper get() {
    // The instance has to exist before the member setters can run on it, so construction comes
    // first, followed by the auto-pilot and then the settings service.
    FavouriteFragmentHelper instance = newInstance(favouriteDetailPresenterProvider.get());
    TV5Application_MembersInjector.injectTv5AutoPilot(instance, tv5AutoPilotProvider.get());
    TV5Application_MembersInjector.injectSettingsService(instance, settingsServiceProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is built until get() is called.
   */
  public static FavouriteFragmentHelper_Factory create(
      Provider<FavouriteDetailPresenter> favouriteDetailPresenterProvider,
      Provider<Tv5AutoPilot> tv5AutoPilotProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new FavouriteFragmentHelper_Factory(favouriteDetailPresenterProvider, tv5AutoPilotProvider, settingsServiceProvider);
  }

  public static FavouriteFragmentHelper newInstance(
      FavouriteDetailPresenter favouriteDetailPresenter) {
    return new FavouriteFragmentHelper(favouriteDetailPresenter);
  }
}
