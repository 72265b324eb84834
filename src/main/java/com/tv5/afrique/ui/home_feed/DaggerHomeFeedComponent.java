/*
 * Builds the home feed's object graph and injects it into HomeFeedFragment. The Builder gathers a
 * HomeFeedModule, or makes a default one, and a required ApplicationComponent. The constructor
 * then runs initialize. That sets up two kinds of provider: thin ones that forward each request to
 * the application component, and DoubleCheck-wrapped ones around the module's factories. inject
 * fills the fragment's fields from these providers, so the model, presenter and adapters are built
 * once per component instance and reused by later inject calls.
 */
package com.tv5.afrique.ui.home_feed;

import android.content.Context;

import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

public final class DaggerHomeFeedComponent implements HomeFeedComponent {
  /**
   * These provider fields stay null until initialize runs from the constructor, and each of them
   * is assigned there before any inject call can read it.
   */
  private Provider<ArticleRepository> articleRepositoryProvider;

  private Provider<HubRepository> hubRepositoryProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<HomeFeedMVP.Model> homeFeedModelProvider;

  private Provider<HomeFeedMVP.Presenter> homeFeedPresenterProvider;

  private Provider<Context> contextProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<CarouselAdapter> carouselAdapterProvider;

  private Provider<DateFormat> articleDateFormatProvider;

  private Provider<ArticlesAdapter> articlesAdapterProvider;

  private Provider<HomeFeedInfoAdapter> homeFeedInfoAdapterProvider;

  private Provider<VideosAdapter> videosAdapterProvider;

  private Provider<ProgramAdapter> programAdapterProvider;

