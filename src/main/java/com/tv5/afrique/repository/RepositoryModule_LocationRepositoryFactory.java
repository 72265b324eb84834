/*
 * Dagger factory that supplies a LocationRepository by passing a Context from its provider to
 * RepositoryModule.locationRepository. The static locationRepository method does the module call
 * and the null check, and get simply feeds it the current Context.
 */
package com.tv5.afrique.repository;

import android.content.Context;

import com.tv5.afrique.repository.location.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class provides a LocationRepository.
 */
public final class RepositoryModule_LocationRepositoryFactory implements Factory<LocationRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_LocationRepositoryFactory(
      RepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationRepository get() {
    // The Context is fetched from the provider on every call, and each call yields a new
    // LocationRepositoryImpl.
    return locationRepository(module, contextProvider.get());
  }

  public static RepositoryModule_LocationRepositoryFactory create(
      RepositoryModule module, Provider<Context> contextProvider) {
    return new RepositoryModule_LocationRepositoryFactory(module, contextProvider);
  }

  public static LocationRepository locationRepository(RepositoryModule instance, Context context) {
    // Dagger's check throws an exception if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.locationRepository(context));
  }
}
