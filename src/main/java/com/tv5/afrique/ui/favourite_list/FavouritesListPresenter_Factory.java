/*
 * Dagger factory for FavouritesListPresenter: it holds one provider per constructor dependency
 * and, on each get, pulls fresh values from them and builds a new presenter. It keeps no presenter
 * between calls.
 */
package com.tv5.afrique.ui.favourite_list;

import com.tv5.afrique.model.service.FavouriteService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritesListPresenter_Factory implements Factory<FavouritesListPresenter> {
  private final Provider<FavouriteService> favouriteServiceProvider;

  private final Provider<FavouriteListItemFactory> favouriteListItemFactoryProvider;

  public FavouritesListPresenter_Factory(Provider<FavouriteService> favouriteServiceProvider,
      Provider<FavouriteListItemFactory> favouriteListItemFactoryProvider) {
    this.favouriteServiceProvider = favouriteServiceProvider;
    this.favouriteListItemFactoryProvider = favouriteListItemFactoryProvider;
  }

  @Override
  public FavouritesListPresenter get() {
    // Each call gives a new presenter; any reuse has to come from whatever wraps this factory.
    return newInstance(favouriteServiceProvider.get(), favouriteListItemFactoryProvider.get());
  }

  public static FavouritesListPresenter_Factory create(
      Provider<FavouriteService> favouriteServiceProvider,
      Provider<FavouriteListItemFactory> favouriteListItemFactoryProvider) {
    return new FavouritesListPresenter_Factory(favouriteServiceProvider, favouriteListItemFactoryProvider);
  }

  /**
   * Static path for callers that already hold both dependencies.
   */
  public static FavouritesListPresenter newInstance(FavouriteService favouriteService,
      FavouriteListItemFactory favouriteListItemFactory) {
    return new FavouritesListPresenter(favouriteService, favouriteListItemFactory);
  }
}
