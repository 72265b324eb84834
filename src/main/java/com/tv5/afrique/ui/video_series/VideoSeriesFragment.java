/*
 * Series detail screen. It asks the presenter for the series in the fragment arguments and
 * switches a ViewAnimator between loading, content and error. Loaded data goes into
 * VideoSeriesAdapter. The adapter's clicks go back to the presenter for seasons and episodes, or
 * open info, download and next-screen flows. loadVideo puts an episode into the embedded player
 * and sends visit, play and hit events to TagManager and ATI. mVideoPlayed makes sure the played
 * event goes out once per loaded video. Injection in onCreate must happen before onActivityCreated
 * uses the presenter and adapter.
 */
package com.tv5.afrique.ui.video_series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.LaunchScreenHelper;
import com.tv5.afrique.helper.ShareHelper;
import com.tv5.afrique.helper.TransitionHelper;
import com.tv5.afrique.http.model.FavouriteEntry;
import com.tv5.afrique.http.model.FavouriteType;
import com.tv5.afrique.model.Episode;
import com.tv5.afrique.model.Season;
import com.tv5.afrique.model.Series;
import com.tv5.afrique.model.SeriesData;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.VideoThumbnail;
import com.tv5.afrique.model.enums.VideoListType;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.model.interfaces.TitleContainer;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.AbstractVideosAdapter;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.base.Shareable;
import com.tv5.afrique.ui.favourite.BasePlayerFavouriteFragment;
import com.tv5.afrique.ui.home_video.VideoThumbnailAdapter;
import com.tv5.afrique.ui.magazine.VideoTagInfoHolder;
import com.tv5.afrique.ui.my_downloads.download_file_info.DownloadFileInfoDialogFragment;
import com.tv5.afrique.ui.my_downloads.download_file_info.RunningDownloadListener;
import com.tv5.afrique.ui.player.fullscreen.Controls;
import com.tv5.afrique.ui.player.fullscreen.PlayerViewHolder;
import com.tv5.afrique.ui.player.fullscreen.SimplePlayerViewHandler;
import com.tv5.afrique.ui.widget.RetryView;

import java.util.List;

import javax.inject.Inject;

