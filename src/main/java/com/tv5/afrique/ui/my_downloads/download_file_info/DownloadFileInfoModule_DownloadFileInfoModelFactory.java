/*
 * Supplies a DownloadFileInfoMVP.Model for the download-info module. Each get pulls one value from
 * each of the four providers and hands them to the static downloadFileInfoModel. That method calls
 * the module and rejects a null result. Nothing is cached here, so every get yields a new model
 * unless the caller wraps this factory in a caching provider.
 */
package com.tv5.afrique.ui.my_downloads.download_file_info;

import com.tv5.afrique.http.download.DownloadManager;
import com.tv5.afrique.model.service.AvailableStorageService;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.repository.video.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} of {@link DownloadFileInfoMVP.Model} for {@link DownloadFileInfoModule}.
 */
public final class DownloadFileInfoModule_DownloadFileInfoModelFactory
    implements Factory<DownloadFileInfoMVP.Model> {
  private final DownloadFileInfoModule module;

  /**
   * Providers are stored, not resolved, so their dependencies are created only when get runs.
   */
  private final Provider<DownloadManager> downloadManagerProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<AvailableStorageService> availableStorageServiceProvider;

  public DownloadFileInfoModule_DownloadFileInfoModelFactory(
      DownloadFileInfoModule module,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<AvailableStorageService> availableStorageServiceProvider) {
    this.module = module;
    this.downloadManagerProvider = downloadManagerProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.availableStorageServiceProvider = availableStorageServiceProvider;
  }

  @Override
  public DownloadFileInfoMVP.Model get() {
    // Values are fetched in the module method's parameter order: download manager, repository,
    // settings, then storage service.
    return downloadFileInfoModel(
        module,
        downloadManagerProvider.get(),
        videoRepositoryProvider.get(),
        settingsServiceProvider.get(),
        availableStorageServiceProvider.get());
  }

  /**
   * Only stores the providers; no dependency is requested until get is called.
   */
  public static DownloadFileInfoModule_DownloadFileInfoModelFactory create(
      DownloadFileInfoModule module,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<AvailableStorageService> availableStorageServiceProvider) {
    return new DownloadFileInfoModule_DownloadFileInfoModelFactory(
        module,
        downloadManagerProvider,
        videoRepositoryProvider,
        settingsServiceProvider,
        availableStorageServiceProvider);
  }

  public static DownloadFileInfoMVP.Model downloadFileInfoModel(
      DownloadFileInfoModule instance,
      DownloadManager downloadManager,
      VideoRepository videoRepository,
      SettingsService settingsService,
      AvailableStorageService availableStorageService) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null model never reaches a caller.
    return Preconditions.checkNotNullFromProvides(
        instance.downloadFileInfoModel(
            downloadManager, videoRepository, settingsService, availableStorageService));
  }
}
