/*
 * Wraps FavouriteModule.adapter as a Dagger provider. Each get() reads a Context from its provider
 * and asks the module for a new FavouriteAdapter.
 */
package com.tv5.afrique.ui.favourite;

import android.content.Context;

import com.tv5.afrique.ui.favourite_list.FavouriteAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavouriteModule_AdapterFactory implements Factory<FavouriteAdapter> {
  private final FavouriteModule module;

  private final Provider<Context> contextProvider;

  public FavouriteModule_AdapterFactory(FavouriteModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FavouriteAdapter get() {
    return adapter(module, contextProvider.get());
  }

  public static FavouriteModule_AdapterFactory create(FavouriteModule module,
      Provider<Context> contextProvider) {
    return new FavouriteModule_AdapterFactory(module, contextProvider);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws at once instead of letting
   * null reach the code that injected the adapter.
   */
  public static FavouriteAdapter adapter(FavouriteModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.adapter(context));
  }
}
