/*
 * Builds the model for a series detail screen: the series, which season and episode to open, the
 * full video for that episode, and a capped list of the most popular videos in that video's
 * rubric. getSeriesAndSeasonsAndEpisodes chains repository calls in a fixed order (series, then
 * the selected seasons through getSeasons, then the episode video, then the rubric). Each step
 * mutates the same Series, Season and SeriesAndVideoRubric objects, which the nested lambdas
 * capture. Failures of the video and rubric requests become empty responses so the chain still
 * emits, while series and season failures propagate. getTvNewsAndCreateSeason instead builds a
 * synthetic one-season series from a flat list of news videos.
 */
package com.tv5.afrique.helper;

import android.content.Context;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.SeasonResponse;
import com.tv5.afrique.http.model.SeriesResponse;
import com.tv5.afrique.http.model.VideoResponse;
import com.tv5.afrique.http.model.VideoRubricResponse;
import com.tv5.afrique.model.Episode;
import com.tv5.afrique.model.Season;
import com.tv5.afrique.model.Series;
import com.tv5.afrique.model.SeriesAndVideoRubric;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.enums.OrderBy;
import com.tv5.afrique.model.enums.VideoListType;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.repository.video.VideoRepository;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SeriesHelper {

    /**
     * Upper bound on the popular videos kept in the rubric; longer thumbnail lists are cut to
     * their first 10.
     */
    private static final int MAX_POPULAR_VIDEOS = 10;

    /**
     * A null seasonId selects the first season, and a null or unmatched episodeId selects the
     * first episode of that season. The emitted SeriesAndVideoRubric holds the series with the
     * fetched season spliced in, the chosen season and episode indexes, and the rubric.
     */
    public static Single<SeriesAndVideoRubric> getSeriesAndSeasonsAndEpisodes(VideoRepository videoRepository,
                                                                              final String seriesId,
                                                                              final String seasonId,
                                                                              final String episodeId,
                                                                              final boolean isMagazine) {
        return videoRepository.getSeriesResponse(seriesId).flatMap(new Function<SeriesResponse, SingleSource<? extends SeriesAndVideoRubric>>() {
            @Override
            public SingleSource<? extends SeriesAndVideoRubric> apply(SeriesResponse seriesResponse) throws Exception {
                final SeriesAndVideoRubric seriesAndVideoRubric = new SeriesAndVideoRubric();
                final Series series = seriesResponse.toSeries();
                List<String> seasonList = new ArrayList<>();
                // Stays 0 when seasonId matches no season, so the first position is used.
                int defaultSesonIndex = 0;
                for (int i = 0; i < series.getSeasons().size(); i++) {
                    Season season = series.getSeasons().get(i);
                    // A null seasonId matches the first season, so the loop stops there.
                    boolean addSeason = seasonId == null || seasonId.equals(season.getId());
                    // Magazines collect every season up to and including the requested one, while
                    // other types collect only the requested one. Example with seasons [s1, s2,
                    // s3] and seasonId s2: a magazine fetches [s1, s2], a series fetches [s2], and
                    // both get index 1.
                    if (isMagazine || addSeason) {
                        seasonList.add(season.getId());
                    }
                    if (addSeason) {
                        defaultSesonIndex = i;
                        break;
                    }
                }
                // On a non-magazine, an unknown seasonId leaves the list empty, so the first
                // season is fetched instead.
                if (seasonList.isEmpty() && !series.getSeasons().isEmpty()) {
                    seasonList.add(series.getSeasons().get(0).getId());
                }
                seriesAndVideoRubric.setSeasonIndex(defaultSesonIndex);
                return getSeasons(videoRepository, seasonList, isMagazine).flatMap(new Function<List<Season>, SingleSource<? extends SeriesAndVideoRubric>>() {
                    @Override
                    public SingleSource<? extends SeriesAndVideoRubric> apply(List<Season> seasons) throws Exception {
                        // Swaps the summary seasons of the series for the full fetched ones,
                        // matched by id; the series' season list must be mutable.
                        for (Season season : seasons) {
                            replaceSeason(series, season);
                        }
                        // zip keeps request order, so the last result is the requested season, or
                        // the last one collected when no id matched.
                        final Season nonNullSeason = seasons.get(seasons.size() - 1);
                        if (series.getSeasons() != null && !series.getSeasons().isEmpty()) {
                            if (seriesAndVideoRubric.getSeasonIndex() > -1) {
                                // Places the chosen season at the stored index, overwriting the
                                // entry there.
                                series.getSeasons().set(seriesAndVideoRubric.getSeasonIndex(), nonNullSeason);
                            } else {
                                series.setSeasons(Collections.singletonList(nonNullSeason));
                            }
                        }
                        boolean hasEpisodeId = episodeId != null;
                        int episodeIndex = 0;
                        if (hasEpisodeId) {
                            // Linear search by id; if nothing matches, episodeIndex stays 0.
                            for (int j = 0; j < nonNullSeason.getEpisodes().size(); j++) {
                                Episode episode = nonNullSeason.getEpisodes().get(j);
                                if (episodeId.equals(episode.getId())) {
                                    episodeIndex = j;
                                    break;
                                }
                            }
                        }
                        seriesAndVideoRubric.setEpisodeIndex(episodeIndex);
                        // With no episodes there is no id to look up, so an empty string is
                        // requested.
                        String episodeIdToRetrieve = nonNullSeason.getEpisodes().size() > 0 ? nonNullSeason.getEpisodes().get(episodeIndex).getId() : "";
                        // Any failure becomes an empty VideoResponse, so the chain still reaches
                        // the rubric step.
                        return videoRepository.getVideoResponse(episodeIdToRetrieve).onErrorReturn(new Function<Throwable, VideoResponse>() {
                            @Override
                            public VideoResponse apply(Throwable throwable) throws Exception {
                                return new VideoResponse();
                            }
                        }).flatMap(new Function<VideoResponse, SingleSource<? extends SeriesAndVideoRubric>>() {
                            @Override
                            public SingleSource<? extends SeriesAndVideoRubric> apply(VideoResponse videoResponse) throws Exception {
                                // Builds the video with the series title and type attached.
                                final Video video = videoResponse.toVideo(series.getTitle(), null, null, false, series.getType());
                                // Starts true only if the season has episodes; below it is reset
                                // to whether the video's id was actually found among them.
                                boolean hasSameVideoInList = nonNullSeason.getEpisodes() != null && !nonNullSeason.getEpisodes().isEmpty();
                                if (video != null && video.getId() != null) {
                                    if (hasSameVideoInList) {
                                        int index = -1;
                                        for (int i = 0; i < nonNullSeason.getEpisodes().size(); i++) {
                                            if (video.getId().equals(nonNullSeason.getEpisodes().get(i).getId())) {
                                                index = i;
                                                break;
                                            }
                                        }
                                        if (index > -1) {
                                            video.setSeasonNumber(nonNullSeason.getNumber());
                                            video.setNumber(nonNullSeason.getEpisodes().get(index).getNumber());
                                            // Marked as last edition only for a magazine, in the
                                            // series' first season, at episode position 0.
                                            // getSeasons leaves magazine episodes unsorted, so
                                            // that position is the first one in the response.
                                            video.setLastEdition(isMagazine && nonNullSeason.getId().equals(series.getSeasons().get(0).getId()) && index == 0);
                                            // The detailed video replaces the summary episode in
                                            // place and takes over its season and episode numbers.
                                            nonNullSeason.getEpisodes().set(index, video);
                                            hasSameVideoInList = true;
                                        } else {
                                            hasSameVideoInList = false;
                                        }
                                    }
                                    if (!hasSameVideoInList) {
                                        // When the video isn't among the episodes, or there are
                                        // none, the season is reduced to this single video.
                                        nonNullSeason.setEpisodes(Collections.singletonList(video));
                                    }
                                }
                                // Fetches the most popular videos of the same rubric; failures
                                // become an empty rubric response.
                                return videoRepository.getVideoRubricById(video.getRubricId(), VideoListType.VIDEO_RUBRIC, OrderBy.MOST_POPULAR).onErrorReturn(new Function<Throwable, VideoRubricResponse>() {
                                    @Override
                                    public VideoRubricResponse apply(Throwable throwable) throws Exception {
                                        return new VideoRubricResponse();
                                    }
                                }).map(new Function<VideoRubricResponse, SeriesAndVideoRubric>() {
                                    @Override
                                    public SeriesAndVideoRubric apply(VideoRubricResponse videoRubricResponse) throws Exception {
                                        seriesAndVideoRubric.setSeries(series);
                                        VideoRubric videoRubric = videoRubricResponse.toVideoRubric();
                                        // Example: 25 thumbnails are cut to the first 10, while 10
                                        // or fewer are left as they are.
                                        if (videoRubric != null && videoRubric.hasVideos() && videoRubric.getVideoThumbnails().size() > MAX_POPULAR_VIDEOS) {
                                            videoRubric.setVideoThumbnails(videoRubric.getVideoThumbnails().subList(0, MAX_POPULAR_VIDEOS));
                                        }
                                        seriesAndVideoRubric.setVideoRubric(videoRubric);
                                        return seriesAndVideoRubric;
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Requests one season per id and combines them with zip. zip emits only after every request
     * succeeds, keeps the order of ids, and fails as a whole if any request fails.
     */
    private static Single<List<Season>> getSeasons(VideoRepository videoRepository, List<String> ids, final boolean isMagazine) {
        List<Single<Season>> seasonsResponses = new ArrayList<>();
        for (String seasonId : ids) {
            seasonsResponses.add(videoRepository.getSeasonResponse(seasonId).map(new Function<SeasonResponse, Season>() {
                @Override
                public Season apply(SeasonResponse seasonResponse) throws Exception {
                    Season season = seasonResponse.toSeason();
                    //sort episodes unless it is a magazine
                    if (!isMagazine && season.getEpisodes() != null && !season.getEpisodes().isEmpty()) {
                        Collections.sort(season.getEpisodes());
                    }
                    return season;
                }
            }));
        }
        return Single.zip(seasonsResponses, new Function<Object[], List<Season>>() {
            @Override
            public List<Season> apply(Object[] responses) throws Exception {
                List<Season> seasons = new ArrayList<>();
                for (Object response : responses) {
                    // Keeps only the Season results from the untyped array that zip supplies.
                    if (response instanceof Season) {
                        seasons.add((Season) response);
                    }
                }
                return seasons;
            }
        });
    }

    /**
     * Replaces the season that has the same id, in place; a season with no match is ignored.
     */
    private static void replaceSeason(Series series, Season season) {
        List<Season> seasons = series.getSeasons();
        int index = getSeasonIndex(seasons, season.getId());
        if (index > -1) {
            seasons.set(index, season);
        }
    }

    /**
     * Returns the position of the first season with the given id, or -1 if there is none.
     */
    private static int getSeasonIndex(List<Season> seasons, String seasonId) {
        for (int i = 0; i < seasons.size(); i++) {
            if (seasonId.equals(seasons.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Turns the news video list into one series with a single season whose episodes are those
     * videos, in response order. A null or empty list yields a null series, while the rubric and
     * the indexes are fixed either way.
     */
    public static Single<SeriesAndVideoRubric> getTvNewsAndCreateSeason(final Context context, VideoRepository videoRepository) {
        return videoRepository.getTvNewsResponse().map(new Function<List<VideoResponse>, SeriesAndVideoRubric>() {
            @Override
            public SeriesAndVideoRubric apply(List<VideoResponse> videoResponses) throws Exception {
                Series series = null;
                if (videoResponses != null && !videoResponses.isEmpty()) {
                    List<Video> videos = new ArrayList<>();

                    for (VideoResponse videoResponse : videoResponses) {
                        videos.add(videoResponse.toVideo());
                    }

                    Video video = videos.get(0);
                    // The first video in the response is flagged as the latest edition.
                    video.setLastEdition(true);

                    // The series id, title and summary come from resources; the date, image and
                    // rubric id come from the first video.
                    series = new Series(context.getString(R.string.tv_news_id),
                            context.getString(R.string.news_title),
                            context.getString(R.string.news_summary),
                            video.getPublishedDate(),
                            VideoType.TV_NEWS,
                            video.getImageUrl(),
                            video.getRubricId(),
                            null);

                    Season season = new Season(context.getString(R.string.tv_news_season_id), "", video.getPublishedDate(), "", "");
                    // Copied into a new ArrayList so the episode list is mutable, unlike the
                    // singleton season list.
                    season.setEpisodes(new ArrayList<>(videos));
                    series.setSeasons(Collections.singletonList(season));
                }
                // Season and episode indexes of 0 select that first video.
                return new SeriesAndVideoRubric(series, new VideoRubric("999", VideoType.TV_NEWS.getPrintableType()), 0, 0);
            }
        });
    }

}
