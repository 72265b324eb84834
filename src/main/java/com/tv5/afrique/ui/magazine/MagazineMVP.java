/*
 * Contract for the magazine screen in three parts. The View receives pushed data, the Presenter
 * takes user and lifecycle requests and also listens to player state, and the Model returns RxJava
 * Single values for the data.
 */
package com.tv5.afrique.ui.magazine;

import com.tv5.afrique.model.Episode;
import com.tv5.afrique.model.Season;
import com.tv5.afrique.model.Series;
import com.tv5.afrique.model.SeriesAndVideoRubric;
import com.tv5.afrique.model.SeriesData;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.base.serie.model.BaseVideoSerieModel;
import com.tv5.afrique.ui.player.PlayerFragment;

import io.reactivex.Single;

import java.util.List;

public interface MagazineMVP {

  interface View extends BaseMVP.View {

    /**
     * insertIndex is the position in episodes of the episode to preload into the player.
     */
    void updateMagazine(VideoRubric videoRubric, Series magazine, List<Episode> episodes,
                        int insertIndex, boolean hasMoreSeasons);

    void addEpisodes(List<Episode> episodes);

    void updateFullEpisode(Video video);

    void updateAlsoLike(VideoRubric alsoLike);

    void onNextVideoLoaded(Video video);

    void fetchPlayerPosition();

    void onError(Throwable throwable);
  }

  /**
   * Extends the player state listener, so the fragment can register the presenter directly for
   * player state changes.
   */
  interface Presenter extends BaseMVP.Presenter<View>, PlayerFragment.OnPlayerStateChangeListener {

    void loadMagazine(SeriesData seriesData);

    void loadNextSeason();

    void loadFullEpisode(String seriesTitle, Episode episode);

    void loadNextVideo(String nextVideoId);

    void startPositionFetching();

    void stopPositionFetching();

    void loadTvNews();

    /**
     * The fragment null-checks these before some uses, such as sharing and the series info dialog.
     */
    Series getMagazine();

    VideoRubric getCurrentRubric();
  }

  interface Model extends BaseVideoSerieModel {

    /**
     * As MagazineModel implements it, a null SeriesData yields the TV news season instead of a
     * series.
     */
    Single<SeriesAndVideoRubric> getMagazine(SeriesData seriesData);

    Single<Season> getSeason(String seasonId);

    Single<Video> getFullEpisode(String seriesId, String seasonUid, String seasonId,
                                 boolean forceAds, String episodeId);

    Single<Video> getVideo(String videoId);
  }
}
