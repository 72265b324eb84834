/*
 * Adapts ApplicationModule.context() to Dagger's Factory interface. Both get() and the static
 * helper return the module's Application as a Context.
 */
package com.tv5.afrique.root;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return context(module);
  }

  public static ApplicationModule_ContextFactory create(ApplicationModule module) {
    return new ApplicationModule_ContextFactory(module);
  }

  public static Context context(ApplicationModule instance) {
    // A null from the module, for example a module built with a null Application, fails here with
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.context());
  }
}
