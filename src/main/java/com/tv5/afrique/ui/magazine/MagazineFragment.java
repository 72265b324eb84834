/*
 * Shows one magazine series, or the TV news feed when no series data is passed, as an embedded
 * player above a list of episodes, chapters and related videos. onCreate injects fields, wraps the
 * adapter for endless loading and picks the mode; onCreateView finds the views; onActivityCreated
 * wires the player and list and starts the first load. The presenter answers through the
 * MagazineMVP.View callbacks, which fill the adapter and switch the ViewAnimator among content,
 * loading and error children. List clicks go back to the presenter or open dialogs, and player
 * state drives tagging and position reporting.
 */
package com.tv5.afrique.ui.magazine;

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
import com.tv5.afrique.model.Episode;
import com.tv5.afrique.model.Season;
import com.tv5.afrique.model.Series;
import com.tv5.afrique.model.SeriesData;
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
import com.tv5.afrique.ui.base.AbstractVideosAdapter;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.base.EndlessRecyclerViewAdapter;
import com.tv5.afrique.ui.base.OnChapterClickListener;
import com.tv5.afrique.ui.base.Shareable;
import com.tv5.afrique.ui.favourite.BasePlayerFavouriteFragment;
import com.tv5.afrique.ui.home_video.VideoThumbnailAdapter;
import com.tv5.afrique.ui.my_downloads.download_file_info.DownloadFileInfoDialogFragment;
import com.tv5.afrique.ui.my_downloads.download_file_info.RunningDownloadListener;
import com.tv5.afrique.ui.player.fullscreen.Controls;
import com.tv5.afrique.ui.player.fullscreen.PlayerViewHolder;
import com.tv5.afrique.ui.player.fullscreen.SimplePlayerViewHandler;
import com.tv5.afrique.ui.video_series.MoreInformationDialogFragment;
import com.tv5.afrique.ui.widget.RetryView;

import java.util.List;

import javax.inject.Inject;

