/*
 * Dagger component implementation that builds the live screen's object graph and injects it into a
 * LiveFragment. The Builder takes LiveModule and PlayerMvpModule, creating defaults for any not
 * supplied, plus a required ApplicationComponent. initialize then wires the providers, wrapping
 * the player model, player presenter, live model and live presenter in DoubleCheck so each is
 * created once per component. Values from the application component are reached through small
 * provider classes that reject null. injectLiveFragment fills the PlayerFragment fields first and
 * then the LiveFragment fields.
 */
package com.tv5.afrique.ui.live;

import android.content.Context;

import com.tv5.afrique.helper.ChromecastHelper;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.model.service.SettingsService_Factory;
import com.tv5.afrique.repository.network.NetworkRepository;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.ui.player.PlayerFragment_MembersInjector;
import com.tv5.afrique.ui.player.PlayerMvpModule;
import com.tv5.afrique.ui.player.PlayerMvpModule_ModelFactory;
import com.tv5.afrique.ui.player.PlayerMvpModule_PresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerLiveComponent implements LiveComponent {
  /**
   * Used directly at injection time for picasso, isTablet, ati and tagManager, which are not
   * routed through provider fields.
   */
  private final ApplicationComponent applicationComponent;

  private Provider<Context> contextProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider playerModelProvider;

  private Provider<OkHttpClient> hlsHttpClientProvider;

  private Provider<NetworkRepository> networkRepositoryProvider;

  private Provider playerPresenterProvider;

  private Provider<VideoRepository> videoRepositoryProvider;

  private Provider<LiveMVP.Model> liveModelProvider;

  private Provider<LiveMVP.Presenter> livePresenterProvider;

  private DaggerLiveComponent(
      LiveModule liveModuleParam,
      PlayerMvpModule playerMvpModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(liveModuleParam, playerMvpModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned only after the providers it is built from. For
   * example, playerPresenterProvider needs playerModelProvider and settingsServiceProvider already
   * set, and livePresenterProvider needs liveModelProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final LiveModule liveModuleParam,
      final PlayerMvpModule playerMvpModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.hlsHttpClientProvider =
        new com_tv5_afrique_root_ApplicationComponent_hlsHttpClient(applicationComponentParam);

    this.networkRepositoryProvider =
        new com_tv5_afrique_root_ApplicationComponent_networkRepository(applicationComponentParam);

    // DoubleCheck caches the first result, so every injection from this component shares one
    // player model.
    this.playerModelProvider =
        DoubleCheck.provider(
            PlayerMvpModule_ModelFactory.create(
                playerMvpModuleParam, hlsHttpClientProvider, networkRepositoryProvider));

    this.contextProvider = new com_tv5_afrique_root_ApplicationComponent_context(applicationComponentParam);

    // Not cached here, but it is only requested when the cached player presenter is first created.
    this.settingsServiceProvider = SettingsService_Factory.create(contextProvider);

    this.playerPresenterProvider =
        DoubleCheck.provider(
            PlayerMvpModule_PresenterFactory.create(
                playerMvpModuleParam, playerModelProvider, settingsServiceProvider));

    this.videoRepositoryProvider =
        new com_tv5_afrique_root_ApplicationComponent_videoRepository(applicationComponentParam);

    // Live model and presenter are cached per component like the player pair, so repeated inject
    // calls on the same component reuse them.
    this.liveModelProvider =
        DoubleCheck.provider(LiveModule_ModelFactory.create(liveModuleParam, videoRepositoryProvider));

    this.livePresenterProvider =
        DoubleCheck.provider(LiveModule_PresenterFactory.create(liveModuleParam, liveModelProvider));
  }

  @Override
  public void inject(LiveFragment fragment) {
    injectLiveFragment(fragment);
  }

  private LiveFragment injectLiveFragment(LiveFragment instance) {
    // Parent-class fields are set before the LiveFragment ones, following the class hierarchy.
    PlayerFragment_MembersInjector.injectMPlayerPresenter(instance, playerPresenterProvider.get());
    PlayerFragment_MembersInjector.injectMPicasso(instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    // A new ChromecastHelper is created for each injection rather than shared.
    PlayerFragment_MembersInjector.injectChromecastHelper(instance, new ChromecastHelper());
    PlayerFragment_MembersInjector.injectMIsTablet(instance, applicationComponent.isTablet());
    PlayerFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    LiveFragment_MembersInjector.injectMPresenter(instance, livePresenterProvider.get());
    LiveFragment_MembersInjector.injectMPicasso(instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    LiveFragment_MembersInjector.injectMTagManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
    LiveFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    return instance;
  }

  /**
   * Collects modules and the application component. The setters may be called in any order before
   * build().
   */
  public static final class Builder {
    private LiveModule liveModule;

    private PlayerMvpModule playerMvpModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder liveModule(LiveModule liveModule) {
      // checkNotNull throws NullPointerException at once, so a null module is rejected here
      // instead of being replaced with a default in build().
      this.liveModule = Preconditions.checkNotNull(liveModule);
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
     * Missing modules get default instances, but the application component has no default:
     * checkBuilderRequirement throws IllegalStateException if it was never set.
     */
    public LiveComponent build() {
      if (liveModule == null) {
        this.liveModule = new LiveModule();
      }
      if (playerMvpModule == null) {
        this.playerMvpModule = new PlayerMvpModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerLiveComponent(liveModule, playerMvpModule, applicationComponent);
    }
  }

  /**
   * Adapts ApplicationComponent.hlsHttpClient() to a Provider. The component is called on each
   * get(), and a null result throws from checkNotNullFromComponent.
   */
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

  /**
   * Same adapter pattern for networkRepository(): a fresh call on each get(), and null is
   * rejected.
   */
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

  /**
   * Same adapter for context(), used only to create the settings service.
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

  /**
   * Same adapter for videoRepository(), feeding the live model.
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
}
