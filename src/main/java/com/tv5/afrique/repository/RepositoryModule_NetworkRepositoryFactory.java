/*
 * Dagger factory that supplies a NetworkRepository. Each get call pulls a Context and a Loggers
 * instance from their providers and passes them, with the module, to the static networkRepository
 * method, which calls RepositoryModule.networkRepository and rejects a null result. The create
 * method builds the factory from the module and both providers.
 */
package com.tv5.afrique.repository;

import android.content.Context;

import com.tv5.afrique.helper.logger.Loggers;
import com.tv5.afrique.repository.network.NetworkRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class provides a NetworkRepository.
 */
public final class RepositoryModule_NetworkRepositoryFactory implements Factory<NetworkRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Loggers> loggersProvider;

  public RepositoryModule_NetworkRepositoryFactory(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<Loggers> loggersProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggersProvider = loggersProvider;
  }

  @Override
  public NetworkRepository get() {
    // Both providers are read on every call, and each call builds a new NetworkRepositoryImpl.
    return networkRepository(module, contextProvider.get(), loggersProvider.get());
  }

  public static RepositoryModule_NetworkRepositoryFactory create(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<Loggers> loggersProvider) {
    return new RepositoryModule_NetworkRepositoryFactory(module, contextProvider, loggersProvider);
  }

  public static NetworkRepository networkRepository(
      RepositoryModule instance, Context context, Loggers loggers) {
    // A null result from the module method fails here with an exception instead of being handed to
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.networkRepository(context, loggers));
  }
}
