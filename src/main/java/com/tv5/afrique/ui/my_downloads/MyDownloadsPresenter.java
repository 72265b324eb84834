/*
 * Drives the downloads screen. Every refresh first removes expired finished downloads, then reads
 * both lists and tells the attached view either that nothing remains or what to show. Downloading
 * and deleting end by calling loadDownloads, and deletions also call
 * BroadcastHelper.sendDownloadUpdated. Without an attached view, the model work still runs but no
 * callback is made.
 */
package com.tv5.afrique.ui.my_downloads;

import com.tv5.afrique.helper.BroadcastHelper;
import com.tv5.afrique.model.Download;
import com.tv5.afrique.model.exception.DownloadException;

import java.util.List;

public class MyDownloadsPresenter implements MyDownloadsMVP.Presenter {

    private MyDownloadsMVP.Model mModel;
    private MyDownloadsMVP.View mView;

    public MyDownloadsPresenter(MyDownloadsMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(MyDownloadsMVP.View view) {
        mView = view;
    }

    @Override
    public void dispose() {
        // Nothing to do for the moment
    }

    @Override
    public void loadDownloads() {
        mModel.deleteExpiredDownloads();
        List<Download> downloadsInProgressList = mModel.getDownloadsInProgress();
        List<Download> downloadsList = mModel.getDownloads();
        boolean hasDownloadsInProgress = downloadsInProgressList != null && !downloadsInProgressList.isEmpty();
        if (mView != null) {
            // Empty means both lists are null or empty. For example, one in-progress item with a
            // null finished list still goes to updateDownloads.
            if (!hasDownloadsInProgress && (downloadsList == null || downloadsList.isEmpty())) {
                mView.onEmptyList();
            } else {
                mView.updateDownloads(downloadsInProgressList, downloadsList);
            }
        }
    }

    @Override
    public void pauseDownloads(List<Download> downloadList) {
        mModel.pauseDownloads(downloadList);
    }

    @Override
    public void downloadFile(Download download) {
        try {
            mModel.downloadFile(download);
            // Reached only when downloadFile does not throw, so on DownloadException the view is
            // not refreshed.
            loadDownloads();
        } catch (DownloadException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteDownloads(List<Download> downloadList) {
        mModel.deleteDownloads(downloadList);
        // The broadcast is sent even if nothing was deleted, because the model's count is ignored.
        BroadcastHelper.sendDownloadUpdated();
        loadDownloads();
    }

    @Override
    public void deleteDownload(Download download) {
        mModel.deleteDownload(download);
        BroadcastHelper.sendDownloadUpdated();
        loadDownloads();
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
