/*
 * Binds one finished download into a list row and turns a short tap on the row into a play
 * request. commonBind sets the thumbnail, the title and subtitle for the video type and, in edit
 * mode, the check box state. When the network image fails, the thumbnail falls back to the
 * download's stored image bytes. bind then adds the days left, file size, duration and the touch
 * listener. The adapter calls bind on every full rebind and manageSelection for selection-only
 * updates. The touch listener shares startX and startY with the holder: they are recorded on
 * ACTION_DOWN and compared on ACTION_UP.
 */
package com.tv5.afrique.ui.my_downloads;

import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.format.Formatter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.core.content.ContextCompat;

import com.squareup.picasso.Callback;
import com.tv5.afrique.R;
import com.tv5.afrique.helper.MultiChoiceHelper;
import com.tv5.afrique.helper.TextFormattingHelper;
import com.tv5.afrique.helper.TimeHelper;
import com.tv5.afrique.model.Download;
import com.tv5.afrique.root.Picasso;

import java.util.Calendar;

/**
 * Downloaded item type view holder of {@link RecyclerView}
 */

public class DownloadViewHolder extends MultiChoiceHelper.ViewHolder {
    /**
     * Child indexes of mStatusSwitcher. Each must match the position of the matching child in the
     * row layout, because setDisplayedChild selects by index.
     */
    protected static final int STATUS_SWITCHER_TYPE_WAITING = 0;
    protected static final int STATUS_SWITCHER_TYPE_PAUSED = 1;
    protected static final int STATUS_SWITCHER_TYPE_REMAINING_TIME = 2;
    protected static final int STATUS_SWITCHER_TYPE_ERROR = 3;
    protected static final int STATUS_SWITCHER_TYPE_SIZE = 4;

    /**
     * Child indexes of mCheckBoxSwitcher, which also depend on each child's position in the
     * layout.
     */
    protected static final int CHECK_BOX_SWITCHER_VIEW_INACTIVE = 0;
    protected static final int CHECK_BOX_SWITCHER_VIEW_ACTIVE = 1;
    protected static final int CHECK_BOX_SWITCHER_VIEW_DELETE = 2;

    /**
     * Download shown by the row. It is replaced on every commonBind and passed to the play
     * callback when the row is tapped.
     */
    protected Download mDownload;

    protected ViewAnimator mCheckBoxSwitcher;
    protected ImageView mVideoThumbnail;
    protected TextView mDuration;
    protected TextView mTitle;
    protected View mDelete;
    protected TextView mSubTitle;
    protected View mDownloadProgressWrapper;
    protected ProgressBar mDownloadProgress;
    protected ViewAnimator mPlaySwitcher;
    protected View mPause;
    protected View mPlay;
    protected ViewAnimator mStatusSwitcher;
    protected TextView mRemainingTime;
    protected View mRetry;
    protected TextView mSize;
    protected View mDivider;

    /*
        it is used for distinguishing between regular touch event and scroll event.
     */
    private float startX;
    private float startY;

    /**
     * Selection state supplied at creation. commonBind reads this row's checked flag from it by
     * adapter position.
     */
    private MultiChoiceHelper mMultiChoiceHelper;
    protected View mItemView;

    /**
     * Receiver of play requests. It may be null, which the touch listener checks before calling
     * it.
     */
    protected MyDownloadsAdapter.OnDownloadStateUpdate mOnDownloadStateUpdate;

    public DownloadViewHolder(View view, MyDownloadsAdapter.OnDownloadStateUpdate onDownloadStateUpdate,
                              MultiChoiceHelper multiChoiceHelper) {
        super(view);
        mItemView = view;
        mVideoThumbnail = (ImageView) view.findViewById(R.id.video_thumbnail);
        mDuration = (TextView) view.findViewById(R.id.duration);
        mTitle = (TextView) view.findViewById(R.id.title);
        mCheckBoxSwitcher = (ViewAnimator)view.findViewById(R.id.check_box_switcher);
        mDelete = view.findViewById(R.id.delete);
        mSubTitle = (TextView)view.findViewById(R.id.sub_title);
        mDownloadProgressWrapper = view.findViewById(R.id.download_progress_wrapper);
        mDownloadProgress = (ProgressBar) view.findViewById(R.id.download_progress);
        mPlaySwitcher = (ViewAnimator)view.findViewById(R.id.play_switcher);
        mPause = view.findViewById(R.id.pause_download);
        mPlay = view.findViewById(R.id.play_download);
        mStatusSwitcher = (ViewAnimator)view.findViewById(R.id.status_switcher);
        mRemainingTime = (TextView)view.findViewById(R.id.remaining_time);
        mRetry = view.findViewById(R.id.retry);
        mSize = (TextView)view.findViewById(R.id.size);
        mDivider = view.findViewById(R.id.divider);

        mMultiChoiceHelper = multiChoiceHelper;
        mOnDownloadStateUpdate = onDownloadStateUpdate;
    }

