/*
 * Builds the Dagger object graph for the home screen and injects it into a HomeActivity. The
 * Builder collects two modules and the application component, the constructor wires every provider
 * once in initialize, and inject then fills the activity's fields from them. Providers wrapped in
 * DoubleCheck hand out one instance for the life of this component, so the base presenter, home
 * model, home presenter and deep-link manager are shared. Context, location repository and geoloc
 * manager are read from the application component on every get. Each provider is built from ones
 * created before it, so the order in initialize is required.
 */
package com.tv5.afrique.ui.home;

import android.content.Context;

import com.tv5.afrique.helper.logger.ConsoleLogger_Factory;
import com.tv5.afrique.helper.logger.FileLogger_Factory;
import com.tv5.afrique.helper.logger.Loggers;
import com.tv5.afrique.helper.logger.Loggers_Factory;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.model.service.SettingsService_Factory;
import com.tv5.afrique.repository.location.LocationRepository;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.GeoLocManager;
import com.tv5.afrique.ui.base.BaseActivityMVP;
import com.tv5.afrique.ui.base.BaseActivityModule;
import com.tv5.afrique.ui.base.BaseActivityModule_BaseActivityModelFactory;
import com.tv5.afrique.ui.base.BaseActivityModule_BaseActivityPresenterFactory;
import com.tv5.afrique.ui.base.BaseActivity_MembersInjector;
import com.tv5.afrique.ui.home.deeplink.DeepLinkManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<Context> contextProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider<BaseActivityMVP.Model> baseActivityModelProvider;

  private Provider<BaseActivityMVP.Presenter> baseActivityPresenterProvider;

  private Provider<Loggers> loggersProvider;

  private Provider<LocationRepository> locationRepositoryProvider;

  private Provider<HomeMVP.Model> homeModelProvider;

  private Provider<GeoLocManager> geolocManagerProvider;

  private Provider<HomeMVP.Presenter> homePresenterProvider;

  private Provider<DeepLinkManager> deepLinkManagerProvider;

  /**
   * Kept because settingsService() and injectHomeActivity read context, geolocManager, tagManager
   * and ati from it directly rather than through the providers.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerHomeComponent(
      BaseActivityModule baseActivityModuleParam,
      HomeModule homeModuleParam,
      ApplicationComponent applicationComponentParam) {
    // Set before initialize so the field is ready for later injection; initialize itself only
    // reads the parameter.
    this.applicationComponent = applicationComponentParam;
    initialize(baseActivityModuleParam, homeModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new SettingsService on every call, so the instance injected into the activity is not
   * the one handed to the models through settingsServiceProvider.
   */
  private SettingsService settingsService() {
    // checkNotNullFromComponent throws a NullPointerException if the application component returns
    // a null context.
    return new SettingsService(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final BaseActivityModule baseActivityModuleParam,
      final HomeModule homeModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.contextProvider = new ContextProvider(applicationComponentParam);
    // Not wrapped in DoubleCheck, so every get builds a fresh SettingsService from the current
    // context.
    this.settingsServiceProvider = SettingsService_Factory.create(contextProvider);
    // DoubleCheck keeps the first result, so the model asks the unscoped settings provider only
    // once and later gets return the same model.
    this.baseActivityModelProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityModelFactory.create(
                baseActivityModuleParam, settingsServiceProvider));
    // Needs baseActivityModelProvider, so it must be created after it.
    this.baseActivityPresenterProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityPresenterFactory.create(
                baseActivityModuleParam, baseActivityModelProvider));
    this.locationRepositoryProvider = new LocationRepositoryProvider(applicationComponentParam);
    // Unscoped, so each get assembles a new Loggers from new console and file loggers.
    this.loggersProvider = Loggers_Factory.create(ConsoleLogger_Factory.create(), FileLogger_Factory.create());
    // Depends on the settings, location repository and loggers providers, which is why those three
    // are built first.
    this.homeModelProvider =
        DoubleCheck.provider(
            HomeModule_HomeModelFactory.create(
                homeModuleParam, settingsServiceProvider, locationRepositoryProvider, loggersProvider));
    this.geolocManagerProvider = new GeoLocManagerProvider(applicationComponentParam);
    // Created last among the home bindings because it consumes homeModelProvider and
    // geolocManagerProvider; the presenter and model are both cached, so the activity and
    // presenter see one model.
    this.homePresenterProvider =
        DoubleCheck.provider(
            HomeModule_HomePresenterFactory.create(
                homeModuleParam, homeModelProvider, geolocManagerProvider));
    // Needs only the module, so it could sit anywhere in initialize.
    this.deepLinkManagerProvider =
        DoubleCheck.provider(HomeModule_DeepLinkManagerFactory.create(homeModuleParam));
  }

  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  /**
   * The first call fills the presenter field declared in BaseActivity, the second the HomeActivity
   * field of the same name, so both are set from different providers. Each accessor call on the
   * application component is null-checked and throws if it returns null. Returns the same instance
   * it was given.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, baseActivityPresenterProvider.get());
    HomeActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
    HomeActivity_MembersInjector.injectMGeoLocManager(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.geolocManager()));
    HomeActivity_MembersInjector.injectMTagManager(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.tagManager()));
    HomeActivity_MembersInjector.injectMDeepLinkManager(instance, deepLinkManagerProvider.get());
    HomeActivity_MembersInjector.injectAti(
        instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    HomeActivity_MembersInjector.injectSettingsService(instance, settingsService());
    return instance;
  }

  /**
   * Adapts the application component's context accessor to a Provider so factories can take it;
   * nothing is cached, each get asks again.
   */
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

  /**
   * Same adapter pattern for the location repository; each get calls the application component
   * again and rejects null.
   */
  private static final class LocationRepositoryProvider implements Provider<LocationRepository> {
    private final ApplicationComponent applicationComponent;

    LocationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LocationRepository get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.locationRepository());
    }
  }

  /**
   * Same adapter for the geoloc manager, used only by the home presenter factory; the activity's
   * own field is filled by a direct call instead.
   */
  private static final class GeoLocManagerProvider implements Provider<GeoLocManager> {
    private final ApplicationComponent applicationComponent;

    GeoLocManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public GeoLocManager get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.geolocManager());
    }
  }

  /**
   * Collects the inputs for the component; each setter rejects null at once with checkNotNull, so
   * a missing value is only caught in build.
   */
  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private HomeModule homeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * HomeActivity never sets baseActivityModule, so the default created here is the one normally
     * used; homeModule and applicationComponent are mandatory and checkBuilderRequirement throws
     * IllegalStateException if either was not set.
     */
    public HomeComponent build() {
      if (baseActivityModule == null) {
        this.baseActivityModule = new BaseActivityModule();
      }
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHomeComponent(baseActivityModule, homeModule, applicationComponent);
    }
  }
}
