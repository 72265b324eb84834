/*
 * Dagger factory for the article screen's Model. It resolves the article and hub repositories from
 * their providers and passes them to the module's model method, which builds an
 * ArticleDetailModel.
 */
package com.tv5.afrique.ui.article_detail;

import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.hub.HubRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleDetailModule_ModelFactory implements Factory<ArticleDetailMVP.Model> {
  private final ArticleDetailModule module;

  private final Provider<ArticleRepository> articleRepositoryProvider;

  private final Provider<HubRepository> hubRepositoryProvider;

  public ArticleDetailModule_ModelFactory(ArticleDetailModule module,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<HubRepository> hubRepositoryProvider) {
    this.module = module;
    this.articleRepositoryProvider = articleRepositoryProvider;
    this.hubRepositoryProvider = hubRepositoryProvider;
  }

  @Override
  public ArticleDetailMVP.Model get() {
    // Both repositories are requested on every get(), and the module constructs a new model each
    // time, so models are not shared between calls.
    return model(module, articleRepositoryProvider.get(), hubRepositoryProvider.get());
  }

  public static ArticleDetailModule_ModelFactory create(ArticleDetailModule module,
      Provider<ArticleRepository> articleRepositoryProvider,
      Provider<HubRepository> hubRepositoryProvider) {
    return new ArticleDetailModule_ModelFactory(module, articleRepositoryProvider, hubRepositoryProvider);
  }

  public static ArticleDetailMVP.Model model(ArticleDetailModule instance,
      ArticleRepository articleRepository, HubRepository hubRepository) {
    // The static form lets other wiring code build a model from repositories it has already
    // resolved. A null result from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.model(articleRepository, hubRepository));
  }
}
