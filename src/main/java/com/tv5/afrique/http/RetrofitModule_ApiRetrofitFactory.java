/*
 * Supplies the Retrofit instance by passing a Context, an OkHttpClient and a Converter.Factory,
 * each from its own provider, to RetrofitModule.apiRetrofit. get() resolves all three providers on
 * each call, so a new Retrofit is built every time unless this factory is wrapped in a caching
 * provider elsewhere. Every service factory in this package takes its Retrofit from a
 * Provider<Retrofit>, which this factory can fill.
 */
package com.tv5.afrique.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitModule_ApiRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  public RetrofitModule_ApiRetrofitFactory(RetrofitModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The context, client and converter factory are resolved in that order, so a failure in one
    // provider stops the ones after it.
    return apiRetrofit(module, contextProvider.get(), clientProvider.get(), converterFactoryProvider.get());
  }

  public static RetrofitModule_ApiRetrofitFactory create(RetrofitModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> clientProvider,
      Provider<Converter.Factory> converterFactoryProvider) {
    return new RetrofitModule_ApiRetrofitFactory(module, contextProvider, clientProvider, converterFactoryProvider);
  }

  public static Retrofit apiRetrofit(RetrofitModule module, Context context, OkHttpClient client,
      Converter.Factory converterFactory) {
    // A null Retrofit from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.apiRetrofit(context, client, converterFactory));
  }
}
