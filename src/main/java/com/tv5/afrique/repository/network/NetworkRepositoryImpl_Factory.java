/*
 * Dagger Factory that builds a NetworkRepositoryImpl from a Context provider and a Loggers
 * provider. create only wraps the providers, and newInstance calls the @Inject constructor
 * directly. get reads both providers afresh and constructs a new repository on every call, so any
 * reuse has to come from outside this class.
 */
package com.tv5.afrique.repository.network;

import android.content.Context;

import com.tv5.afrique.helper.logger.Loggers;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkRepositoryImpl_Factory implements Factory<NetworkRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Loggers> loggersProvider;

  public NetworkRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<Loggers> loggersProvider) {
    this.contextProvider = contextProvider;
    this.loggersProvider = loggersProvider;
  }

  @Override
  public NetworkRepositoryImpl get() {
    // Every call builds a new repository, which rebuilds both MCC and MNC maps from resources.
    return newInstance(contextProvider.get(), loggersProvider.get());
  }

  public static NetworkRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<Loggers> loggersProvider) {
    return new NetworkRepositoryImpl_Factory(contextProvider, loggersProvider);
  }

  public static NetworkRepositoryImpl newInstance(Context context, Loggers loggers) {
    return new NetworkRepositoryImpl(context, loggers);
  }
}
