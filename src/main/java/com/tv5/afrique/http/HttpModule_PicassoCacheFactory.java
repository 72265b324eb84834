/*
 * Dagger factory for the Cache marked @PicassoQualifier: get() takes the cache directory File from
 * its provider and hands it to HttpModule.picassoCache.
 */
package com.tv5.afrique.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class HttpModule_PicassoCacheFactory implements Factory<Cache> {
  private final HttpModule module;

  private final Provider<File> cacheFileProvider;

  public HttpModule_PicassoCacheFactory(HttpModule module, Provider<File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public Cache get() {
    return picassoCache(module, cacheFileProvider.get());
  }

  public static HttpModule_PicassoCacheFactory create(HttpModule module,
      Provider<File> cacheFileProvider) {
    return new HttpModule_PicassoCacheFactory(module, cacheFileProvider);
  }

  public static Cache picassoCache(HttpModule instance, File cacheFile) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException instead of
    // injecting null.
    return Preconditions.checkNotNullFromProvides(instance.picassoCache(cacheFile));
  }
}
