/*
 * Supplies the home video screen's presenter, model and two adapters. The model gets the context
 * and both repositories, and the presenter wraps the model. The carousel adapter is fixed to the
 * home-page video carousel type.
 */
package com.tv5.afrique.ui.home_video;

import android.content.Context;

import com.tv5.afrique.http.model.enums.CarouselType;
import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.home_feed.CarouselAdapter;

import dagger.Module;
import dagger.Provides;

@Module public class HomeVideoModule {
  /**
   * None of these methods is scoped; reuse within one component comes from the caching that
   * DaggerHomeVideoComponent applies around them.
   */
  @Provides VideoRubricsAdapter adapter(Picasso picasso) {
    return new VideoRubricsAdapter(picasso);
  }

  @Provides CarouselAdapter carouselAdapter(Context context, Picasso picasso, boolean isTablet) {
    return new CarouselAdapter(context, picasso, CarouselType.HOMEPAGE_VIDEO, isTablet);
  }

  @Provides public HomeVideoMVP.Presenter presenter(HomeVideoMVP.Model model) {
    return new HomeVideoPresenter(model);
  }

  @Provides public HomeVideoMVP.Model model(Context context, VideoRepository videoRepository,
      ArticleRepository articleRepository) {
    return new HomeVideoModel(context, videoRepository, articleRepository);
  }
}
