/*
 * Dagger factory for FavouriteDetailPresenter: get() reads one FavouriteService and one ATI from
 * its providers and passes them to the constructor through newInstance, so each call yields a new
 * presenter.
 */
package com.tv5.afrique.ui.favourite;

import com.tv5.afrique.model.service.FavouriteService;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavouriteDetailPresenter_Factory implements Factory<FavouriteDetailPresenter> {
  private final Provider<FavouriteService> favouriteServiceProvider;

  private final Provider<ATI> atiProvider;

  public FavouriteDetailPresenter_Factory(Provider<FavouriteService> favouriteServiceProvider,
      Provider<ATI> atiProvider) {
    this.favouriteServiceProvider = favouriteServiceProvider;
    this.atiProvider = atiProvider;
  }

  @Override
  public FavouriteDetailPresenter get() {
    return newInstance(favouriteServiceProvider.get(), atiProvider.get());
  }

  public static FavouriteDetailPresenter_Factory create(
      Provider<FavouriteService> favouriteServiceProvider, Provider<ATI> atiProvider) {
    return new FavouriteDetailPresenter_Factory(favouriteServiceProvider, atiProvider);
  }

  // Callers that already hold both dependencies can build a presenter with this static method,
  // without a factory; DaggerFavouriteComponent calls the constructor directly instead.
  public static FavouriteDetailPresenter newInstance(FavouriteService favouriteService, ATI ati) {
    return new FavouriteDetailPresenter(favouriteService, ati);
  }
}
