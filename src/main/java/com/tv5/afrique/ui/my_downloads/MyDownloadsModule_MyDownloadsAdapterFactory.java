/*
 * Supplies MyDownloadsAdapter instances. On each get() it resolves Picasso and DownloadManager
 * from their providers and passes them to MyDownloadsModule.myDownloadsAdapter. The static
 * myDownloadsAdapter wraps that module call in a not-null check. A module method returning null
 * therefore fails here rather than reaching the injected fragment.
 */
package com.tv5.afrique.ui.my_downloads;

import com.tv5.afrique.http.download.DownloadManager;
import com.tv5.afrique.root.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class MyDownloadsModule_MyDownloadsAdapterFactory implements Factory<MyDownloadsAdapter> {
  private final MyDownloadsModule module;
  private final Provider<Picasso> picassoProvider;
  private final Provider<DownloadManager> downloadManagerProvider;

  public MyDownloadsModule_MyDownloadsAdapterFactory(MyDownloadsModule module, Provider<Picasso> picassoProvider, Provider<DownloadManager> downloadManagerProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public MyDownloadsAdapter get() {
    // There is no caching: each get() fetches both dependencies again, and the module constructs a
    // new adapter each time.
    return myDownloadsAdapter(module, picassoProvider.get(), downloadManagerProvider.get());
  }

  public static MyDownloadsModule_MyDownloadsAdapterFactory create(MyDownloadsModule module, Provider<Picasso> picassoProvider, Provider<DownloadManager> downloadManagerProvider) {
    return new MyDownloadsModule_MyDownloadsAdapterFactory(module, picassoProvider, downloadManagerProvider);
  }

  /**
   * Callable without a factory instance when the caller already holds the module and both
   * dependencies.
   */
  public static MyDownloadsAdapter myDownloadsAdapter(MyDownloadsModule module, Picasso picasso, DownloadManager downloadManager) {
    return Preconditions.checkNotNullFromProvides(module.myDownloadsAdapter(picasso, downloadManager));
  }
}
