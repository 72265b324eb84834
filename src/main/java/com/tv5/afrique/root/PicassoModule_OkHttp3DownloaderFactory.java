/*
 * Dagger factory that turns PicassoModule.okHttp3Downloader into a Provider. get() first pulls a
 * client from clientProvider, then passes it to the static okHttp3Downloader method, which calls
 * the module. The static form lets a component call the module directly without building a
 * factory.
 */
package com.tv5.afrique.root;

import com.squareup.picasso.OkHttp3Downloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Wraps the client from the provider in a new OkHttp3Downloader on every get().
 */
public final class PicassoModule_OkHttp3DownloaderFactory implements Factory<OkHttp3Downloader> {
  private final PicassoModule module;

  private final Provider<OkHttpClient> clientProvider;

  public PicassoModule_OkHttp3DownloaderFactory(PicassoModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public OkHttp3Downloader get() {
    // The client provider is asked on every call, so this factory caches neither the client nor
    // the downloader.
    return okHttp3Downloader(module, clientProvider.get());
  }

  public static PicassoModule_OkHttp3DownloaderFactory create(PicassoModule module,
      Provider<OkHttpClient> clientProvider) {
    return new PicassoModule_OkHttp3DownloaderFactory(module, clientProvider);
  }

  public static OkHttp3Downloader okHttp3Downloader(PicassoModule instance, OkHttpClient client) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.okHttp3Downloader(client));
  }
}
