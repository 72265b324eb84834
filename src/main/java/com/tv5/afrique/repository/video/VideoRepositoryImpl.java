/*
 * Adapts VideoApiService's Retrofit Singles to the VideoRepository interface by mapping each
 * Response to the model inside its body. Some mappers first call
 * HttpErrorHelper.throwHttpExceptionWhenDataNotFound, so a missing result becomes an error in the
 * Single; the others read body() directly. The paginated video list and the search both use page
 * state inherited from PaginatedRepository in the same order: optional reset, request with the
 * current page number, record pagination in doOnSuccess, then build the PaginatedData and
 * increment the page in map. Because both go through the same inherited page methods, the calls
 * they make on one instance affect each other. The live feed is a Playable built locally with no
 * network call.
 */
package com.tv5.afrique.repository.video;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.HttpErrorHelper;
import com.tv5.afrique.helper.TimezoneHelper;
import com.tv5.afrique.http.api.VideoApiService;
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
import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.enums.OrderBy;
import com.tv5.afrique.model.enums.VideoListType;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.model.service.SerieGenre;
import com.tv5.afrique.repository.PaginatedRepository;
import com.tv5.afrique.root.TV5Application;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Response;

public class VideoRepositoryImpl extends PaginatedRepository implements VideoRepository {

    /**
     * Package-private and assigned only by the constructor; every API method here dereferences it.
     */
    VideoApiService mVideoApiService;

    @Override
    public Single<List<VideoRubricResponse>> getVideoRubrics() {

        return mVideoApiService.getVideoRubrics().map(new Function<Response<ResultsResponse<VideoRubricResponse>>, List<VideoRubricResponse>>() {
            @Override
            public List<VideoRubricResponse> apply(Response<ResultsResponse<VideoRubricResponse>> response) throws Exception {
                // No data-not-found check runs here; for a non-successful response Retrofit's
                // body() is null, and the resulting exception is delivered as the Single's error.
                return response.body().getResults();
            }
        });
    }

    @Override
    public Single<VideoRubricResponse> getVideoRubricById(String id, VideoListType listType) {
        // A null orderBy makes every request below send null as the order query.
        return getVideoRubricById(id, listType, null);
    }

    @Override
    public Single<VideoRubricResponse> getVideoRubricById(String id, VideoListType listType, OrderBy orderBy) {

        // Only VIDEO_RUBRIC uses the rubric endpoint; any other listType, including null, falls
        // through to the playlist endpoint.
        if (listType == VideoListType.VIDEO_RUBRIC) {
            return mVideoApiService.getVideoRubricById(id, orderBy != null ? orderBy.getQuery() : null).map(new Function<Response<SingleResultResponse<VideoRubricResponse>>, VideoRubricResponse>() {
                @Override
                public VideoRubricResponse apply(Response<SingleResultResponse<VideoRubricResponse>> response) throws Exception {
                    return response.body().getResult();
                }
            });
        }
        return mVideoApiService.getVideoPlaylistById(id, orderBy != null ? orderBy.getQuery() : null).map(new Function<Response<SingleResultResponse<VideoRubricResponse>>, VideoRubricResponse>() {
            @Override
            public VideoRubricResponse apply(Response<SingleResultResponse<VideoRubricResponse>> response) throws Exception {
                return response.body().getResult();
            }
        });
    }

    @Override
    public Single<SeriesResponse> getSeriesResponse(String seriesId) {
        return mVideoApiService.getSeries(seriesId).map(new Function<Response<SingleResultResponse<SeriesResponse>>, SeriesResponse>() {
            @Override
            public SeriesResponse apply(Response<SingleResultResponse<SeriesResponse>> response) throws Exception {
                // Runs before body() is read, so a missing result reaches subscribers as an HTTP
                // error rather than as a null model.
                HttpErrorHelper.throwHttpExceptionWhenDataNotFound(response);
                return response.body().getResult();
            }
        });
    }

    @Override
    public Single<List<VideoResponse>> getTvNewsResponse() {
        return mVideoApiService.getTvNews().map(new Function<Response<SingleResultResponse<List<VideoResponse>>>, List<VideoResponse>>() {
            @Override
            public List<VideoResponse> apply(Response<SingleResultResponse<List<VideoResponse>>> response) throws Exception {
                HttpErrorHelper.throwHttpExceptionWhenDataNotFound(response);
                return response.body().getResult();
            }
        });
    }


    @Override
    public Single<SeasonResponse> getSeasonResponse(String seasonId) {
        return mVideoApiService.getSeason(seasonId).map(new Function<Response<SingleResultResponse<SeasonResponse>>, SeasonResponse>() {
            @Override
            public SeasonResponse apply(Response<SingleResultResponse<SeasonResponse>> response) throws Exception {
                HttpErrorHelper.throwHttpExceptionWhenDataNotFound(response);
                return response.body().getResult();
            }
        });
    }


