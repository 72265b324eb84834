/*
 * Contracts for the search screen. The view only renders what the presenter hands it, and the
 * presenter reacts to user actions. The model wraps the video repository in RxJava Singles and
 * keeps the last query and the last suggestion list.
 */
package com.tv5.afrique.ui.video_search;

import com.tv5.afrique.http.model.VideoSearchResponse;
import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.ui.base.BaseMVP;

import io.reactivex.Single;

import java.util.List;

interface VideoSearchMVP {
    interface View extends BaseMVP.View {
        void showSuggestions(String[] results);

        void showSearchedText(String query);

        /**
         * isFreshData true replaces the shown rows and false appends to them. isLastPage true
         * stops further load-more requests.
         */
        void updateSearchResults(List<VideoSearchResponse> searchResponses, boolean isFreshData, boolean isLastPage);

        void showLoadingDataError();

        void changeLoadingVisibility(boolean isLoading);

        void hideSuggestions();

        void updateVideoShortcutHubs(List<VideoRubric> videoRubrics);

        void onVideoShortcutHubError();
    }

    interface Presenter extends BaseMVP.Presenter<VideoSearchMVP.View> {
        void loadSuggestionsByQuery(String query);

        void loadSearchVideos(String Query);

        void loadMoreVideos();

        String getSuggestion(int position);

        void loadVideoRubrics();
    }

    interface Model {
        Single<String[]> getSuggestions(String query);

        /**
         * fresh is passed unchanged to the repository's paginated search.
         */
        Single<PaginatedData<List<VideoSearchResponse>>> getSearchedVideos(String query, boolean fresh);


        void setLastSearchQuery(String lastSearchQuery);

        String getLastSearchQuery();

        void setSuggestions(String[] searchResults);

        /**
         * Returns an empty string when no suggestions are stored or the position is past the end.
         */
        String getSuggestion(int position);

        Single<List<VideoRubric>> getVideoRubrics();

    }
}
