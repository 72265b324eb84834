/*
 * Declares the three roles of the video series screen. The Model returns RxJava Singles that fetch
 * a series, a season or an episode. The Presenter calls the Model, keeps the current series,
 * season and rubric, and also listens to player state through
 * PlayerFragment.OnPlayerStateChangeListener. The View receives each result or error.
 */
package com.tv5.afrique.ui.video_series;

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

/**
 * MVP for Video series
 */
public interface VideoSeriesMVP {

    interface Model extends BaseVideoSerieModel {

        Single<SeriesAndVideoRubric> getSeries(SeriesData seriesData);

        Single<Season> getSeason(String seasonNumber);

        /**
         * This overload attaches the series, season and episode ids and the online flag to the
         * resulting Video. The one-argument overload converts the response without them.
         */
        Single<Video> getFullEpisode(String serieCarrouselId, String seasonId, String episodeId, boolean episodeOnline, String videoId);

        Single<Video> getFullEpisode(String videoId);

    }

    interface Presenter extends BaseMVP.Presenter<View>, PlayerFragment.OnPlayerStateChangeListener {

        void loadSeries(SeriesData seriesData);

        void loadSeason(String seasonId);

        void loadFullEpisode(String seriesId, String episodeId, String videoId);

        Series getSeries();

        Season getCurrentSeason();

        VideoRubric getCurrentRubric();

        void loadNextVideo(String nextVideoId);
    }

    interface View extends BaseMVP.View {

        /**
         * seasonIndex and episodeIndex are taken from the SeriesAndVideoRubric that the model
         * returns for loadSeries.
         */
        void updateSeries(VideoRubric videoRubric, Series series, int seasonIndex, int episodeIndex);

        void updateSeason(Season season);

        void updateFullEpisode(Video video);

        void onNextVideoLoaded(Video video);

        void onError(Throwable error);
    }
}
