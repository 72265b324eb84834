/*
 * Supplies SettingsPresenter instances from three providers. get pulls a value from each provider
 * and builds a new presenter on every call. create wraps the providers, and newInstance builds a
 * presenter from ready values. Arguments follow the constructor's order: settings service, storage
 * service, context.
 */
package com.tv5.afrique.ui.settings;

import android.content.Context;

import com.tv5.afrique.model.service.AvailableStorageService;
import com.tv5.afrique.model.service.SettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<AvailableStorageService> availableStorageServiceProvider;

  private final Provider<Context> contextProvider;

  public SettingsPresenter_Factory(
      Provider<SettingsService> settingsServiceProvider,
      Provider<AvailableStorageService> availableStorageServiceProvider,
      Provider<Context> contextProvider) {
    this.settingsServiceProvider = settingsServiceProvider;
    this.availableStorageServiceProvider = availableStorageServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsPresenter get() {
    return newInstance(
        settingsServiceProvider.get(),
        availableStorageServiceProvider.get(),
        contextProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<SettingsService> settingsServiceProvider,
      Provider<AvailableStorageService> availableStorageServiceProvider,
      Provider<Context> contextProvider) {
    return new SettingsPresenter_Factory(
        settingsServiceProvider, availableStorageServiceProvider, contextProvider);
  }

  /** Proxies {@link SettingsPresenter#SettingsPresenter(SettingsService, AvailableStorageService, Context)}. */
  public static SettingsPresenter newInstance(
      SettingsService settingsService,
      AvailableStorageService availableStorageService,
      Context context) {
    return new SettingsPresenter(settingsService, availableStorageService, context);
  }
}
