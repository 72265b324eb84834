/*
 * Dagger factory that supplies an EventsRepository. On each get it takes a Context and an
 * EventsApiService from their providers and hands them to RepositoryModule.eventsRepository
 * through the static eventsRepository method, which also rejects a null result. The create method
 * builds the factory from the module and both providers.
 */
package com.tv5.afrique.repository;

import android.content.Context;

import com.tv5.afrique.http.api.EventsApiService;
import com.tv5.afrique.repository.event.EventsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class provides an EventsRepository.
 */
public final class RepositoryModule_EventsRepositoryFactory implements Factory<EventsRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<EventsApiService> eventsApiServiceProvider;

  public RepositoryModule_EventsRepositoryFactory(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<EventsApiService> eventsApiServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.eventsApiServiceProvider = eventsApiServiceProvider;
  }

  @Override
  public EventsRepository get() {
    // Providers are queried on every call, so each call can pass different instances and returns a
    // new repository.
    return eventsRepository(module, contextProvider.get(), eventsApiServiceProvider.get());
  }

  public static RepositoryModule_EventsRepositoryFactory create(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<EventsApiService> eventsApiServiceProvider) {
    return new RepositoryModule_EventsRepositoryFactory(
        module, contextProvider, eventsApiServiceProvider);
  }

  public static EventsRepository eventsRepository(
      RepositoryModule instance, Context context, EventsApiService service) {
    // Dagger's check throws an exception if the module method returns null, so a null repository
    // never reaches the injected field.
    return Preconditions.checkNotNullFromProvides(instance.eventsRepository(context, service));
  }
}
