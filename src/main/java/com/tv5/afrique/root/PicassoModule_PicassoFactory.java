/*
 * Dagger factory for PicassoModule.picasso. get() fetches a Context and then an OkHttp3Downloader
 * from their providers, in that order. The static picasso method then calls the module with both
 * and rejects a null result.
 */
package com.tv5.afrique.root;

import android.content.Context;

import com.squareup.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new Picasso wrapper on every get(); the component's DoubleCheck keeps a single one.
 */
public final class PicassoModule_PicassoFactory implements Factory<Picasso> {
  private final PicassoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OkHttp3Downloader> downloaderProvider;

  public PicassoModule_PicassoFactory(PicassoModule module, Provider<Context> contextProvider,
      Provider<OkHttp3Downloader> downloaderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public Picasso get() {
    // downloaderProvider is asked again on each call. When it is
    // PicassoModule_OkHttp3DownloaderFactory, every new Picasso wraps a new downloader around the
    // client that provider returns.
    return picasso(module, contextProvider.get(), downloaderProvider.get());
  }

  /**
   * create only stores the module and providers; nothing is built until get() runs.
   */
  public static PicassoModule_PicassoFactory create(PicassoModule module,
      Provider<Context> contextProvider, Provider<OkHttp3Downloader> downloaderProvider) {
    return new PicassoModule_PicassoFactory(module, contextProvider, downloaderProvider);
  }

  public static Picasso picasso(PicassoModule instance, Context context,
      OkHttp3Downloader downloader) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.picasso(context, downloader));
  }
}
