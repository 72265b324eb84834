/*
 * Drives one list row for a download that has not finished. bind attaches a new
 * TV5FileDownloadListener for the row's download id to FileDownloader, and the
 * RunningDownloadListener inside it moves the status and play switchers and the progress bar as
 * progress, pause, error and completion arrive. Pause goes straight through FileDownloader, while
 * restart, cancel and stop are handed to the OnDownloadStateUpdate callback. Status switcher child
 * 0 is the state right after bind, 1 is paused or resumable error, 2 is running with remaining
 * time and speed, and 3 is an unrecoverable error.
 */
package com.tv5.afrique.ui.my_downloads;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.liulishuo.filedownloader.FileDownloader;
import com.tv5.afrique.R;
import com.tv5.afrique.helper.MultiChoiceHelper;
import com.tv5.afrique.http.download.DownloadManager;
import com.tv5.afrique.http.download.TV5FileDownloadListener;
import com.tv5.afrique.model.Download;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.my_downloads.download_file_info.RunningDownloadListener;

public class DownloadInProgressViewHolder extends DownloadViewHolder {

    // viewswitcher display children for pause/play button
    protected static final int PLAY_SWITCHER_VIEW_PAUSE = 0;
    protected static final int PLAY_SWITCHER_VIEW_PLAY = 1;

    // file download listener for file download manager
    private TV5FileDownloadListener mTV5FileDownloadListener;

    private DownloadManager mDownloadManager;

    public DownloadInProgressViewHolder(View itemView, DownloadManager downloadManager, MyDownloadsAdapter.OnDownloadStateUpdate downloadClickListener, MultiChoiceHelper multiChoiceHelper) {
        super(itemView, downloadClickListener, multiChoiceHelper);
        mDownloadManager = downloadManager;

        // The click listener fields are initialized after super returns and before this body runs,
        // so they are already non-null here.
        mPause.setOnClickListener(mOnPauseClickListener);
        mPlay.setOnClickListener(mOnPlayClickListener);
        mDelete.setOnClickListener(mOnDeleteClickListener);
        mRetry.setOnClickListener(mOnRetryClickListener);
    }

    @Override
    public void bind(MultiChoiceHelper multiChoiceHelper, Picasso picasso, Download download, boolean selectionMode) {
        super.commonBind(multiChoiceHelper, picasso, download, selectionMode);

        mItemView.setBackgroundColor(ContextCompat.getColor(mItemView.getContext(), R.color.light_grey));

        mCheckBoxSwitcher.setVisibility(View.GONE);
        // Child 0 tells the delete handler to cancel rather than stop. It changes once a progress,
        // pause or error callback for this download arrives, or right below when the download is
        // already in error.
        mStatusSwitcher.setDisplayedChild(0);

        // create listener and replace old one (old one may has a deprecated listener from another viewholder)
        mTV5FileDownloadListener = new TV5FileDownloadListener(download, mRunningDownloadListener);
        // replaceListener swaps out whatever listener was registered for this id, so callbacks
        // reach only this holder after a recycled row is rebound.
        FileDownloader.getImpl().replaceListener(download.getDownloadId(), mTV5FileDownloadListener);

        if (!selectionMode) {
            // Outside selection mode the checkbox switcher shows child 2; in selection mode this
            // call is skipped.
            mCheckBoxSwitcher.setDisplayedChild(2);
        }

        if (mDownload.isInErrorState()) {
            error();
        }
        mCheckBoxSwitcher.setVisibility(View.VISIBLE);
    }

