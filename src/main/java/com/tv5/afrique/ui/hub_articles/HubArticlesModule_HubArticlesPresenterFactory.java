/*
 * Dagger factory that makes a presenter on each get call. It first asks the model provider for a
 * model, so each presenter is paired with whatever instance that provider returns.
 */
package com.tv5.afrique.ui.hub_articles;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HubArticlesModule_HubArticlesPresenterFactory implements Factory<HubArticlesMVP.Presenter> {
  private final HubArticlesModule module;

  private final Provider<HubArticlesMVP.Model> modelProvider;

  public HubArticlesModule_HubArticlesPresenterFactory(HubArticlesModule module,
      Provider<HubArticlesMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public HubArticlesMVP.Presenter get() {
    return hubArticlesPresenter(module, modelProvider.get());
  }

  public static HubArticlesModule_HubArticlesPresenterFactory create(HubArticlesModule module,
      Provider<HubArticlesMVP.Model> modelProvider) {
    return new HubArticlesModule_HubArticlesPresenterFactory(module, modelProvider);
  }

  public static HubArticlesMVP.Presenter hubArticlesPresenter(HubArticlesModule instance,
      HubArticlesMVP.Model model) {
    // Fails with NullPointerException if the module method returns null, so callers of get never
    // receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.hubArticlesPresenter(model));
  }
}
