/*
 * Wraps FavouriteModule.presenter as a Dagger provider. Each get() reads the favourite service and
 * the list-item factory from their providers and passes both to the module, which creates a new
 * FavouritesListPresenter.
 */
package com.tv5.afrique.ui.favourite;

import com.tv5.afrique.model.service.FavouriteService;
import com.tv5.afrique.ui.favourite_list.FavouriteListItemFactory;
import com.tv5.afrique.ui.favourite_list.FavouritesListMVP;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavouriteModule_PresenterFactory implements Factory<FavouritesListMVP.Presenter> {
  private final FavouriteModule module;

  private final Provider<FavouriteService> serviceProvider;

  private final Provider<FavouriteListItemFactory> favouriteListItemFactoryProvider;

  public FavouriteModule_PresenterFactory(FavouriteModule module,
      Provider<FavouriteService> serviceProvider,
      Provider<FavouriteListItemFactory> favouriteListItemFactoryProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.favouriteListItemFactoryProvider = favouriteListItemFactoryProvider;
  }

  @Override
  public FavouritesListMVP.Presenter get() {
    // The item-factory provider may itself be backed by
    // FavouriteModule_FavouriteListItemFactoryFactory, in which case each presenter also gets its
    // own new item factory.
    return presenter(module, serviceProvider.get(), favouriteListItemFactoryProvider.get());
  }

  public static FavouriteModule_PresenterFactory create(FavouriteModule module,
      Provider<FavouriteService> serviceProvider,
      Provider<FavouriteListItemFactory> favouriteListItemFactoryProvider) {
    return new FavouriteModule_PresenterFactory(module, serviceProvider, favouriteListItemFactoryProvider);
  }

  /**
   * Returns the presenter typed as the MVP interface. A null result from the module throws here
   * instead of being injected.
   */
  public static FavouritesListMVP.Presenter presenter(FavouriteModule instance,
      FavouriteService service, FavouriteListItemFactory itemFactory) {
    return Preconditions.checkNotNullFromProvides(instance.presenter(service, itemFactory));
  }
}
