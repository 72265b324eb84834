/*
 * Dagger factory for the article screen's Presenter. Each get() resolves a Model, a
 * SettingsService and an ATI instance, then calls the module, which builds a new
 * ArticleDetailPresenter.
 */
package com.tv5.afrique.ui.article_detail;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleDetailModule_PresenterFactory implements Factory<ArticleDetailMVP.Presenter> {
  private final ArticleDetailModule module;

  /**
   * Kept as a provider so the model is resolved only when get() runs, not when the factory is
   * created.
   */
  private final Provider<ArticleDetailMVP.Model> modelProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<ATI> atiProvider;

  public ArticleDetailModule_PresenterFactory(ArticleDetailModule module,
      Provider<ArticleDetailMVP.Model> modelProvider,
      Provider<SettingsService> settingsServiceProvider, Provider<ATI> atiProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.atiProvider = atiProvider;
  }

  @Override
  public ArticleDetailMVP.Presenter get() {
    // Providers are read in parameter order. If one of them throws, no presenter is built and the
    // providers after it are not called.
    return presenter(module, modelProvider.get(), settingsServiceProvider.get(), atiProvider.get());
  }

  public static ArticleDetailModule_PresenterFactory create(ArticleDetailModule module,
      Provider<ArticleDetailMVP.Model> modelProvider,
      Provider<SettingsService> settingsServiceProvider, Provider<ATI> atiProvider) {
    return new ArticleDetailModule_PresenterFactory(module, modelProvider, settingsServiceProvider, atiProvider);
  }

  public static ArticleDetailMVP.Presenter presenter(ArticleDetailModule instance,
      ArticleDetailMVP.Model model, SettingsService settingsService, ATI ati) {
    // Rejects a null presenter from the module with NullPointerException instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.presenter(model, settingsService, ati));
  }
}
