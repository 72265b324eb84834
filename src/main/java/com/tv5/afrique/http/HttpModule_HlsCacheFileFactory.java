/*
 * Dagger factory for the HLS cache directory. get() fetches a Context from its provider and asks
 * HttpModule.hlsCacheFile for the File in that context's cache directory. checkNotNullFromProvides
 * rejects a null result.
 */
package com.tv5.afrique.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class HttpModule_HlsCacheFileFactory implements Factory<File> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  public HttpModule_HlsCacheFileFactory(HttpModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return hlsCacheFile(module, contextProvider.get());
  }

  public static HttpModule_HlsCacheFileFactory create(HttpModule module,
      Provider<Context> contextProvider) {
    return new HttpModule_HlsCacheFileFactory(module, contextProvider);
  }

  public static File hlsCacheFile(HttpModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.hlsCacheFile(context));
  }
}
