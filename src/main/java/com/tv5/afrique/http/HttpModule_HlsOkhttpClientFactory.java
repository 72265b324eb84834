/*
 * Dagger factory for the HLS OkHttpClient: get() pulls the HLS Cache from its provider and lets
 * HttpModule.hlsOkhttpClient build the client.
 */
package com.tv5.afrique.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class HttpModule_HlsOkhttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<Cache> cacheProvider;

  public HttpModule_HlsOkhttpClientFactory(HttpModule module, Provider<Cache> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each call here builds a new client, and a null result throws a NullPointerException in
    // checkNotNullFromProvides.
    return hlsOkhttpClient(module, cacheProvider.get());
  }

  public static HttpModule_HlsOkhttpClientFactory create(HttpModule module,
      Provider<Cache> cacheProvider) {
    return new HttpModule_HlsOkhttpClientFactory(module, cacheProvider);
  }

  public static OkHttpClient hlsOkhttpClient(HttpModule instance, Cache cache) {
    return Preconditions.checkNotNullFromProvides(instance.hlsOkhttpClient(cache));
  }
}
