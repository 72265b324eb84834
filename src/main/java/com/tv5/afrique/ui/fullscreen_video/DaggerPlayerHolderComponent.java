/*
 * Dagger component that builds the player presenter for FullScreenVideoFragment from
 * PlayerMvpModule and an ApplicationComponent. The Builder defaults the module and requires the
 * application component. initialize wires providers in dependency order: the HLS client and
 * network repository feed the model, the context feeds SettingsService, and model plus settings
 * feed the presenter. inject fills the fragment's fields, taking app-wide objects straight from
 * the application component. The model and presenter are wrapped in DoubleCheck, so each component
 * keeps one of each.
 */
package com.tv5.afrique.ui.fullscreen_video;

import android.content.Context;

import com.tv5.afrique.helper.ChromecastHelper;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.model.service.SettingsService_Factory;
import com.tv5.afrique.repository.network.NetworkRepository;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.ui.player.PlayerFragment_MembersInjector;
import com.tv5.afrique.ui.player.PlayerMvpModule;
import com.tv5.afrique.ui.player.PlayerMvpModule_ModelFactory;
import com.tv5.afrique.ui.player.PlayerMvpModule_PresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerPlayerHolderComponent implements PlayerHolderComponent {
  private Provider<OkHttpClient> hlsHttpClientProvider;

  private Provider<NetworkRepository> networkRepositoryProvider;

  private Provider modelProvider;

  private Provider<Context> contextProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider presenterProvider;

  private final ApplicationComponent applicationComponent;

  private DaggerPlayerHolderComponent(PlayerMvpModule playerMvpModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;

    initialize(playerMvpModuleParam, applicationComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final PlayerMvpModule playerMvpModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // These adapters call the application component on every get and keep nothing themselves.
    this.hlsHttpClientProvider = new HlsHttpClientProvider(applicationComponentParam);
    this.networkRepositoryProvider = new NetworkRepositoryProvider(applicationComponentParam);
    // DoubleCheck memoizes, so the model built on the first get is the one handed to the
    // presenter.
    this.modelProvider = DoubleCheck.provider(PlayerMvpModule_ModelFactory.create(playerMvpModuleParam, hlsHttpClientProvider, networkRepositoryProvider));
    this.contextProvider = new ContextProvider(applicationComponentParam);
    // SettingsService is not memoized, but it is only pulled when the presenter is built, which
    // happens once per component.
    this.settingsServiceProvider = SettingsService_Factory.create(contextProvider);
    // Created last because this factory captures modelProvider and settingsServiceProvider, which
    // must already be set.
    this.presenterProvider = DoubleCheck.provider(PlayerMvpModule_PresenterFactory.create(playerMvpModuleParam, modelProvider, settingsServiceProvider));
  }

  @Override
  public void inject(FullScreenVideoFragment fragment) {
    injectFullScreenVideoFragment(fragment);
  }

  private FullScreenVideoFragment injectFullScreenVideoFragment(
      FullScreenVideoFragment instance) {
    // PlayerFragment fields are set first, then the subclass fields; picasso() is read separately
    // for the base and subclass picasso fields.
    PlayerFragment_MembersInjector.injectMPlayerPresenter(instance, presenterProvider.get());
    PlayerFragment_MembersInjector.injectMPicasso(instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    // A new ChromecastHelper is built on each injection rather than taken from the application
    // component.
    PlayerFragment_MembersInjector.injectChromecastHelper(instance, new ChromecastHelper());
    PlayerFragment_MembersInjector.injectMIsTablet(instance, applicationComponent.isTablet());
    PlayerFragment_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    FullScreenVideoFragment_MembersInjector.injectMPicasso(instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    FullScreenVideoFragment_MembersInjector.injectMTagManager(instance, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
    return instance;
  }

  /**
   * Each adapter exposes one ApplicationComponent accessor as a Provider, and
   * checkNotNullFromComponent throws if that accessor returns null.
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

  public static final class Builder {
    private PlayerMvpModule playerMvpModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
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
     * playerMvpModule is optional and defaults to a new instance; a missing applicationComponent
     * makes checkBuilderRequirement throw.
     */
    public PlayerHolderComponent build() {
      if (playerMvpModule == null) {
        this.playerMvpModule = new PlayerMvpModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPlayerHolderComponent(playerMvpModule, applicationComponent);
    }
  }
}