    @Override
    public Single<VideoResponse> getVideoResponse(String videoId) {
        return mVideoApiService.getVideo(videoId).map(new Function<Response<SingleResultResponse<VideoResponse>>, VideoResponse>() {
            @Override
            public VideoResponse apply(Response<SingleResultResponse<VideoResponse>> response) throws Exception {
                HttpErrorHelper.throwHttpExceptionWhenDataNotFound(response);
                return response.body().getResult();
            }
        });
    }

    @Override
    public Single<List<VideoThumbnailResponse>> getUnPaginatedVideos(String rubric, Boolean isHighlighted,
                                                                     OrderBy orderBy, int page, int itemsPerPage) {
        // Highlighted is sent as 1 only when isHighlighted is TRUE; null and FALSE both send 0,
        // unlike getPaginatedVideos, which sends null when the flag is not set.
        return mVideoApiService.getVideos(rubric, isHighlighted != null && isHighlighted ? 1 : 0,
                orderBy != null ? orderBy.getQuery() : null,
                page,
                itemsPerPage).map(new Function<Response<ResultsResponse<VideoThumbnailResponse>>, List<VideoThumbnailResponse>>() {
            @Override
            public List<VideoThumbnailResponse> apply(Response<ResultsResponse<VideoThumbnailResponse>> response) throws Exception {
                return response.body().getResults();
            }
        });
    }

    @Override
    public Single<PaginatedData<List<VideoThumbnailResponse>>> getPaginatedVideos(boolean reset, String rubric, Boolean isHighlighted,
                                                                                  OrderBy orderBy, int itemsPerPage) {
        // The reset must happen before getPageNumber() is evaluated in the arguments below, so the
        // request asks for the first page.
        if (reset) {
            resetPagination();
        }
        // The page number is read when this method is called, not when the Single is subscribed,
        // so a call made before the previous one succeeds requests the same page again.
        return mVideoApiService.getVideos(rubric, isHighlighted != null && isHighlighted ? Integer.valueOf(1) : null,
                orderBy != null ? orderBy.getQuery() : null,
                getPageNumber(),
                itemsPerPage)
                .doOnSuccess(new Consumer<Response<ResultsResponse<VideoThumbnailResponse>>>() {
                    @Override
                    public void accept(Response<ResultsResponse<VideoThumbnailResponse>> response) throws Exception {
                        // This runs before the map below, so the pagination state is already
                        // updated from this response when getPaginatedData builds its result;
                        // getPageNumber() still returns the requested page because the increment
                        // has not happened yet.
                        updatePaginationWithResponse(getPageNumber(), response);
                    }
                })
                .map(new Function<Response<ResultsResponse<VideoThumbnailResponse>>, PaginatedData<List<VideoThumbnailResponse>>>() {
                    @Override
                    public PaginatedData<List<VideoThumbnailResponse>> apply(Response<ResultsResponse<VideoThumbnailResponse>> response) throws Exception {
                        PaginatedData data = getPaginatedData(response.body().getResults());

                        // The increment happens only after a successful response that maps without
                        // error, so after a failure the next call requests the same page again.
                        incrementPageNumber();
                        return data;
                    }
                });

    }

    @Override
    public Playable getLiveFeed(Date beginDate, boolean subtitlesAvailable) {
        // The anonymous Playable captures beginDate and subtitlesAvailable. Each title and URL
        // getter resolves its string resource through TV5Application on every call.
        return new Playable() {

            @Override
            public String getId() {
                return null;
            }

            @Override
            public String getCoverTitle() {
                return TV5Application.getApplication().getString(R.string.live_title);
            }

            @Override
            public String getSeriesTitle() {
                return TV5Application.getApplication().getString(R.string.live_title);
            }

            @Override
            public String getFullScreenTitle() {
                return TV5Application.getApplication().getString(R.string.live_label);
            }

            @Override
            public String getVideoUri(boolean withSubtitles) {
                // The same live_feed_url is returned whether withSubtitles is true or false.
                return TV5Application.getApplication().getString(R.string.live_feed_url);
            }

            @Override
            public String getCoverUrl() {
                return null;
            }

            @Override
            public String getDescription() {
                return null;
            }

            @Override
            public Date getPublicationDate() {
                return beginDate;
            }

            @Override
            public long getDuration() {
                return -2;
            }

            @Override
            public VideoType getVideoType() {
                return VideoType.VIDEO;
            }

            @Override
            public Format getFormat() {
                return Format.HLS_STREAMING;
            }

            @Override
            public boolean subtitlesAvailable() {
                return subtitlesAvailable;
            }

            @Override
            public boolean isLastEdition() {
                return false;
            }

            @Override
            public boolean isLive() {
                return true;
            }
        };
    }

