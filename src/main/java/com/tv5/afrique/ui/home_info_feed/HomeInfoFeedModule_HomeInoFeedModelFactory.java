/*
 * Exposes HomeInfoFeedModule.homeInoFeedModel as a Factory. It holds the module and the three
 * repository Providers, and on each get it passes their current values to the module. The module
 * method constructs a new HomeInfoFeedModel every time, so each get returns a model with its own
 * page-size state, which starts out unset.
 */
package com.tv5.afrique.ui.home_info_feed;

import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.repository.video.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeInfoFeedModule_HomeInoFeedModelFactory 
  implements Factory<HomeInfoFeedMVP.Model> {
  private final HomeInfoFeedModule module;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<HubRepository> hubRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public HomeInfoFeedModule_HomeInoFeedModelFactory(
      HomeInfoFeedModule module,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<HubRepository> hubRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    this.module = module;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.hubRepositoryProvider = hubRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public HomeInfoFeedMVP.Model get() {
    // The three repositories are fetched on every call; whether they are shared objects depends on
    // their Providers.
    return homeInoFeedModel(
        module,
        articleRepositoryProvider.get(),
        hubRepositoryProvider.get(),
        videoRepositoryProvider.get());
  }

  public static HomeInfoFeedModule_HomeInoFeedModelFactory create(
      HomeInfoFeedModule module,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<HubRepository> hubRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    return new HomeInfoFeedModule_HomeInoFeedModelFactory(
        module, articleRepositoryProvider, hubRepositoryProvider, videoRepositoryProvider);
  }

  public static HomeInfoFeedMVP.Model homeInoFeedModel(
      HomeInfoFeedModule module,
      ArticleRepository articleRepository,
      HubRepository hubRepository,
      VideoRepository videoRepository) {
    // Fails with a NullPointerException if the module returns null, which the shown module method
    // never does.
    return Preconditions.checkNotNullFromProvides(
        module.homeInoFeedModel(articleRepository, hubRepository, videoRepository));
  }
}
