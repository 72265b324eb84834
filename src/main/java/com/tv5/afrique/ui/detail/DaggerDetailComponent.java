/*
 * Builds the detail screen's Dagger object graph and injects it into a DetailActivity. The Builder
 * collects two modules and the application component, and fills in the other two modules if they
 * are missing. initialize then chains providers along two paths. One runs from the application
 * context through SettingsService to the base activity model and presenter. The other runs from
 * the rate-app model through DetailModel to the detail model and presenter. inject pulls both
 * presenters and writes them into the activity. Providers wrapped in DoubleCheck cache one
 * instance each, so a component hands out a single base presenter and a single detail presenter
 * however often it injects.
 */
package com.tv5.afrique.ui.detail;

import android.content.Context;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.model.service.SettingsService_Factory;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.ui.base.BaseActivityMVP;
import com.tv5.afrique.ui.base.BaseActivityModule;
import com.tv5.afrique.ui.base.BaseActivityModule_BaseActivityModelFactory;
import com.tv5.afrique.ui.base.BaseActivityModule_BaseActivityPresenterFactory;
import com.tv5.afrique.ui.base.BaseActivity_MembersInjector;
import com.tv5.afrique.ui.rate_app.RateAppMVP;
import com.tv5.afrique.ui.rate_app.RateAppModel_Factory;
import com.tv5.afrique.ui.rate_app.RateAppModule;
import com.tv5.afrique.ui.rate_app.RateAppModule_RateAppModelFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDetailComponent implements DetailComponent {
  private Provider<Context> contextProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider<BaseActivityMVP.Model> baseActivityModelProvider;

  private Provider<BaseActivityMVP.Presenter> baseActivityPresenterProvider;

  private Provider<DetailModel> detailModelProvider;

  /**
   * Holds the DetailMVP.Model interface binding produced by the module. It is separate from
   * detailModelProvider, which builds concrete DetailModel objects that this binding passes
   * through.
   */
  private Provider<DetailMVP.Model> detailModelProvider2;

  private Provider<DetailMVP.Presenter> detailPresenterProvider;

  private Provider<RateAppMVP.Model> rateAppModelProvider;

  private DaggerDetailComponent(
      BaseActivityModule baseActivityModuleParam,
      DetailModule detailModuleParam,
      RateAppModule rateAppModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(baseActivityModuleParam, detailModuleParam, rateAppModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BaseActivityModule baseActivityModuleParam, final DetailModule detailModuleParam, final RateAppModule rateAppModuleParam, final ApplicationComponent applicationComponentParam) {
    // Providers are assigned in dependency order, because each create call captures the fields set
    // above it. Moving a line earlier would hand its factory a field that is still null.
    this.contextProvider = new ApplicationComponentContextProvider(applicationComponentParam);
    this.settingsServiceProvider = SettingsService_Factory.create(contextProvider);
    this.baseActivityModelProvider = DoubleCheck.provider(BaseActivityModule_BaseActivityModelFactory.create(baseActivityModuleParam, settingsServiceProvider));
    this.baseActivityPresenterProvider = DoubleCheck.provider(BaseActivityModule_BaseActivityPresenterFactory.create(baseActivityModuleParam, baseActivityModelProvider));
    // rateAppModelProvider and detailModelProvider are unscoped, so each get builds new objects. A
    // DetailModel and its rate-app model are built once per component only because the DoubleCheck
    // wrapper on detailModelProvider2 caches them.
    this.rateAppModelProvider = RateAppModule_RateAppModelFactory.create(rateAppModuleParam, RateAppModel_Factory.create());
    this.detailModelProvider = DetailModel_Factory.create(rateAppModelProvider);
    this.detailModelProvider2 = DoubleCheck.provider(DetailModule_DetailModelFactory.create(detailModuleParam, detailModelProvider));
    this.detailPresenterProvider = DoubleCheck.provider(DetailModule_DetailPresenterFactory.create(detailModuleParam, detailModelProvider2));
  }

  @Override
  public void inject(DetailActivity detailActivity) {
    injectDetailActivity(detailActivity);
  }

  private DetailActivity injectDetailActivity(DetailActivity instance) {
    // Sets the base activity's presenter field first, then the detail field. Both get calls return
    // the component's cached instances, so injecting again reuses the same presenters.
    BaseActivity_MembersInjector.injectMPresenter(instance, baseActivityPresenterProvider.get());
    DetailActivity_MembersInjector.injectMPresenter(instance, detailPresenterProvider.get());
    return instance;
  }

  private static final class ApplicationComponentContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // Reads the context from the application component on each call. If it returns null, this
      // throws a NullPointerException rather than passing null on to SettingsService.
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private DetailModule detailModule;

    private RateAppModule rateAppModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      // Each setter rejects null immediately. Leaving a setter uncalled is the only way to get the
      // default or the error in build.
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder detailModule(DetailModule detailModule) {
      this.detailModule = Preconditions.checkNotNull(detailModule);
      return this;
    }

    public Builder rateAppModule(RateAppModule rateAppModule) {
      this.rateAppModule = Preconditions.checkNotNull(rateAppModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Modules with no-argument constructors are defaulted, while detailModule and
     * applicationComponent must be supplied or an IllegalStateException names the missing class.
     * For example, DetailActivity sets only those two, so a BaseActivityModule and a RateAppModule
     * are created here.
     */
    public DetailComponent build() {
      if (baseActivityModule == null) {
        this.baseActivityModule = new BaseActivityModule();
      }
      if (detailModule == null) {
        throw new IllegalStateException(DetailModule.class.getCanonicalName() + " must be set");
      }
      if (rateAppModule == null) {
        this.rateAppModule = new RateAppModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDetailComponent(baseActivityModule, detailModule, rateAppModule, applicationComponent);
    }
  }
}
