/*
 * Supplies the OkHttpClient used for image loading by passing a credentials string and a Cache,
 * each taken from its own provider, to the module's picassoOkHttpClient method. get() asks both
 * providers for a value on every call and hands them to the static picassoOkHttpClient helper.
 * create() only stores the module and providers, so nothing is built until get() runs.
 */
package com.tv5.afrique.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class HttpModule_PicassoOkHttpClientFactory implements Factory<OkHttpClient> {
  private final HttpModule module;

  private final Provider<String> authorisationCredentialsProvider;

  private final Provider<Cache> cacheProvider;

  public HttpModule_PicassoOkHttpClientFactory(HttpModule module,
      Provider<String> authorisationCredentialsProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.authorisationCredentialsProvider = authorisationCredentialsProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Credentials are read before the cache, so if the credentials provider throws, the cache
    // provider is never called.
    return picassoOkHttpClient(module, authorisationCredentialsProvider.get(), cacheProvider.get());
  }

  public static HttpModule_PicassoOkHttpClientFactory create(HttpModule module,
      Provider<String> authorisationCredentialsProvider, Provider<Cache> cacheProvider) {
    return new HttpModule_PicassoOkHttpClientFactory(module, authorisationCredentialsProvider, cacheProvider);
  }

  public static OkHttpClient picassoOkHttpClient(HttpModule module,
      String authorisationCredentials, Cache cache) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(module.picassoOkHttpClient(authorisationCredentials, cache));
  }
}
