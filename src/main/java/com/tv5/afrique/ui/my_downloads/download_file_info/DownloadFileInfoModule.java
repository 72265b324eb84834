/*
 * Dagger module supplying the download-info presenter and model; because the presenter method
 * takes a Model parameter, requesting a presenter first builds a DownloadFileInfoModel from the
 * four injected services.
 */
package com.tv5.afrique.ui.my_downloads.download_file_info;

import com.tv5.afrique.http.download.DownloadManager;
import com.tv5.afrique.model.service.AvailableStorageService;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.repository.video.VideoRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class DownloadFileInfoModule {

    @Provides
    public DownloadFileInfoMVP.Presenter downloadFileInfoPresenter(DownloadFileInfoMVP.Model model) {
        // The presenter asks the model for a token in its constructor, so the model must be fully
        // built before this call.
        return new DownloadFileInfoPresenter(model);
    }

    @Provides
    public DownloadFileInfoMVP.Model downloadFileInfoModel(DownloadManager downloadManager,
                                                    VideoRepository videoRepository,
                                                    SettingsService settingsService,
                                                    AvailableStorageService availableStorageService) {
        return new DownloadFileInfoModel(downloadManager, videoRepository, settingsService, availableStorageService);
    }
}
