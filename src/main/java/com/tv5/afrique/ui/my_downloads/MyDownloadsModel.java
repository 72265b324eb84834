/*
 * Implements the downloads data layer. Reads go to DownloadRepository, file operations go to
 * DownloadManager, and pausing goes straight to the FileDownloader singleton.
 * deleteExpiredDownloads builds on getDownloads and deleteDownloads, and deleteDownloads calls
 * deleteDownload for each item. Every deletion therefore passes through
 * DownloadManager.deleteDownload, where a DownloadException is printed and counted as not deleted.
 */
package com.tv5.afrique.ui.my_downloads;

import com.liulishuo.filedownloader.FileDownloader;
import com.tv5.afrique.helper.TimeHelper;
import com.tv5.afrique.http.download.DownloadManager;
import com.tv5.afrique.model.Download;
import com.tv5.afrique.model.exception.DownloadException;
import com.tv5.afrique.repository.download.DownloadRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyDownloadsModel implements MyDownloadsMVP.Model {

    private DownloadManager mDownloadManager;
    private DownloadRepository mDownloadRepository;

    public MyDownloadsModel(DownloadManager DownloadManager, DownloadRepository downloadRepository) {
        mDownloadManager = DownloadManager;
        mDownloadRepository = downloadRepository;
    }

    @Override
    public List<Download> getDownloadsInProgress() {
        return mDownloadRepository.getDownloadsInProgress();
    }

    @Override
    public List<Download> getDownloads() {
        // deleteExpiredDownloads scans this list, so expiry only considers what the repository
        // reports as finished.
        return mDownloadRepository.getDownloadsFinished();
    }

    @Override
    public void pauseDownloads(List<Download> downloadList) {
        if (downloadList != null && !downloadList.isEmpty()) {
            for (Download download : downloadList) {
                // Items already marked done are skipped, and pausing is keyed by the download id
                // stored on each item. A null or empty list does nothing.
                if (!download.isDownloadingDone()) {
                    FileDownloader.getImpl().pause(download.getDownloadId());
                }
            }
        }
    }

    @Override
    public void downloadFile(Download download) throws DownloadException {
        mDownloadManager.downloadFile(download);
    }

    @Override
    public void recreateDownload(Download download) {
        mDownloadManager.recreateDownload(download);
    }

    @Override
    public int deleteExpiredDownloads() {
        List<Download> downloadList = getDownloads();
        List<Download> downloadToDeleteList;
        int deletedItemCount = 0;
        if (downloadList != null && !downloadList.isEmpty()) {
            downloadToDeleteList = new ArrayList<>();
            // The current time is read once, so every item is compared against the same instant.
            long calendar = Calendar.getInstance().getTimeInMillis();
            for (Download currentDownload : downloadList) {
                // getEndDate() must be non-null for every finished download. Otherwise this loop
                // throws before any deletion happens.
                long diffDays = TimeHelper.getDaysBetweenDates(calendar, currentDownload.getEndDate().getTime());
                // Any result of zero or less counts as expired. A difference of 0 is removed along
                // with past dates, while a difference of 1 is kept.
                if (diffDays <= 0L) { // Date expired
                    downloadToDeleteList.add(currentDownload);
                }
            }
            // Deletion runs after the scan, so the list being iterated is never changed during the
            // loop.
            if (!downloadToDeleteList.isEmpty()) {
                deletedItemCount = deleteDownloads(downloadToDeleteList);
            }

        }
        return deletedItemCount;
    }

    @Override
    public int deleteDownloads(List<Download> downloadList) {
        int deletedItemCount = 0;
        if (downloadList != null && !downloadList.isEmpty()) {
            for (Download download : downloadList) {
                // Only successful deletions are counted, so the result can be smaller than the
                // list size.
                if (deleteDownload(download)) {
                    deletedItemCount++;
                }
            }
        }
        return deletedItemCount;
    }

    @Override
    public boolean deleteDownload(Download download) {
        boolean isDownloadDeleted = false;
        try {
            // A DownloadException is printed and turned into false; it is never passed on to the
            // caller.
            isDownloadDeleted = mDownloadManager.deleteDownload(download);
        } catch (DownloadException e) {
            e.printStackTrace();
        }
        return isDownloadDeleted;
    }
}
