/*
 * Dagger factory for the web view model. Each get call asks the repository provider for a
 * repository, then builds a model from the module around it.
 */
package com.tv5.afrique.ui.web_view;

import com.tv5.afrique.repository.article.ArticleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewModule_WebViewModelFactory implements Factory<WebViewMVP.Model> {
  private final WebViewModule module;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  public WebViewModule_WebViewModelFactory(WebViewModule module,
      Provider<ArticleRepository> articleRepositoryProvider) {
    this.module = module;
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public WebViewMVP.Model get() {
    // Every call yields a new WebViewModel, so its cached downloaded article is not shared between
    // instances.
    return webViewModel(module, articleRepositoryProvider.get());
  }

  public static WebViewModule_WebViewModelFactory create(WebViewModule module,
      Provider<ArticleRepository> articleRepositoryProvider) {
    return new WebViewModule_WebViewModelFactory(module, articleRepositoryProvider);
  }

  public static WebViewMVP.Model webViewModel(WebViewModule instance,
      ArticleRepository articleRepository) {
    // A null result from the module is rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(instance.webViewModel(articleRepository));
  }
}
