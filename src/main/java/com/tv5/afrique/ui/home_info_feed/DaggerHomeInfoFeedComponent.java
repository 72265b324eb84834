/*
 * Builds the object graph for the home info feed screen and fills a HomeInfoFeedFragment's fields
 * from it. The Builder takes an ApplicationComponent and an optional HomeInfoFeedModule, and the
 * constructor wires all providers once in initialize. Values owned by the application component
 * are reached through small Provider wrappers that call its accessor on each get. The model,
 * presenter and adapter come from module factories wrapped in DoubleCheck, so each is made once
 * per component instance and then reused. inject then copies these values into the fragment
 * through its members injector.
 */
package com.tv5.afrique.ui.home_info_feed;

import android.content.Context;

import androidx.collection.ArraySet;

import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

public final class DaggerHomeInfoFeedComponent implements HomeInfoFeedComponent {
  /**
   * Cached provider for the feed model; it is created from the three repository providers, so
   * those must be assigned before it.
   */
  private Provider<HomeInfoFeedMVP.Model> homeInoFeedModelProvider;

  private Provider<ArticleRepository> articleRepositoryProvider;

  private Provider<HubRepository> hubRepositoryProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<HomeInfoFeedMVP.Presenter> homeInfoFeedPresenterProvider;

  private Provider<Context> contextProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<DateFormat> articleDateFormatProvider;

  private Provider<ArraySet<Integer>> homeInfoFeedOtherItemsPositionsProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<HomeInfoFeedAdapter> homeInfoFeedAdapterProvider;

