/*
 * Builds the object graph for MagazineFragment from an ApplicationComponent plus MagazineModule
 * and PlayerMvpModule. Builder collects the three inputs, and the constructor calls initialize
 * once to wire the providers. inject then fills the fragment's player, favourite and magazine
 * fields. Providers wrapped in DoubleCheck create their object on the first get() and return that
 * same object afterwards, so one component instance hands every fragment it injects the same
 * player presenter, magazine presenter and adapter. Values read straight from applicationComponent
 * are fetched again on each injection.
 */
package com.tv5.afrique.ui.magazine;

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

@SuppressWarnings("unchecked")
public final class DaggerMagazineComponent implements MagazineComponent {
  /**
   * Reads the tablet flag from the application component on every get(); only the adapter factory
   * uses it.
   */
  private Provider<Boolean> isTabletProvider;

  private Provider<OkHttpClient> hlsHttpClientProvider;

  private Provider<Context> contextProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  /**
   * Scoped with DoubleCheck: there is one magazine model per component, and the magazine presenter
   * shares it.
   */
  private Provider<MagazineMVP.Model> magazineModelProvider;

  private Provider<MagazineMVP.Presenter> magazinePresenterProvider;

  private Provider<ATI> atiProvider;

  private Provider<Picasso> picassoProvider;

  /**
   * Scoped: the same adapter object is injected into every fragment this component fills.
   */
  private Provider<MagazineAdapter> magazineAdapterProvider;

  /**
   * This raw-typed provider and presenterProvider hold the player model and the player presenter;
   * the presenter is built from this model and the settings provider.
   */
  private Provider modelProvider;

  /**
   * Not wrapped in DoubleCheck, so this component does not cache its result. It feeds the player
   * presenter and magazine adapter factories.
   */
  private Provider<SettingsService> settingsServiceProvider;

  private Provider presenterProvider;

  private Provider<NetworkRepository> networkRepositoryProvider;

  /**
   * Kept for values read directly at injection time, such as picasso, ati, tagManager and
   * tv5AutoPilot.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerMagazineComponent(MagazineModule magazineModuleParam, PlayerMvpModule playerMvpModuleParam, ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(magazineModuleParam, playerMvpModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new FavouriteService over a new FavouriteRepository on every call, so each favourite
   * helper gets its own pair.
   */
  private FavouriteService favouriteService() {
    return new FavouriteService(new FavouriteRepository());
  }

