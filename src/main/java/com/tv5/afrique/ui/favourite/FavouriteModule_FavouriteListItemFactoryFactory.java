/*
 * Wraps FavouriteModule.favouriteListItemFactory as a Dagger provider. Each get() reads the
 * Picasso instance and has the module build a new FavouriteListItemFactory around it.
 */
package com.tv5.afrique.ui.favourite;

import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.favourite_list.FavouriteListItemFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavouriteModule_FavouriteListItemFactoryFactory implements Factory<FavouriteListItemFactory> {
  private final FavouriteModule module;

  private final Provider<Picasso> picassoProvider;

  public FavouriteModule_FavouriteListItemFactoryFactory(FavouriteModule module,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public FavouriteListItemFactory get() {
    return favouriteListItemFactory(module, picassoProvider.get());
  }

  public static FavouriteModule_FavouriteListItemFactoryFactory create(FavouriteModule module,
      Provider<Picasso> picassoProvider) {
    return new FavouriteModule_FavouriteListItemFactoryFactory(module, picassoProvider);
  }

  /**
   * This static form lets callers that already hold a module and a Picasso skip the provider. A
   * null result from the module fails here.
   */
  public static FavouriteListItemFactory favouriteListItemFactory(FavouriteModule instance,
      Picasso picasso) {
    return Preconditions.checkNotNullFromProvides(instance.favouriteListItemFactory(picasso));
  }
}
