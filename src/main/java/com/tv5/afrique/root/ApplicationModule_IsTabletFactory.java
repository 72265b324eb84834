/*
 * Exposes ApplicationModule.isTablet() as a Factory of Boolean for injection into other bindings.
 */
package com.tv5.afrique.root;

import dagger.internal.Factory;

public final class ApplicationModule_IsTabletFactory implements Factory<Boolean> {
  private final ApplicationModule module;

  public ApplicationModule_IsTabletFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return isTablet(module);
  }

  public static ApplicationModule_IsTabletFactory create(ApplicationModule module) {
    return new ApplicationModule_IsTabletFactory(module);
  }

  public static boolean isTablet(ApplicationModule instance) {
    // No null check is needed because the module returns a primitive boolean; get() boxes it into
    // a Boolean.
    return instance.isTablet();
  }
}