  /**
   * Builds a fresh FavouriteDetailPresenter on each call; a null ati from the application
   * component raises an exception here.
   */
  private FavouriteDetailPresenter favouriteDetailPresenter() {
    return new FavouriteDetailPresenter(favouriteService(), 
        Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
  }

  /**
   * Separate from settingsServiceProvider. It is used only when filling the favourite helper and
   * builds one new SettingsService per call.
   */
  private SettingsService settingsService() {
    return new SettingsService(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  /**
   * Creates the helper through its factory, then sets the fields it takes by member injection
   * before returning it.
   */
  private FavouriteFragmentHelper favouriteFragmentHelper() {
    return injectFavouriteFragmentHelper(FavouriteFragmentHelper_Factory.newInstance(favouriteDetailPresenter()));
  }

  /**
   * Order matters because each create call captures the provider fields as they are at that
   * moment. The network, HLS and context providers must be assigned before the player model and
   * settings factories that take them, and the model before the player presenter. Moving a line
   * above its inputs would capture null.
   */
  private void initialize(final MagazineModule magazineModuleParam, final PlayerMvpModule playerMvpModuleParam,  final ApplicationComponent applicationComponentParam) {
    this.hlsHttpClientProvider = new com_tv5_afrique_root_ApplicationComponent_hlsHttpClient(applicationComponentParam);
    this.networkRepositoryProvider = new com_tv5_afrique_root_ApplicationComponent_networkRepository(applicationComponentParam);
    // The player model is built from the HLS client and the network repository and is cached for
    // the component's lifetime.
    this.modelProvider = DoubleCheck.provider(PlayerMvpModule_ModelFactory.create(playerMvpModuleParam, hlsHttpClientProvider, networkRepositoryProvider));
    this.contextProvider = new com_tv5_afrique_root_ApplicationComponent_context(applicationComponentParam);
    this.settingsServiceProvider = SettingsService_Factory.create(contextProvider);
    this.presenterProvider = DoubleCheck.provider(PlayerMvpModule_PresenterFactory.create(playerMvpModuleParam, modelProvider, settingsServiceProvider));
    this.videoRepositoryProvider = new com_tv5_afrique_root_ApplicationComponent_videoRepository(applicationComponentParam);
    this.atiProvider = new com_tv5_afrique_root_ApplicationComponent_ati(applicationComponentParam);
    // The magazine model takes context, video repository and ati. The magazine presenter below
    // wraps this cached model, so both are created once.
    this.magazineModelProvider = DoubleCheck.provider(MagazineModule_MagazineModelFactory.create(magazineModuleParam, contextProvider, videoRepositoryProvider, atiProvider));
    this.magazinePresenterProvider = DoubleCheck.provider(MagazineModule_MagazinePresenterFactory.create(magazineModuleParam, magazineModelProvider));
    this.picassoProvider = new com_tv5_afrique_root_ApplicationComponent_picasso(applicationComponentParam);
    this.isTabletProvider = new com_tv5_afrique_root_ApplicationComponent_isTablet(applicationComponentParam);
    // The adapter factory receives the tablet flag through a provider, so the flag is read from
    // the application component when the adapter is first built.
    this.magazineAdapterProvider = DoubleCheck.provider(MagazineModule_MagazineAdapterFactory.create(magazineModuleParam, picassoProvider, settingsServiceProvider, isTabletProvider));
  }

  @Override
  public void inject(MagazineFragment fragment) {
    injectMagazineFragment(fragment);
  }

  /**
   * Applies TV5Application_MembersInjector methods to the helper to set its autopilot and a new
   * SettingsService; a null autopilot throws.
   */
  private FavouriteFragmentHelper injectFavouriteFragmentHelper(FavouriteFragmentHelper instance) {
    TV5Application_MembersInjector.injectTv5AutoPilot(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tv5AutoPilot()));
    TV5Application_MembersInjector.injectSettingsService(instance, settingsService());
    return instance;
  }

  /**
   * Fills the PlayerFragment fields first, then the favourite helper, then the magazine fragment's
   * own fields. The call to favouriteFragmentHelper here makes a new helper for this fragment.
   */
  private MagazineFragment injectMagazineFragment(MagazineFragment instance) {
    // presenterProvider is cached, so every fragment injected by this component gets the same
    // player presenter.
    PlayerFragment_MembersInjector.injectMPlayerPresenter(instance, presenterProvider.get());
    // Picasso and ati are read from the application component on each injection, not through the
    // providers built in initialize.
    PlayerFragment_MembersInjector.injectMPicasso(instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    // A new ChromecastHelper is made for each injection, unlike the cached presenters.
    PlayerFragment_MembersInjector.injectChromecastHelper(instance, new ChromecastHelper());
    PlayerFragment_MembersInjector.injectMIsTablet(instance, applicationComponent.isTablet());
    PlayerFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    BasePlayerFavouriteFragment_MembersInjector.injectFavouriteFragmentHelper(instance, favouriteFragmentHelper());
    // The magazine presenter and adapter come from cached providers, so repeated inject calls
    // reuse them.
    MagazineFragment_MembersInjector.injectMPresenter(instance, magazinePresenterProvider.get());
    MagazineFragment_MembersInjector.injectMMagazineAdapter(instance, magazineAdapterProvider.get());
    MagazineFragment_MembersInjector.injectMPicasso(instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    MagazineFragment_MembersInjector.injectMTagManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
    MagazineFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    return instance;
  }

  /**
   * Each nested class adapts one ApplicationComponent accessor into a Provider. It reads the
   * accessor again on every get(), and all but the isTablet adapter reject null with an exception.
   */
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

  private static final class com_tv5_afrique_root_ApplicationComponent_networkRepository implements Provider<NetworkRepository> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_networkRepository(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NetworkRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.networkRepository());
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

  private static final class com_tv5_afrique_root_ApplicationComponent_hlsHttpClient implements Provider<OkHttpClient> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_hlsHttpClient(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OkHttpClient get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.hlsHttpClient());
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

  private static final class com_tv5_afrique_root_ApplicationComponent_ati implements Provider<ATI> {
    private final ApplicationComponent applicationComponent;

    com_tv5_afrique_root_ApplicationComponent_ati(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ATI get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.ati());
    }
  }

  /**
   * Modules are optional and default to new instances in build(); the application component is
   * required.
   */
  public static final class Builder {
    private MagazineModule magazineModule;

    private PlayerMvpModule playerMvpModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder magazineModule(MagazineModule magazineModule) {
      // Each setter rejects null at once with an exception, instead of leaving the default to
      // build().
      this.magazineModule = Preconditions.checkNotNull(magazineModule);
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

    public MagazineComponent build() {
      if (magazineModule == null) {
        this.magazineModule = new MagazineModule();
      }
      if (playerMvpModule == null) {
        this.playerMvpModule = new PlayerMvpModule();
      }
      // Throws if applicationComponent was never set, because the graph cannot be wired without
      // it.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerMagazineComponent(magazineModule, playerMvpModule, applicationComponent);
    }
  }
}
