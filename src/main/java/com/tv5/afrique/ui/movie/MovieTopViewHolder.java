/*
 * Holds the header row of the movie screen. It shows the type, duration and expandable summary of
 * one Video, toggles the chapters section and a download area, and forwards clicks to a
 * MovieAdapter.OnMovieClickListener. bind fills the views and resets the download area to its
 * first child; the adapter then drives that area through updateDownloadProgress,
 * displayCompletedDownload and displayErrorDownload. The Video passed to bind is stored as the tag
 * of the read-more view, and both the read-more and download click handlers read it back from
 * there.
 */
package com.tv5.afrique.ui.movie;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.TextFormattingHelper;
import com.tv5.afrique.helper.TimeHelper;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.ui.widget.ExpandableTextView;

public class MovieTopViewHolder extends RecyclerView.ViewHolder{

    /**
     * Child indices in the download ViewAnimator, so they must follow the order of its children in
     * the layout.
     */
    private static final int VIEW_DOWNLOAD = 0;
    private static final int VIEW_DOWNLOAD_IN_PROGRESS = 1;
    private static final int VIEW_DOWNLOAD_COMPLETED = 2;
    private static final int VIEW_DOWNLOAD_ERROR = 3;

    private TextView mType;
    private ExpandableTextView mSummary;
    private TextView mReadMore;

    private View mDownload;
    private ViewAnimator mDownloadSwitcher;
    private ProgressBar mDownloadProgress;
    private View mDownloaded;

    private View mChaptersSection;

    private MovieAdapter.OnMovieClickListener mOnMovieClickListener;

    public MovieTopViewHolder(View itemView, MovieAdapter.OnMovieClickListener movieClickListener, SettingsService settingsService, boolean isLandscapeMode) {
        super(itemView);

        mType = (TextView) itemView.findViewById(R.id.type);
        mSummary = (ExpandableTextView) itemView.findViewById(R.id.summary);
        mReadMore = (TextView) itemView.findViewById(R.id.read_more);
        mDownloadSwitcher = (ViewAnimator) itemView.findViewById(R.id.download_switcher);
        mDownload = itemView.findViewById(R.id.download);
        mDownloadProgress = (ProgressBar) itemView.findViewById(R.id.download_progress);
        mDownloaded = itemView.findViewById(R.id.downloaded);

        mChaptersSection = itemView.findViewById(R.id.chapters_section);

        mOnMovieClickListener = movieClickListener;

        // The summary size comes from the text-size setting, with the value chosen by orientation.
        DefaultTextSize defaultTextSize = settingsService.getDefaultTextSize();
        mSummary.setTextSize(defaultTextSize.getTextSp(isLandscapeMode));
    }

    public void bind(String subTitle, Video video) {
        // Three styled segments joined by three spaces: the upper-cased subtitle, the upper-cased
        // duration label, and the formatted duration. A duration of 0 or less gives an empty last
        // segment, so only the first two show text. subTitle must be non-null because of
        // toUpperCase.
        mType.setText(TextFormattingHelper.format(
                mType.getContext(),
                "   ",
                new TextFormattingHelper.TextSettings(subTitle.toUpperCase(), R.string.font_roboto_black, R.color.green),
                new TextFormattingHelper.TextSettings(mType.getContext().getString(R.string.video_isolated_duration).toUpperCase(), R.string.font_roboto_light, R.color.primaryGrey),
                new TextFormattingHelper.TextSettings(video.getDuration() > 0 ?
                        TimeHelper.convertMillisToString(video.getDuration()) :
                        "",
                        R.string.font_roboto_bold,
                        R.color.primaryGrey)));

        String summary = video.getSummary();
        mSummary.setExpendableText(summary);
        mSummary.setReadMoreView(mReadMore);
        // The tag carries the bound Video to the click handlers, which run later and only see this
        // view.
        mReadMore.setTag(video);
        // TextUtils.isEmpty treats null and empty text alike, so a movie without a summary shows
        // no read-more link.
        mReadMore.setVisibility(TextUtils.isEmpty(summary) ? View.GONE : View.VISIBLE);
        mChaptersSection.setVisibility(video.getChapters() == null || video.getChapters().isEmpty() ? View.GONE : View.VISIBLE);

        mDownloadSwitcher.setVisibility(video.isDownloadable() ? View.VISIBLE : View.GONE);

        mReadMore.setOnClickListener(mOnReadMoreClickListener);
        mDownload.setOnClickListener(mOnDownloadClickListener);
        mDownloaded.setOnClickListener(mOnDownloadedClickListener);
        // Reset on every bind because a recycled holder may still show the progress, completed or
        // error child of an earlier item.
        mDownloadSwitcher.setDisplayedChild(VIEW_DOWNLOAD);
    }

    // ********************************** PUBLIC ********************************************
    public void updateDownloadProgress(int progress) {
        // Switches only when needed, so frequent progress updates just move the bar.
        if (mDownloadSwitcher.getDisplayedChild() != VIEW_DOWNLOAD_IN_PROGRESS) {
            mDownloadSwitcher.setDisplayedChild(VIEW_DOWNLOAD_IN_PROGRESS);
        }

        mDownloadProgress.setProgress(progress);
    }

    public void displayCompletedDownload() {
        mDownloadSwitcher.setDisplayedChild(VIEW_DOWNLOAD_COMPLETED);
    }

    public void displayErrorDownload() {
        mDownloadSwitcher.setDisplayedChild(VIEW_DOWNLOAD_ERROR);
    }

    private View.OnClickListener mOnReadMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnMovieClickListener != null) {
                mOnMovieClickListener.onReadMoreClick((Video) mReadMore.getTag());
            }
        }
    };

    private View.OnClickListener mOnDownloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnMovieClickListener != null) {
                // Reads the read-more view's tag, so this works only after bind has run.
                mOnMovieClickListener.onMovieDownloadClick((Video) mReadMore.getTag());
            }
        }
    };

    private View.OnClickListener mOnDownloadedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnMovieClickListener != null) {
                // Unlike the other two handlers, passes no Video.
                mOnMovieClickListener.onMovieDownloadedClick();
            }
        }
    };
}
