/*
 * Sets the settingsService field of ConsentActivity. injectMembers asks the provider for an
 * instance on each call and passes it to the static injectSettingsService, which writes the
 * package-visible field directly. DaggerConsentComponent calls that static method with its own
 * instance, without a provider.
 */
package com.tv5.afrique.ui.consent;

import com.tv5.afrique.model.service.SettingsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsentActivity_MembersInjector implements MembersInjector<ConsentActivity> {
  private final Provider<SettingsService> settingsServiceProvider;

  public ConsentActivity_MembersInjector(Provider<SettingsService> settingsServiceProvider) {
    this.settingsServiceProvider = settingsServiceProvider;
  }

  public static MembersInjector<ConsentActivity> create(
      Provider<SettingsService> settingsServiceProvider) {
    return new ConsentActivity_MembersInjector(settingsServiceProvider);
  }

  @Override
  public void injectMembers(ConsentActivity instance) {
    injectSettingsService(instance, settingsServiceProvider.get());
  }

  public static void injectSettingsService(
      ConsentActivity instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }
}
