/*
 * Builds a ConsentsMVP.Model by calling ConsentsModule.consentsModel with a SettingsService taken
 * from its provider on each get().
 */
package com.tv5.afrique.ui.consents;

import com.tv5.afrique.model.service.SettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentsModule_ConsentsModelFactory implements Factory<ConsentsMVP.Model> {
  private final ConsentsModule module;

  private final Provider<SettingsService> settingsServiceProvider;

  public ConsentsModule_ConsentsModelFactory(
      ConsentsModule module, Provider<SettingsService> settingsServiceProvider) {
    this.module = module;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public ConsentsMVP.Model get() {
    // Nothing is cached here: every get() asks the provider for a SettingsService and calls the
    // module again. DaggerConsentsComponent wraps this factory in DoubleCheck to keep one result.
    return consentsModel(module, settingsServiceProvider.get());
  }

  public static ConsentsModule_ConsentsModelFactory create(
      ConsentsModule module, Provider<SettingsService> settingsServiceProvider) {
    return new ConsentsModule_ConsentsModelFactory(module, settingsServiceProvider);
  }

  public static ConsentsMVP.Model consentsModel(
      ConsentsModule instance, SettingsService settingsService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null model.
    return Preconditions.checkNotNullFromProvides(instance.consentsModel(settingsService));
  }
}
