/*
 * Supplies VideoApiService by passing the Retrofit from retrofitProvider to
 * RetrofitModule.videoApiService, which calls retrofit.create for that interface. get() asks the
 * provider for a Retrofit on every call, so the service follows whatever base URL and client that
 * Retrofit was built with.
 */
package com.tv5.afrique.http;

import com.tv5.afrique.http.api.VideoApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_VideoApiServiceFactory implements Factory<VideoApiService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_VideoApiServiceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoApiService get() {
    return videoApiService(module, retrofitProvider.get());
  }

  public static RetrofitModule_VideoApiServiceFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_VideoApiServiceFactory(module, retrofitProvider);
  }

  public static VideoApiService videoApiService(RetrofitModule module, Retrofit retrofit) {
    // If the module returns null instead of a service proxy, checkNotNullFromProvides throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.videoApiService(retrofit));
  }
}
