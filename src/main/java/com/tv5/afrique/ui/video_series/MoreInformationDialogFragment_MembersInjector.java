/*
 * Sets the fragment's two injected fields from providers. Each injectMembers call asks each
 * provider once and writes the results through the static setters, which can also be called
 * directly with ready values.
 */
package com.tv5.afrique.ui.video_series;

import com.tv5.afrique.model.service.SettingsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MoreInformationDialogFragment_MembersInjector implements MembersInjector<MoreInformationDialogFragment> {
  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<Boolean> isTabletProvider;

  /**
   * Keeps the providers rather than their values, so each injection asks them again.
   */
  public MoreInformationDialogFragment_MembersInjector(
      Provider<SettingsService> settingsServiceProvider, Provider<Boolean> isTabletProvider) {
    this.settingsServiceProvider = settingsServiceProvider;
    this.isTabletProvider = isTabletProvider;
  }

  public static MembersInjector<MoreInformationDialogFragment> create(
      Provider<SettingsService> settingsServiceProvider, Provider<Boolean> isTabletProvider) {
    return new MoreInformationDialogFragment_MembersInjector(
        settingsServiceProvider, isTabletProvider);
  }

  @Override
  public void injectMembers(MoreInformationDialogFragment instance) {
    injectSettingsService(instance, settingsServiceProvider.get());
    // The Boolean from the provider is unboxed here, so the provider must supply a non-null value.
    injectIsTablet(instance, isTabletProvider.get().booleanValue());
  }

  public static void injectSettingsService(
      MoreInformationDialogFragment instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }

  public static void injectIsTablet(
      MoreInformationDialogFragment instance, boolean isTablet) {
    instance.isTablet = isTablet;
  }
}
