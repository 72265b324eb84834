/*
 * Holds the TV news banner, which starts collapsed to zero size and expands to full width and a
 * fixed banner height when bound to a video. A click goes to the unavailable-item listener when
 * the item is marked unavailable, and otherwise to the watch listener.
 */
package com.tv5.afrique.ui.home_info_feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.ui.base.OnUnavailableItemListener;

public class TvNewsViewHolder extends RecyclerView.ViewHolder
{
    private TextView mTitle;
    private TextView mSubTitle;
    private View mItemView;
    private boolean mIsAvailable;

    private OnWatchTvNewsClickListener mOnWatchTvNewsClickListener;
    private OnUnavailableItemListener mOnUnavailableItemListener;

    private View.OnClickListener mOnClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // When the item is unavailable but no unavailable listener is set, the click falls
            // through to the watch listener.
            if (!mIsAvailable && mOnUnavailableItemListener != null)
                mOnUnavailableItemListener.onUnavailableItemClick();
            else if (mOnWatchTvNewsClickListener != null)
                mOnWatchTvNewsClickListener.onWatchTvNewsClick();
        }
    };


    public TvNewsViewHolder(View itemView, OnWatchTvNewsClickListener onWatchTvNewsClickListener,
                            OnUnavailableItemListener onUnavailableItemListener)
    {
        super(itemView);
        mOnWatchTvNewsClickListener = onWatchTvNewsClickListener;
        mOnUnavailableItemListener = onUnavailableItemListener;
        mItemView = itemView;
        mTitle = itemView.findViewById(R.id.title);
        mSubTitle = itemView.findViewById(R.id.sub_title);
        mItemView.setOnClickListener(mOnClickListener);
        // Collapsed at creation so the banner takes no space until bind is called.
        hide();
    }

    public void bind(Video video, boolean isAvailable)
    {
        show();

        mIsAvailable = isAvailable;
        // Unavailable items are dimmed to 0.2 alpha but can still be clicked.
        mItemView.setAlpha(isAvailable ? 1.0f : 0.2f);
        mTitle.setText(mTitle.getContext().getString(R.string.information_jt_title));
        mSubTitle.setText(formatNewsTitle(video.getTitle()));

        mItemView.setOnClickListener(mOnClickListener);
    }

    /**
     * Upper-cases the first character and lower-cases the rest, but only for titles longer than
     * two characters. For example "JOURNAL" becomes "Journal", "TV" stays unchanged, and null is
     * returned as null.
     */
    public static String formatNewsTitle(String title)
    {
        return title != null && title.length() > 2 ?
                title.substring(0, 1).toUpperCase() + title.substring(1).toLowerCase() : title;
    }

    public void hide()
    {
        // Zero-by-zero layout params hide the item without removing it from the list.
        mItemView.setLayoutParams(new LinearLayoutCompat.LayoutParams(0, 0));
    }

    public void show()
    {
        mItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mItemView.getContext().getResources().getDimensionPixelSize(
                        R.dimen.home_info_feed_tv_news_banner_height)));
    }

    public interface OnWatchTvNewsClickListener
    {
        void onWatchTvNewsClick();
    }
}
