/*
 * Assembles the dependencies of the video series screen and its more-information dialog on top of
 * an ApplicationComponent. initialize wires providers once at construction: small adapter
 * providers read single bindings from the application component and feed module factories. The
 * player model and presenter, the series model and presenter, and the series adapter are wrapped
 * in DoubleCheck, so each is built once per component. The two inject methods then fill a
 * VideoSeriesFragment with player, favourite and series fields, and a
 * MoreInformationDialogFragment with settings and the tablet flag. Instances come only from the
 * Builder, which requires the ApplicationComponent and creates default modules when none are
 * given.
 */
package com.tv5.afrique.ui.video_series;

import android.content.Context;

import com.tv5.afrique.helper.ChromecastHelper;
import com.tv5.afrique.model.repository.FavouriteRepository;
import com.tv5.afrique.model.service.FavouriteService;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.model.service.SettingsService_Factory;
import com.tv5.afrique.repository.network.NetworkRepository;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application_MembersInjector;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.favourite.BasePlayerFavouriteFragment_MembersInjector;
import com.tv5.afrique.ui.favourite.FavouriteDetailPresenter;
import com.tv5.afrique.ui.favourite.FavouriteFragmentHelper;
import com.tv5.afrique.ui.favourite.FavouriteFragmentHelper_Factory;
import com.tv5.afrique.ui.player.PlayerFragment_MembersInjector;
import com.tv5.afrique.ui.player.PlayerMvpModule;
import com.tv5.afrique.ui.player.PlayerMvpModule_ModelFactory;
import com.tv5.afrique.ui.player.PlayerMvpModule_PresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerVideoSeriesComponent implements VideoSeriesComponent {
  private Provider<OkHttpClient> hlsHttpClientProvider;

  private Provider<Context> contextProvider;

  private Provider<NetworkRepository> networkRepositoryProvider;

  /**
   * Declared without a type argument, so get() yields Object; it holds the player module's model
   * and feeds presenterProvider, whose value goes unchanged to the player presenter field.
   */
  private Provider modelProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider presenterProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<ATI> atiProvider;

  private Provider<VideoSeriesMVP.Model> videoSeriesModelProvider;

  private Provider<VideoSeriesMVP.Presenter> videoSeriesPresenterProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<VideoSeriesAdapter> videoSeriesAdapterProvider;

  /**
   * Kept for bindings read on each use rather than through a provider field, such as picasso, ati,
   * tagManager, tv5AutoPilot, context and isTablet.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerVideoSeriesComponent(VideoSeriesModule videoSeriesModuleParam,
      PlayerMvpModule playerMvpModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(videoSeriesModuleParam, playerMvpModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing here is cached: every call makes a new service over a new repository, so each
   * favourite helper gets its own chain.
   */
  private FavouriteService favouriteService() {
    return new FavouriteService(new FavouriteRepository());
  }

  private FavouriteDetailPresenter favouriteDetailPresenter() {
    // ati() is read from the application component on each call; a null there throws
    // NullPointerException instead of reaching the presenter.
    return new FavouriteDetailPresenter(favouriteService(), Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
  }

  /**
   * Built fresh on each call for direct injection, separate from settingsServiceProvider, which
   * feeds the player presenter and the series adapter.
   */
  private SettingsService settingsService() {
    return new SettingsService(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  private FavouriteFragmentHelper favouriteFragmentHelper() {
    // The helper is created with a new favourite presenter, then gets its autopilot and settings
    // fields through TV5Application_MembersInjector before being returned.
    return injectFavouriteFragmentHelper(FavouriteFragmentHelper_Factory.newInstance(favouriteDetailPresenter()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final VideoSeriesModule videoSeriesModuleParam,
      final PlayerMvpModule playerMvpModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters here. Each create call captures the provider fields as they are at that
    // moment, so a provider must be assigned before any factory that takes it. For example,
    // hlsHttpClientProvider and networkRepositoryProvider must be set before the player model
    // factory on the next lines; assigning them later would pass null into that factory.
    this.hlsHttpClientProvider = new HlsHttpClientProvider(applicationComponentParam);
    this.networkRepositoryProvider = new NetworkRepositoryProvider(applicationComponentParam);
    // DoubleCheck memoizes: the first get() asks the factory, later calls on this component return
    // the same model, and the presenter built from it is cached the same way.
    this.modelProvider = DoubleCheck.provider(PlayerMvpModule_ModelFactory.create(playerMvpModuleParam, hlsHttpClientProvider, networkRepositoryProvider));
    this.contextProvider = new ContextProvider(applicationComponentParam);
    // Left without DoubleCheck, so whether repeated get() calls share a SettingsService depends on
    // SettingsService_Factory alone.
    this.settingsServiceProvider = SettingsService_Factory.create(contextProvider);
    this.presenterProvider = DoubleCheck.provider(PlayerMvpModule_PresenterFactory.create(playerMvpModuleParam, modelProvider, settingsServiceProvider));
    this.videoRepositoryProvider = new VideoRepositoryProvider(applicationComponentParam);
    this.atiProvider = new AtiProvider(applicationComponentParam);
    // The series model and presenter are cached per component, and the presenter is built from the
    // cached model, so both stay paired for the component's life.
    this.videoSeriesModelProvider = DoubleCheck.provider(VideoSeriesModule_VideoSeriesModelFactory.create(videoSeriesModuleParam, videoRepositoryProvider, atiProvider));
    this.videoSeriesPresenterProvider = DoubleCheck.provider(VideoSeriesModule_VideoSeriesPresenterFactory.create(videoSeriesModuleParam, videoSeriesModelProvider));
    this.picassoProvider = new PicassoProvider(applicationComponentParam);
    this.isTabletProvider = new IsTabletProvider(applicationComponentParam);
    // The adapter shares contextProvider and settingsServiceProvider with the player wiring above
    // and is cached like the presenter.
    this.videoSeriesAdapterProvider = DoubleCheck.provider(VideoSeriesModule_VideoSeriesAdapterFactory.create(videoSeriesModuleParam, contextProvider, picassoProvider, settingsServiceProvider, isTabletProvider));
  }

  @Override
  public void inject(VideoSeriesFragment videoSeriesFragment) {
    injectVideoSeriesFragment(videoSeriesFragment);
  }

  @Override
  public void inject(MoreInformationDialogFragment moreInformationDialogFragment) {
    injectMoreInformationDialogFragment(moreInformationDialogFragment);
  }

  private FavouriteFragmentHelper injectFavouriteFragmentHelper(
      FavouriteFragmentHelper favouriteFragmentHelper) {
    TV5Application_MembersInjector.injectTv5AutoPilot(favouriteFragmentHelper, Preconditions.checkNotNullFromComponent(applicationComponent.tv5AutoPilot()));
    TV5Application_MembersInjector.injectSettingsService(favouriteFragmentHelper, settingsService());
    return favouriteFragmentHelper;
  }

  private VideoSeriesFragment injectVideoSeriesFragment(
      VideoSeriesFragment videoSeriesFragment) {
    // Fields are set in groups by the injector class that declares them, all before this method
    // returns. picasso and ati are written twice, through the player and series injectors, and are
    // read again from the application component each time.
    PlayerFragment_MembersInjector.injectMPlayerPresenter(videoSeriesFragment, presenterProvider.get());
    PlayerFragment_MembersInjector.injectMPicasso(videoSeriesFragment, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    // A new ChromecastHelper is made for every fragment injected.
    PlayerFragment_MembersInjector.injectChromecastHelper(videoSeriesFragment, new ChromecastHelper());
    PlayerFragment_MembersInjector.injectMIsTablet(videoSeriesFragment, applicationComponent.isTablet());
    PlayerFragment_MembersInjector.injectAti(videoSeriesFragment, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    // favouriteFragmentHelper() builds a new helper, presenter, service and repository on each
    // injection.
    BasePlayerFavouriteFragment_MembersInjector.injectFavouriteFragmentHelper(videoSeriesFragment, favouriteFragmentHelper());
    // The presenter and adapter come from DoubleCheck providers, so two fragments injected by the
    // same component receive the same presenter and the same adapter instance.
    VideoSeriesFragment_MembersInjector.injectMPresenter(videoSeriesFragment, videoSeriesPresenterProvider.get());
    VideoSeriesFragment_MembersInjector.injectMVideoSeriesAdapter(videoSeriesFragment, videoSeriesAdapterProvider.get());
    VideoSeriesFragment_MembersInjector.injectMPicasso(videoSeriesFragment, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    VideoSeriesFragment_MembersInjector.injectMTagManager(videoSeriesFragment, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
    VideoSeriesFragment_MembersInjector.injectAti(videoSeriesFragment, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    return videoSeriesFragment;
  }

  private MoreInformationDialogFragment injectMoreInformationDialogFragment(
      MoreInformationDialogFragment moreInformationDialogFragment) {
    // The dialog gets its own new SettingsService rather than one shared with the fragment.
    MoreInformationDialogFragment_MembersInjector.injectSettingsService(moreInformationDialogFragment, settingsService());
    MoreInformationDialogFragment_MembersInjector.injectIsTablet(moreInformationDialogFragment, applicationComponent.isTablet());
    return moreInformationDialogFragment;
  }

  public static final class Builder {
    private VideoSeriesModule videoSeriesModule;

    private PlayerMvpModule playerMvpModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Each setter rejects null at once with NullPointerException and returns the builder for
     * chaining.
     */
    public Builder videoSeriesModule(VideoSeriesModule videoSeriesModule) {
      this.videoSeriesModule = Preconditions.checkNotNull(videoSeriesModule);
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
     * Missing modules are replaced by new default instances, but a missing ApplicationComponent
     * throws IllegalStateException. For example, builder().applicationComponent(app).build() runs
     * with a new VideoSeriesModule and a new PlayerMvpModule.
     */
    public VideoSeriesComponent build() {
      if (videoSeriesModule == null) {
        this.videoSeriesModule = new VideoSeriesModule();
      }
      if (playerMvpModule == null) {
        this.playerMvpModule = new PlayerMvpModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerVideoSeriesComponent(videoSeriesModule, playerMvpModule, applicationComponent);
    }
  }

  /**
   * Each adapter provider below forwards get() to one accessor of the application component on
   * every call, with no caching; a null result throws NullPointerException.
   */
  private static final class HlsHttpClientProvider implements Provider<OkHttpClient> {
    private final ApplicationComponent applicationComponent;

    HlsHttpClientProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.hlsHttpClient());
    }
  }

  private static final class NetworkRepositoryProvider implements Provider<NetworkRepository> {
    private final ApplicationComponent applicationComponent;

    NetworkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.networkRepository());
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

  private static final class AtiProvider implements Provider<ATI> {
    private final ApplicationComponent applicationComponent;

    AtiProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ATI get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.ati());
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

  /**
   * Unlike the other adapters, this one returns the flag without a null check.
   */
  private static final class IsTabletProvider implements Provider<Boolean> {
    private final ApplicationComponent applicationComponent;

    IsTabletProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Boolean get() {
      return applicationComponent.isTablet();
    }
  }
}
