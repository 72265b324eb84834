/*
 * Produces a HomeMVP.Model by resolving the SettingsService, LocationRepository and Loggers
 * providers on each get() and passing their values to HomeModule.homeModel. The static create and
 * homeModel methods let callers build the factory, or invoke the module method directly, without
 * going through an instance.
 */
package com.tv5.afrique.ui.home;

import com.tv5.afrique.helper.logger.Loggers;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.repository.location.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_HomeModelFactory implements Factory<HomeMVP.Model> {
  private final HomeModule module;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<Loggers> loggersProvider;

  public HomeModule_HomeModelFactory(
      HomeModule module,
      Provider<SettingsService> settingsServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<Loggers> loggersProvider) {
    this.module = module;
    this.settingsServiceProvider = settingsServiceProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.loggersProvider = loggersProvider;
  }

  /**
   * Each call resolves all three providers again and returns whatever the module builds; nothing
   * is cached here.
   */
  @Override
  public HomeMVP.Model get() {
    return homeModel(
        module,
        settingsServiceProvider.get(),
        locationRepositoryProvider.get(),
        loggersProvider.get());
  }

  public static HomeModule_HomeModelFactory create(
      HomeModule module,
      Provider<SettingsService> settingsServiceProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<Loggers> loggersProvider) {
    return new HomeModule_HomeModelFactory(
        module, settingsServiceProvider, locationRepositoryProvider, loggersProvider);
  }

  /**
   * Null-checks the module's result and throws NullPointerException on a null model; the arguments
   * themselves are passed through unchecked.
   */
  public static HomeMVP.Model homeModel(
      HomeModule module,
      SettingsService settingsService,
      LocationRepository locationRepository,
      Loggers loggers) {
    return Preconditions.checkNotNullFromProvides(
        module.homeModel(settingsService, locationRepository, loggers));
  }
}
