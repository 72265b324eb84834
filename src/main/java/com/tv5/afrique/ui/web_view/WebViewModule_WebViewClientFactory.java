/*
 * Dagger factory for CustomWebViewClient. It pulls a credentials string from its provider and
 * passes it to the module's webViewClient method.
 */
package com.tv5.afrique.ui.web_view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebViewModule_WebViewClientFactory implements Factory<CustomWebViewClient> {
  private final WebViewModule module;

  private final Provider<String> credentialsProvider;

  public WebViewModule_WebViewClientFactory(WebViewModule module,
      Provider<String> credentialsProvider) {
    this.module = module;
    this.credentialsProvider = credentialsProvider;
  }

  @Override
  public CustomWebViewClient get() {
    // The credentials provider is queried on every get call.
    return webViewClient(module, credentialsProvider.get());
  }

  public static WebViewModule_WebViewClientFactory create(WebViewModule module,
      Provider<String> credentialsProvider) {
    return new WebViewModule_WebViewClientFactory(module, credentialsProvider);
  }

  public static CustomWebViewClient webViewClient(WebViewModule instance, String credentials) {
    // checkNotNullFromProvides makes a null return from the module throw rather than reach the
    // fragment.
    return Preconditions.checkNotNullFromProvides(instance.webViewClient(credentials));
  }
}
