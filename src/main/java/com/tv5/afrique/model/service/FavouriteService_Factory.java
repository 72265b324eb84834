/*
 * Dagger factory for FavouriteService: on each get() it asks its provider for a repository and
 * wraps it in a new service.
 */
package com.tv5.afrique.model.service;

import com.tv5.afrique.model.repository.FavouriteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouriteService_Factory implements Factory<FavouriteService> {
  private final Provider<FavouriteRepository> favouriteRepositoryProvider;

  public FavouriteService_Factory(Provider<FavouriteRepository> favouriteRepositoryProvider) {
    this.favouriteRepositoryProvider = favouriteRepositoryProvider;
  }

  @Override
  public FavouriteService get() {
    return newInstance(favouriteRepositoryProvider.get());
  }

  public static FavouriteService_Factory create(
      Provider<FavouriteRepository> favouriteRepositoryProvider) {
    // A new factory per call, capturing the given provider.
    return new FavouriteService_Factory(favouriteRepositoryProvider);
  }

  /**
   * Builds the service directly from a given repository, without any provider.
   */
  public static FavouriteService newInstance(FavouriteRepository favouriteRepository) {
    return new FavouriteService(favouriteRepository);
  }
}
