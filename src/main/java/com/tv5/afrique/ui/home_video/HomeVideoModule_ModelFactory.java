/*
 * Produces the HomeVideoMVP.Model for Dagger by fetching a Context, a VideoRepository and an
 * ArticleRepository from their providers on each get() call and passing them, in that order, to
 * HomeVideoModule.model. create wraps the module and providers in a new factory, and the static
 * model method makes the same module call for callers that already hold the dependencies.
 */
package com.tv5.afrique.ui.home_video;

import android.content.Context;

import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.video.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeVideoModule_ModelFactory implements Factory<HomeVideoMVP.Model> {
  private final HomeVideoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  public HomeVideoModule_ModelFactory(HomeVideoModule module, Provider<Context> contextProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public HomeVideoMVP.Model get() {
    // Nothing is cached here: each call asks every provider again and calls the module again, so
    // any reuse of the model depends on the providers and the module.
    return model(module, contextProvider.get(), videoRepositoryProvider.get(), articleRepositoryProvider.get());
  }

  public static HomeVideoModule_ModelFactory create(HomeVideoModule module,
      Provider<Context> contextProvider, Provider<VideoRepository> videoRepositoryProvider,
      Provider<ArticleRepository> articleRepositoryProvider) {
    return new HomeVideoModule_ModelFactory(module, contextProvider, videoRepositoryProvider, articleRepositoryProvider);
  }

  public static HomeVideoMVP.Model model(HomeVideoModule instance, Context context,
      VideoRepository videoRepository, ArticleRepository articleRepository) {
    // Fails with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.model(context, videoRepository, articleRepository));
  }
}
