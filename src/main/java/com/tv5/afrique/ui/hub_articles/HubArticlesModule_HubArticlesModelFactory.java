/*
 * Dagger factory that makes the screen's model on each get call by fetching a HubRepository from
 * its provider and passing it to the module method.
 */
package com.tv5.afrique.ui.hub_articles;

import com.tv5.afrique.repository.hub.HubRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HubArticlesModule_HubArticlesModelFactory implements Factory<HubArticlesMVP.Model> {
  private final HubArticlesModule module;

  private final Provider<HubRepository> hubRepositoryProvider;

  public HubArticlesModule_HubArticlesModelFactory(HubArticlesModule module,
      Provider<HubRepository> hubRepositoryProvider) {
    this.module = module;
    this.hubRepositoryProvider = hubRepositoryProvider;
  }

  @Override
  public HubArticlesMVP.Model get() {
    return hubArticlesModel(module, hubRepositoryProvider.get());
  }

  public static HubArticlesModule_HubArticlesModelFactory create(HubArticlesModule module,
      Provider<HubRepository> hubRepositoryProvider) {
    return new HubArticlesModule_HubArticlesModelFactory(module, hubRepositoryProvider);
  }

  public static HubArticlesMVP.Model hubArticlesModel(HubArticlesModule instance,
      HubRepository hubRepository) {
    // A null from the module method causes a NullPointerException here, instead of a null model
    // reaching the presenter.
    return Preconditions.checkNotNullFromProvides(instance.hubArticlesModel(hubRepository));
  }
}
