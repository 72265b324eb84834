/*
 * Dagger members injector that writes a SettingsService from its provider into Tv5AutoPilot's
 * package-private settingsService field. Tv5AutoPilot_Factory also calls the static
 * injectSettingsService directly.
 */
package com.tv5.afrique.helper;

import com.tv5.afrique.model.service.SettingsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tv5AutoPilot_MembersInjector implements MembersInjector<Tv5AutoPilot> {
  private final Provider<SettingsService> settingsServiceProvider;

  public Tv5AutoPilot_MembersInjector(Provider<SettingsService> settingsServiceProvider) {
    this.settingsServiceProvider = settingsServiceProvider;
  }

  public static MembersInjector<Tv5AutoPilot> create(
      Provider<SettingsService> settingsServiceProvider) {
    return new Tv5AutoPilot_MembersInjector(settingsServiceProvider);
  }

  @Override
  public void injectMembers(Tv5AutoPilot instance) {
    // The provider is asked again on every call, so repeated injection may assign a different
    // SettingsService.
    injectSettingsService(instance, settingsServiceProvider.get());
  }

  public static void injectSettingsService(Tv5AutoPilot instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }
}