    /**
     * Shared binding step. It stores the download and runs the base holder's two-argument bind
     * with the current adapter position, then fills the thumbnail, texts and check box state. When
     * isActive is false the check box child is left as it was, and bind hides the whole switcher.
     */
    protected void commonBind(MultiChoiceHelper multiChoiceHelper, Picasso picasso, Download download, boolean isActive) {
        mDownload = download;
        bind(multiChoiceHelper, getAdapterPosition());
        // The image loads from the URL with a placeholder, and only onError does any work. It
        // decodes the download's offline image bytes into a bitmap, so rows still show a picture
        // when the URL can't be loaded. With no offline image, the placeholder stays.
        picasso.load(download.getImageUrl(), false)
                .placeholder(R.drawable.placeholder).into(mVideoThumbnail, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(Exception e) {
                if (download.getOfflineImage() != null) {
                    byte[] blob = download.getOfflineImage().getBlob();
                    mVideoThumbnail.setImageBitmap(BitmapFactory.decodeByteArray(blob, 0, blob.length));
                }
            }
        });
        // Series rows show the episode subtitle as the title and a season/episode line that
        // carries the series title. Magazine and news rows swap title and subtitle. Plain videos
        // show only the title and hide the subtitle.
        switch (download.getVideoType()) {
            case SERIES:
                mTitle.setText(download.getSubTitle());
                mSubTitle.setText(mSubTitle.getContext()
                        .getString(R.string.series_Information_season_short,
                                download.getSeasonNumber(), download.getEpisodeNumber(), download.getTitle()));
                mSubTitle.setVisibility(View.VISIBLE);
                break;
            case MAGAZINE:
            case TV_NEWS:
                mTitle.setText(download.getSubTitle());
                mSubTitle.setText(download.getTitle());
                mSubTitle.setVisibility(View.VISIBLE);
                break;
            case VIDEO:
                mTitle.setText(download.getTitle());
                mSubTitle.setVisibility(View.GONE);
        }

        // The checked state is looked up by adapter position, so it follows the row's current
        // place in the list, not the download object.
        if (isActive) {
            mCheckBoxSwitcher.setDisplayedChild(mMultiChoiceHelper.isItemChecked(getAdapterPosition())
                    ? CHECK_BOX_SWITCHER_VIEW_ACTIVE : CHECK_BOX_SWITCHER_VIEW_INACTIVE);
        }
    }

    /**
     * Bind data into view elements
     *
     * @param multiChoiceHelper  multi choice helper
     * @param picasso            picasso loader to load image in the view
     * @param download           download object
     * @param isActive           edit mode state
     */
    public void bind(MultiChoiceHelper multiChoiceHelper, Picasso picasso, Download download, boolean isActive) {
        commonBind(multiChoiceHelper, picasso, download, isActive);
        // Background and listener are reset on every bind because holders are reused between rows.
        // In edit mode the listener is removed, so taps don't start playback while items are being
        // selected.
        mItemView.setBackgroundColor(
                ContextCompat.getColor(mItemView.getContext(), android.R.color.white));
        mItemView.setOnTouchListener(isActive ? null : mOnItemTouchListener);

        // Days left from now until the download's end date. The plural suffix is added only above
        // one: 1 gives no suffix and 3 gives "s".
        long days = TimeHelper.getDaysBetweenDates(Calendar.getInstance().getTimeInMillis(),
                download.getEndDate().getTime());

        // Builds one styled line joined by " - ". The availability text is bold green, followed by
        // the file size in regular light grey, uppercased after Formatter turns the byte count
        // into a readable unit.
        Spannable split = TextFormattingHelper.format(mSize.getContext(), " - ",
                new TextFormattingHelper.TextSettings(mSize.getContext().getString(
                        R.string.download_days_available, String.valueOf(days), days > 1 ? "s" : ""),
                        R.string.font_roboto_bold, R.color.green),
                new TextFormattingHelper.TextSettings(
                        Formatter.formatFileSize(mSize.getContext(),
                                download.getSize()).toUpperCase(),
                        R.string.font_roboto_regular,
                        R.color.lighter_grey));
        mSize.setText(split);
        mDuration.setText(TimeHelper.convertMillisToString(download.getDuration()));

        // Finished downloads have no progress to show, so the progress area is hidden and the
        // status switcher is fixed on the size line.
        mDownloadProgressWrapper.setVisibility(View.GONE);
        mStatusSwitcher.setDisplayedChild(STATUS_SWITCHER_TYPE_SIZE);
        // The check box column exists only in edit mode.
        mCheckBoxSwitcher.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    /**
     * Bind view elements selection state
     *
     * @param isSelected selected state
     */
    public void manageSelection(boolean isSelected) {
        // Selection-only update used by the adapter's payload path. It switches the check box
        // child without reloading the thumbnail or texts.
        mCheckBoxSwitcher.setDisplayedChild(isSelected
                ? CHECK_BOX_SWITCHER_VIEW_ACTIVE : CHECK_BOX_SWITCHER_VIEW_INACTIVE);
    }

    /**
     * Plays the download on a short tap. A move of more than 200 pixels on either axis counts as a
     * scroll and is ignored. For example, down at (10, 10) and up at (50, 260) moves 250 on Y, so
     * nothing plays. Up at (60, 100) moves 50 and 90, so the download plays.
     */
    private View.OnTouchListener mOnItemTouchListener = new View.OnTouchListener() {
        private int CLICK_ACTION_THRESHOLD = 200;
        @Override public boolean onTouch(View v, MotionEvent event) {

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = event.getX();
                    startY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    float endX = event.getX();
                    float endY = event.getY();
                    if (Math.abs(startX - endX) > CLICK_ACTION_THRESHOLD
                            || Math.abs(startY - endY) > CLICK_ACTION_THRESHOLD) {
                        // ignore
                    } else {
                        if (mOnDownloadStateUpdate != null) {
                            mOnDownloadStateUpdate.onDownloadPlay(mDownload);
                        }
                    }
                    // ACTION_UP is always consumed, tap or not. Every other action returns false,
                    // so the view's own handling still runs.
                    return true;
            }

            return false;
        }
    };
}
