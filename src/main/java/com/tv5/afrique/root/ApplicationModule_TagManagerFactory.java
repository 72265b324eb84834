/*
 * Builds TagManager instances for the graph. The context comes from the injected provider, but the
 * module itself creates the SettingsService inside tagManager(), so this factory holds no provider
 * for it.
 */
package com.tv5.afrique.root;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_TagManagerFactory implements Factory<TagManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_TagManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TagManager get() {
    // The context provider is resolved again on each get(), and each call returns a new
    // TagManagerImpl.
    return tagManager(module, contextProvider.get());
  }

  public static ApplicationModule_TagManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_TagManagerFactory(module, contextProvider);
  }

  public static TagManager tagManager(ApplicationModule instance, Context context) {
    // A null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.tagManager(context));
  }
}
