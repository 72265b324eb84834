/*
 * Declares the three roles of the home info feed screen. The Model returns RxJava Singles of feed
 * data, the Presenter exposes load calls and page-state checks, and the View receives the results
 * through update callbacks or onError.
 */
package com.tv5.afrique.ui.home_info_feed;

import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.ui.base.BaseMVP;

import io.reactivex.Single;

import java.util.List;

public interface HomeInfoFeedMVP {

    interface View extends BaseMVP.View {

        void updateTopArticlesHub(List<Article> articles);
        void updateTrendingHubs(List<Hub> hubs);
        /**
         * Takes the same two hubs that the Model's getArticlesFromHubs fills with articles and
         * returns as a pair.
         */
        void updateTrendingTopicHubs(Hub firstHub, Hub secondHub);
        void updateLastTvNewsItem(Video video);
        void updateEndlessArticles(List<Article> articles, boolean refreshing, boolean lastPage);
        void onError();
    }

    interface Presenter extends BaseMVP.Presenter<HomeInfoFeedMVP.View> {

         void loadEndlessArticles(boolean loadFromBeginning);
         void loadTopArticles();
         void loadLastTvNewsItem();
         void loadTrendingHubs();
         boolean isOfflineMode();
         boolean isLastPage();
    }


    interface Model {
        Single<List<Hub>> getHubs();
        Single<List<Hub>> getArticlesFromHubs(Hub firstHub, Hub secondHub);
        Single<List<Article>> getTopArticles();
        Single<Video> getLastTvNewsItem();
        Single<PaginatedData<List<Article>>> getEndlessArticles(boolean loadFromBeginning);
    }
}