  /**
   * injectHomeFeedFragment reads several values straight from this field rather than through a
   * provider.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerHomeFeedComponent(HomeFeedModule homeFeedModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(homeFeedModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final HomeFeedModule homeFeedModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Each forwarding provider calls the application component again on every get(), so nothing is
    // cached at this level.
    this.articleRepositoryProvider = new ArticleRepositoryProvider(applicationComponentParam);
    this.hubRepositoryProvider = new HubRepositoryProvider(applicationComponentParam);
    this.videoRepositoryProvider = new VideoRepositoryProvider(applicationComponentParam);
    // DoubleCheck memoizes the factory: the model is built on the first get() and the same
    // instance is returned after that. The factory receives the three repository providers rather
    // than repository values.
    this.homeFeedModelProvider = DoubleCheck.provider(HomeFeedModule_HomeFeedModelFactory.create(homeFeedModuleParam, articleRepositoryProvider, hubRepositoryProvider, videoRepositoryProvider));
    // This line must come after the model line, because the factory captures the current value of
    // homeFeedModelProvider, which would still be null if this line ran first.
    this.homeFeedPresenterProvider = DoubleCheck.provider(HomeFeedModule_HomeFeedPresenterFactory.create(homeFeedModuleParam, homeFeedModelProvider));
    this.contextProvider = new ContextProvider(applicationComponentParam);
    this.picassoProvider = new PicassoProvider(applicationComponentParam);
    this.isTabletProvider = new IsTabletProvider(applicationComponentParam);
    // The carousel adapter depends on context, Picasso and the tablet flag, so those three
    // providers must be assigned above this line.
    this.carouselAdapterProvider = DoubleCheck.provider(HomeFeedModule_CarouselAdapterFactory.create(homeFeedModuleParam, contextProvider, picassoProvider, isTabletProvider));
    this.articleDateFormatProvider = new ArticleDateFormatProvider(applicationComponentParam);
    this.articlesAdapterProvider = DoubleCheck.provider(HomeFeedModule_ArticlesAdapterFactory.create(homeFeedModuleParam, picassoProvider, articleDateFormatProvider, isTabletProvider));
    // This factory takes only the module and no other providers.
    this.homeFeedInfoAdapterProvider = DoubleCheck.provider(HomeFeedModule_HomeFeedInfoAdapterFactory.create(homeFeedModuleParam));
    this.videosAdapterProvider = DoubleCheck.provider(HomeFeedModule_VideosAdapterFactory.create(homeFeedModuleParam, picassoProvider, isTabletProvider));
    this.programAdapterProvider = DoubleCheck.provider(HomeFeedModule_ProgramAdapterFactory.create(homeFeedModuleParam));
  }

  @Override
  public void inject(HomeFeedFragment homeFeed) {
    injectHomeFeedFragment(homeFeed);
  }

  private HomeFeedFragment injectHomeFeedFragment(HomeFeedFragment instance) {
    // Every get() on a DoubleCheck provider returns the cached instance, so a second fragment
    // injected by the same component receives the same presenter and adapters.
    HomeFeedFragment_MembersInjector.injectMPresenter(instance, homeFeedPresenterProvider.get());
    // The tablet flag is read straight from the application component here, not through
    // isTabletProvider, and gets no null check.
    HomeFeedFragment_MembersInjector.injectMIsTablet(instance, applicationComponent.isTablet());
    HomeFeedFragment_MembersInjector.injectMCarouselAdapter(instance, carouselAdapterProvider.get());
    HomeFeedFragment_MembersInjector.injectMArticlesAdapter(instance, articlesAdapterProvider.get());
    HomeFeedFragment_MembersInjector.injectMTopArticlesAdapter(instance, homeFeedInfoAdapterProvider.get());
    HomeFeedFragment_MembersInjector.injectMVideosAdapter(instance, videosAdapterProvider.get());
    // checkNotNullFromComponent throws a NullPointerException if the application component returns
    // null for this dependency. The same applies to the analytics, Picasso and geolocation lines
    // below.
    HomeFeedFragment_MembersInjector.injectMTagManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
    HomeFeedFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    HomeFeedFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    HomeFeedFragment_MembersInjector.injectMProgramAdapter(instance, programAdapterProvider.get());
    HomeFeedFragment_MembersInjector.injectMGeoLocManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.geolocManager()));
    return instance;
  }

  public static final class Builder {
    private HomeFeedModule homeFeedModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder homeFeedModule(HomeFeedModule homeFeedModule) {
      // A null argument is rejected at once, not later in build().
      this.homeFeedModule = Preconditions.checkNotNull(homeFeedModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * build() needs applicationComponent(...) to have been called first, while homeFeedModule(...)
     * may be skipped.
     */
    public HomeFeedComponent build() {
      // A missing module is replaced by a freshly constructed default HomeFeedModule.
      if (homeFeedModule == null) {
        this.homeFeedModule = new HomeFeedModule();
      }
      // This throws an IllegalStateException naming ApplicationComponent if the builder was never
      // given one.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHomeFeedComponent(homeFeedModule, applicationComponent);
    }
  }

  /**
   * Forwards to the application component on every call and fails with a NullPointerException if
   * the result is null. The remaining nested provider classes follow the same pattern for their
   * own type.
   */
  private static final class ArticleRepositoryProvider implements Provider<ArticleRepository> {
    private final ApplicationComponent applicationComponent;

    ArticleRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ArticleRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.articleRepository());
    }
  }

  private static final class HubRepositoryProvider implements Provider<HubRepository> {
    private final ApplicationComponent applicationComponent;

    HubRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HubRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.hubRepository());
    }
  }

  private static final class VideoRepositoryProvider implements Provider<VideoRepository> {
    private final ApplicationComponent applicationComponent;

    VideoRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VideoRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.videoRepository());
    }
  }

  private static final class ContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }
  }

  private static final class PicassoProvider implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    PicassoProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.picasso());
    }
  }

  private static final class IsTabletProvider implements Provider<Boolean> {
    private final ApplicationComponent applicationComponent;

    IsTabletProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Boolean get() {
      // Unlike the other forwarding providers, this one returns the value without a null check.
      return applicationComponent.isTablet();
    }
  }

  private static final class ArticleDateFormatProvider implements Provider<DateFormat> {
    private final ApplicationComponent applicationComponent;

    ArticleDateFormatProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DateFormat get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.articleDateFormat());
    }
  }
}
