/*
 * Contract tying the download-info dialog, its presenter and its model together. The presenter
 * turns view requests into model calls (video lookup, file sizes, storage check, token plus
 * download) and answers through the View callbacks.
 */
package com.tv5.afrique.ui.my_downloads.download_file_info;

import com.tv5.afrique.model.Download;
import com.tv5.afrique.model.FileUrl;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.exception.DownloadException;
import com.tv5.afrique.ui.base.BaseMVP;

import io.reactivex.Single;

import java.util.List;

public interface DownloadFileInfoMVP {

    interface Model {
        Single<Video> getVideo(String videoId);

        boolean isWiFiOnlyParameterEnabled();

        Single<List<FileUrl>> getFileSizes(String videoId, List<FileUrl> qualities);

        String generateAkamaiToken();

        boolean hasEnoughSpace(FileUrl fileUrl);

        /**
         * Needs a token, from generateAkamaiToken, along with the chosen file. It reports failure
         * by throwing DownloadException.
         */
        Download downloadFile(RunningDownloadListener runningDownloadListener,
                              String token,
                              Video video,
                              FileUrl fileUrl)
                throws DownloadException;
    }

    /**
     * Each method is a request whose result comes back asynchronously through the matching View
     * method, for example checkStorage leading to onStorageChecked.
     */
    interface Presenter extends BaseMVP.Presenter<DownloadFileInfoMVP.View> {
        void loadVideo(String videoId);

        void loadWiFiOnlyParameter();


        void loadFilesSizes(List<FileUrl> fileUrlList);

        void checkStorage(FileUrl fileUrl);

        void downloadFile(RunningDownloadListener mRunningDownloadListener, Video video, FileUrl selectedFileUrl);
    }

    interface View extends BaseMVP.View {
        void updateWifiOnlyParameter(boolean enabled);

        void updateVideo(Video video);

        void updateFilesSizes(List<FileUrl> fileUrlList);

        void onStorageChecked(boolean success);

        void onDownloadStarted();

        void onError();
    }
}
