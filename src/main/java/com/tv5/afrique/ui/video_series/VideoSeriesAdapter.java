/*
 * Drives the series screen list. Position 0 is a top item with the series and its season selector,
 * and the last position is a popular-series strip. The positions in between are episodes, created
 * and bound by AbstractVideosAdapter. Two season indexes are kept. mSeasonIndex is the current
 * season. mInitialSeasonIndex goes to the top item only on the first bind after setSeries and is
 * then set to -1, so later rebinds do not reapply it.
 */
package com.tv5.afrique.ui.video_series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Season;
import com.tv5.afrique.model.Series;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.base.AbstractVideosAdapter;

public class VideoSeriesAdapter extends AbstractVideosAdapter {

    private final static int TYPE_VIDEO_SERIES_TOP = 0;
    private final static int TYPE_SERIES_EPISODE = 1;
    private final static int TYPE_POPULAR_SERIES = 2;

    private final Picasso picasso;
    private final SettingsService settingsService;
    private final boolean isTablet;

    /**
     * Index of the season currently shown, updated by setSeries and setSeasonIndex.
     */
    private int mSeasonIndex;
    /**
     * Initial selection for the top item. It is -1 once consumed by a bind.
     */
    private int mInitialSeasonIndex;
    private Context context;

    public VideoSeriesAdapter(Context context, Picasso picasso, SettingsService settingsService, boolean isTablet) {
        super(picasso);
        this.context = context;
        this.picasso = picasso;
        this.settingsService = settingsService;
        this.isTablet = isTablet;
        mInitialSeasonIndex = 0;
    }

    /**
     * Sets Series to display, available for this rubric, and initial season
     */
    public void setSeries(VideoRubric currentRubric, Series series, int initialSeason) {
        mSeasonIndex = initialSeason;
        mInitialSeasonIndex = initialSeason;
        super.setSeries(currentRubric, series);
    }

    /**
     * Manages currently selected season index, falling back to the first season when not found
     */
    public void setSeasonIndex(Season season) {
        int seasonIndex = -1;

        for (Season currentSeason : mSeries.getSeasons()) {
            if (currentSeason.getNumber().equalsIgnoreCase(season.getNumber())) {
                // Season numbers are compared as strings ignoring case, and the position is taken
                // with indexOf on the first matching element.
                seasonIndex = mSeries.getSeasons().indexOf(currentSeason);
                break;
            }
        }

        // A season that is not found falls back to index 0. For example, looking up "5" among
        // seasons "1" and "2" gives 0.
        mSeasonIndex = seasonIndex < 0 ? 0 : seasonIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_VIDEO_SERIES_TOP:
                return new VideoSeriesTopViewHolder(inflater.inflate(R.layout.video_series_top_item, parent, false), mOnSeasonEpisodeClickListener, settingsService, isTablet);
            case TYPE_POPULAR_SERIES:
                return new BottomHorizontalVideosViewHolder(inflater.inflate(R.layout.bottom_horizontal_videos_item, parent, false), mPicasso, mVideoThumbnailListener);
        }

        //Episode
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VideoSeriesTopViewHolder) {
            ((VideoSeriesTopViewHolder) holder).bind(context, picasso, mPopularSeries.getTitle(), mSeries, mInitialSeasonIndex, mSeasonIndex);
            // Consuming the initial index means later binds of the top item receive -1 and keep
            // whatever the user has chosen since.
            if (mInitialSeasonIndex > -1) {
                //Once some season is selected display episodes properly
                mInitialSeasonIndex = -1;
            }
        } else if (holder instanceof BottomHorizontalVideosViewHolder) {
            ((BottomHorizontalVideosViewHolder) holder).bind(mPopularSeries, R.string.popular_series_title);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The top check comes first. With a count of 1, position 0 is the top item and there is no
        // popular strip. With a count of 2, the list is top then popular, with no episodes.
        if (position == 0) {
            return TYPE_VIDEO_SERIES_TOP;
        } else if (position == getItemCount() - 1) {
            return TYPE_POPULAR_SERIES;
        }

        return TYPE_SERIES_EPISODE;
    }
}
