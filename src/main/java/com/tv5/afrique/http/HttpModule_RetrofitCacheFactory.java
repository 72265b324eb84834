/*
 * Supplies the okhttp3 Cache by passing the File from cacheFileProvider to the module's
 * retrofitCache method. get() resolves the file provider on each call, and create() only stores
 * its arguments, so nothing is built until get() runs.
 */
package com.tv5.afrique.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class HttpModule_RetrofitCacheFactory implements Factory<Cache> {
  private final HttpModule module;

  private final Provider<File> cacheFileProvider;

  public HttpModule_RetrofitCacheFactory(HttpModule module, Provider<File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    // Whether the Cache is shared depends on how this factory is wrapped, since this get() calls
    // the module every time.
    return retrofitCache(module, cacheFileProvider.get());
  }

  public static HttpModule_RetrofitCacheFactory create(HttpModule module,
      Provider<File> cacheFileProvider) {
    return new HttpModule_RetrofitCacheFactory(module, cacheFileProvider);
  }

  public static Cache retrofitCache(HttpModule module, File cacheFile) {
    // A null Cache from the module raises a NullPointerException here rather than reaching the
    // client builders.
    return Preconditions.checkNotNullFromProvides(module.retrofitCache(cacheFile));
  }
}
