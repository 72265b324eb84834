/*
 * Defines the contract for the downloads screen. The view triggers Presenter actions, and the
 * presenter reads and changes data through Model. The presenter then reports back through View,
 * either with onEmptyList or with updateDownloads, which carries separate in-progress and finished
 * lists.
 */
package com.tv5.afrique.ui.my_downloads;

import com.tv5.afrique.model.Download;
import com.tv5.afrique.model.exception.DownloadException;
import com.tv5.afrique.ui.base.BaseMVP;

import java.util.List;

@SuppressWarnings("unused")
public interface MyDownloadsMVP {
    /**
     * Action definition from user to presenter
     */
    interface Presenter extends BaseMVP.Presenter<View> {
        void loadDownloads();
        void pauseDownloads(List<Download> downloadList);
        void downloadFile(Download download);
        void deleteDownloads(List<Download> downloadList);
        void deleteDownload(Download download);
    }
    /**
     * Action definition from presenter to user
     */
    interface View extends BaseMVP.View {
        void onEmptyList();

        void updateDownloads(List<Download> downloadsInProgressList, List<Download> downloadsList);
    }

    /**
     * Action definition from presenter to model
     */
    interface Model {
        List<Download> getDownloadsInProgress();
        List<Download> getDownloads();
        void pauseDownloads(List<Download> downloadList);
        void downloadFile(Download download) throws DownloadException;
        void recreateDownload(Download download);
        /**
         * The delete methods report how many items were removed, or whether one item was.
         * downloadFile is the only operation here declared to throw DownloadException.
         */
        int deleteExpiredDownloads();
        int deleteDownloads(List<Download> downloadList);
        boolean deleteDownload(Download download);

    }
}
