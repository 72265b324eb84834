/*
 * Implements MediaComponent by building a graph of Provider objects once, in the constructor, from
 * a MediaModule, a PlayerMvpModule and an ApplicationComponent. It then uses those providers to
 * fill the fields of the video, image and multiple media fragments. Builder collects and checks
 * the inputs, initialize wires the providers in dependency order, and each inject method pulls
 * values and hands them to the fragments' MembersInjector classes. Most providers are wrapped in
 * DoubleCheck, so each gives one instance for the life of one component object, while objects
 * taken straight from the ApplicationComponent are fetched and null-checked again on every
 * injection.
 */
package com.tv5.afrique.ui.article_detail.media;

import android.content.Context;

import com.tv5.afrique.helper.ChromecastHelper;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.model.service.SettingsService_Factory;
import com.tv5.afrique.repository.network.NetworkRepository;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.article_detail.MediaPagerAdapter;
import com.tv5.afrique.ui.player.PlayerFragment_MembersInjector;
import com.tv5.afrique.ui.player.PlayerMvpModule;
import com.tv5.afrique.ui.player.PlayerMvpModule_ModelFactory;
import com.tv5.afrique.ui.player.PlayerMvpModule_PresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerMediaComponent implements MediaComponent {
  private Provider<MediaPagerAdapter> pagerAdapterProvider;

  private Provider<ViewPagerHeightContainer> heightContainerProvider;

  private Provider<Context> contextProvider;

  /**
   * Presenter from PlayerMvpModule for the player part of the video fragment, built from the
   * player model and settings and kept as one instance per component.
   */
  private Provider presenterProvider;

  /**
   * Player model from PlayerMvpModule, built from the hlsHttpClient and network repository
   * providers.
   */
  private Provider modelProvider;

  private Provider<OkHttpClient> hlsHttpClientProvider;

  private Provider<NetworkRepository> networkRepositoryProvider;

  private Provider<SettingsService> settingsServiceProvider;

  /**
   * Video media model from MediaModule; the suffix only separates it from the player model in
   * modelProvider.
   */
  private Provider<VideoMediaMVP.Model> modelProvider2;

  private Provider<ATI> atiProvider;

  /**
   * Video media presenter exposed as its interface type, distinct from the player presenter in
   * presenterProvider.
   */
  private Provider<VideoMediaMVP.Presenter> presenterProvider2;

  private Provider<ImageMediaMVP.Presenter> imagePresenterProvider;

  /**
   * Kept so the inject methods can call picasso, ati, tagManager and isTablet directly at
   * injection time, besides the adapter providers built in initialize.
   */
  private final ApplicationComponent applicationComponent;

  private Provider<ImageMediaPresenter> imageMediaPresenterProvider;

  private Provider<VideoMediaPresenter> videoMediaPresenterProvider;

  /**
   * Private so instances come only from Builder.build, which has already checked that the required
   * module and component are non-null.
   */
  private DaggerMediaComponent(
      MediaModule mediaModuleParam,
      PlayerMvpModule playerMvpModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(mediaModuleParam, playerMvpModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order follows dependencies. Each create call captures the Provider fields passed to
   * it at that moment, so a provider must be assigned before any factory that uses it, or that
   * factory would hold null and fail on its first get. For example, modelProvider needs
   * hlsHttpClientProvider and networkRepositoryProvider, and presenterProvider needs modelProvider
   * and settingsServiceProvider.
   */
  private void initialize(
      final MediaModule mediaModuleParam,
      final PlayerMvpModule playerMvpModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.hlsHttpClientProvider =
        new com_tv5_afrique_root_ApplicationComponent_hlsHttpClient(applicationComponentParam);
    this.networkRepositoryProvider =
        new com_tv5_afrique_root_ApplicationComponent_networkRepository(applicationComponentParam);
    // DoubleCheck runs the factory on the first get and returns that same object on every later
    // get from this component.
    this.modelProvider =
        DoubleCheck.provider(
            PlayerMvpModule_ModelFactory.create(
                playerMvpModuleParam, hlsHttpClientProvider, networkRepositoryProvider));
    this.contextProvider =
        new com_tv5_afrique_root_ApplicationComponent_context(applicationComponentParam);
    // Not wrapped in DoubleCheck, so each get goes back to SettingsService_Factory with the
    // context provider instead of reusing one result.
    this.settingsServiceProvider = SettingsService_Factory.create(contextProvider);
    this.presenterProvider =
        DoubleCheck.provider(
            PlayerMvpModule_PresenterFactory.create(
                playerMvpModuleParam, modelProvider, settingsServiceProvider));
    this.atiProvider = new com_tv5_afrique_root_ApplicationComponent_ati(applicationComponentParam);
    this.modelProvider2 =
        DoubleCheck.provider(MediaModule_ModelFactory.create(mediaModuleParam, atiProvider));
    // The concrete VideoMediaPresenter is memoized here and then passed through
    // MediaModule.presenter, itself memoized, so every VideoMediaMVP.Presenter request from this
    // component returns the same object.
    this.videoMediaPresenterProvider =
        DoubleCheck.provider(
            VideoMediaPresenter_Factory.create(
                modelProvider2, MediaUtils_Factory.create(), settingsServiceProvider));
    this.presenterProvider2 =
        DoubleCheck.provider(
            MediaModule_PresenterFactory.create(mediaModuleParam, videoMediaPresenterProvider));
    // Same pattern for images: one ImageMediaPresenter per component, exposed as
    // ImageMediaMVP.Presenter through MediaModule.imagePresenter.
    this.imageMediaPresenterProvider =
        DoubleCheck.provider(
            ImageMediaPresenter_Factory.create(settingsServiceProvider, MediaUtils_Factory.create()));
    this.imagePresenterProvider =
        DoubleCheck.provider(
            MediaModule_ImagePresenterFactory.create(mediaModuleParam, imageMediaPresenterProvider));
    this.pagerAdapterProvider =
        DoubleCheck.provider(MediaModule_PagerAdapterFactory.create(mediaModuleParam));
    // Memoized so getHeightContainer and injectMultipleMediaFragment return the same
    // ViewPagerHeightContainer from one component; ImageMediaFragment reads it through
    // getHeightContainer to report heights.
    this.heightContainerProvider =
        DoubleCheck.provider(MediaModule_HeightContainerFactory.create(mediaModuleParam));
  }

  @Override
  public void inject(VideoMediaFragment videoMediaFragment) {
    injectVideoMediaFragment(videoMediaFragment);
  }

  @Override
  public void inject(ImageMediaFragment imageMediaFragment) {
    injectImageMediaFragment(imageMediaFragment);
  }

  @Override
  public void inject(MultipleMediaFragment multipleMediaFragment) {
    injectMultipleMediaFragment(multipleMediaFragment);
  }

  /**
   * Creates the container on the first call and returns the same one afterwards, per component
   * object.
   */
  @Override
  public ViewPagerHeightContainer getHeightContainer() {
    return heightContainerProvider.get();
  }

  /**
   * Fills PlayerFragment's fields first, then VideoMediaFragment's own; both groups get a Picasso
   * and the tablet flag. A new ChromecastHelper is made per injection, and
   * checkNotNullFromComponent throws NullPointerException if the application component returns
   * null for picasso, ati or tagManager.
   */
  private VideoMediaFragment injectVideoMediaFragment(VideoMediaFragment instance) {
    PlayerFragment_MembersInjector.injectMPlayerPresenter(instance, presenterProvider.get());
    PlayerFragment_MembersInjector.injectMPicasso(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    PlayerFragment_MembersInjector.injectChromecastHelper(instance, new ChromecastHelper());
    PlayerFragment_MembersInjector.injectMIsTablet(instance, applicationComponent.isTablet());
    PlayerFragment_MembersInjector.injectAti(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    VideoMediaFragment_MembersInjector.injectMPresenter(instance, presenterProvider2.get());
    VideoMediaFragment_MembersInjector.injectMPicasso(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    VideoMediaFragment_MembersInjector.injectMTagManager(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
    VideoMediaFragment_MembersInjector.injectMIsTablet(
        instance, applicationComponent.isTablet());
    return instance;
  }

  /**
   * The image presenter comes from the memoized provider, so every image fragment injected by this
   * same component shares one presenter.
   */
  private ImageMediaFragment injectImageMediaFragment(ImageMediaFragment instance) {
    ImageMediaFragment_MembersInjector.injectMPicasso(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    ImageMediaFragment_MembersInjector.injectMPresenter(instance, imagePresenterProvider.get());
    ImageMediaFragment_MembersInjector.injectMIsTablet(
        instance, applicationComponent.isTablet());
    return instance;
  }

  /**
   * Adapter and height container are memoized, so injecting twice with this component gives the
   * same objects.
   */
  private MultipleMediaFragment injectMultipleMediaFragment(MultipleMediaFragment instance) {
    MultipleMediaFragment_MembersInjector.injectMAdapter(instance, pagerAdapterProvider.get());
    MultipleMediaFragment_MembersInjector.injectMPagerHeightContainer(
        instance, heightContainerProvider.get());
    return instance;
  }

  /**
   * Collects the three inputs: MediaModule and ApplicationComponent are required, while
   * PlayerMvpModule is optional.
   */
  public static final class Builder {
    private MediaModule mediaModule;

    private PlayerMvpModule playerMvpModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Each setter rejects null at once with NullPointerException, not at build time.
     */
    public Builder mediaModule(MediaModule mediaModule) {
      this.mediaModule = Preconditions.checkNotNull(mediaModule);
      return this;
    }

    public Builder playerMvpModule(PlayerMvpModule playerMvpModule) {
      this.playerMvpModule = Preconditions.checkNotNull(playerMvpModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when a required input was never set. A
     * missing PlayerMvpModule is replaced by a new default one, which is why callers such as
     * ImageMediaFragment can skip that setter.
     */
    public MediaComponent build() {
      Preconditions.checkBuilderRequirement(mediaModule, MediaModule.class);
      if (playerMvpModule == null) {
        this.playerMvpModule = new PlayerMvpModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMediaComponent(mediaModule, playerMvpModule, applicationComponent);
    }
  }

  /**
   * Each adapter class turns one ApplicationComponent accessor into a Provider: it calls through
   * on every get, with no caching, and throws NullPointerException if the accessor returns null.
   */
  private static final class com_tv5_afrique_root_ApplicationComponent_ati
      implements Provider<ATI> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_ati(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ATI get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.ati());
    }
  }

  private static final class com_tv5_afrique_root_ApplicationComponent_context
      implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_context(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }
  }

  private static final class com_tv5_afrique_root_ApplicationComponent_hlsHttpClient
      implements Provider<OkHttpClient> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_hlsHttpClient(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.hlsHttpClient());
    }
  }

  private static final class com_tv5_afrique_root_ApplicationComponent_networkRepository
      implements Provider<NetworkRepository> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_networkRepository(
        ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.networkRepository());
    }
  }
}
