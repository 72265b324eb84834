/*
 * Dagger factory that supplies a HubRepository built by RepositoryModule.hubRepository from a
 * HubApiService taken from its provider.
 */
package com.tv5.afrique.repository;

import com.tv5.afrique.http.api.HubApiService;
import com.tv5.afrique.repository.hub.HubRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_HubRepositoryFactory implements Factory<HubRepository> {
  private final RepositoryModule module;

  private final Provider<HubApiService> hubApiServiceProvider;

  public RepositoryModule_HubRepositoryFactory(
      RepositoryModule module, Provider<HubApiService> hubApiServiceProvider) {
    this.module = module;
    this.hubApiServiceProvider = hubApiServiceProvider;
  }

  @Override
  public HubRepository get() {
    // Looks up the service on every call and builds a new repository from it.
    return hubRepository(module, hubApiServiceProvider.get());
  }

  public static RepositoryModule_HubRepositoryFactory create(
      RepositoryModule module, Provider<HubApiService> hubApiServiceProvider) {
    return new RepositoryModule_HubRepositoryFactory(module, hubApiServiceProvider);
  }

  public static HubRepository hubRepository(RepositoryModule instance, HubApiService service) {
    // A null result from the module method is turned into an exception here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.hubRepository(service));
  }
}
