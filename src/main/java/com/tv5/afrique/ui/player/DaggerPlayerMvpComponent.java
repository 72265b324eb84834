/*
 * Injects PlayerFragment for the player screen. Its HTTP client, network repository, context,
 * Picasso and ati come from an ApplicationComponent; the model and presenter come from
 * PlayerMvpModule factories. initialize wires all providers once at construction. The model and
 * presenter are wrapped in DoubleCheck, so each is created at most once per component and shared
 * by every inject call. The Builder defaults the module but requires the application component.
 */
package com.tv5.afrique.ui.player;

import android.content.Context;

import com.tv5.afrique.helper.ChromecastHelper;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.model.service.SettingsService_Factory;
import com.tv5.afrique.repository.network.NetworkRepository;
import com.tv5.afrique.root.ApplicationComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerPlayerMvpComponent implements PlayerMvpComponent {
  private Provider<PlayerMVP.Presenter> presenterProvider;

  private Provider<PlayerMVP.Model> modelProvider;

  private Provider<OkHttpClient> hlsHttpClientProvider;

  private Provider<NetworkRepository> networkRepositoryProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider<Context> contextProvider;

  /**
   * Kept because each injection reads Picasso, the tablet flag and ati from it directly.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerPlayerMvpComponent(
      PlayerMvpModule playerMvpModuleParam, ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;
    initialize(playerMvpModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final PlayerMvpModule playerMvpModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // These adapters defer each call to the application component until a factory asks for the
    // value.
    this.hlsHttpClientProvider =
        new HlsHttpClientProvider(applicationComponentParam);
    this.networkRepositoryProvider =
        new NetworkRepositoryProvider(applicationComponentParam);
    // Built before the presenter provider, which takes it as input; DoubleCheck makes every
    // presenter request share one model.
    this.modelProvider =
        DoubleCheck.provider(
            PlayerMvpModule_ModelFactory.create(
                playerMvpModuleParam, hlsHttpClientProvider, networkRepositoryProvider));
    this.contextProvider = new ContextProvider(applicationComponentParam);
    // Not cached, but the cached presenter requests it only once, so one SettingsService exists
    // per component.
    this.settingsServiceProvider = SettingsService_Factory.create(contextProvider);
    this.presenterProvider =
        DoubleCheck.provider(
            PlayerMvpModule_PresenterFactory.create(
                playerMvpModuleParam, modelProvider, settingsServiceProvider));
  }

  @Override
  public void inject(PlayerFragment playerFragment) {
    injectPlayerFragment(playerFragment);
  }

  private PlayerFragment injectPlayerFragment(PlayerFragment instance) {
    // Every injected fragment gets the same presenter instance for the component's lifetime.
    PlayerFragment_MembersInjector.injectMPlayerPresenter(instance, presenterProvider.get());
    PlayerFragment_MembersInjector.injectMPicasso(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.picasso()));
    // A fresh helper per injection, not shared between fragments.
    PlayerFragment_MembersInjector.injectChromecastHelper(instance, new ChromecastHelper());
    PlayerFragment_MembersInjector.injectMIsTablet(instance, applicationComponent.isTablet());
    // checkNotNullFromComponent throws a NullPointerException if the application component returns
    // null.
    PlayerFragment_MembersInjector.injectAti(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    return instance;
  }

  public static final class Builder {
    private PlayerMvpModule playerMvpModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder playerMvpModule(PlayerMvpModule playerMvpModule) {
      this.playerMvpModule = Preconditions.checkNotNull(playerMvpModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public PlayerMvpComponent build() {
      // A missing module is replaced by a default one, so calling playerMvpModule is optional.
      if (playerMvpModule == null) {
        this.playerMvpModule = new PlayerMvpModule();
      }
      // Throws IllegalStateException when applicationComponent was never set, since it has no
      // default.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPlayerMvpComponent(playerMvpModule, applicationComponent);
    }
  }

  private static final class HlsHttpClientProvider implements Provider<OkHttpClient> {
    private final ApplicationComponent applicationComponent;

    HlsHttpClientProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OkHttpClient get() {
      // Asks the application component again on every get; any caching happens there, not in this
      // adapter.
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
      return Preconditions.checkNotNullFromComponent(
          applicationComponent.networkRepository());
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
}
