/*
 * Receives the FileDownloader callbacks for one transfer and keeps the paused, error and done
 * flags of its Download record in step, saving when a flag changes and always on completion. Each
 * event is passed on to an optional UI listener along with a percentage. A flag given at
 * construction makes it pause the task as soon as progress is reported, which recreateDownload
 * uses to restore a saved paused state.
 */
package com.tv5.afrique.http.download;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tv5.afrique.model.Download;
import com.tv5.afrique.ui.my_downloads.download_file_info.RunningDownloadListener;

public class TV5FileDownloadListener extends FileDownloadListener {

    private Download mDownload;
    private RunningDownloadListener mRunningDownloadListener;
    private boolean mPauseImmediately;

    public TV5FileDownloadListener(Download download, RunningDownloadListener runningDownloadListener) {
        this(download, runningDownloadListener, false);
    }

    /**
     * With a UI listener attached, it asks the downloader for the status of this id and path. When
     * the status equals -2, it reports a pause at once using the stored byte counts, so the UI
     * shows a state before any callback arrives.
     */
    public TV5FileDownloadListener(Download download, RunningDownloadListener runningDownloadListener, boolean pauseDownload) {
        mDownload = download;
        mRunningDownloadListener = runningDownloadListener;

        FileDownloader downloader = FileDownloader.getImpl();
        if (mRunningDownloadListener != null) {
            if (-2 == downloader.getStatus(download.getDownloadId(), download.getFileLocalUrl()))
                mRunningDownloadListener.onPause(mDownload, getPercentage((int) downloader.getSoFar(download.getDownloadId()), (int) downloader.getTotal(mDownload.getDownloadId())));
        }

        mPauseImmediately = pauseDownload;
    }

    @Override
    protected void pending(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
    }

    @Override
    protected void progress(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
        // Progress means the transfer is running, so stale paused and error flags are cleared here
        // and written in a single save.
        boolean shouldSaveDownload = false;
        if (mPauseImmediately) {
            // Nothing in this class clears the flag, so every progress callback on this listener
            // pauses the task again.
            task.pause();
        } else if (mDownload != null && mDownload.isDownloadPaused()) {
            shouldSaveDownload = true;
            mDownload.setDownloadPaused(false);
        }

        if (mDownload != null && mDownload.isInErrorState()) {
            shouldSaveDownload = true;
            mDownload.setInErrorState(false);
        }

        if (shouldSaveDownload)
            mDownload.save();

        if (mRunningDownloadListener != null)
            mRunningDownloadListener.onProgressUpdate(mDownload, getPercentage(soFarBytes, totalBytes), soFarBytes, totalBytes, task.getSpeed() * 1000);
    }

    @Override
    protected void paused(final BaseDownloadTask task, final int soFarBytes, final int totalBytes) {
        // The record is written only when the flag actually changes, so repeated pause callbacks
        // do not rewrite it.
        if (mDownload != null && !mDownload.isDownloadPaused()) {
            mDownload.setDownloadPaused(true);
            mDownload.save();
        }

        if (mRunningDownloadListener != null)
            mRunningDownloadListener.onPause(mDownload, getPercentage(soFarBytes, totalBytes));
    }

    @Override
    protected void completed(final BaseDownloadTask task) {
        // All three flags are set to their finished values and saved without checking whether any
        // of them changed.
        if (mDownload != null) {
            mDownload.setDownloadingDone(true);
            mDownload.setDownloadPaused(false);
            mDownload.setInErrorState(false);
            mDownload.save();
        }

        if (mRunningDownloadListener != null)
            mRunningDownloadListener.onDownloadCompleted(mDownload);
    }

    @Override
    protected void error(final BaseDownloadTask task, final Throwable e) {
        // An error whose message contains I/O error leaves the record out of the error state, but
        // it is still reported, with isIOError set, so the UI can handle it apart from other
        // errors.
        boolean isIOError = e.getMessage() != null && e.getMessage().contains("I/O error");
        if (!isIOError) {
            if (mDownload != null && !mDownload.isInErrorState()) {
                mDownload.setInErrorState(true);
                mDownload.save();
            }
        }

        if (mRunningDownloadListener != null)
            mRunningDownloadListener.onDownloadError(mDownload, isIOError);
    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }

    /**
     * Truncates toward zero: 512 of 2048 bytes gives 25, and 999 of 1000 gives 99, so 100 appears
     * only when every byte is in.
     */
    private int getPercentage(int downloadedBytes, int totalBytes) {
        return (int) (((double) downloadedBytes / totalBytes) * 100);
    }
}
