/*
 * Dagger factory for the HLS Cache: get() takes the cache directory File from its provider and
 * passes it to HttpModule.hlsCache, which makes a new Cache object on each call.
 */
package com.tv5.afrique.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class HttpModule_HlsCacheFactory implements Factory<Cache> {
  private final HttpModule module;

  private final Provider<File> cacheFileProvider;

  public HttpModule_HlsCacheFactory(HttpModule module, Provider<File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    return hlsCache(module, cacheFileProvider.get());
  }

  public static HttpModule_HlsCacheFactory create(HttpModule module,
      Provider<File> cacheFileProvider) {
    return new HttpModule_HlsCacheFactory(module, cacheFileProvider);
  }

  public static Cache hlsCache(HttpModule instance, File cacheFile) {
    // A null return from the module method raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.hlsCache(cacheFile));
  }
}
