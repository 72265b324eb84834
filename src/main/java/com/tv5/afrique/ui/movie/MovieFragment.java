/*
 * Shows one movie screen: an embedded player above a list of the movie, its chapters and popular
 * videos, with a view animator switching between content, loading and error panes. Dagger fills
 * the adapter, presenter and tracking fields in onCreate, and onActivityCreated wires the player
 * and list, shows the loading pane and asks the presenter to load the movie whose id newInstance
 * stored in the arguments. The presenter answers with updateMovie or onError, and updateMovie
 * stores the movie and rubric, fills the adapter, starts the player and sends visit hits. Download
 * events reach the adapter through one listener shared with the presenter and the download dialog.
 */
package com.tv5.afrique.ui.movie;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.LaunchScreenHelper;
import com.tv5.afrique.helper.ShareHelper;
import com.tv5.afrique.helper.TransitionHelper;
import com.tv5.afrique.http.model.FavouriteEntry;
import com.tv5.afrique.http.model.FavouriteType;
import com.tv5.afrique.model.Chapter;
import com.tv5.afrique.model.Download;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.VideoThumbnail;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.model.interfaces.TitleContainer;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.base.OnChapterClickListener;
import com.tv5.afrique.ui.base.Shareable;
import com.tv5.afrique.ui.favourite.BasePlayerFavouriteFragment;
import com.tv5.afrique.ui.home_video.VideoThumbnailAdapter;
import com.tv5.afrique.ui.magazine.VideoTagInfoHolder;
import com.tv5.afrique.ui.my_downloads.download_file_info.DownloadFileInfoDialogFragment;
import com.tv5.afrique.ui.my_downloads.download_file_info.RunningDownloadListener;
import com.tv5.afrique.ui.player.fullscreen.Controls;
import com.tv5.afrique.ui.player.fullscreen.PlayerViewHolder;
import com.tv5.afrique.ui.player.fullscreen.SimplePlayerViewHandler;
import com.tv5.afrique.ui.video_series.MoreInformationDialogFragment;
import com.tv5.afrique.ui.widget.RetryView;

import javax.inject.Inject;

