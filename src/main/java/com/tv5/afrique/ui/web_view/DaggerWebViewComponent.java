/*
 * Builds the object graph for WebViewFragment from a WebViewModule and an ApplicationComponent.
 * initialize creates the providers once. The model, presenter and web view client are wrapped in
 * DoubleCheck, so each exists once per component, while the article repository and credentials are
 * fetched from the application component on every get. inject fills the fragment's favourite
 * helper, presenter and client, and the favourite helper chain (service, detail presenter,
 * settings) is built fresh on each inject call. A component must be built through Builder before
 * inject is called.
 */
package com.tv5.afrique.ui.web_view;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;
import static dagger.internal.Preconditions.checkNotNullFromComponent;

import com.tv5.afrique.model.repository.FavouriteRepository;
import com.tv5.afrique.model.service.FavouriteService;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.TV5Application_MembersInjector;
import com.tv5.afrique.ui.favourite.BaseFavouriteDetailFragment_MembersInjector;
import com.tv5.afrique.ui.favourite.FavouriteDetailPresenter;
import com.tv5.afrique.ui.favourite.FavouriteFragmentHelper;
import com.tv5.afrique.ui.favourite.FavouriteFragmentHelper_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerWebViewComponent implements WebViewComponent {
  private final ApplicationComponent applicationComponent;

  private Provider<WebViewMVP.Model> webViewModelProvider;

  private Provider<ArticleRepository> articleRepositoryProvider;

  private Provider<WebViewMVP.Presenter> webViewPresenterProvider;

  private Provider<String> authorisationCredentialsProvider;

  private Provider<CustomWebViewClient> webViewClientProvider;

  private DaggerWebViewComponent(
      WebViewModule webViewModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(webViewModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Unscoped: each call makes a new service over a new FavouriteRepository.
   */
  private FavouriteService favouriteService() {
    return new FavouriteService(new FavouriteRepository());
  }

  private FavouriteDetailPresenter favouriteDetailPresenter() {
    return new FavouriteDetailPresenter(
        favouriteService(), checkNotNullFromComponent(applicationComponent.ati()));
  }

  private SettingsService settingsService() {
    // checkNotNullFromComponent throws if the application component returns null for its context.
    return new SettingsService(
        checkNotNullFromComponent(applicationComponent.context()));
  }

  private FavouriteFragmentHelper favouriteFragmentHelper() {
    return injectFavouriteFragmentHelper(
        FavouriteFragmentHelper_Factory.newInstance(favouriteDetailPresenter()));
  }

  /**
   * Order matters here: each provider is created after the ones it depends on, going from article
   * repository to model to presenter, and from credentials to web view client.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final WebViewModule webViewModuleParam, final ApplicationComponent applicationComponentParam) {
    this.articleRepositoryProvider =
        new com_tv5_afrique_root_ApplicationComponent_articleRepository(applicationComponentParam);
    this.webViewModelProvider =
        DoubleCheck.provider(WebViewModule_WebViewModelFactory.create(
            webViewModuleParam, articleRepositoryProvider));
    this.webViewPresenterProvider =
        DoubleCheck.provider(WebViewModule_WebViewPresenterFactory.create(
            webViewModuleParam, webViewModelProvider));
    this.authorisationCredentialsProvider =
        new com_tv5_afrique_root_ApplicationComponent_authorisationCredentials(
            applicationComponentParam);
    this.webViewClientProvider =
        DoubleCheck.provider(WebViewModule_WebViewClientFactory.create(
            webViewModuleParam, authorisationCredentialsProvider));
  }

  @Override
  public void inject(WebViewFragment webViewFragment) {
    injectWebViewFragment(webViewFragment);
  }

  private FavouriteFragmentHelper injectFavouriteFragmentHelper(
      FavouriteFragmentHelper instance) {
    TV5Application_MembersInjector.injectTv5AutoPilot(
        instance, checkNotNullFromComponent(applicationComponent.tv5AutoPilot()));
    TV5Application_MembersInjector.injectSettingsService(instance, settingsService());
    return instance;
  }

  /**
   * The favourite helper is injected first, then the presenter and client; the DoubleCheck
   * providers return the same presenter and client if this component injects more than one
   * fragment.
   */
  private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
    BaseFavouriteDetailFragment_MembersInjector.injectFavouriteFragmentHelper(
        instance, favouriteFragmentHelper());
    WebViewFragment_MembersInjector.injectMPresenter(instance, webViewPresenterProvider.get());
    WebViewFragment_MembersInjector.injectMWebViewClient(instance, webViewClientProvider.get());
    return instance;
  }

  public static final class Builder {
    private WebViewModule webViewModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * checkNotNull rejects a null module here rather than letting build substitute the default.
     */
    public Builder webViewModule(WebViewModule webViewModule) {
      this.webViewModule = checkNotNull(webViewModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    /**
     * WebViewModule is optional and defaults to a new instance. The application component is
     * required, and checkBuilderRequirement throws IllegalStateException when it was never set.
     */
    public WebViewComponent build() {
      if (webViewModule == null) {
      this.webViewModule = new WebViewModule();
    }
      checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerWebViewComponent(webViewModule, applicationComponent);
    }
  }

  /**
   * Delegates to the application component on each get rather than caching, and fails fast if that
   * returns null.
   */
  private static final class com_tv5_afrique_root_ApplicationComponent_articleRepository implements Provider<ArticleRepository> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_articleRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ArticleRepository get() {
      return checkNotNullFromComponent(applicationComponent.articleRepository());
    }
  }

  /**
   * Same delegation for the credentials string given to the web view client; a null value throws
   * instead of reaching the client.
   */
  private static final class com_tv5_afrique_root_ApplicationComponent_authorisationCredentials implements Provider<String> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_authorisationCredentials(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public String get() {
      return checkNotNullFromComponent(applicationComponent.authorisationCredentials());
    }
  }
}
