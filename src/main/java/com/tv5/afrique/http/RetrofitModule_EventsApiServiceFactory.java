/*
 * Supplies EventsApiService by passing the Retrofit from retrofitProvider to
 * RetrofitModule.eventsApiService, which calls retrofit.create for that interface. get() asks the
 * provider for a Retrofit on each call, so the service follows whatever base URL and client that
 * Retrofit was built with.
 */
package com.tv5.afrique.http;

import com.tv5.afrique.http.api.EventsApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_EventsApiServiceFactory implements Factory<EventsApiService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_EventsApiServiceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventsApiService get() {
    return eventsApiService(module, retrofitProvider.get());
  }

  public static RetrofitModule_EventsApiServiceFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_EventsApiServiceFactory(module, retrofitProvider);
  }

  public static EventsApiService eventsApiService(RetrofitModule module, Retrofit retrofit) {
    // If the module returns null instead of a service proxy, checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.eventsApiService(retrofit));
  }
}
