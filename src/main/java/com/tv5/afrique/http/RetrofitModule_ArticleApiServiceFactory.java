/*
 * Supplies ArticleApiService by passing the Retrofit from retrofitProvider to
 * RetrofitModule.articleApiService, which calls retrofit.create for that interface. get() asks the
 * provider for a Retrofit on every call, so the service follows whatever base URL and client that
 * Retrofit was built with.
 */
package com.tv5.afrique.http;

import com.tv5.afrique.http.api.ArticleApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitModule_ArticleApiServiceFactory implements Factory<ArticleApiService> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ArticleApiServiceFactory(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArticleApiService get() {
    return articleApiService(module, retrofitProvider.get());
  }

  public static RetrofitModule_ArticleApiServiceFactory create(RetrofitModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ArticleApiServiceFactory(module, retrofitProvider);
  }

  public static ArticleApiService articleApiService(RetrofitModule module, Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null instead of
    // a service proxy.
    return Preconditions.checkNotNullFromProvides(module.articleApiService(retrofit));
  }
}
