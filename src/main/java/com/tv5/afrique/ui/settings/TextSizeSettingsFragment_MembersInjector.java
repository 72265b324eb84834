/*
 * Assigns TextSizeSettingsFragment's injected isTablet flag and presenter. injectMembers pulls one
 * value from each provider and unboxes the Boolean for the primitive field. The static methods let
 * DaggerSettingsComponent set each field with a value it built itself.
 */
package com.tv5.afrique.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextSizeSettingsFragment_MembersInjector implements MembersInjector<TextSizeSettingsFragment> {
  private final Provider<Boolean> isTabletProvider;

  private final Provider<TextSizeSettingsPresenter> presenterProvider;

  public TextSizeSettingsFragment_MembersInjector(
      Provider<Boolean> isTabletProvider, Provider<TextSizeSettingsPresenter> presenterProvider) {
    this.isTabletProvider = isTabletProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TextSizeSettingsFragment> create(
      Provider<Boolean> isTabletProvider, Provider<TextSizeSettingsPresenter> presenterProvider) {
    return new TextSizeSettingsFragment_MembersInjector(isTabletProvider, presenterProvider);
  }

  @Override
  public void injectMembers(TextSizeSettingsFragment instance) {
    // Unboxing throws NullPointerException if the provider yields null.
    injectIsTablet(instance, isTabletProvider.get().booleanValue());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectIsTablet(
      TextSizeSettingsFragment instance, boolean isTablet) {
    instance.isTablet = isTablet;
  }

  public static void injectPresenter(
      TextSizeSettingsFragment instance, TextSizeSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
