/*
 * Supplies MyDownloadsMVP.Model instances for injection. On each get() it fetches DownloadManager
 * and DownloadRepository from their providers and hands them to
 * MyDownloadsModule.myDownloadsModel. The static helper checks that the module's result is not
 * null before returning it.
 */
package com.tv5.afrique.ui.my_downloads;

import com.tv5.afrique.http.download.DownloadManager;
import com.tv5.afrique.repository.download.DownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class MyDownloadsModule_MyDownloadsModelFactory implements Factory<MyDownloadsMVP.Model> {
  private final MyDownloadsModule module;
  private final Provider<DownloadManager> downloadManagerProvider;
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  public MyDownloadsModule_MyDownloadsModelFactory(MyDownloadsModule module, Provider<DownloadManager> downloadManagerProvider, Provider<DownloadRepository> downloadRepositoryProvider) {
    this.module = module;
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
  }

  @Override
  public MyDownloadsMVP.Model get() {
    // Dependencies are resolved in parameter order, manager first and repository second. Each call
    // yields a new MyDownloadsModel because the module method constructs one every time.
    return myDownloadsModel(module, downloadManagerProvider.get(), downloadRepositoryProvider.get());
  }

  public static MyDownloadsModule_MyDownloadsModelFactory create(MyDownloadsModule module, Provider<DownloadManager> downloadManagerProvider, Provider<DownloadRepository> downloadRepositoryProvider) {
    return new MyDownloadsModule_MyDownloadsModelFactory(module, downloadManagerProvider, downloadRepositoryProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the module and dependencies.
   */
  public static MyDownloadsMVP.Model myDownloadsModel(MyDownloadsModule module, DownloadManager downloadManager, DownloadRepository downloadRepository) {
    return Preconditions.checkNotNullFromProvides(module.myDownloadsModel(downloadManager, downloadRepository));
  }
}
