/*
 * Dagger factory for the web view presenter. Each get call obtains a model from modelProvider and
 * hands it to the module's webViewPresenter method.
 */
package com.tv5.afrique.ui.web_view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewModule_WebViewPresenterFactory implements Factory<WebViewMVP.Presenter> {
  private final WebViewModule module;

  private final Provider<WebViewMVP.Model> modelProvider;

  public WebViewModule_WebViewPresenterFactory(WebViewModule module,
      Provider<WebViewMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WebViewMVP.Presenter get() {
    // Each presenter is given whatever model the model provider returns at that moment.
    return webViewPresenter(module, modelProvider.get());
  }

  public static WebViewModule_WebViewPresenterFactory create(WebViewModule module,
      Provider<WebViewMVP.Model> modelProvider) {
    return new WebViewModule_WebViewPresenterFactory(module, modelProvider);
  }

  public static WebViewMVP.Presenter webViewPresenter(WebViewModule instance,
      WebViewMVP.Model model) {
    // A null presenter from the module throws at this point.
    return Preconditions.checkNotNullFromProvides(instance.webViewPresenter(model));
  }
}
