/*
 * Dagger factory for the Picasso cache directory: get() gets a Context from its provider, and
 * HttpModule.picassoCacheFile resolves the File in that context's cache directory.
 */
package com.tv5.afrique.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class HttpModule_PicassoCacheFileFactory implements Factory<File> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  public HttpModule_PicassoCacheFileFactory(HttpModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return picassoCacheFile(module, contextProvider.get());
  }

  public static HttpModule_PicassoCacheFileFactory create(HttpModule module,
      Provider<Context> contextProvider) {
    return new HttpModule_PicassoCacheFileFactory(module, contextProvider);
  }

  public static File picassoCacheFile(HttpModule instance, Context context) {
    // A null return throws a NullPointerException here instead of reaching
    // HttpModule.picassoCache.
    return Preconditions.checkNotNullFromProvides(instance.picassoCacheFile(context));
  }
}