public class MovieFragment extends BasePlayerFavouriteFragment implements MovieMVP.View, MovieAdapter.OnMovieClickListener, OnChapterClickListener,
    VideoThumbnailAdapter.VideoThumbnailListener, Shareable {

    /**
     * Key under which newInstance stores the id that reloadData and onDownloadsRecreated read
     * back.
     */
    private final static String ARG_MOVIE_ID = "ARG_MOVIE_ID";

    /**
     * Child indexes for setDisplayedChild on the ViewAnimator, so they must follow the order of
     * the switcher's children in the movie_fragment layout.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_LOADING = 1;
    private static final int VIEW_ERROR = 2;

    @Inject MovieAdapter mMovieAdapter;
    @Inject Picasso mPicasso;
    @Inject MovieMVP.Presenter mPresenter;
    @Inject TagManager mTagManager;
    @Inject ATI ati;

    /**
     * Both stay null until updateMovie runs, and getCurrentlyDisplayedEntry reads them without a
     * check, so it depends on a successful load first.
     */
    private VideoRubric popularSeries;
    private Video movie;

    private MovieFragment.ViewHolder mViewHolder;

    /**
     * Lets onPlaying send the played tag once per loaded movie; updateMovie resets it to false for
     * each new movie.
     */
    private boolean mVideoPlayed;
    /**
     * Built in updateMovie; onShare skips work while it is null, but onPlaying and
     * onMovieDownloadClick use it directly.
     */
    private VideoTagInfoHolder mCurrentVideoInfoHolder;

    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Shows the loading pane before the request so the error pane is replaced while the
            // load is running.
            mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);
            reloadData();
        }
    };

    /**
     * The same instance goes to the presenter and to the download dialog, so a download started
     * from either path updates the adapter's progress display.
     */
    private RunningDownloadListener mRunningDownloadListener = new RunningDownloadListener() {
        @Override
        public void onDownloadStarted(Download download) {
            manageDownloadInProgressBanner();
            // Starts the progress display at 0 percent before the first progress update arrives.
            mMovieAdapter.updateDownloadProgress(0);
        }

        @Override
        public void onProgressUpdate(Download download, int soFarPercent, int soFarBytes, int totalBytes, int speedInBytePerSecond) {
            mMovieAdapter.updateDownloadProgress(soFarPercent);
        }

        @Override
        public void onDownloadCompleted(Download download) {
            mMovieAdapter.displayCompletedDownload();
        }

        @Override
        public void onDownloadError(Download download, boolean retrying) {
            // Errors reported while a retry is pending leave the progress as it is; only a final
            // failure switches the adapter to the error state.
            if (!retrying) {
                mMovieAdapter.displayErrorDownload();
            }
        }

        @Override
        public void onPause(Download download, int id) {
        }
    };

    /**
     * The id travels in the arguments bundle, which is kept when the fragment is recreated, unlike
     * constructor fields.
     */
    public static MovieFragment newInstance(String serieId) {
        MovieFragment instance = new MovieFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MOVIE_ID, serieId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onActivityCreated, which uses the presenter, adapter, Picasso and tag
        // manager set here.
        DaggerMovieComponent.builder()
            .applicationComponent(TV5Application.getComponent())
            .build()
            .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.movie_fragment, container, false);
        // The holder is cleared in onDestroyView and rebuilt here each time the view is inflated.
        mViewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here rather than in onCreateView because it needs the hosting activity cast to
        // AppCompatActivity.
        com.tv5.afrique.ui.player.fullscreen.PlayerViewHolder playerViewHolder = new PlayerViewHolder((AppCompatActivity) getActivity(), mViewHolder.mPlayer, mPicasso, Controls.DEFAULT, mTagManager);
        setPlayerViewHandler(new SimplePlayerViewHandler(playerViewHolder));
        // The presenter receives the player's state changes.
        setOnPlayerStateChangeListener(mPresenter);

        mViewHolder.mMovie.setAdapter(mMovieAdapter);
        mMovieAdapter.setOnMovieClickListener(this);
        mMovieAdapter.setOnChapterClickListener(this);
        mMovieAdapter.setVideoThumbnailListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mViewHolder.mMovie.setLayoutManager(layoutManager);

        // The retry view gets both the retry handler and the return listener inherited from the
        // base class.
        mViewHolder.mRetry.setOnClickListener(mOnRetryClickListener, mOnReturnFromCurrentActivityClickListener);
        mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);

        // Initial load; the result comes back through updateMovie or onError.
        reloadData();
    }

    private void reloadData() {
        // Reads the id from the arguments, so the fragment must be created through newInstance.
        mPresenter.loadMovie(getArguments().getString(ARG_MOVIE_ID), mRunningDownloadListener);
    }

    @Override
    public void updateMovie(VideoRubric popularSeries, Video movie, boolean isEpisodeAccessPassValid) {
        this.popularSeries = popularSeries;
        this.movie = movie;
        // The title is set only when the hosting activity implements TitleContainer; other hosts
        // keep their title.
        if (getActivity() instanceof TitleContainer) {
            ((TitleContainer)getActivity()).setTitle(movie.getTitle());
        }

        mMovieAdapter.setMovie(popularSeries, movie, isEpisodeAccessPassValid);
        mMovieAdapter.setOnMovieClickListener(this);
        mViewHolder.mSwitcher.setDisplayedChild(VIEW_CONTENT);
        loadPlayable(movie, false);

        // Tags the visit with the movie title and the rubric title; popularSeries comes from the
        // presenter and is dereferenced here without a check.
        mTagManager.onVideoVisited(movie.getTitle(), popularSeries.getTitle());
        ati.sendVideoHit(movie, VideoType.VIDEO.getPrintableType(), movie.getTitle(), null, false, false, false);
        // A fresh movie has not been played yet, so the next onPlaying call sends the played tag
        // again.
        mVideoPlayed = false;
        mCurrentVideoInfoHolder = new VideoTagInfoHolder(movie.getTitle(), popularSeries.getTitle(), movie.getWebUrl());

        // Prefetches the related video, which reaches the player through onNextVideoLoaded and
        // setNextVideo.
        if (movie.getRelatedVideo() != null) {
            mPresenter.loadNextVideo(movie.getRelatedVideo().getId());
        }

        dataLoaded();
    }

    /**
     * Load next video
     */
    @Override
    protected void onNextVideoPlayClick(Playable playable) {
        // Any Playable passed here must be a Video; a null one is ignored, as is a video without a
        // related video.
        Video nextVideo = (Video) playable;
        if (nextVideo != null && nextVideo.getRelatedVideo() != null) {
            // Chains the next lookup from the video just played, so each played next video
            // prefetches its own successor.
            mPresenter.loadNextVideo(nextVideo.getRelatedVideo().getId());
        }
    }

    @Override
    public void onNextVideoLoaded(Video video) {
        setNextVideo(video);
    }

    @Override
    public void fetchPlayerPosition() {
        // Copies the player's current position into the adapter.
        mMovieAdapter.setCurrentPosition(getPlayerPosition());
    }

    @Override
    public void onReadMoreClick(Video movie) {
        MoreInformationDialogFragment
            .newInstance(movie.getTitle(), movie.getEndDate(), movie.getSummary(), VideoType.VIDEO, null, null)
            .show(getChildFragmentManager(), "MoreInformationDialogFragment");
    }

    @Override
    public void onMovieDownloadClick(Video movie) {
        // Takes the title from the clicked movie and the rubric from the holder built in
        // updateMovie, so this needs a loaded movie.
        VideoTagInfoHolder videoTagInfoHolder = new VideoTagInfoHolder(movie.getTitle(),
            mCurrentVideoInfoHolder.getWatchedVideoRubric());

        DownloadFileInfoDialogFragment fragment = DownloadFileInfoDialogFragment.newInstance(VideoType.VIDEO, movie);
        fragment.setVideoTagInfo(videoTagInfoHolder);
        // Passing the fragment's listener keeps the adapter's progress in step with a download
        // started from the dialog.
        fragment.setRunningDownloadListener(mRunningDownloadListener);
        fragment.setOnConnectivityTypeErrorClickListener(mOnConnectivityTypeErrorClickListener);
        fragment.show(getChildFragmentManager(), "DownloadFileInfoDialogFragment");
    }

    @Override
    public void onMovieDownloadedClick() {
        goToMyDownloadsScreen();
    }

    @Override
    protected void onDownloadsRecreated() {
        // Asks the presenter to attach the listener again to this movie's download, using the same
        // id as reloadData.
        mPresenter.reloadDownload(getArguments().getString(ARG_MOVIE_ID), mRunningDownloadListener);
    }

    @Override
    public void onChapterItemClick(Chapter chapter) {
        // Moves the player to the chapter's time code.
        seekTo(chapter.getTimeCode());
    }

    @Override
    public void onVideoThumbnailClicked(VideoThumbnail videoThumbnail) {
        // Opens the screen for the tapped thumbnail, then finishes this activity with no
        // transition, so Back does not return to this movie.
        LaunchScreenHelper.launch(getContext(), videoThumbnail, null);
        TransitionHelper.noTransition(getActivity());
        getActivity().finish();
    }

    @Override
    public void onShare() {
        // Sharing does nothing until updateMovie has built the holder.
        if (mCurrentVideoInfoHolder != null) {
            ShareHelper.shareUrl(getContext(), ShareHelper.ShareType.MOVIE, mCurrentVideoInfoHolder.getWatchedVideo(), mCurrentVideoInfoHolder.getShareUrl(), ati);
            mTagManager.onVideoShared(mCurrentVideoInfoHolder);
        }
    }

    @Override
    protected void onPlaying() {
        // Position fetching runs only while the player is playing; onNotPlaying stops it.
        mPresenter.startPositionFetching();

        if (!mVideoPlayed) {
            mTagManager.onVideoPlayed(mCurrentVideoInfoHolder);
            mVideoPlayed = true;
        }
    }

    @Override
    protected void onNotPlaying() {
        mPresenter.stopPositionFetching();
    }

    @Override
    public void onError(Throwable t) {
        // The retry view receives the error before the error pane is shown.
        mViewHolder.mRetry.setError(t);
        mViewHolder.mSwitcher.setDisplayedChild(VIEW_ERROR);
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public FavouriteEntry getCurrentlyDisplayedEntry() {
        // Snapshot of the loaded movie as a favourite entry; the duration is divided by 1000 and
        // truncated, so 5400500 becomes 5400.
        FavouriteEntry entry = new FavouriteEntry();
        entry.setReferencedEntryId(movie.getId());
        entry.setMovie(true);
        entry.setDurationSeconds((int) (movie.getDuration() / 1000));
        entry.setFavouriteType(FavouriteType.VIDEO_MOVIE);
        entry.setDisplayedType(popularSeries.getTitle());
        entry.setPublishTimestamp(movie.getPublishedDate().getTime());
        entry.setTitle(movie.getTitle());
        entry.setImageUrl(movie.getImageUrl());
        return entry;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed views are not held; onCreateView builds a new
        // holder.
        mViewHolder = null;
    }

    /**
     * Looks up the layout's views once so later calls do not repeat findViewById.
     */
    private static class ViewHolder {
        private ViewAnimator mSwitcher;
        private View mPlayer;
        private RecyclerView mMovie;
        private RetryView mRetry;

        public ViewHolder(View v) {
            mSwitcher = (ViewAnimator) v.findViewById(R.id.switcher);
            mPlayer = v.findViewById(R.id.embedded_player);
            mMovie = (RecyclerView) v.findViewById(R.id.movie);
            mRetry = (RetryView) v.findViewById(R.id.retry);
        }
    }
}
