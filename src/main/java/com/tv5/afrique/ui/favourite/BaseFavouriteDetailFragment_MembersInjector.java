/*
 * Sets the FavouriteFragmentHelper field of a BaseFavouriteDetailFragment. injectMembers takes one
 * helper from the provider and hands it to the static injector, which writes the package-private
 * field directly; that direct write is possible because both classes share a package.
 */
package com.tv5.afrique.ui.favourite;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseFavouriteDetailFragment_MembersInjector implements MembersInjector<BaseFavouriteDetailFragment> {
  private final Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider;

  public BaseFavouriteDetailFragment_MembersInjector(
      Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider) {
    this.favouriteFragmentHelperProvider = favouriteFragmentHelperProvider;
  }

  public static MembersInjector<BaseFavouriteDetailFragment> create(
      Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider
  ) {
    return new BaseFavouriteDetailFragment_MembersInjector(favouriteFragmentHelperProvider);
  }

  @Override
  public void injectMembers(BaseFavouriteDetailFragment instance) {
    // Reads one value from the provider for each injected fragment; whether fragments share it
    // depends on that provider.
    injectFavouriteFragmentHelper(instance, favouriteFragmentHelperProvider.get());
  }

  public static void injectFavouriteFragmentHelper(BaseFavouriteDetailFragment instance,
      FavouriteFragmentHelper favouriteFragmentHelper) {
    instance.favouriteFragmentHelper = favouriteFragmentHelper;
  }
}
