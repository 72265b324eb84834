/*
 * Declares the Retrofit endpoints for video content: home rubrics, playlists, rubrics, paged video
 * lists, single videos, search with autocomplete, the TV schedule, news, series, seasons and
 * programs. Every call yields a Single of the raw Response, so the caller checks the status before
 * using the body. All bodies except the sub-genre list arrive wrapped in ResultsResponse or
 * SingleResultResponse.
 */
package com.tv5.afrique.http.api;

import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.http.model.ResultsResponse;
import com.tv5.afrique.http.model.SeasonResponse;
import com.tv5.afrique.http.model.SeriesResponse;
import com.tv5.afrique.http.model.SingleResultResponse;
import com.tv5.afrique.http.model.TodayProgramsResponse;
import com.tv5.afrique.http.model.VideoResponse;
import com.tv5.afrique.http.model.VideoRubricResponse;
import com.tv5.afrique.http.model.VideoSearchResponse;
import com.tv5.afrique.http.model.VideoThumbnailResponse;
import com.tv5.afrique.model.service.SerieGenre;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface VideoApiService {
    @GET("hp_video")
    Single<Response<ResultsResponse<VideoRubricResponse>>> getVideoRubrics();

    /**
     * The playlist and rubric lookups have the same shape and the same order_by parameter; only
     * the path prefix differs.
     */
    @GET("playlist/{id}")
    Single<Response<SingleResultResponse<VideoRubricResponse>>> getVideoPlaylistById(
        @Path("id") String id,
        @Query("order_by") String orderBy);

    @GET("video_rubric/{id}")
    Single<Response<SingleResultResponse<VideoRubricResponse>>> getVideoRubricById(
        @Path("id") String id,
        @Query("order_by") String orderBy);

    /**
     * downloadable is a boxed Integer, so it may be null, and then Retrofit omits it from the
     * query string. page and items_per_page are primitives and are always sent.
     */
    @GET("video_items")
    Single<Response<ResultsResponse<VideoThumbnailResponse>>> getVideos(
        @Query(value = "rubric_id") String rubricId,
        @Query("downloadable") Integer downloadable,
        @Query(value = "order_by") String orderBy,
        @Query("page") int pageNumber,
        @Query("items_per_page") int itemsPerPage);

    @GET("video/{id}")
    Single<Response<SingleResultResponse<VideoResponse>>> getVideo(@Path("id") String id);

    /**
     * The search text goes into the URL path, so Retrofit percent-encodes characters such as
     * spaces and slashes. Only the page number is a query parameter.
     */
    @GET("video_search/{query}")
    Single<Response<ResultsResponse<VideoSearchResponse>>> getVideoSearch(@Path("query") String query,
                                                                          @Query("page") int pageNumber);

    @GET("video_autocomplete/{value}")
    Single<Response<SingleResultResponse<String[]>>> getVideoSearchAutoComplete(@Path("value") String value);

    /**
     * The schedule body is parsed into a LinkedHashMap, which keeps its keys in the order they are
     * read, and each key maps to the list of programs under it.
     */
    @GET("grille_tv")
    Single<Response<SingleResultResponse<LinkedHashMap<String, List<ProgramTVResponse>>>>> getGrilleTV(@Query("timezone") String timeZone);

    @GET("jta_list")
    Single<Response<SingleResultResponse<List<VideoResponse>>>> getTvNews();

    @GET("serie/{id}")
    Single<Response<SingleResultResponse<SeriesResponse>>> getSeries(@Path("id") String videoId);

    /**
     * Unlike every other call here, this body is a plain list with no result wrapper.
     */
    @GET("sous_genres")
    Single<Response<List<SerieGenre>>> getSerieGenres();

    @GET("sousgenre/{id}")
    Single<Response<SingleResultResponse<SerieGenre>>> getSerieVideo(@Path("id") String id);

    @GET("todays_programs")
    Single<Response<SingleResultResponse<TodayProgramsResponse>>> getTodaysPrograms();

    /**
     * Program ids are primitive ints here, while series, season and video ids are Strings.
     */
    @GET("program/{id}")
    Single<Response<SingleResultResponse<ProgramTVResponse>>> getProgramDetails(@Path("id") int programId);

    @GET("season/{idSeason}")
    Single<Response<SingleResultResponse<SeasonResponse>>> getSeason(@Path("idSeason") String idSeason);
}
