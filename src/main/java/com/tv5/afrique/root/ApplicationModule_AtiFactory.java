/*
 * Adapts ApplicationModule.ati() to Dagger's Factory interface. get() and the static ati() both
 * delegate to the held module, so every call builds a new ATI.
 */
package com.tv5.afrique.root;

import com.tv5.afrique.root.atinternet.ATI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_AtiFactory implements Factory<ATI> {
  private final ApplicationModule module;

  public ApplicationModule_AtiFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ATI get() {
    return ati(module);
  }

  public static ApplicationModule_AtiFactory create(ApplicationModule module) {
    return new ApplicationModule_AtiFactory(module);
  }

  public static ATI ati(ApplicationModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.ati());
  }
}