    /**
     * PaginatedRepository's page-size hook. getPaginatedVideos passes its own itemsPerPage
     * argument to the API, and the search request sends no page size.
     */
    @Override
    protected int getItemsPerPage() {
        return 20;
    }

    @Override
    public Single<String[]> getVideoSearchSuggestions(String query) {
        return mVideoApiService.getVideoSearchAutoComplete(query).map(new Function<Response<SingleResultResponse<String[]>>, String[]>() {
            @Override
            public String[] apply(Response<SingleResultResponse<String[]>> response) throws Exception {
                return response.body().getResult();
            }
        });
    }


    @Override
    public Single<PaginatedData<List<VideoSearchResponse>>> getPaginatedSearchVideosResult(String query, boolean reset) {

        if (reset) {
            resetPagination();
        }

        // Follows the same reset, request, record and increment order as getPaginatedVideos,
        // sending only the query and the current page number.
        return mVideoApiService.getVideoSearch(query, getPageNumber()).doOnSuccess(new Consumer<Response<ResultsResponse<VideoSearchResponse>>>() {
            @Override
            public void accept(Response<ResultsResponse<VideoSearchResponse>> response) throws Exception {
                updatePaginationWithResponse(getPageNumber(), response);
            }
        }).map(new Function<Response<ResultsResponse<VideoSearchResponse>>, PaginatedData<List<VideoSearchResponse>>>() {
            @Override
            public PaginatedData<List<VideoSearchResponse>> apply(Response<ResultsResponse<VideoSearchResponse>> response) throws Exception {
                PaginatedData data = getPaginatedData(response.body().getResults());
                incrementPageNumber();
                return data;
            }
        });

    }

    @Override
    public Single<LinkedHashMap<String, List<ProgramTVResponse>>> getGrilleTV() {

        // Sends TimezoneHelper's offset with the request. The result is a LinkedHashMap, so its
        // entries iterate in the order they were inserted when the response was parsed.
        return mVideoApiService.getGrilleTV(TimezoneHelper.getTimezoneOffset()).map(new Function<Response<SingleResultResponse<LinkedHashMap<String, List<ProgramTVResponse>>>>, LinkedHashMap<String, List<ProgramTVResponse>>>() {
            @Override
            public LinkedHashMap<String, List<ProgramTVResponse>> apply(Response<SingleResultResponse<LinkedHashMap<String, List<ProgramTVResponse>>>> response) throws Exception {
                return response.body().getResult();
            }
        });
    }

    @Override
    public Single<TodayProgramsResponse> getTodaysPrograms() {
        return mVideoApiService.getTodaysPrograms().map(new Function<Response<SingleResultResponse<TodayProgramsResponse>>, TodayProgramsResponse>() {
            @Override
            public TodayProgramsResponse apply(Response<SingleResultResponse<TodayProgramsResponse>> response) throws Exception {
                return response.body().getResult();
            }
        });
    }

    @Override
    public Single<ProgramTVResponse> getProgramDetails(int programId) {

        return mVideoApiService.getProgramDetails(programId).map(new Function<Response<SingleResultResponse<ProgramTVResponse>>, ProgramTVResponse>() {
            @Override
            public ProgramTVResponse apply(Response<SingleResultResponse<ProgramTVResponse>> response) throws Exception {
                return response.body().getResult();
            }
        });
    }

    /**
     * Sole assignment of mVideoApiService; the instance has no other setup.
     */
    public VideoRepositoryImpl(VideoApiService apiService) {
        mVideoApiService = apiService;
    }

    @Override
    public Single<List<SerieGenre>> getSerieGenres() {
        // This endpoint's body is the list itself, with no results wrapper, so the data-not-found
        // check is the only guard before it is returned.
        return mVideoApiService.getSerieGenres().map(new Function<Response<List<SerieGenre>>, List<SerieGenre>>() {
            @Override
            public List<SerieGenre> apply(Response<List<SerieGenre>> response) throws Exception {
                HttpErrorHelper.throwHttpExceptionWhenDataNotFound(response);
                return response.body();
            }
        });
    }

    @Override
    public Single<SerieGenre> getSerieVideos(String serieId) {
        // Unlike getSerieGenres, the body here is wrapped in a SingleResultResponse, so the
        // SerieGenre is taken from getResult() after the data-not-found check.
        return mVideoApiService.getSerieVideo(serieId).map(new Function<Response<SingleResultResponse<SerieGenre>>, SerieGenre>() {
            @Override
            public SerieGenre apply(Response<SingleResultResponse<SerieGenre>> response) throws Exception {
                HttpErrorHelper.throwHttpExceptionWhenDataNotFound(response);
                return response.body().getResult();
            }
        });
    }
}
