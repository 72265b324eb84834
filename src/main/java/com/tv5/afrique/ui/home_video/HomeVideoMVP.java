/*
 * Defines the contract of the home video screen. The view shows main content, appended special
 * rubrics or a retry state, and the presenter exposes loadContent. The model returns each data set
 * as a single-value RxJava stream.
 */
package com.tv5.afrique.ui.home_video;

import com.tv5.afrique.model.CarouselItem;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.ui.base.BaseMVP;

import io.reactivex.Single;

import java.util.List;

interface HomeVideoMVP {
    interface View extends BaseMVP.View {
        void displayMainContent(List<VideoRubric> videoRubrics, List<CarouselItem> carouselItems);

        void displaySpecialRubrics(List<VideoRubric> specialRubrics);

        void displayRetryView();
    }

    interface Presenter extends BaseMVP.Presenter<View> {
        void loadContent();
    }

    interface Model {
        Single<List<VideoRubric>> getVideoRubrics();

        Single<List<CarouselItem>> getVideoCarousel();

        Single<VideoRubric> getPopularVideos();

        Single<VideoRubric> getRecentVideos();

        Single<VideoRubric> getDownloadableVideos();
    }
}
