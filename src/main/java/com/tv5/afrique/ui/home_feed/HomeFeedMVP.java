/*
 * Declares the contract between the three parts of the home feed screen. A Model returns each
 * section's data as an RxJava Single, a Presenter has one load method per section, and a View
 * receives either the loaded data or an error callback for that section.
 */
package com.tv5.afrique.ui.home_feed;

import com.tv5.afrique.http.model.TodayProgramsResponse;
import com.tv5.afrique.http.model.enums.CarouselType;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.CarouselItem;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.service.SerieGenre;
import com.tv5.afrique.ui.base.BaseMVP;

import io.reactivex.Single;

import java.util.List;

public interface HomeFeedMVP {

    interface Model {

        Single<List<Article>> getArticles();

        Single<List<Hub>> getHubs();

        Single<List<CarouselItem>> getCarousel(CarouselType type);

        Single<List<SerieGenre>> getHomePageVideoGenres();

        /**
         * Takes the genres emitted by getHomePageVideoGenres, so that call has to finish first. In
         * HomeFeedModel the result is those same genre objects with their content filled in.
         */
        Single<List<SerieGenre>> getHomePageVideos(List<SerieGenre> genres);

        Single<List<Article>> getTopArticles(int nbr);

        Single<TodayProgramsResponse> getTodaysPrograms();

        Single<List<VideoRubric>> getVideoRubrics();

        Single<Video> getLastTvNewsItem();

    }

    interface View extends BaseMVP.View {

        void updateArticles(List<Article> articles);

        void updateTrendingHubs(List<Hub> hubs);

        void updateCarousel(List<CarouselItem> items);

        void updateVideoGenres(List<SerieGenre> serieGenres);

        void updateTopArticles(List<Article> topArticles);

        void updateTodayPrograms(TodayProgramsResponse todayProgramsResponse);

        void onTrendingHubsError();

        void onArticlesError();

        void onCarouselError();

        void onVideoGenresError();

        void onTodayProgramsError();

        void updateVideoShortcutHubs(List<VideoRubric> videoRubrics);

        void onVideoShortcutHubError();

        void onTopArticlesError();

        void updateLastTvNewsItem(Video video);

    }

    /**
     * Through BaseMVP.Presenter, the Presenter is typed on HomeFeedMVP.View, so it pairs only with
     * views that implement this contract.
     */
    interface Presenter extends BaseMVP.Presenter<HomeFeedMVP.View> {
        void loadHomeVideoGenres();

        void loadCarousel(CarouselType carouselType);

        void loadHomeArticles();

        void loadTrendingHubs();

        void loadHomeTopArticles();

        void loadTodayPrograms();

        void loadVideoRubrics();

        void loadLastTvNewsItem();
    }
}
