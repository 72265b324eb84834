/*
 * Dagger factory that resolves a Context from its provider on every get() and builds a new
 * SettingsService from it, which calls getSharedPreferences again.
 */
package com.tv5.afrique.model.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsService_Factory implements Factory<SettingsService> {
  private final Provider<Context> contextProvider;

  public SettingsService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsService get() {
    return newInstance(contextProvider.get());
  }

  public static SettingsService_Factory create(Provider<Context> contextProvider) {
    // A fresh factory per call.
    return new SettingsService_Factory(contextProvider);
  }

  public static SettingsService newInstance(Context context) {
    return new SettingsService(context);
  }
}
