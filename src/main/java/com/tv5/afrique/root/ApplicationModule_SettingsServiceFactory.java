/*
 * Adapts ApplicationModule.settingsService() to Dagger's Factory interface. Each get() builds a
 * new SettingsService from the module's own context.
 */
package com.tv5.afrique.root;

import com.tv5.afrique.model.service.SettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_SettingsServiceFactory implements Factory<SettingsService> {
  private final ApplicationModule module;

  public ApplicationModule_SettingsServiceFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SettingsService get() {
    return settingsService(module);
  }

  public static ApplicationModule_SettingsServiceFactory create(ApplicationModule module) {
    return new ApplicationModule_SettingsServiceFactory(module);
  }

  public static SettingsService settingsService(ApplicationModule instance) {
    // Throws a NullPointerException if the module returns null. The module's tagManager method
    // bypasses this factory and calls settingsService() itself.
    return Preconditions.checkNotNullFromProvides(instance.settingsService());
  }
}
