/*
 * Fetches magazine data through VideoRepository and turns responses into model objects with RxJava
 * map. getMagazine chooses between a series with its seasons and episodes and a TV news season
 * built with the context. The other methods each fetch one season or one video by id.
 */
package com.tv5.afrique.ui.magazine;

import android.content.Context;

import com.tv5.afrique.helper.SeriesHelper;
import com.tv5.afrique.http.model.SeasonResponse;
import com.tv5.afrique.http.model.VideoResponse;
import com.tv5.afrique.model.Season;
import com.tv5.afrique.model.SeriesAndVideoRubric;
import com.tv5.afrique.model.SeriesData;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.serie.model.AbstractBaseSerieVideoModel;

import io.reactivex.Single;

public class MagazineModel extends AbstractBaseSerieVideoModel implements MagazineMVP.Model {

  private VideoRepository mVideoRepository;
  /**
   * Used only to build the TV news season in getMagazine.
   */
  private Context mContext;

  public MagazineModel(Context context, VideoRepository videoRepository, ATI ati) {
    super(ati);
    this.mContext = context;
    mVideoRepository = videoRepository;
  }

  @Override
  public Single<SeriesAndVideoRubric> getMagazine(SeriesData seriesData) {
    // Non-null data fetches by its series, season and episode ids; null selects the TV news path.
    if (seriesData != null) {
      return SeriesHelper.getSeriesAndSeasonsAndEpisodes(mVideoRepository, seriesData.getSeriesId(),
        seriesData.getSeasonId(), seriesData.getEpisodeId(), true);
    } else {
      return SeriesHelper.getTvNewsAndCreateSeason(mContext, mVideoRepository);
    }
  }

  @Override
  public Single<Season> getSeason(String seasonId) {
    return mVideoRepository.getSeasonResponse(seasonId).map(SeasonResponse::toSeason);
  }

  /**
   * Only episodeId is fetched; seriesId, seasonUid, seasonId and forceAds are applied during
   * conversion, and the type is fixed to MAGAZINE.
   */
  @Override
  public Single<Video> getFullEpisode(String seriesId, String seasonUid, String seasonId,
                                      boolean forceAds, String episodeId) {
    return mVideoRepository.getVideoResponse(episodeId)
      .map(videoResponse -> videoResponse.toVideo(seriesId, seasonUid, seasonId, forceAds,
        VideoType.MAGAZINE));
  }

  /**
   * Converts with toVideo taking no arguments, unlike getFullEpisode, which passes series and
   * season context.
   */
  @Override
  public Single<Video> getVideo(String videoId) {
    return mVideoRepository.getVideoResponse(videoId).map(VideoResponse::toVideo);
  }
}
