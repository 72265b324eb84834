/*
 * Dagger members injector that fills the package-visible tv5AutoPilot and settingsService fields
 * of a TV5Application. injectMembers pulls a fresh value from each stored Provider on every call,
 * while the two static helpers set a single field from a value the caller already holds.
 */
package com.tv5.afrique.root;

import com.tv5.afrique.helper.Tv5AutoPilot;
import com.tv5.afrique.model.service.SettingsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TV5Application_MembersInjector implements MembersInjector<TV5Application> {
  private final Provider<Tv5AutoPilot> tv5AutoPilotProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public TV5Application_MembersInjector(
      Provider<Tv5AutoPilot> tv5AutoPilotProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.tv5AutoPilotProvider = tv5AutoPilotProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  public static MembersInjector<TV5Application> create(
      Provider<Tv5AutoPilot> tv5AutoPilotProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new TV5Application_MembersInjector(tv5AutoPilotProvider, settingsServiceProvider);
  }

  @Override
  public void injectMembers(TV5Application instance) {
    // Each get() asks its provider again, so whether the same object is reused depends on that
    // provider's scope, not on this class.
    instance.tv5AutoPilot = tv5AutoPilotProvider.get();
    instance.settingsService = settingsServiceProvider.get();
  }

  public static void injectTv5AutoPilot(
      TV5Application instance, Tv5AutoPilot tv5AutoPilot) {
    instance.tv5AutoPilot = tv5AutoPilot;
  }

  public static void injectSettingsService(
      TV5Application instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }
}
