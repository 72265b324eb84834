/*
 * Dagger factory that builds Tv5AutoPilot through its empty constructor and then fills
 * settingsService by field injection; each get() call yields a new instance.
 */
package com.tv5.afrique.helper;

import com.tv5.afrique.model.service.SettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Tv5AutoPilot_Factory implements Factory<Tv5AutoPilot> {
  private final Provider<SettingsService> settingsServiceProvider;

  public Tv5AutoPilot_Factory(Provider<SettingsService> settingsServiceProvider) {
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public Tv5AutoPilot get() {
    Tv5AutoPilot instance = newInstance();
    // Field injection runs after construction, so settingsService is set only once newInstance has
    // returned.
    Tv5AutoPilot_MembersInjector.injectSettingsService(instance, settingsServiceProvider.get());
    return instance;
  }

  public static Tv5AutoPilot_Factory create(Provider<SettingsService> settingsServiceProvider) {
    return new Tv5AutoPilot_Factory(settingsServiceProvider);
  }

  public static Tv5AutoPilot newInstance() {
    return new Tv5AutoPilot();
  }
}
