/*
 * Supplies the OkHttpClient used for API calls by passing a Context, a credentials string and a
 * Cache to the module's retrofitOkHttpClient method. get() pulls each of the three providers on
 * every call and forwards the values through the static retrofitOkHttpClient helper. This client
 * is a likely candidate for RetrofitModule's OkHttpClient parameter, but the binding that connects
 * them is set elsewhere.
 */
package com.tv5.afrique.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class HttpModule_RetrofitOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  private final Provider<String> authorisationCredentialsProvider;

  private final Provider<Cache> cacheProvider;

  public HttpModule_RetrofitOkHttpClientFactory(HttpModule module,
      Provider<Context> contextProvider, Provider<String> authorisationCredentialsProvider,
      Provider<Cache> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authorisationCredentialsProvider = authorisationCredentialsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // The providers are resolved in argument order: context, then credentials, then cache. An
    // exception from an earlier provider stops the later ones from being called.
    return retrofitOkHttpClient(module, contextProvider.get(), authorisationCredentialsProvider.get(), cacheProvider.get());
  }

  public static HttpModule_RetrofitOkHttpClientFactory create(HttpModule module,
      Provider<Context> contextProvider, Provider<String> authorisationCredentialsProvider,
      Provider<Cache> cacheProvider) {
    return new HttpModule_RetrofitOkHttpClientFactory(module, contextProvider, authorisationCredentialsProvider, cacheProvider);
  }

  public static OkHttpClient retrofitOkHttpClient(HttpModule module, Context context,
      String authorisationCredentials, Cache cache) {
    // The module's result must be non-null, and a null client makes checkNotNullFromProvides throw
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.retrofitOkHttpClient(context, authorisationCredentials, cache));
  }
}
