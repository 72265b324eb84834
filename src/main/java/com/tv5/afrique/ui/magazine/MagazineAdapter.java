/*
 * Lists a magazine series in one RecyclerView. Position 0 is a top item with the series info and
 * chapters, episode rows from the base adapter follow it, and an optional also-like row comes
 * last. Setters swap data and trigger the matching notify calls. setCurrentPosition sends a
 * payload that the partial bind routes to the top holder only. The chapter-section expansion state
 * lives in the adapter and reaches the top holder through a small container interface.
 */
package com.tv5.afrique.ui.magazine;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Chapter;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.base.AbstractVideosAdapter;
import com.tv5.afrique.ui.base.OnChapterClickListener;
import com.tv5.afrique.ui.video_series.BottomHorizontalVideosViewHolder;

import java.util.List;

public class MagazineAdapter extends AbstractVideosAdapter {

    /**
     * First element of the progress payload pair. The partial bind only checks that a payload is a
     * Pair and does not read this value.
     */
    private static final int PAYLOAD_CURRENT_PROGRESS_UPDATE = 13;

    private static final int TYPE_MAGAZINE_TOP = 0;
    private static final int TYPE_MAGAZINE_EPISODE = 1;
    private static final int TYPE_ALSO_LIKE = 2;

    private final boolean isTablet;

    private final SettingsService settingsService;

    private VideoRubric mAlsoLike;

    private List<Chapter> mChapters;

    private OnChapterClickListener mOnChapterClickListener;

    //true if the chapter section is expanded
    private boolean mIsChaptersSectionExpanded;

    public MagazineAdapter(Picasso picasso, SettingsService settingsService, boolean isTablet) {
        super(picasso);
        this.settingsService = settingsService;
        this.isTablet = isTablet;
        mIsChaptersSectionExpanded = false;
    }

    /**
     * Only position 0 is refreshed, because only the top holder binds chapters.
     */
    public void setChapters(List<Chapter> chapters) {
        mChapters = chapters;
        notifyItemChanged(0);
    }

    /**
     * A full refresh is needed, since adding or dropping also-like changes both the item count and
     * the last row's view type.
     */
    public void setAlsoLike(VideoRubric alsoLike) {
        mAlsoLike = alsoLike;
        notifyDataSetChanged();
    }

    public void setOnChapterClickListener(OnChapterClickListener listener) {
        mOnChapterClickListener = listener;
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int
            viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // Episode rows, type 1, fall to the default branch and are built by the base adapter.
        switch (viewType) {
            case TYPE_MAGAZINE_TOP:
                return new MagazineTopViewHolder(inflater.inflate(R.layout.magazine_top_item,
                        viewGroup, false), mPicasso, mOnSeasonEpisodeClickListener,
                        mOnChapterClickListener, mOnChaptersSectionExpandedStateContainer,
                        settingsService, isTablet);
            case TYPE_ALSO_LIKE:
                return new BottomHorizontalVideosViewHolder(inflater
                        .inflate(R.layout.bottom_horizontal_videos_item, viewGroup, false),
                        mPicasso, mVideoThumbnailListener);
            default:
                return super.onCreateViewHolder(viewGroup, viewType);
        }
    }

    /**
     * The top and also-like holders ignore position and bind from adapter fields; the base class
     * binds every other holder.
     */
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof MagazineTopViewHolder) {
            ((MagazineTopViewHolder) viewHolder).bind(mPopularSeries.getTitle(), mSeries,
                    mChapters);
        } else if (viewHolder instanceof BottomHorizontalVideosViewHolder) {
            ((BottomHorizontalVideosViewHolder) viewHolder).bind(mAlsoLike, R.string
                    .other_liked_serie_title);
        } else {
            super.onBindViewHolder(viewHolder, position);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position,
                                 @NonNull List<Object> payloads) {
        // An empty or missing payload list means a full rebind.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else {
            boolean handled = false;

            if (viewHolder instanceof MagazineTopViewHolder) {
                for (Object payload: payloads) {
                    // Takes the first Pair and applies its second value as the current position,
                    // which updates progress without a full rebind.
                    if (payload instanceof Pair) {
                        Pair<Integer, Long> pair = (Pair<Integer, Long>)payload;

                        ((MagazineTopViewHolder) viewHolder).setCurrentPosition(pair.second);
                        handled = true;
                        break;
                    }
                }
            }

            // Payloads not handled here, including any that reach other holders, go to the base
            // adapter.
            if (!handled)
                super.onBindViewHolder(viewHolder, position, payloads);
        }
    }

    public void setCurrentPosition(long current) {
        notifyItemChanged(0, new Pair<>(PAYLOAD_CURRENT_PROGRESS_UPDATE, current));
    }

    /**
     * With a series, three episodes and also-like videos, the count is 5: position 0 is top, 1 to
     * 3 are episodes and 4 is also-like. Without also-like, the last position falls through to
     * episode.
     */
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_MAGAZINE_TOP;
        } else if (position == getItemCount() - 1) {
            if (mAlsoLike != null && mAlsoLike.hasVideos()) {
                return TYPE_ALSO_LIKE;
            }
        }
        return TYPE_MAGAZINE_EPISODE;
    }

    @Override
    public int getItemCount() {
        // Zero while no series is set, even if episodes or also-like exist. Otherwise the count is
        // one top row, plus the episodes, plus one also-like row when it has videos.
        int count = 0;
        if (mSeries != null) {
            count++;
            if (mAlsoLike != null && mAlsoLike.hasVideos()) {
                count++;
            }
            if (mEpisodes != null && !mEpisodes.isEmpty()) {
                count += mEpisodes.size();
            }
        }
        return count;
    }

    public interface OnChaptersSectionExpandedStateContainer {

        void setChaptersSectionExpandedState(boolean isChaptersSectionExpanded);

        boolean isChaptersSectionExpanded();
    }

    /**
     * Keeps the expanded flag in the adapter, so a rebound or newly created top holder reads the
     * same state; the constructor starts it collapsed.
     */
    private OnChaptersSectionExpandedStateContainer mOnChaptersSectionExpandedStateContainer = new OnChaptersSectionExpandedStateContainer() {
        @Override
        public void setChaptersSectionExpandedState(boolean isExpanded) {
            mIsChaptersSectionExpanded = isExpanded;
        }

        @Override
        public boolean isChaptersSectionExpanded() {
            return mIsChaptersSectionExpanded;
        }
    };
}
