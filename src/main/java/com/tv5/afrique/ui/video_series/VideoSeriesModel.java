/*
 * Fetches series, season and episode data from a VideoRepository and turns each response into app
 * model objects. Every method returns a Single, which does no work until someone subscribes to it.
 * The ATI instance is only handed to AbstractBaseSerieVideoModel.
 */
package com.tv5.afrique.ui.video_series;

import com.tv5.afrique.helper.SeriesHelper;
import com.tv5.afrique.model.Season;
import com.tv5.afrique.model.SeriesAndVideoRubric;
import com.tv5.afrique.model.SeriesData;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.serie.model.AbstractBaseSerieVideoModel;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Collections;

public class VideoSeriesModel extends AbstractBaseSerieVideoModel
        implements VideoSeriesMVP.Model {

    private VideoRepository mVideoRepository;

    public VideoSeriesModel(VideoRepository videoRepository, ATI ati) {
        super(ati);
        mVideoRepository = videoRepository;
    }

    @Override
    public Single<SeriesAndVideoRubric> getSeries(SeriesData seriesData) {
        // SeriesHelper gathers the series with its seasons and episodes from the series, season
        // and episode ids in seriesData, with false as its last flag. The map returns each value
        // as it is.
        return SeriesHelper.getSeriesAndSeasonsAndEpisodes(mVideoRepository, seriesData.getSeriesId(), seriesData.getSeasonId(), seriesData.getEpisodeId(), false)
                .map(new Function<SeriesAndVideoRubric, SeriesAndVideoRubric>() {
                    @Override
                    public SeriesAndVideoRubric apply(SeriesAndVideoRubric seriesAndVideoRubric) throws Exception {
                        return seriesAndVideoRubric;
                    }
                });
    }

    @Override
    public Single<Season> getSeason(String seasonNumber) {
        return mVideoRepository.getSeasonResponse(seasonNumber)
                .map(seasonResponse -> {
                    // The repository response is converted first, and sorting happens afterwards
                    // on the converted season's episode list.
                    Season season = seasonResponse.toSeason();

                    // A null or empty episode list is left untouched, so the returned Season may
                    // still carry a null list. Any other list is sorted in place by its elements'
                    // natural ordering.
                    if (season.getEpisodes() != null && season.getEpisodes().isEmpty() == false) {
                        Collections.sort(season.getEpisodes());
                    }
                    return season;
                });

    }

    @Override
    public Single<Video> getFullEpisode(String serieCarrouselId, String seasonId, String episodeId, boolean episodeOnline, String videoId) {
        // The conversion attaches the three ids and the online flag and tags the Video as
        // VideoType.SERIES.
        return mVideoRepository.getVideoResponse(videoId)
                .map(response ->
                        response.toVideo(serieCarrouselId, seasonId, episodeId, episodeOnline, VideoType.SERIES));
    }

    @Override
    public Single<Video> getFullEpisode(String videoId) {
        // Uses the no-argument toVideo, so none of the series ids or the SERIES type are passed in
        // here.
        return mVideoRepository.getVideoResponse(videoId)
                .map(response -> response.toVideo());
    }
}
