/*
 * Builds the object graph for the home video screen and fills the injected fields of a
 * HomeVideoFragment. The Builder collects a required ApplicationComponent and an optional
 * HomeVideoModule, and the constructor wires every provider in initialize. inject then hands the
 * fragment its presenter, two adapters, tag manager and analytics object. App-wide values
 * (context, repositories, image loader, tablet flag) are read from the ApplicationComponent
 * through small forwarding providers. Objects made by the module are wrapped so that each is
 * created once per component instance.
 */
package com.tv5.afrique.ui.home_video;

import android.content.Context;

import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.home_feed.CarouselAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeVideoComponent implements HomeVideoComponent {
  private Provider<Context> contextProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<ArticleRepository> articleRepositoryProvider;

  private Provider<HomeVideoMVP.Model> modelProvider;

  private Provider<HomeVideoMVP.Presenter> presenterProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<VideoRubricsAdapter> adapterProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<CarouselAdapter> carouselAdapterProvider;

  /**
   * Kept after initialize because the tag manager and analytics object are read from it directly
   * at each injection instead of through a stored provider.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerHomeVideoComponent(HomeVideoModule homeVideoModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;

    // initialize must run in the constructor, before inject can be called, because every provider
    // field is null until then.
    initialize(homeVideoModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps are ordered so each provider exists before a factory that takes it: the model
   * factory needs the context and both repository providers set on the lines above, and the
   * carousel adapter factory needs the context, image loader and tablet providers. Moving a line
   * above its inputs would hand a null provider to that factory.
   */
  private void initialize(final HomeVideoModule homeVideoModuleParam, final ApplicationComponent applicationComponentParam) {
    this.contextProvider = new com_tv5_afrique_root_ApplicationComponent_context(applicationComponentParam);
    this.videoRepositoryProvider = new com_tv5_afrique_root_ApplicationComponent_videoRepository(applicationComponentParam);
    this.articleRepositoryProvider = new com_tv5_afrique_root_ApplicationComponent_articleRepository(applicationComponentParam);
    // DoubleCheck caches the first result, so the model, presenter and both adapters are each
    // built once per component instance. Because the fragment builds a new component in every
    // onCreate, each fragment instance gets its own set.
    this.modelProvider = DoubleCheck.provider(HomeVideoModule_ModelFactory.create(homeVideoModuleParam, contextProvider, videoRepositoryProvider, articleRepositoryProvider));
    this.presenterProvider = DoubleCheck.provider(HomeVideoModule_PresenterFactory.create(homeVideoModuleParam, modelProvider));
    this.picassoProvider = new com_tv5_afrique_root_ApplicationComponent_picasso(applicationComponentParam);
    this.adapterProvider = DoubleCheck.provider(HomeVideoModule_AdapterFactory.create(homeVideoModuleParam, picassoProvider));
    this.isTabletProvider = new com_tv5_afrique_root_ApplicationComponent_isTablet(applicationComponentParam);
    this.carouselAdapterProvider = DoubleCheck.provider(HomeVideoModule_CarouselAdapterFactory.create(homeVideoModuleParam, contextProvider, picassoProvider, isTabletProvider));
  }

  @Override
  public void inject(HomeVideoFragment fragment) {
    injectHomeVideoFragment(fragment);
  }

  /**
   * The presenter and adapters come from the caching providers, so a second inject on the same
   * component hands over the same objects. tagManager() and ati() are called on every injection,
   * and a null from either throws NullPointerException.
   */
  private HomeVideoFragment injectHomeVideoFragment(HomeVideoFragment instance) {
    HomeVideoFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    HomeVideoFragment_MembersInjector.injectMVideoRubricsAdapter(instance, adapterProvider.get());
    HomeVideoFragment_MembersInjector.injectMCarouselAdapter(instance, carouselAdapterProvider.get());
    HomeVideoFragment_MembersInjector.injectMTagManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
    HomeVideoFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    return instance;
  }

  /**
   * Calls the application component on every get() and throws NullPointerException if it returns
   * null; the forwarding classes below follow the same pattern, except that isTablet applies no
   * null check.
   */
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
   * Collects the two inputs; only the application component is required.
   */
  public static final class Builder {
    private HomeVideoModule homeVideoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null at once, so the module can only be missing if this setter was never called.
     */
    public Builder homeVideoModule(HomeVideoModule homeVideoModule) {
      this.homeVideoModule = Preconditions.checkNotNull(homeVideoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A module left unset is replaced by a new default HomeVideoModule. A missing application
     * component makes checkBuilderRequirement throw IllegalStateException before any wiring
     * happens.
     */
    public HomeVideoComponent build() {
      if (homeVideoModule == null) {
        this.homeVideoModule = new HomeVideoModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHomeVideoComponent(homeVideoModule, applicationComponent);
    }
  }
}
