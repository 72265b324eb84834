/*
 * Dagger module that builds the home feed's presenter, model and list adapters. Its provider
 * methods carry no scope annotation, so each request yields a new object.
 */
package com.tv5.afrique.ui.home_feed;

import android.content.Context;

import com.tv5.afrique.http.model.enums.CarouselType;
import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.Picasso;

import dagger.Module;
import dagger.Provides;

import java.text.DateFormat;

@Module
public class HomeFeedModule {

    @Provides
    public HomeFeedMVP.Presenter homeFeedPresenter(HomeFeedMVP.Model model) {
        // The presenter receives the Model bound by homeFeedModel below, so both come from this
        // module.
        return new HomeFeedPresenter(model);
    }

    @Provides
    public HomeFeedMVP.Model homeFeedModel(ArticleRepository articleRepository, HubRepository hubRepository, VideoRepository videoRepository) {
        return new HomeFeedModel(articleRepository, hubRepository, videoRepository);
    }

    @Provides
    CarouselAdapter carouselAdapter(Context context, Picasso picasso, boolean isTablet) {
        // Every carousel adapter from this module is fixed to the HOMEPAGE carousel type.
        return new CarouselAdapter(context, picasso, CarouselType.HOMEPAGE, isTablet);
    }

    @Provides
    ArticlesAdapter articlesAdapter(Picasso picasso, DateFormat userReadableDateFormat, boolean isTablet) {
        // Tablets get ArticlesTabletAdapter, which must be an ArticlesAdapter subtype because it
        // is returned as one; phones get the base adapter.
        return (isTablet ? new ArticlesTabletAdapter(picasso, userReadableDateFormat) :
                new ArticlesAdapter(picasso, userReadableDateFormat));
    }

    @Provides
    HomeFeedInfoAdapter homeFeedInfoAdapter() {
        return new HomeFeedInfoAdapter();
    }

    @Provides
    VideosAdapter videosAdapter(Picasso picasso, boolean isTablet) {
        return new VideosAdapter(picasso);
    }

    @Provides
    ProgramAdapter programAdapter() {
        return new ProgramAdapter();
    }
}
