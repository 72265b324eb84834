/*
 * Supplies the File that backs the HTTP cache by passing the Context from contextProvider to the
 * module's retrofitCacheFile method. This File is the input that HttpModule_RetrofitCacheFactory
 * turns into a Cache. get() resolves the context again on every call.
 */
package com.tv5.afrique.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class HttpModule_RetrofitCacheFileFactory implements Factory<File> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  public HttpModule_RetrofitCacheFileFactory(HttpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return retrofitCacheFile(module, contextProvider.get());
  }

  public static HttpModule_RetrofitCacheFileFactory create(HttpModule module,
      Provider<Context> contextProvider) {
    return new HttpModule_RetrofitCacheFileFactory(module, contextProvider);
  }

  public static File retrofitCacheFile(HttpModule module, Context context) {
    // If the module returns null for the file, checkNotNullFromProvides throws a
    // NullPointerException instead of handing null to the cache factory.
    return Preconditions.checkNotNullFromProvides(module.retrofitCacheFile(context));
  }
}
