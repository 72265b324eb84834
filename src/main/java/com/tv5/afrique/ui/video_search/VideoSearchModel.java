/*
 * Sits between the presenter and VideoRepository. Suggestion and search calls go straight to the
 * repository, and rubric responses are converted into VideoRubric objects. Two fields keep the
 * last search query and the last suggestion array between calls; they change only through their
 * setters.
 */
package com.tv5.afrique.ui.video_search;

import com.tv5.afrique.http.model.VideoRubricResponse;
import com.tv5.afrique.http.model.VideoSearchResponse;
import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.repository.video.VideoRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class VideoSearchModel implements VideoSearchMVP.Model {
    private VideoRepository mVideoRepository;
    /**
     * Null until setLastSearchQuery is first called.
     */
    private String mLastSearchQuery;
    private String[] mSuggestions;


    public VideoSearchModel(VideoRepository videoRepository) {
        mVideoRepository = videoRepository;
    }


    @Override
    public Single<String[]> getSuggestions(String query) {
        return mVideoRepository.getVideoSearchSuggestions(query);
    }

    @Override
    public Single<PaginatedData<List<VideoSearchResponse>>> getSearchedVideos(String query, boolean fresh) {
        // The map returns its input unchanged, so the Single emits the repository's page as is.
        return mVideoRepository.getPaginatedSearchVideosResult(query, fresh).map(new Function<PaginatedData<List<VideoSearchResponse>>, PaginatedData<List<VideoSearchResponse>>>() {
            @Override
            public PaginatedData<List<VideoSearchResponse>> apply(PaginatedData<List<VideoSearchResponse>> paginatedData) throws Exception {
                return paginatedData;
            }
        });
    }


    @Override
    public void setLastSearchQuery(String lastSearchQuery) {
        mLastSearchQuery = lastSearchQuery;
    }

    @Override
    public String getLastSearchQuery() {
        return mLastSearchQuery;
    }

    @Override
    public void setSuggestions(String[] searchResults) {
        this.mSuggestions = searchResults;
    }

    @Override
    public String getSuggestion(int position) {
        // With three stored suggestions, positions 0 to 2 return entries and position 3 returns an
        // empty string, as does any position when nothing is stored.
        if (mSuggestions != null && position < mSuggestions.length) {
            return mSuggestions[position];
        } else {
            return "";
        }
    }

    @Override
    public Single<List<VideoRubric>> getVideoRubrics() {
        return mVideoRepository.getVideoRubrics()
                .map(videoRubricResponses -> {
                    // A new list in the repository's order, holding one VideoRubric per response;
                    // an empty response gives an empty list.
                    List<VideoRubric> videoRubrics = new ArrayList<>();
                    for (VideoRubricResponse videoRubricResponse : videoRubricResponses) {
                        videoRubrics.add(videoRubricResponse.toVideoRubric());
                    }
                    return videoRubrics;
                });
    }
}