public class MagazineFragment extends BasePlayerFavouriteFragment implements MagazineMVP.View,
  EndlessRecyclerViewAdapter.RequestToLoadMoreListener,
  AbstractVideosAdapter.OnSeasonEpisodeClickListener, OnChapterClickListener,
  VideoThumbnailAdapter.VideoThumbnailListener, Shareable {

  /**
   * Bundle key under which newInstance stores the SeriesData; when it is missing, the screen runs
   * in TV news mode.
   */
  private static final String ARG_SERIES_DATA = "ARG_SERIES_DATA";
  /**
   * Indices passed to mSwitcher.setDisplayedChild; they must match the child order of
   * R.id.switcher in the layout.
   */
  private static final int VIEW_CONTENT = 0;
  private static final int VIEW_LOADING = 1;
  private static final int VIEW_ERROR = 2;
  @Inject ATI ati;
  @Inject MagazineMVP.Presenter mPresenter;
  @Inject MagazineAdapter mMagazineAdapter;
  @Inject Picasso mPicasso;
  @Inject TagManager mTagManager;
  private ViewHolder mViewHolder;
  /**
   * Tag info of the video last passed to loadVideo, reused for the play, share and download tags;
   * it is null until loadVideo first runs.
   */
  private VideoTagInfoHolder mCurrentVideoInfoHolder;
  private EndlessRecyclerViewAdapter mEndlessRecyclerViewAdapter;
  /**
   * Set once in onCreate and read by loading, progress colour, titling and tagging.
   */
  private boolean mIsTvNews = false;
  /**
   * Whether the play tag was already sent for the current video, so that onPlaying sends it at
   * most once per loadVideo call.
   */
  private boolean mVideoPlayed;

  /**
   * Retry shows the loading child first, then repeats the same load the screen started with.
   */
  private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);
      reloadData();
    }
  };

  /**
   * With null seriesData no arguments are set at all, which onCreate reads as TV news mode.
   */
  public static MagazineFragment newInstance(SeriesData seriesData) {
    MagazineFragment fragment = new MagazineFragment();
    if (seriesData != null) {
      Bundle args = new Bundle();
      args.putParcelable(ARG_SERIES_DATA, seriesData);
      fragment.setArguments(args);
    }

    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Injection must come before the wrapping below, because mMagazineAdapter is an injected field
    // and is null until this runs.
    DaggerMagazineComponent.builder().applicationComponent(
      TV5Application.getComponent()).build().inject(this);

    // Passes this fragment as the load-more listener, so the wrapper's requests reach
    // onLoadMoreRequested.
    mEndlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(mMagazineAdapter, this, false);
    mEndlessRecyclerViewAdapter.setPendingViewId(R.layout.loading_footer);

    // TV news mode applies when there are no arguments, or when they lack the series key.
    mIsTvNews =
      getArguments() == null || !getArguments().containsKey(ARG_SERIES_DATA);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.magazine_fragment, container, false);
    // Views are looked up once here and released in onDestroyView.
    mViewHolder = new ViewHolder(view);
    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // The cast requires the host to be an AppCompatActivity; the progress colour is blue for TV
    // news and green otherwise.
    PlayerViewHolder playerViewHolder =
      new PlayerViewHolder((AppCompatActivity) getActivity(), mViewHolder.mPlayer, mPicasso,
        Controls.DEFAULT, mTagManager);
    playerViewHolder.updateProgressColor(mIsTvNews ? R.color.live_blue : R.color.green);
    setPlayerViewHandler(new SimplePlayerViewHandler(playerViewHolder));
    // The presenter itself gets player state changes, since MagazineMVP.Presenter extends the
    // player state listener.
    setOnPlayerStateChangeListener(mPresenter);

    // The endless wrapper, not the raw adapter, is attached to the list, while the click listeners
    // are set on the raw adapter.
    mViewHolder.mMagazine.setAdapter(mEndlessRecyclerViewAdapter);
    mMagazineAdapter.setOnSeasonEpisodeClickListener(this);
    mMagazineAdapter.setVideoThumbnailListener(this);
    mMagazineAdapter.setOnChapterClickListener(this);

    mViewHolder.mMagazine.setLayoutManager(new LinearLayoutManager(getContext()));

    mViewHolder.mRetry.setOnClickListener(mOnRetryClickListener, mOnReturnFromCurrentActivityClickListener);
    // The loading child stays shown until updateMagazine or onError switches it.
    mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);
    reloadData();
  }

  /**
   * In magazine mode the arguments exist, because mIsTvNews was false, so getArguments() is
   * non-null here.
   */
  private void reloadData() {
    if (mIsTvNews) {
      mPresenter.loadTvNews();
    } else {
      mPresenter.loadMagazine(getArguments().getParcelable(ARG_SERIES_DATA));
    }
  }

  /**
   * Fills the adapter in series, chapters, episodes order, then loads the episode at insertIndex
   * into the player with playFull false. For example, five episodes with insertIndex 2 load
   * episodes.get(2) when it is Playable.
   */
  @Override
  public void updateMagazine(VideoRubric rubric, Series magazine, List<Episode> episodes,
                             int insertIndex, boolean hasMoreSeasons) {
    // The title is set only when the host activity can take one.
    if (getActivity() instanceof TitleContainer) {
      ((TitleContainer) getActivity()).setTitle(magazine.getTitle());
    }
    mMagazineAdapter.setSeries(rubric, magazine);
    mMagazineAdapter.setChapters(magazine.getFirstChapters());
    mMagazineAdapter.setEpisodes(episodes, insertIndex);

    // playFull is false here, so the play tag waits for onPlaying.
    if (episodes != null && !episodes.isEmpty() && episodes.get(insertIndex) instanceof Playable) {
      loadVideo((Video) episodes.get(insertIndex), false);
    }
    mViewHolder.mSwitcher.setDisplayedChild(VIEW_CONTENT);
    // Load-more stays enabled in magazine mode and is turned off in TV news mode.
    mEndlessRecyclerViewAdapter.onDataReady(!mIsTvNews);
    dataLoaded();
  }

  /**
   * Loads a video into the player and records it: it sends the visit tag, builds
   * mCurrentVideoInfoHolder, sends the play tag at once only when playFull is true, sends a hit
   * through ati and asks for the related next video. updateMagazine calls it with false and
   * updateFullEpisode with true. getCurrentRubric() must be non-null, because its title is read
   * without a check.
   */
  public void loadVideo(Video video, boolean playFull) {
    if (mIsTvNews) {
      // tv news videos show the news title as their series title
      video.setSeriesTitle(getContext().getString(R.string.news_title).toUpperCase());
    }
    // The title is replaced before loadPlayable runs and before the tag holder below copies it.
    loadPlayable(video, playFull);

    // TV news always tags under the fixed name "jtafrique" instead of the video's series title.
    mTagManager.onVideoVisited(mIsTvNews ? "jtafrique" : video.getSeriesTitle(),
      mPresenter.getCurrentRubric().getTitle());

    // The reset lets onPlaying send the play tag once for this video when playFull is false.
    mVideoPlayed = false;
    mCurrentVideoInfoHolder =
      new VideoTagInfoHolder(mIsTvNews ? "jtafrique" : video.getTitle(),
        video.getSeriesTitle(), mPresenter.getCurrentRubric().getTitle(),
        video.getSeasonNumber(), video.getNumber(), video.getWebUrl());
    if (playFull) {
      mTagManager.onVideoPlayed(mCurrentVideoInfoHolder);
      mVideoPlayed = true;
    }

    // TV news hits carry the publish date and id, and magazine hits carry the MAGAZINE printable
    // type.
    if (mIsTvNews) {
      ati.sendJournalAfrica(video, video.getPublishedDate(), video.getId());
    } else {
      ati.sendVideoHit(video, VideoType.MAGAZINE.getPrintableType(), video.getTitle(), null, false,
        false,
        false);
    }

    // Only videos with a related video request a next one; it arrives through onNextVideoLoaded,
    // which queues it with setNextVideo.
    if (video.getRelatedVideo() != null) {
      mPresenter.loadNextVideo(video.getRelatedVideo().getId());
    }
  }

  @Override
  protected void onNextVideoPlayClick(Playable next) {
    Video video = (Video) next;
    if (video != null && video.getRelatedVideo() != null) {
      mPresenter.loadNextVideo(video.getRelatedVideo().getId());
    }
  }

  @Override
  public void addEpisodes(List<Episode> episodes) {
    mMagazineAdapter.addEpisodes(episodes);
    mEndlessRecyclerViewAdapter.onDataReady(true);
  }

  @Override
  public void updateFullEpisode(Video video) {
    mMagazineAdapter.setChapters(video.getChapters());
    loadVideo(video, true);
  }

  @Override
  public void updateAlsoLike(VideoRubric alsoLike) {
    mMagazineAdapter.setAlsoLike(alsoLike);
    mEndlessRecyclerViewAdapter.onDataReady(false);
  }

  @Override
  public void onNextVideoLoaded(Video video) {
    setNextVideo(video);
  }

  @Override
  public void fetchPlayerPosition() {
    mMagazineAdapter.setCurrentPosition(getPlayerPosition());
  }

  @Override
  public void onError(Throwable throwable) {
    mViewHolder.mRetry.setError(throwable);
    mViewHolder.mSwitcher.setDisplayedChild(VIEW_ERROR);
  }

  @Override
  public void onLoadMoreRequested() {
    mPresenter.loadNextSeason();
  }

  @Override
  public void onSeriesClick(Series series) {
    showSeriesInfo(series);
  }

  @Override
  public void onSeasonItemClick(Season season) {
    // not implemented
  }

  @Override
  public void onSeriesClick(Series series, Season season) {
    showSeriesInfo(series);
  }

  /**
   * The rubric title is passed only when the presenter has a current rubric; otherwise it is null.
   */
  private void showSeriesInfo(Series series) {
    MoreInformationDialogFragment.newInstance(series.getTitle(), null,
      series.getSummary(), series.getType(), null, mPresenter.getCurrentRubric() != null ?
        mPresenter.getCurrentRubric().getTitle() : null)
      .show(getChildFragmentManager(), "MoreInformationDialogFragment");
  }

  @Override
  public void onEpisodeInfoClick(Series series, Episode episode) {
    MoreInformationDialogFragment.newInstance(episode.getTitle(),
      episode.getEndDate(), episode.getSummary(), series.getTitle(), null)
      .show(getChildFragmentManager(), "MoreInformationDialogFragment");
  }

  @Override
  public void onEpisodeClick(Series series, Episode episode) {
    mPresenter.loadFullEpisode(series.getTitle(), episode);
  }

  @Override
  public void onEpisodeDownloadClick(RunningDownloadListener listener, Series series,
                                     Episode episode) {
    VideoTagInfoHolder videoTagInfo = new VideoTagInfoHolder(series.getTitle(),
      mCurrentVideoInfoHolder.getWatchedVideoRubric(), "", "");
    DownloadFileInfoDialogFragment dialogFragment =
      DownloadFileInfoDialogFragment.newInstance(VideoType.MAGAZINE, episode.getId(),
        series.getTitle(), null, episode.getNumber());
    dialogFragment.setVideoTagInfo(videoTagInfo);
    dialogFragment.setRunningDownloadListener(listener);
    dialogFragment.setOnConnectivityTypeErrorClickListener(mOnConnectivityTypeErrorClickListener);
    dialogFragment.show(getChildFragmentManager(), "DownloadFileInfoDialogFragment");
  }

  @Override
  public void onEpisodeDownloadedClick() {
    goToMyDownloadsScreen();
  }

  @Override
  public void onChapterItemClick(Chapter chapter) {
    seekTo(chapter.getTimeCode());
  }

  @Override
  protected void onDownloadsRecreated() {
    mMagazineAdapter.notifyDataSetChanged();
  }

  @Override
  public void onVideoThumbnailClicked(VideoThumbnail videoThumbnail) {
    LaunchScreenHelper.launch(getContext(), videoThumbnail, null);
    TransitionHelper.noTransition(getActivity());
    getActivity().finish();
  }

  @Override
  public void onShare() {
    if (mPresenter.getMagazine() != null) {
      ShareHelper.shareUrl(getContext(),
        ShareHelper.ShareType.MAGAZINE, mPresenter.getMagazine().getTitle(),
        mPresenter.getMagazine().getWebUrl(), ati);
      mTagManager.onVideoShared(mCurrentVideoInfoHolder);
    }
  }

  @Override
  protected void onPlaying() {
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
  public BaseMVP.Presenter getPresenter() {
    return mPresenter;
  }

  @Override
  public FavouriteEntry getCurrentlyDisplayedEntry() {
    Series magazine = mPresenter.getMagazine();
    FavouriteEntry favouriteEntry = new FavouriteEntry();
    favouriteEntry.setTitle(magazine.getTitle());
    favouriteEntry.setPublishTimestamp(magazine.getPublishedDate().getTime());
    favouriteEntry.setImageUrl(magazine.getImageUrl());
    favouriteEntry.setReferencedEntryId(magazine.getId());
    favouriteEntry.setDurationSeconds(0);
    favouriteEntry.setMovie(true);
    favouriteEntry.setFavouriteType(VideoType.TV_NEWS.equals(magazine.getType()) ?
      FavouriteType.TV_NEWS : FavouriteType.VIDEO_MAGAZINE);
    favouriteEntry.setDisplayedType(mPresenter.getCurrentRubric().getTitle());
    return favouriteEntry;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Drops the view references so the fragment does not keep them once its view is gone.
    mViewHolder = null;
  }

  @Override
  public BaseMVP.View getMVPView() {
    return this;
  }

  /**
   * Holds the four views that the fragment uses from magazine_fragment.
   */
  private static class ViewHolder {
    private ViewAnimator mSwitcher;
    private View mPlayer;
    private RecyclerView mMagazine;
    private RetryView mRetry;

    public ViewHolder(View view) {
      mSwitcher = (ViewAnimator) view.findViewById(R.id.switcher);
      mPlayer = view.findViewById(R.id.embedded_player);
      mMagazine = view.findViewById(R.id.magazine);
      mRetry = view.findViewById(R.id.retry);
    }
  }
}