    private View.OnClickListener mOnPauseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
             pause();
        }
    };

    private View.OnClickListener mOnPlayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            restart();
        }
    };

    private View.OnClickListener mOnDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnDownloadStateUpdate != null) {
                // status still on its initial child: cancel, otherwise stop
                boolean download = mStatusSwitcher.getDisplayedChild() == 0;
                // Pausing first stops the transfer in FileDownloader before the cancel or stop
                // callback runs.
                pause();

                if (download) {
                    mOnDownloadStateUpdate.onDownloadCancel(mDownload);
                }
                else {
                    mOnDownloadStateUpdate.onDownloadStop(mDownload);
                }

            }
        }
    };

    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            restart();
        }
    };

    private RunningDownloadListener mRunningDownloadListener = new RunningDownloadListener() {

        @Override
        public void onDownloadStarted(Download download){
        }

        @Override
        public void onProgressUpdate(Download download, int soFarPercent, int soFarBytes, int totalBytes, int speedInBytePerSecond){
            // Callbacks are matched by object identity, so a different Download instance, even for
            // the same id, is ignored.
            if (download != mDownload) {
                return;
            }
            // update progress
            updateDownloadProgress(soFarPercent);
            // update text
            mRemainingTime.setText(mRemainingTime.getContext().getString(
                    R.string.download_remaining_time,
                    mDownloadManager.getRemainingTimeDependingOnSpeed(soFarBytes, totalBytes, speedInBytePerSecond),
                    mDownloadManager.getUserReadableSpeed(speedInBytePerSecond)));

            // update views
            if(mStatusSwitcher.getDisplayedChild() != 2){
                // Child 2 holds the remaining-time text set just above. It is selected only when
                // not already shown.
                mStatusSwitcher.setDisplayedChild(2);
            }
            if(mPlaySwitcher.getDisplayedChild() != PLAY_SWITCHER_VIEW_PAUSE) {
                mPlaySwitcher.setDisplayedChild(PLAY_SWITCHER_VIEW_PAUSE);
            }
        }

        @Override
        public void onPause(Download download, int soFarPercent) {
            if (download != mDownload) {
                return;
            }

            updateDownloadProgress(soFarPercent);
            // A paused download shows status child 1 and the play button, the same look a
            // resumable error gets below.
            mStatusSwitcher.setDisplayedChild(1);
            mPlaySwitcher.setDisplayedChild(PLAY_SWITCHER_VIEW_PLAY);

        }

        @Override
        public void onDownloadError(Download download, boolean canResume) {
            if (download != mDownload) {
                return;
            }
            if (canResume) {
                mStatusSwitcher.setDisplayedChild(1);
                mPlaySwitcher.setDisplayedChild(PLAY_SWITCHER_VIEW_PLAY);
            } else {
                // A download that cannot resume hides the progress bar and shows status child 3.
                error();
            }
        }

        @Override
        public void onDownloadCompleted(Download download){
            // There is no identity check here: any completion reported to this listener triggers
            // onDownloadStateUpdate.
            if (mOnDownloadStateUpdate != null) {
                mOnDownloadStateUpdate.onDownloadStateUpdate();
            }
        }
    };

    /**
     * The play button appears immediately, without waiting for the onPause callback.
     */
    private void pause() {
        // pause the download
        FileDownloader.getImpl().pause(mDownload.getDownloadId());

        // update view
        mPlaySwitcher.setDisplayedChild(PLAY_SWITCHER_VIEW_PLAY);
    }

    /**
     * Restarting is left to the owner through onDownloadRestart. The pause button is shown at
     * once, whether or not a callback is set.
     */
    private void restart(){
        // callback for downloading manager
        if(mOnDownloadStateUpdate != null) {
            mOnDownloadStateUpdate.onDownloadRestart(mDownload);
        }

        // update views
        mPlaySwitcher.setDisplayedChild(PLAY_SWITCHER_VIEW_PAUSE);
    }

    // update UI method on download manager callbacks
    private void error() {
        mDownloadProgressWrapper.setVisibility(View.GONE);
        mStatusSwitcher.setDisplayedChild(3);
    }

    private void updateDownloadProgress(int progress) {
        // Reverses the hiding done by error, so a progress or pause callback after an error brings
        // the bar back.
        if (mDownloadProgressWrapper.getVisibility() != View.VISIBLE) {
            mDownloadProgressWrapper.setVisibility(View.VISIBLE);
        }

        mDownloadProgress.setProgress(progress);
    }
}
