/*
 * Dagger members injector that fills three fields of a WebViewFragment. Each injectMembers call
 * takes one value from each provider, in a fixed order: the favourite helper first, then the
 * presenter, then the web view client.
 */
package com.tv5.afrique.ui.web_view;

import com.tv5.afrique.ui.favourite.BaseFavouriteDetailFragment_MembersInjector;
import com.tv5.afrique.ui.favourite.FavouriteFragmentHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewFragment_MembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider;

  private final Provider<WebViewMVP.Presenter> mPresenterProvider;

  private final Provider<CustomWebViewClient> mWebViewClientProvider;

  public WebViewFragment_MembersInjector(
      Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider,
      Provider<WebViewMVP.Presenter> mPresenterProvider,
      Provider<CustomWebViewClient> mWebViewClientProvider) {
    this.favouriteFragmentHelperProvider = favouriteFragmentHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mWebViewClientProvider = mWebViewClientProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider,
      Provider<WebViewMVP.Presenter> mPresenterProvider,
      Provider<CustomWebViewClient> mWebViewClientProvider) {
    return new WebViewFragment_MembersInjector(favouriteFragmentHelperProvider, mPresenterProvider, mWebViewClientProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // The favourite helper field belongs to the base fragment, so it is set through that class's
    // injector rather than here.
    BaseFavouriteDetailFragment_MembersInjector.injectFavouriteFragmentHelper(instance, favouriteFragmentHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMWebViewClient(instance, mWebViewClientProvider.get());
  }

  /**
   * These static helpers write straight to the fields, so those fields must stay visible from this
   * package and must not be private.
   */
  public static void injectMPresenter(WebViewFragment instance, WebViewMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMWebViewClient(WebViewFragment instance,
      CustomWebViewClient mWebViewClient) {
    instance.mWebViewClient = mWebViewClient;
  }
}
