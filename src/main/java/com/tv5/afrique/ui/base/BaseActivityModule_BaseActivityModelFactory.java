/*
 * Dagger factory for the base activity model. Each get call fetches a SettingsService from its
 * provider and passes it to the module method.
 */
package com.tv5.afrique.ui.base;

import com.tv5.afrique.model.service.SettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_BaseActivityModelFactory implements Factory<BaseActivityMVP.Model> {
  private final BaseActivityModule module;

  private final Provider<SettingsService> settingsServiceProvider;

  public BaseActivityModule_BaseActivityModelFactory(BaseActivityModule module,
      Provider<SettingsService> settingsServiceProvider) {
    this.module = module;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public BaseActivityMVP.Model get() {
    return baseActivityModel(module, settingsServiceProvider.get());
  }

  public static BaseActivityModule_BaseActivityModelFactory create(BaseActivityModule module,
      Provider<SettingsService> settingsServiceProvider) {
    return new BaseActivityModule_BaseActivityModelFactory(module, settingsServiceProvider);
  }

  /**
   * The static form builds the model from an already resolved SettingsService, without needing a
   * factory instance.
   */
  public static BaseActivityMVP.Model baseActivityModel(BaseActivityModule instance,
      SettingsService settingsService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // model never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.baseActivityModel(settingsService));
  }
}
