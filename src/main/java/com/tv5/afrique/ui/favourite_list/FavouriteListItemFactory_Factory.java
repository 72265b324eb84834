/*
 * Dagger factory that builds a FavouriteListItemFactory from a Picasso provider. create() only
 * wraps the provider, get() resolves it on each call and passes the result to newInstance, and
 * newInstance builds the factory from an instance the caller already has.
 */
package com.tv5.afrique.ui.favourite_list;

import com.tv5.afrique.root.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteListItemFactory_Factory implements Factory<FavouriteListItemFactory> {
  private final Provider<Picasso> picassoProvider;

  public FavouriteListItemFactory_Factory(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public FavouriteListItemFactory get() {
    return newInstance(picassoProvider.get());
  }

  public static FavouriteListItemFactory_Factory create(Provider<Picasso> picassoProvider) {
    return new FavouriteListItemFactory_Factory(picassoProvider);
  }

  public static FavouriteListItemFactory newInstance(Picasso picasso) {
    return new FavouriteListItemFactory(picasso);
  }
}
