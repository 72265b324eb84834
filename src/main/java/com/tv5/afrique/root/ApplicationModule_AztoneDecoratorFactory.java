/*
 * Supplies SylenorDecorator by calling ApplicationModule.aztoneDecorator each time get is called;
 * the factory caches nothing. The static helper checks the result and throws a
 * NullPointerException with the given message if the module returns null.
 */
package com.tv5.afrique.root;

import com.tv5.afrique.aztone.SylenorDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_AztoneDecoratorFactory implements Factory<SylenorDecorator> {
  private final ApplicationModule module;

  public ApplicationModule_AztoneDecoratorFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SylenorDecorator get() {
    return aztoneDecorator(module);
  }

  public static ApplicationModule_AztoneDecoratorFactory create(ApplicationModule module) {
    return new ApplicationModule_AztoneDecoratorFactory(module);
  }

  public static SylenorDecorator aztoneDecorator(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.aztoneDecorator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
