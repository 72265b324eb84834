/*
 * Assembles and injects the dependencies of a MovieFragment. The nested Builder collects a
 * MovieModule and a PlayerMvpModule, creating default ones if none are set, and requires an
 * ApplicationComponent. The constructor stores that component and calls initialize, which creates
 * the providers once. inject then fills the fragment's fields, some from those providers and some
 * by asking the application component directly. Providers wrapped in DoubleCheck hand back one
 * cached instance for the life of this component. The other objects are built anew on each call.
 */
package com.tv5.afrique.ui.movie;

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

public final class DaggerMovieComponent implements MovieComponent {
  private Provider<NetworkRepository> networkRepositoryProvider;

  private Provider<ATI> atiProvider;

  private Provider<OkHttpClient> hlsHttpClientProvider;

  private Provider<Context> contextProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Boolean> isTabletProvider;

  private Provider<MovieAdapter> movieAdapterProvider;

  private Provider<MovieMVP.Model> movieModelProvider;

  private Provider<MovieMVP.Presenter> moviePresenterProvider;

  /**
   * Raw Provider types for the player model and presenter; initialize fills them from
   * PlayerMvpModule factories.
   */
  private Provider modelProvider;

  private Provider presenterProvider;

  /**
   * Kept for the direct lookups in the inject and helper methods; the provider classes get their
   * own reference instead.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerMovieComponent(
      MovieModule movieModuleParam,
      PlayerMvpModule playerMvpModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(movieModuleParam, playerMvpModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new FavouriteService and FavouriteRepository on every call, so each favourite
   * presenter gets its own pair.
   */
  private FavouriteService favouriteService() {
    return new FavouriteService(new FavouriteRepository());
  }

  /**
   * A fresh presenter per call; if the application component returns a null ATI,
   * checkNotNullFromComponent throws a NullPointerException.
   */
  private FavouriteDetailPresenter favouriteDetailPresenter() {
    return new FavouriteDetailPresenter(
        favouriteService(),
        Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
  }

  /**
   * Builds a SettingsService directly, apart from settingsServiceProvider; only the favourite
   * helper uses this one.
   */
  private SettingsService settingsService() {
    return new SettingsService(
        Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Creates the helper through its factory, then sets its fields before returning it.
   */
  private FavouriteFragmentHelper favouriteFragmentHelper() {
    return injectFavouriteFragmentHelper(
        FavouriteFragmentHelper_Factory.newInstance(favouriteDetailPresenter()));
  }

  /**
   * Order matters: each factory captures the provider fields passed to it, so modelProvider must
   * be assigned before presenterProvider and movieModelProvider before moviePresenterProvider.
   * Otherwise those factories would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final MovieModule movieModuleParam,
      final PlayerMvpModule playerMvpModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.networkRepositoryProvider = new NetworkRepositoryProvider(applicationComponentParam);
    this.atiProvider = new AtiProvider(applicationComponentParam);
    this.hlsHttpClientProvider = new HlsHttpClientProvider(applicationComponentParam);
    this.contextProvider = new ContextProvider(applicationComponentParam);
    // Not wrapped in DoubleCheck, so each get() builds a new SettingsService from the current
    // Context.
    this.settingsServiceProvider = SettingsService_Factory.create(contextProvider);
    // DoubleCheck caches the first result, so the player presenter and any later injection share
    // one model.
    this.modelProvider =
        DoubleCheck.provider(
            PlayerMvpModule_ModelFactory.create(
                playerMvpModuleParam, hlsHttpClientProvider, networkRepositoryProvider));
    this.presenterProvider =
        DoubleCheck.provider(
            PlayerMvpModule_PresenterFactory.create(
                playerMvpModuleParam, modelProvider, settingsServiceProvider));
    this.videoRepositoryProvider = new VideoRepositoryProvider(applicationComponentParam);
    this.movieModelProvider =
        DoubleCheck.provider(
            MovieModule_MovieModelFactory.create(
                movieModuleParam, videoRepositoryProvider, atiProvider));
    this.moviePresenterProvider =
        DoubleCheck.provider(
            MovieModule_MoviePresenterFactory.create(movieModuleParam, movieModelProvider));
    this.picassoProvider = new PicassoProvider(applicationComponentParam);
    this.isTabletProvider = new IsTabletProvider(applicationComponentParam);
    this.movieAdapterProvider =
        DoubleCheck.provider(
            MovieModule_MovieAdapterFactory.create(
                movieModuleParam, picassoProvider, settingsServiceProvider, isTabletProvider));
  }

  @Override
  public void inject(MovieFragment movieFragment) {
    injectMovieFragment(movieFragment);
  }

  /**
   * Sets the auto-pilot and settings fields through TV5Application_MembersInjector; a null
   * auto-pilot from the application component throws before the helper is returned.
   */
  private FavouriteFragmentHelper injectFavouriteFragmentHelper(
      FavouriteFragmentHelper instance) {
    TV5Application_MembersInjector.injectTv5AutoPilot(
        instance,
        Preconditions.checkNotNullFromComponent(applicationComponent.tv5AutoPilot()));
    TV5Application_MembersInjector.injectSettingsService(instance, settingsService());
    return instance;
  }

  /**
   * Fields are set in three groups: the player-fragment fields first, then the favourite helper,
   * then the movie-fragment fields. Picasso and ATI are looked up twice because each group has its
   * own field for them. Each call gets a new ChromecastHelper and FavouriteFragmentHelper, but the
   * cached presenters and adapter are shared across every fragment this component injects.
   */
  private MovieFragment injectMovieFragment(MovieFragment instance) {
    PlayerFragment_MembersInjector.injectMPlayerPresenter(
        instance, presenterProvider.get());
    PlayerFragment_MembersInjector.injectMPicasso(
        instance,
        Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    PlayerFragment_MembersInjector.injectChromecastHelper(
        instance, new ChromecastHelper());
    PlayerFragment_MembersInjector.injectMIsTablet(
        instance, applicationComponent.isTablet());
    PlayerFragment_MembersInjector.injectAti(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    BasePlayerFavouriteFragment_MembersInjector.injectFavouriteFragmentHelper(
        instance, favouriteFragmentHelper());
    MovieFragment_MembersInjector.injectMPresenter(
        instance, moviePresenterProvider.get());
    MovieFragment_MembersInjector.injectMMovieAdapter(
        instance, movieAdapterProvider.get());
    MovieFragment_MembersInjector.injectMPicasso(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    MovieFragment_MembersInjector.injectMTagManager(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
    MovieFragment_MembersInjector.injectAti(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    return instance;
  }

  /**
   * Like the other provider classes below, it defers the lookup to get(), so each call asks the
   * application component again and throws if the result is null.
   */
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
   * Unlike the other providers, it returns the value without a null check.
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

  /**
   * Each setter rejects null at once with a NullPointerException, rather than at build time.
   */
  public static final class Builder {
    private MovieModule movieModule;

    private PlayerMvpModule playerMvpModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder movieModule(MovieModule movieModule) {
      this.movieModule = Preconditions.checkNotNull(movieModule);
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
     * Missing modules are default-constructed, but a missing ApplicationComponent makes
     * checkBuilderRequirement throw an IllegalStateException.
     */
    public MovieComponent build() {
      if (movieModule == null) {
        this.movieModule = new MovieModule();
      }
      if (playerMvpModule == null) {
        this.playerMvpModule = new PlayerMvpModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMovieComponent(movieModule, playerMvpModule, applicationComponent);
    }
  }
}
