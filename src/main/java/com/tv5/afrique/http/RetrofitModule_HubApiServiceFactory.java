/*
 * Supplies HubApiService by passing the Retrofit from retrofitProvider to
 * RetrofitModule.hubApiService, which calls retrofit.create for that interface. get() asks the
 * provider for a Retrofit on every call, so the service follows whatever base URL and client that
 * Retrofit was built with.
 */
package com.tv5.afrique.http;

import com.tv5.afrique.http.api.HubApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_HubApiServiceFactory implements Factory<HubApiService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_HubApiServiceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HubApiService get() {
    return hubApiService(module, retrofitProvider.get());
  }

  public static RetrofitModule_HubApiServiceFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_HubApiServiceFactory(module, retrofitProvider);
  }

  public static HubApiService hubApiService(RetrofitModule module, Retrofit retrofit) {
    // If the module returns null instead of a service proxy, checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.hubApiService(retrofit));
  }
}