public class VideoSeriesFragment extends BasePlayerFavouriteFragment
        implements VideoSeriesMVP.View,
        AbstractVideosAdapter.OnSeasonEpisodeClickListener,
        VideoThumbnailAdapter.VideoThumbnailListener,
        Shareable {

    private static final String ARG_SERIES_DATA = "ARG_SERIES_DATA";
    /**
     * Argument key for the optional list type. It is null when the screen was opened without one.
     */
    private static final String ARG_VIDEO_LIST_TYPE = "ARG_VIDEO_LIST_TYPE";

    /**
     * Child indexes of the switcher. They must match the order of its children in
     * video_series_fragment.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_LOADING = 1;
    private static final int VIEW_ERROR = 2;

    private VideoListType videoListType;
    @Inject
    VideoSeriesMVP.Presenter mPresenter;
    @Inject
    VideoSeriesAdapter mVideoSeriesAdapter;
    @Inject
    Picasso mPicasso;

    @Inject
    TagManager mTagManager;
    @Inject
    ATI ati;

    private ViewHolder mViewHolder;
    private VideoTagInfoHolder mCurrentVideoInfoHolder;
    /**
     * Whether TagManager already got the played event for the video currently loaded.
     */
    private boolean mVideoPlayed;

    /**
     * Both values go into the arguments bundle; videoListType may be null.
     */
    public static VideoSeriesFragment newInstance(SeriesData seriesData, VideoListType videoListType) {

        Bundle args = new Bundle();

        VideoSeriesFragment fragment = new VideoSeriesFragment();

        args.putParcelable(ARG_SERIES_DATA, seriesData);
        args.putParcelable(ARG_VIDEO_LIST_TYPE, videoListType);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run here, before onActivityCreated wires the injected presenter, adapter
        // and tag manager.
        DaggerVideoSeriesComponent.builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.video_series_fragment, container, false);

        mViewHolder = new ViewHolder(root);

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The host activity is cast to AppCompatActivity, so this fragment only works inside one.
        PlayerViewHolder playerViewHolder = new PlayerViewHolder((AppCompatActivity) getActivity(),
                mViewHolder.mPlayer, mPicasso, Controls.DEFAULT, mTagManager);

        setPlayerViewHandler(new SimplePlayerViewHandler(playerViewHolder));
        // The presenter receives player state changes.
        setOnPlayerStateChangeListener(mPresenter);

        mViewHolder.mSeries.setAdapter(mVideoSeriesAdapter);

        mVideoSeriesAdapter.setOnSeasonEpisodeClickListener(this);
        mVideoSeriesAdapter.setVideoThumbnailListener(this);

        mViewHolder.mSeries.setLayoutManager(new LinearLayoutManager(getContext()));

        mViewHolder.mRetry.setOnClickListener(mOnRetryClickListener,
                mOnReturnFromCurrentActivityClickListener);

        // Loading stays visible until the presenter calls updateSeries or onError.
        mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);

        // Read before reloadData because loadVideo uses it for the ATI hit.
        videoListType = getArguments().getParcelable(ARG_VIDEO_LIST_TYPE);

        reloadData();
    }

    private void reloadData() {
        // Without series data nothing is requested, and the loading view stays up.
        if (getArguments().containsKey(ARG_SERIES_DATA)) {
            mPresenter.loadSeries(getArguments().getParcelable(ARG_SERIES_DATA));
        }
    }

    @Override
    public void updateSeries(VideoRubric currentRubric, Series series, int seasonIndex, int episodeIndex) {
        if (getActivity() instanceof TitleContainer) {
            ((TitleContainer) getActivity()).setTitle(series.getTitle());
        }

        // The series and season go in first, then the episodes of that season.
        mVideoSeriesAdapter.setSeries(currentRubric, series, seasonIndex);
        if (series.getSeasons() != null && !series.getSeasons().isEmpty()) {

            // seasonIndex must be a valid index into the seasons, and episodeIndex into that
            // season's episodes.
            List<Episode> episodes = series.getSeasons().get(seasonIndex).getEpisodes();
            mVideoSeriesAdapter.setEpisodes(episodes, episodeIndex);
            if (episodes != null && !episodes.isEmpty()) {
                Episode selectedEpisode = episodes.get(episodeIndex);
                // The selected episode is only loaded, not played (play is false), so the played
                // event waits for onPlaying.
                if (selectedEpisode instanceof Playable) {
                    loadVideo((Video) selectedEpisode, false);
                }
            }
        }

        // Content is shown even when the series has no seasons.
        mViewHolder.mSwitcher.setDisplayedChild(VIEW_CONTENT);
        dataLoaded();
    }

    private void loadVideo(Video video, boolean play) {
        loadPlayable(video, play);
        // Reset for each loaded video; when play is true the played event is sent below, so
        // onPlaying does not report it again.
        mVideoPlayed = play;
        // The presenter's current rubric and season are used without null checks, so both must be
        // set before any video loads.
        mCurrentVideoInfoHolder = new VideoTagInfoHolder(video.getTitle(), video.getSeriesTitle(),
                mPresenter.getCurrentRubric().getTitle(),
                String.valueOf(mPresenter.getCurrentSeason().getNumber()),
                video.getNumber(), video.getWebUrl());
        mTagManager.onVideoVisited(mCurrentVideoInfoHolder.getWatchedVideo(),
                mCurrentVideoInfoHolder.getWatchedVideoRubric());
        if (play) {
            mTagManager.onVideoPlayed(mCurrentVideoInfoHolder);
        }

        // The list-type flag is true only for DOWNLOADABLE, MOST_RECENT and MOST_POPULAR; a null
        // list type gives false.
        ati.sendVideoHit(video, VideoType.SERIES.getPrintableType(), video.getTitle(),
                video.getSeasonNumber(), video.getVideoType() == VideoType.SERIES,
                videoListType == VideoListType.DOWNLOADABLE || videoListType == VideoListType.MOST_RECENT || videoListType == VideoListType.MOST_POPULAR,
                play);

        // The related video is requested so the presenter can deliver it as the next video through
        // onNextVideoLoaded.
        if (video.getRelatedVideo() != null) {
            mPresenter.loadNextVideo(video.getRelatedVideo().getId());
        }
    }

    @Override
    protected void onNextVideoPlayClick(Playable nextVideo) {
        // The Playable is cast to Video, and a null next video is ignored.
        Video video = (Video) nextVideo;
        if (video != null && video.getRelatedVideo() != null) {
            mPresenter.loadNextVideo(video.getRelatedVideo().getId());
        }
    }

    @Override
    public void updateSeason(Season season) {
        mVideoSeriesAdapter.setSeasonIndex(season);
        List<Episode> episodes = null;
        if (season != null) {
            episodes = season.getEpisodes();
        }
        // The single-argument setEpisodes is used here, unlike updateSeries, which also passes an
        // episode index.
        mVideoSeriesAdapter.setEpisodes(episodes);
        // verify that there is some ATI traffic to send
        if (season != null && season.getEpisodes() != null && !season.getEpisodes().isEmpty()) {
            // The series hit is reported for the first episode of the new season.
            Episode episode = season.getEpisodes().get(0);
            ati.sendVideoSeriesHit(season, episode, VideoType.SERIES.getPrintableType(),
                    episode.getTitle());
        }
    }

    @Override
    public void updateFullEpisode(Video video) {
        // Reached after onEpisodeClick asks the presenter for the full episode, so this load
        // starts playing.
        loadVideo(video, true);
    }

    @Override
    public void onNextVideoLoaded(Video nextVideo) {
        setNextVideo(nextVideo);
    }

    @Override
    protected void onPlaying() {
        super.onPlaying();
        // This covers videos loaded with play false. The first time playback starts, the played
        // event is sent and the flag stops repeats.
        if (!mVideoPlayed) {
            mTagManager.onVideoPlayed(mCurrentVideoInfoHolder);
            mVideoPlayed = true;
        }
    }

    @Override
    public void onError(Throwable e) {
        // The retry listener switches back to loading and calls reloadData.
        mViewHolder.mRetry.setError(e);
        mViewHolder.mSwitcher.setDisplayedChild(VIEW_ERROR);
    }

    @Override
    public void onSeriesClick(Series series) {
        showSeriesInfo(series, series.getSummary());
    }

    @Override
    public void onSeriesClick(Series series, Season season) {
        showSeriesInfo(series, season.getSummary());
    }

    /**
     * The second dialog argument is null for series info. The rubric title is null-checked because
     * it may not be loaded yet.
     */
    private void showSeriesInfo(Series series, String summary) {
        MoreInformationDialogFragment dialogFragment =
                MoreInformationDialogFragment.newInstance(series.getTitle(),
                        null,
                        summary,
                        series.getType(),
                        series.getOriginCountry(),
                        mPresenter.getCurrentRubric() != null ? mPresenter.getCurrentRubric().getTitle() : null);
        dialogFragment.show(getChildFragmentManager(), "MoreInformationDialogFragment");
    }

    @Override
    public void onSeasonItemClick(Season season) {
        // The presenter answers through updateSeason.
        mPresenter.loadSeason(season.getId());
    }

    @Override
    public void onEpisodeInfoClick(Series series, Episode episode) {
        MoreInformationDialogFragment dialogFragment =
                MoreInformationDialogFragment.newInstance(episode.getTitle(),
                        episode.getEndDate(),
                        episode.getSummary(),
                        series.getTitle(),
                        getString(R.string.series_information_season,
                                mPresenter.getCurrentSeason().getNumber(), episode.getNumber()));
        dialogFragment.show(getChildFragmentManager(), "MoreInformationDialogFragment");
    }

    @Override
    public void onEpisodeClick(Series series, Episode episode) {
        mPresenter.loadFullEpisode(series.getTitle(), episode.getNumber(), episode.getId());
    }

    @Override
    public void onShare() {
        if (mPresenter.getSeries() != null) {
            mTagManager.onVideoShared(mCurrentVideoInfoHolder);
            Series series = mPresenter.getSeries();
            ShareHelper.shareUrl(getContext(), ShareHelper.ShareType.SERIES,
                    series.getTitle(), series.getWebUrl(),
                    ati);
        }
    }

    @Override
    public void onEpisodeDownloadClick(RunningDownloadListener runningDownloadListener, Series series, Episode episode) {
        // The rubric is taken from the info of the currently loaded video, so a video must have
        // been loaded first.
        VideoTagInfoHolder videoTagInfoHolder = new VideoTagInfoHolder(series.getTitle(),
                mCurrentVideoInfoHolder.getWatchedVideoRubric(),
                String.valueOf(mPresenter.getCurrentSeason().getNumber()), episode.getNumber());

        DownloadFileInfoDialogFragment downloadFileInfoDialogFragment =
                DownloadFileInfoDialogFragment.newInstance(VideoType.SERIES, episode.getId(),
                        series.getTitle(), mPresenter.getCurrentSeason().getNumber(), episode.getNumber());

        downloadFileInfoDialogFragment.setVideoTagInfo(videoTagInfoHolder);
        downloadFileInfoDialogFragment.setRunningDownloadListener(runningDownloadListener);
        downloadFileInfoDialogFragment.setOnConnectivityTypeErrorClickListener(mOnConnectivityTypeErrorClickListener);
        downloadFileInfoDialogFragment.show(getChildFragmentManager(), "DownloadFileInfoDialogFragment");
    }

    @Override
    public void onEpisodeDownloadedClick() {
        goToMyDownloadsScreen();
    }

    @Override
    protected void onDownloadsRecreated() {
        // Every row is rebound so download states in the episode rows refresh.
        mVideoSeriesAdapter.notifyDataSetChanged();
    }

    @Override
    public void onVideoThumbnailClicked(VideoThumbnail videoThumbnail) {
        // Another screen opens with the same list type, and this one finishes without a
        // transition.
        LaunchScreenHelper.launch(getContext(), videoThumbnail, videoListType);
        TransitionHelper.noTransition(getActivity());
        getActivity().finish();
    }

    /**
     * Shows loading again and repeats the series request from the same arguments.
     */
    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);
            reloadData();
        }
    };

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public FavouriteEntry getCurrentlyDisplayedEntry() {
        // The entry describes the whole series. Duration is 0, and the entry is flagged as a movie
        // of type VIDEO_SERIES.
        final Series series = mPresenter.getSeries();
        final FavouriteEntry favouriteEntry = new FavouriteEntry();
        favouriteEntry.setTitle(series.getTitle());
        favouriteEntry.setPublishTimestamp(series.getPublishedDate().getTime());
        favouriteEntry.setImageUrl(series.getImageUrl());
        favouriteEntry.setReferencedEntryId(series.getId());
        favouriteEntry.setDurationSeconds(0);
        favouriteEntry.setMovie(true);
        favouriteEntry.setFavouriteType(FavouriteType.VIDEO_SERIES);
        favouriteEntry.setDisplayedType(mPresenter.getCurrentRubric().getTitle());
        return favouriteEntry;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops view references. mViewHolder stays null until the next onCreateView.
        mViewHolder = null;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    /**
     * Holds the switcher, player container, list and retry view found once in the inflated layout.
     */
    private static class ViewHolder {

        private ViewAnimator mSwitcher;
        private View mPlayer;
        private RecyclerView mSeries;
        private RetryView mRetry;

        public ViewHolder(View view) {
            mSwitcher = (ViewAnimator) view.findViewById(R.id.switcher);
            mPlayer = view.findViewById(R.id.embedded_player);
            mSeries = (RecyclerView) view.findViewById(R.id.series);
            mRetry = (RetryView) view.findViewById(R.id.retry);
        }
    }
}
