/*
 * Wires the hub-articles screen's dependencies and fills the injectable fields of a
 * HubArticlesFragment. Application-wide objects (repository, context, image loader, date format,
 * tablet flag, tag manager and analytics) come from the ApplicationComponent given to the Builder.
 * The model, presenter and adapter come from HubArticlesModule factories. Those three providers
 * are wrapped in DoubleCheck, so each object is built at most once per component and reused by
 * later inject calls on the same component. Builder.build needs an ApplicationComponent, but the
 * module is optional.
 */
package com.tv5.afrique.ui.hub_articles;

import android.content.Context;

import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

public final class DaggerHubArticlesComponent implements HubArticlesComponent {
  private Provider<HubArticlesMVP.Model> hubArticlesModelProvider;

  private Provider<HubRepository> hubRepositoryProvider;

  private Provider<HubArticlesMVP.Presenter> hubArticlesPresenterProvider;

  private Provider<Context> contextProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<DateFormat> articleDateFormatProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<HubArticlesAdapter> hubArticlesAdapterProvider;

  /**
   * Kept for the values injected directly rather than through a provider: the tablet flag, the tag
   * manager and the analytics object.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerHubArticlesComponent(
      HubArticlesModule hubArticlesModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(hubArticlesModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final HubArticlesModule hubArticlesModuleParam,
      final ApplicationComponent applicationComponentParam) {

    // Order matters here. Each factory receives the provider field as it is when create is called,
    // so hubRepositoryProvider must be assigned before the model factory, and the model provider
    // before the presenter factory. Otherwise a null provider would be captured.
    this.hubRepositoryProvider =
        new ApplicationComponentHubRepositoryProvider(applicationComponentParam);
    // DoubleCheck caches the first result, so every get on this component returns the same model.
    // The presenter and adapter providers below behave the same way.
    this.hubArticlesModelProvider =
        DoubleCheck.provider(
            HubArticlesModule_HubArticlesModelFactory.create(
                hubArticlesModuleParam, hubRepositoryProvider));
    this.hubArticlesPresenterProvider =
        DoubleCheck.provider(
            HubArticlesModule_HubArticlesPresenterFactory.create(
                hubArticlesModuleParam, hubArticlesModelProvider));
    this.contextProvider = new ApplicationComponentContextProvider(applicationComponentParam);
    this.picassoProvider = new ApplicationComponentPicassoProvider(applicationComponentParam);
    this.articleDateFormatProvider =
        new ApplicationComponentArticleDateFormatProvider(applicationComponentParam);
    this.isTabletProvider = new ApplicationComponentIsTabletProvider(applicationComponentParam);
    // The adapter's context, image loader, date format and tablet flag are read from the
    // application component only when the adapter is first built.
    this.hubArticlesAdapterProvider =
        DoubleCheck.provider(
            HubArticlesModule_HubArticlesAdapterFactory.create(
                hubArticlesModuleParam,
                contextProvider,
                picassoProvider,
                articleDateFormatProvider,
                isTabletProvider));
  }

  @Override
  public void inject(HubArticlesFragment fragment) {
    injectHubArticlesFragment(fragment);
  }

  /**
   * Sets each injectable field in turn. Presenter and adapter come from the caching providers, so
   * injecting twice with this component hands out the same instances. The tag manager and
   * analytics objects go through checkNotNullFromComponent, which throws if the application
   * component returns null.
   */
  private HubArticlesFragment injectHubArticlesFragment(HubArticlesFragment instance) {
    HubArticlesFragment_MembersInjector.injectMPresenter(
        instance, hubArticlesPresenterProvider.get());
    HubArticlesFragment_MembersInjector.injectMHubArticlesAdapter(
        instance, hubArticlesAdapterProvider.get());
    HubArticlesFragment_MembersInjector.injectMIsTablet(instance, applicationComponent.isTablet());
    HubArticlesFragment_MembersInjector.injectMTagManager(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
    HubArticlesFragment_MembersInjector.injectAti(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    return instance;
  }

  public static final class Builder {
    private HubArticlesModule hubArticlesModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Null is rejected at once by checkNotNull with a NullPointerException, not later in build.
     */
    public Builder hubArticlesModule(HubArticlesModule hubArticlesModule) {
      this.hubArticlesModule = Preconditions.checkNotNull(hubArticlesModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A missing module is replaced by a fresh default HubArticlesModule. A missing application
     * component makes checkBuilderRequirement throw IllegalStateException.
     */
    public HubArticlesComponent build() {
      if (hubArticlesModule == null) {
        this.hubArticlesModule = new HubArticlesModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHubArticlesComponent(hubArticlesModule, applicationComponent);
    }
  }

  /**
   * Turns an application-component method into a Provider. Nothing is cached here, so each get
   * asks the application component again and throws if it returns null.
   */
  private static final class ApplicationComponentHubRepositoryProvider
      implements Provider<HubRepository> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentHubRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HubRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.hubRepository());
    }
  }

  /**
   * Same pattern as the repository provider, for the Android context.
   */
  private static final class ApplicationComponentContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }
  }

  private static final class ApplicationComponentPicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentPicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.picasso());
    }
  }

  private static final class ApplicationComponentArticleDateFormatProvider
      implements Provider<DateFormat> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentArticleDateFormatProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DateFormat get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.articleDateFormat());
    }
  }

  /**
   * Same pattern for the tablet flag, which reaches the adapter factory as a Boolean provider.
   */
  private static final class ApplicationComponentIsTabletProvider implements Provider<Boolean> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentIsTabletProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Boolean get() {
      return applicationComponent.isTablet();
    }
  }
}
