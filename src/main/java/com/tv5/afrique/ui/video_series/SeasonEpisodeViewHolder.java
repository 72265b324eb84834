/*
 * Binds one episode row in a RecyclerView: the thumbnail, the duration, and a title coloured by
 * series type and by whether this episode is the one in progress. It also drives a download
 * control that switches between button, progress, completed and error states. bind must run first,
 * because it sets the series, episode and current download that manageProgress, the download
 * listener and every click listener read. Download state comes from the stored Download record at
 * bind time and then from live events sent to mRunningDownloadListener. Clicks go to the adapter's
 * listeners, which may be null.
 */
package com.tv5.afrique.ui.video_series;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.liulishuo.filedownloader.FileDownloader;
import com.tv5.afrique.R;
import com.tv5.afrique.helper.TimeHelper;
import com.tv5.afrique.http.download.TV5FileDownloadListener;
import com.tv5.afrique.model.Download;
import com.tv5.afrique.model.Episode;
import com.tv5.afrique.model.Series;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.base.AbstractVideosAdapter;
import com.tv5.afrique.ui.my_downloads.download_file_info.RunningDownloadListener;

public class SeasonEpisodeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Child indices of mSwitcher, so they must match the order of its children.
     */
    private static final int VIEW_INFORMATION = 0;
    private static final int VIEW_IN_PROGRESS = 1;

    /**
     * Child indices of mDownloadSwitcher for the download, in-progress, completed and error
     * states; updateDownloadProgress compares against them.
     */
    private static final int VIEW_DOWNLOAD = 0;
    private static final int VIEW_DOWNLOAD_IN_PROGRESS = 1;
    private static final int VIEW_DOWNLOAD_COMPLETED = 2;
    private static final int VIEW_DOWNLOAD_ERROR = 3;


    private View mItemView;
    private View mDivider;

    private ImageView mVideoThumbnail;

    private ViewAnimator mSwitcher;

    private ImageView mInfoLeft;
    private ImageView mInfoRight;

    private View mPlay;
    private TextView mDuration;

    private ViewAnimator mDownloadSwitcher;
    private View mDownload;
    private View mDownloaded;
    private View mDownloadedBullet;
    private ProgressBar mDownloadProgress;

    private TextView mTitle;

    private Picasso mPicasso;

    private Series mSeries;
    private Episode mEpisode;

    /**
     * The download shown by this row, or null. It is reset on every bind, so after the holder is
     * reused, events for an earlier episode's download no longer match.
     */
    private Download mCurrentDownload;

    private AbstractVideosAdapter.OnSeasonEpisodeClickListener mOnSeasonEpisodeClickListener;
    private AbstractVideosAdapter.OnEpisodeInProgressChangeListener mOnEpisodeInProgressChangeListener;

    /**
     * Asked for the id of the episode currently in progress when the thumbnail or title is
     * clicked.
     */
    private AbstractVideosAdapter mAdapter;

    public SeasonEpisodeViewHolder(View itemView, AbstractVideosAdapter adapter, AbstractVideosAdapter.OnSeasonEpisodeClickListener onSeasonEpisodeClickListener, AbstractVideosAdapter.OnEpisodeInProgressChangeListener onEpisodeInProgressChangeListener, Picasso picasso) {
        super(itemView);

        mAdapter = adapter;
        mPicasso = picasso;
        mItemView = itemView;

        mInfoLeft = itemView.findViewById(R.id.info_left);
        mInfoRight = itemView.findViewById(R.id.info_right);
        mVideoThumbnail = itemView.findViewById(R.id.video_thumbnail);
        mSwitcher = itemView.findViewById(R.id.switcher);
        mPlay = itemView.findViewById(R.id.play);
        mDuration = itemView.findViewById(R.id.duration);
        mTitle = itemView.findViewById(R.id.title);
        mDownloadSwitcher = itemView.findViewById(R.id.download_switcher);
        mDownload = itemView.findViewById(R.id.download);
        mDownloadProgress = itemView.findViewById(R.id.download_progress);
        mDownloaded = itemView.findViewById(R.id.downloaded);
        mDownloadedBullet = itemView.findViewById(R.id.downloaded_bullet);
        mDivider = itemView.findViewById(R.id.divider);

        mOnSeasonEpisodeClickListener = onSeasonEpisodeClickListener;
        mOnEpisodeInProgressChangeListener = onEpisodeInProgressChangeListener;

        mInfoLeft.setOnClickListener(mOnInfoClickListener);
        mInfoRight.setOnClickListener(mOnInfoClickListener);
        mVideoThumbnail.setOnClickListener(mOnEpisodeClickListener);
        mTitle.setOnClickListener(mOnEpisodeClickListener);
        mDownload.setOnClickListener(mOnDownloadClickListener);
        mDownloaded.setOnClickListener(mOnDownloadedClickListener);
    }

    /**
     * Order matters: mSeries and mEpisode are set before manageProgress, which reads them. TV_NEWS
     * series get the blue info icon and bullet; other types get the default icon and the green
     * bullet.
     */
    public void bind(Series series, Episode episode, boolean inProgress, boolean isLastEpisode) {
        mPicasso.load(episode.getImageUrl())
                .placeholder(R.drawable.placeholder_landscape)
                .into(mVideoThumbnail);
        mDivider.setVisibility(isLastEpisode ? View.GONE : View.VISIBLE);
        mSeries = series;
        mEpisode = episode;

        final boolean isLiveType = VideoType.TV_NEWS == mSeries.getType();

        mDuration.setText(TimeHelper.convertMillisToString(episode.getDuration()));
        mInfoLeft.setImageResource(
                isLiveType ?
                        R.drawable.ic_blue_more_info :
                        R.drawable.ic_more_info);
        mDownloadedBullet.setBackgroundResource(
                isLiveType ?
                        R.drawable.blue_bullet :
                        R.drawable.green_bullet);

        manageProgress(inProgress);

        // Looks up the download by episode id. A finished download shows the completed state. An
        // unfinished one shows the error or progress state and takes over the downloader's
        // listener for its id, so events reach this holder. With no record, the download button
        // shows only for downloadable episodes.
        mCurrentDownload = Download.getDownloadById(episode.getId());
        if (mCurrentDownload != null) {
            mDownloadSwitcher.setVisibility(View.VISIBLE);
            if (!mCurrentDownload.isDownloadingDone()) {
                if (mCurrentDownload.isInErrorState()) {
                    displayErrorDownload();
                } else {
                    displayProgress();
                }
                // Route the running download's events to this holder.
                FileDownloader.getImpl().replaceListener(mCurrentDownload.getDownloadId(), new TV5FileDownloadListener(mCurrentDownload, mRunningDownloadListener));
            } else {
                displayCompletedDownload();
            }
        } else {
            // The child is reset because a reused holder may still show another episode's progress
            // or completed state.
            mDownloadSwitcher.setDisplayedChild(VIEW_DOWNLOAD);
            mDownloadSwitcher.setVisibility(episode.isDownloadable() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Also called from the episode click to mark the row. inProgress hides the duration and shows
     * the in-progress child of mSwitcher.
     */
    public void manageProgress(boolean inProgress) {

        final Context videoTitleContext = mTitle.getContext();

        if (VideoType.MAGAZINE == mSeries.getType()) {
            mTitle.setText(mEpisode.getTitle());
            mTitle.setTextColor(ContextCompat.getColor(videoTitleContext, inProgress ? R.color.green : android.R.color.black));
        } else if (VideoType.TV_NEWS == mSeries.getType()) {
            mTitle.setText(mEpisode.getTitle());
            mTitle.setTextColor(ContextCompat.getColor(videoTitleContext, inProgress ? R.color.live_blue : android.R.color.black));
        } else {
            // Other series types show a numbered title. The split point is the formatted length
            // minus the episode title length, so the resource must end with the title. For a
            // 9-character string whose title is "Pilot", the span from 0 to 4 is grey and the span
            // from 4 to 9 takes the progress colour.
            final String title = videoTitleContext.getString(
                    R.string.dashed_number,
                    mEpisode.getNumber(),
                    mEpisode.getTitle()
            );

            final Spannable text = new SpannableString(title);
            text.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(videoTitleContext, R.color.lighter_grey)),
                    0,
                    title.length() - mEpisode.getTitle().length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            text.setSpan(
                    new ForegroundColorSpan(
                            ContextCompat.getColor(
                                    videoTitleContext,
                                    inProgress ?
                                            R.color.green :
                                            android.R.color.black)),
                    title.length() - mEpisode.getTitle().length(),
                    title.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            mTitle.setText(text);
        }

        mDuration.setVisibility(inProgress ? View.GONE : View.VISIBLE);
        mSwitcher.setDisplayedChild(inProgress ? VIEW_IN_PROGRESS : VIEW_INFORMATION);
    }

    /**
     * A progress event can arrive while another child is showing, such as the download button, so
     * the progress child is shown before the bar is set.
     */
    public void updateDownloadProgress(int newProgress) {
        if (mDownloadSwitcher.getDisplayedChild() != VIEW_DOWNLOAD_IN_PROGRESS) {
            displayProgress();
        }

        mDownloadProgress.setProgress(newProgress);
    }

    public void displayProgress() {
        mDownloadSwitcher.setDisplayedChild(VIEW_DOWNLOAD_IN_PROGRESS);
    }

    public void displayCompletedDownload() {
        mDownloadSwitcher.setDisplayedChild(VIEW_DOWNLOAD_COMPLETED);
    }

    public void displayErrorDownload() {
        mDownloadSwitcher.setDisplayedChild(VIEW_DOWNLOAD_ERROR);
    }

    // -------------------------------
    // Listeners
    // -------------------------------

    private RunningDownloadListener mRunningDownloadListener = new RunningDownloadListener() {
        // Adopts the started download as the current one, so later events with its download id
        // pass the checks below.
        @Override
        public void onDownloadStarted(Download download) {
            mCurrentDownload = download;

            displayProgress();
        }

        // Each event is applied only when its download id matches the current download, since a
        // reused row may be bound to another episode by then.
        @Override
        public void onProgressUpdate(Download download, int soFarPercent, int soFarBytes, int totalBytes, int speedInBytePerSecond) {
            if (mCurrentDownload != null && mCurrentDownload.getDownloadId() == download.getDownloadId()) {
                updateDownloadProgress(soFarPercent);
            }
        }

        @Override
        public void onPause(Download download, int progress) {

        }

        @Override
        public void onDownloadCompleted(Download download) {
            if (mCurrentDownload != null && mCurrentDownload.getDownloadId() == download.getDownloadId()) {
                displayCompletedDownload();
            }
        }

        // The error state is shown only when notify is false; with notify true the row stays as it
        // is.
        @Override
        public void onDownloadError(Download download, boolean notify) {
            if (mCurrentDownload != null && mCurrentDownload.getDownloadId() == download.getDownloadId()) {
                if (!notify) {
                    displayErrorDownload();
                }
            }
        }
    };

    private View.OnClickListener mOnInfoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnSeasonEpisodeClickListener != null) {
                mOnSeasonEpisodeClickListener.onEpisodeInfoClick(mSeries, mEpisode);
            }
        }
    };

    private View.OnClickListener mOnEpisodeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clicking the episode already in progress does nothing. Otherwise the adapter
            // listener learns the new id first, then the row marks itself, then the click is
            // forwarded.
            if (!mEpisode.getId().equals(mAdapter.getInProgressEpisodeId())) {
                if (mOnEpisodeInProgressChangeListener != null) {
                    mOnEpisodeInProgressChangeListener.onEpisodeInProgressChange(mEpisode.getId());
                }

                manageProgress(true);

                if (mOnSeasonEpisodeClickListener != null) {
                    mOnSeasonEpisodeClickListener.onEpisodeClick(mSeries, mEpisode);
                }
            }
        }
    };

    private View.OnClickListener mOnDownloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes this row's download listener, so the download it starts reports its progress
            // back to this row.
            if (mOnSeasonEpisodeClickListener != null) {
                mOnSeasonEpisodeClickListener.onEpisodeDownloadClick(mRunningDownloadListener, mSeries, mEpisode);
            }
        }
    };

    private View.OnClickListener mOnDownloadedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnSeasonEpisodeClickListener != null) {
                mOnSeasonEpisodeClickListener.onEpisodeDownloadedClick();
            }
        }
    };

}
