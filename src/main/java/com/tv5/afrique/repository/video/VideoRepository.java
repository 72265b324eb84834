package com.tv5.afrique.repository.video;

import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.http.model.SeasonResponse;
import com.tv5.afrique.http.model.SeriesResponse;
import com.tv5.afrique.http.model.TodayProgramsResponse;
import com.tv5.afrique.http.model.VideoResponse;
import com.tv5.afrique.http.model.VideoRubricResponse;
import com.tv5.afrique.http.model.VideoSearchResponse;
import com.tv5.afrique.http.model.VideoThumbnailResponse;
import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.enums.OrderBy;
import com.tv5.afrique.model.enums.VideoListType;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.model.service.SerieGenre;

import io.reactivex.Single;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Remote video, programme and series data. Failures are delivered through the returned Single
 * rather than thrown.
 */
public interface VideoRepository {
    Single<List<VideoRubricResponse>> getVideoRubrics();

    /**
     * Get a VideoRubric/Playlist with at least the first page of videos.
     * @param id The id of the video rubric or the id of the playlist.
     * @param listType Which type of list we want to get the details. It can be VideoRubric or playlist.
     * @return The Rubric/Playlist.
     */
    Single<VideoRubricResponse> getVideoRubricById(String id, VideoListType listType);

    /**
     * Get a VideoRubric/Playlist with at least the first page of videos.
     * @param id The id of the video rubric or the id of the playlist.
     * @param listType Which type of list we want to get the details. It can be VideoRubric or playlist.
     * @param orderBy Optional. How the videos will be ordered if we want to get more than one page.
     * @return The Rubric/Playlist.
     */
    Single<VideoRubricResponse> getVideoRubricById(String id, VideoListType listType, OrderBy orderBy);

    /**
     * Looks up a single series by its id.
     */
    Single<SeriesResponse> getSeriesResponse(String seriesId);
    /**
     * Current TV news videos, returned as a plain list.
     */
    Single<List<VideoResponse>> getTvNewsResponse();
    Single<SeasonResponse> getSeasonResponse(String seasonId);
    Single<VideoResponse> getVideoResponse(String videoId);

    /**
     * Get a list of videos without pagination. This is useful when we don't need to append more
     * videos to the list when scrolling.
     * @param rubric The rubric in which the videos will be retrieved from.
     * @param isHighlighted Optional. Will we only get the highlighted videos or not ?
     * @param orderBy Optional. How the videos will be ordered.
     * @param page At which page of the list we are starting to retrieve the videos.
     * @param itemsPerPage The number of videos in each page.
     * @return The unpaginated videos.
     */
    Single<List<VideoThumbnailResponse>> getUnPaginatedVideos(String rubric, Boolean isHighlighted,
                                                              OrderBy orderBy, int page, int itemsPerPage);

    /**
     * Get a list of videos with pagination support.
     * @param reset When we get the first page, you should pass true. If you are getting paginated
     *              results, pass false.
     * @param rubric The rubric in which the videos will be retrieved from.
     * @param isHighlighted Optional. Will we only get the highlighted videos or not ?
     * @param orderBy Optional. How the videos will be ordered.
     * @param itemsPerPage The number of videos in each page.
     * @return The paginated videos.
     */
    Single<PaginatedData<List<VideoThumbnailResponse>>> getPaginatedVideos(boolean reset, String rubric, Boolean isHighlighted,
                                                                           OrderBy orderBy, int itemsPerPage);

    /**
     * Builds the live stream entry locally with no network call; beginDate becomes its publication
     * date.
     */
    Playable getLiveFeed(Date beginDate,boolean subtitlesAvailable);

    /**
     * Autocomplete strings for a partial search query.
     */
    Single<String[]> getVideoSearchSuggestions(String query);
    /**
     * Same paging rules as getPaginatedVideos: pass reset as true for the first page and false for
     * each following page.
     */
    Single<PaginatedData<List<VideoSearchResponse>>> getPaginatedSearchVideosResult(String query, boolean reset);


    /**
     * Programme grid keyed by string. The LinkedHashMap keeps the order in which the keys were
     * received.
     */
    Single<LinkedHashMap<String, List<ProgramTVResponse>>> getGrilleTV();

    /**
     * Programmes scheduled for the current day.
     */
    Single<TodayProgramsResponse> getTodaysPrograms();

    /**
     * Details for one programme, identified by its numeric id.
     */
    Single<ProgramTVResponse> getProgramDetails(int programId);

    /**
     * All series genres, each holding its own series.
     */
    Single<List<SerieGenre>> getSerieGenres();

    /**
     * One genre entry holding the videos of the given series.
     */
    Single<SerieGenre> getSerieVideos(String serieId);
}
