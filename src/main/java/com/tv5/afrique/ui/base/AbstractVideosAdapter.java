/*
 * Backs a RecyclerView that lists a series and its episodes. Adapter positions are shifted by one
 * from episode indexes, so the first row is not an episode. Setting the series or episodes
 * triggers a full refresh. Each view holder reports a newly chosen in-progress episode through the
 * shared listener field. The adapter remembers that episode by id, marks its row while binding,
 * and on a change sends a payload that makes the old row drop its progress state without a full
 * rebind.
 */
package com.tv5.afrique.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Episode;
import com.tv5.afrique.model.Season;
import com.tv5.afrique.model.Series;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.home_video.VideoThumbnailAdapter;
import com.tv5.afrique.ui.my_downloads.download_file_info.RunningDownloadListener;
import com.tv5.afrique.ui.video_series.SeasonEpisodeViewHolder;

import java.util.List;

public abstract class AbstractVideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Payload meaning this row is no longer the in-progress episode; read by the payload overload
     * of onBindViewHolder.
     */
    private static final int PAYLOAD_UNSELECTED = 1;

    protected List<Episode> mEpisodes;

    protected VideoRubric mPopularSeries;

    protected Series mSeries;
    protected OnSeasonEpisodeClickListener mOnSeasonEpisodeClickListener;

    protected Picasso mPicasso;

    protected VideoThumbnailAdapter.VideoThumbnailListener mVideoThumbnailListener;

    /**
     * Kept as an id rather than a position, so it still finds the right row after the list is
     * replaced or extended.
     */
    protected String mInProgressEpisodeId;

    public AbstractVideosAdapter(@NonNull Picasso picasso) {
        mPicasso = picasso;
        mInProgressEpisodeId = null;
    }

    /**
     * getItemCount stays 0 until a non-null series is set here, even if episodes are already
     * present.
     */
    public void setSeries(@NonNull VideoRubric video, Series series) {
        mPopularSeries = video;
        mSeries = series;

        notifyDataSetChanged();
    }

    public void setEpisodes(List<Episode> episodes) {
        setEpisodes(episodes, 0);
    }

    /**
     * The in-progress id is taken only once, from the first non-empty list, at index
     * inProgressPosition; later calls keep the earlier id. The one-argument overload passes 0,
     * which picks the first episode.
     */
    public void setEpisodes(List<Episode> episodes, int inProgressPosition) {
        mEpisodes = episodes;

        if ((mEpisodes != null) && !mEpisodes.isEmpty() && (mInProgressEpisodeId == null)) {
            mInProgressEpisodeId = mEpisodes.get(inProgressPosition).getId();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends to the list given earlier, so that list must accept additions. With no list yet this
     * acts like setEpisodes and marks the first episode as in progress.
     */
    public void addEpisodes(List<Episode> episodes) {
        if (mEpisodes != null) {
            mEpisodes.addAll(episodes);

            notifyDataSetChanged();
        } else {
            setEpisodes(episodes);
        }
    }

    public void setOnSeasonEpisodeClickListener(OnSeasonEpisodeClickListener onSeasonEpisodeClickListener) {
        mOnSeasonEpisodeClickListener = onSeasonEpisodeClickListener;
    }

    public void setVideoThumbnailListener(VideoThumbnailAdapter.VideoThumbnailListener videoThumbnailListener) {
        mVideoThumbnailListener = videoThumbnailListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every row uses the season-episode layout. The holder receives this adapter's in-progress
        // listener so it can report a changed selection back.
        return new SeasonEpisodeViewHolder(inflater.inflate(R.layout.season_episode_item, parent, false), this, mOnSeasonEpisodeClickListener, mOnEpisodeInProgressChangeListener, mPicasso);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SeasonEpisodeViewHolder) {
            boolean isInProgress = false;

            // Compares adapter positions: the stored id is turned into index plus one, the same
            // offset getEpisode undoes.
            if ((mInProgressEpisodeId != null) && (getEpisodeAdapterPositionById(mInProgressEpisodeId) == position)) {
                isInProgress = true;
            }
            ((SeasonEpisodeViewHolder) holder).bind(mSeries, getEpisode(position), isInProgress, isLastEpisode(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @Nullable List<Object> payloads) {
        // An empty or null payload list falls back to the full bind below.
        if ((payloads != null) && !payloads.isEmpty()) {
            for (Object payload : payloads) {
                if (payload instanceof Integer) {
                    int payloadType = (Integer) payload;
                    switch (payloadType) {
                        case PAYLOAD_UNSELECTED:
                            // An unselect payload only switches the row's progress display off and
                            // returns, leaving its other bound data unchanged. Other Integer
                            // values and non-Integer payloads change nothing.
                            if (holder instanceof SeasonEpisodeViewHolder) {
                                ((SeasonEpisodeViewHolder) holder).manageProgress(false);
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // Two fixed rows plus one per episode, counted only once a series is set. For example, 3
        // episodes give 5 items, with episodes at positions 1 to 3.
        int itemCount = 0;

        if (mSeries != null) {
            itemCount = 2;
            if ((mEpisodes != null) && !mEpisodes.isEmpty()) {
                itemCount += mEpisodes.size();
            }
        }
        return itemCount;
    }

    private Episode getEpisode(int position) {
        return mEpisodes.get(getEpisodePosition(position));
    }

    /**
     * With 3 episodes, position 3 maps to index 2, which equals size minus 1, so it is the last.
     */
    private boolean isLastEpisode(int position) {
        return (getEpisodePosition(position) == (mEpisodes.size() - 1));
    }

    public String getInProgressEpisodeId() {
        return mInProgressEpisodeId;
    }

    /**
     * Returns the matching index plus one as an adapter position. Returns -1 when the id is null,
     * the list is null or empty, or nothing matches. Ids are compared with equals and the first
     * match wins.
     */
    private int getEpisodeAdapterPositionById(String episodeId) {
        int position = -1;

        if ((episodeId != null) && (mEpisodes != null) && !mEpisodes.isEmpty()) {
            for (int index = 0; index < mEpisodes.size(); index++) {
                if (episodeId.equals(mEpisodes.get(index).getId())) {
                    position = index + 1;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * Adapter position 1 is episode index 0.
     */
    private int getEpisodePosition(int position) {
        return position - 1;
    }

    /**
     * Initialised with the adapter, before any view holder exists, so onCreateViewHolder always
     * passes a non-null listener. Only the previously marked row is notified from here; the new id
     * is just recorded.
     */
    private OnEpisodeInProgressChangeListener mOnEpisodeInProgressChangeListener = new OnEpisodeInProgressChangeListener() {
        @Override
        public void onEpisodeInProgressChange(String episodeId) {
            if (mInProgressEpisodeId != null) {
                notifyItemChanged(getEpisodeAdapterPositionById(mInProgressEpisodeId), PAYLOAD_UNSELECTED);
            }
            mInProgressEpisodeId = episodeId;
        }
    };

    /**
     * Callbacks from series, season and episode rows to the hosting screen. The download callback
     * also hands over a listener for the running download.
     */
    public interface OnSeasonEpisodeClickListener {
        void onSeriesClick(Series series);

        void onSeriesClick(Series series, Season season);

        void onSeasonItemClick(Season season);

        void onEpisodeClick(Series series, Episode episode);

        void onEpisodeDownloadClick(RunningDownloadListener downloadListener, Series series, Episode episode);

        void onEpisodeDownloadedClick();

        void onEpisodeInfoClick(Series series, Episode episode);
    }

    public interface OnEpisodeInProgressChangeListener {
        void onEpisodeInProgressChange(String episodeId);
    }
}