  /**
   * Kept so fragment injection can ask the application component directly for values that have no
   * provider field here, such as the tag manager and ati.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Private so instances come only from Builder.build, which has already supplied a module and
   * checked that the application component is set.
   */
  private DaggerHomeInfoFeedComponent(
      HomeInfoFeedModule homeInfoFeedModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(homeInfoFeedModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order of assignment matters: each factory captures the provider fields passed to it at
   * creation, so a dependency field still null at that moment would be handed over as null.
   * Repositories are set before the model, the model before the presenter, and the five adapter
   * inputs before the adapter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final HomeInfoFeedModule homeInfoFeedModuleParam,
      final ApplicationComponent applicationComponentParam) {

    // The wrapper defers the call to applicationComponent.articleRepository() until get runs, and
    // throws NullPointerException if that call returns null.
    this.articleRepositoryProvider =
        new com_tv5_afrique_root_ApplicationComponent_articleRepository(applicationComponentParam);

    this.hubRepositoryProvider =
        new com_tv5_afrique_root_ApplicationComponent_hubRepository(applicationComponentParam);

    this.videoRepositoryProvider =
        new com_tv5_afrique_root_ApplicationComponent_videoRepository(applicationComponentParam);

    // DoubleCheck caches the first value the factory returns; every later get on this component
    // returns that same model.
    this.homeInoFeedModelProvider = DoubleCheck.provider(
            HomeInfoFeedModule_HomeInoFeedModelFactory.create(homeInfoFeedModuleParam,
            articleRepositoryProvider,
            hubRepositoryProvider,
            videoRepositoryProvider
        )
    );

    // The presenter is built from the cached model provider, so presenter and model stay paired
    // one to one within this component.
    this.homeInfoFeedPresenterProvider = DoubleCheck.provider(
            HomeInfoFeedModule_HomeInfoFeedPresenterFactory.create(homeInfoFeedModuleParam,
            homeInoFeedModelProvider
        )
    );

    // These five wrappers are used only as adapter inputs; the fragment's own picasso and date
    // format do not go through them.
    this.contextProvider =
        new com_tv5_afrique_root_ApplicationComponent_context(applicationComponentParam);

    this.picassoProvider =
        new com_tv5_afrique_root_ApplicationComponent_picasso(applicationComponentParam);

    this.articleDateFormatProvider =
        new com_tv5_afrique_root_ApplicationComponent_articleDateFormat(applicationComponentParam);

    this.homeInfoFeedOtherItemsPositionsProvider =
        new com_tv5_afrique_root_ApplicationComponent_homeInfoFeedOtherItemsPositions(
            applicationComponentParam);

    this.isTabletProvider =
        new com_tv5_afrique_root_ApplicationComponent_isTablet(applicationComponentParam);

    // The adapter is cached too: if two fragments are injected by the same component, both receive
    // the identical adapter and the identical presenter.
    this.homeInfoFeedAdapterProvider = DoubleCheck.provider(
            HomeInfoFeedModule_HomeInfoFeedAdapterFactory.create(homeInfoFeedModuleParam,
            contextProvider,
            picassoProvider,
            articleDateFormatProvider,
            homeInfoFeedOtherItemsPositionsProvider,
            isTabletProvider
        )
    );
  }

  /**
   * Delegates to the private helper and discards its return value; the fragment passed in is
   * changed in place.
   */
  @Override
  public void inject(HomeInfoFeedFragment fragment) {
    injectHomeInfoFeedFragment(fragment);
  }

  /**
   * Picasso, the date format, the positions set, tag manager and ati are read straight from
   * applicationComponent on each injection instead of through the provider fields, each with a
   * check that throws NullPointerException on a null result.
   */
  private HomeInfoFeedFragment injectHomeInfoFeedFragment(HomeInfoFeedFragment instance) {
    HomeInfoFeedFragment_MembersInjector.injectMPresenter(
        instance,
        homeInfoFeedPresenterProvider.get()
    );

    HomeInfoFeedFragment_MembersInjector.injectMPicasso(
        instance,
        Preconditions.checkNotNullFromComponent(applicationComponent.picasso())
    );

    HomeInfoFeedFragment_MembersInjector.injectMUserReadableDateFormat(
        instance,
        Preconditions.checkNotNullFromComponent(applicationComponent.articleDateFormat())
    );

    HomeInfoFeedFragment_MembersInjector.injectMHomeInfoFeedAdapter(
        instance,
        homeInfoFeedAdapterProvider.get()
    );

    HomeInfoFeedFragment_MembersInjector.injectMOtherItemsPositions(
        instance,
        Preconditions.checkNotNullFromComponent(applicationComponent.homeInfoFeedOtherItemsPositions())
    );

    HomeInfoFeedFragment_MembersInjector.injectMTagManager(
        instance,
        Preconditions.checkNotNullFromComponent(applicationComponent.tagManager())
    );

    HomeInfoFeedFragment_MembersInjector.injectAti(
        instance,
        Preconditions.checkNotNullFromComponent(applicationComponent.ati())
    );

    // isTablet is passed through with no null check, unlike the object-valued members above.
    HomeInfoFeedFragment_MembersInjector.injectMIsTablet(
        instance,
        applicationComponent.isTablet()
    );

    return instance;
  }

  /**
   * Each nested wrapper holds the application component and forwards get to one of its accessors,
   * so the value is fetched again on every call rather than cached here.
   */
  private static final class com_tv5_afrique_root_ApplicationComponent_articleRepository implements Provider<ArticleRepository> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_articleRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ArticleRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.articleRepository());
    }
  }

  private static final class com_tv5_afrique_root_ApplicationComponent_hubRepository implements Provider<HubRepository> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_hubRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public HubRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.hubRepository());
    }
  }

  private static final class com_tv5_afrique_root_ApplicationComponent_videoRepository implements Provider<VideoRepository> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_videoRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public VideoRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.videoRepository());
    }
  }

  private static final class com_tv5_afrique_root_ApplicationComponent_context implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_context(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }
  }

  private static final class com_tv5_afrique_root_ApplicationComponent_picasso implements Provider<Picasso> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_picasso(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Picasso get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.picasso());
    }
  }

  private static final class com_tv5_afrique_root_ApplicationComponent_articleDateFormat implements Provider<DateFormat> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_articleDateFormat(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DateFormat get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.articleDateFormat());
    }
  }

  private static final class com_tv5_afrique_root_ApplicationComponent_homeInfoFeedOtherItemsPositions implements Provider<ArraySet<Integer>> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_homeInfoFeedOtherItemsPositions(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ArraySet<Integer> get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.homeInfoFeedOtherItemsPositions());
    }
  }

  /**
   * Unlike the other wrappers, this one returns the accessor's value without a null check.
   */
  private static final class com_tv5_afrique_root_ApplicationComponent_isTablet implements Provider<Boolean> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_isTablet(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Boolean get() {
      return applicationComponent.isTablet();
    }
  }

  /**
   * Collects the two inputs for the component; the module may be omitted, the application
   * component may not.
   */
  public static final class Builder {
    private HomeInfoFeedModule homeInfoFeedModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Passing null throws NullPointerException at once rather than at build time.
     */
    public Builder homeInfoFeedModule(HomeInfoFeedModule homeInfoFeedModule) {
      this.homeInfoFeedModule = Preconditions.checkNotNull(homeInfoFeedModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public HomeInfoFeedComponent build() {
      // With no module given, a default HomeInfoFeedModule is made with its no-argument
      // constructor.
      if (homeInfoFeedModule == null) {
        this.homeInfoFeedModule = new HomeInfoFeedModule();
      }
      // Throws IllegalStateException naming ApplicationComponent if applicationComponent was never
      // set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHomeInfoFeedComponent(homeInfoFeedModule, applicationComponent);
    }
  }
}
