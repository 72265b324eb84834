/*
 * Dagger Factory that supplies the HomeFeedMVP.Model binding. It reads the article, hub and video
 * repositories from their Providers and hands them to HomeFeedModule.homeFeedModel, which wraps
 * them in a HomeFeedModel. The static homeFeedModel method lets the same construction run without
 * a Factory instance.
 */
package com.tv5.afrique.ui.home_feed;

import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.repository.video.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFeedModule_HomeFeedModelFactory implements Factory<HomeFeedMVP.Model> {
  private final HomeFeedModule module;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<HubRepository> hubRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public HomeFeedModule_HomeFeedModelFactory(HomeFeedModule module,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<HubRepository> hubRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    this.module = module;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.hubRepositoryProvider = hubRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public HomeFeedMVP.Model get() {
    // The Providers are read in the order the module method takes its arguments. Each get()
    // returns a new model, though the repositories inside it may be shared, depending on how they
    // are bound.
    return homeFeedModel(module, articleRepositoryProvider.get(), hubRepositoryProvider.get(), videoRepositoryProvider.get());
  }

  public static HomeFeedModule_HomeFeedModelFactory create(HomeFeedModule module,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<HubRepository> hubRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    return new HomeFeedModule_HomeFeedModelFactory(module, articleRepositoryProvider, hubRepositoryProvider, videoRepositoryProvider);
  }

  public static HomeFeedMVP.Model homeFeedModel(HomeFeedModule instance,
      ArticleRepository articleRepository, HubRepository hubRepository,
      VideoRepository videoRepository) {
    // Rejects a null model with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.homeFeedModel(articleRepository, hubRepository, videoRepository));
  }
}
