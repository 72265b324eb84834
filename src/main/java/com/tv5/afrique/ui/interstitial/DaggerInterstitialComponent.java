/*
 * Assembles the objects InterstitialActivity needs from an ApplicationComponent and a
 * BaseActivityModule. The Builder collects and checks both inputs, build() creates the component,
 * and the constructor wires the providers once in initialize. Context flows from the application
 * component through ContextProvider into the SettingsService factory, then into the model provider
 * and finally the presenter provider. inject later pulls the presenter, tablet flag, ATI and a
 * SettingsService into the activity.
 */
package com.tv5.afrique.ui.interstitial;

import android.content.Context;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.model.service.SettingsService_Factory;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.ui.base.BaseActivityMVP;
import com.tv5.afrique.ui.base.BaseActivityModule;
import com.tv5.afrique.ui.base.BaseActivityModule_BaseActivityModelFactory;
import com.tv5.afrique.ui.base.BaseActivityModule_BaseActivityPresenterFactory;
import com.tv5.afrique.ui.base.BaseActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInterstitialComponent implements InterstitialComponent {
  private final ApplicationComponent applicationComponent;

  private Provider<BaseActivityMVP.Model> baseActivityModelProvider;

  private Provider<BaseActivityMVP.Presenter> baseActivityPresenterProvider;

  private Provider<Context> contextProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private DaggerInterstitialComponent(
      BaseActivityModule baseActivityModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(baseActivityModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new SettingsService on every call instead of going through settingsServiceProvider,
   * so the activity's SettingsService is a separate object from the one reachable through the
   * model's provider chain.
   */
  private SettingsService getSettingsService() {
    return new SettingsService(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BaseActivityModule baseActivityModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters: each factory below takes the provider created just before it, so the context
    // provider has to exist before the settings factory, and the model before the presenter.
    this.contextProvider = new ContextProvider(applicationComponentParam);
    this.settingsServiceProvider =
        SettingsService_Factory.create(contextProvider);
    // DoubleCheck.provider memoizes, so one model and one presenter are built per component
    // instance, and every later get or repeated inject on this component returns those same
    // objects.
    this.baseActivityModelProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityModelFactory.create(
                baseActivityModuleParam, settingsServiceProvider));
    this.baseActivityPresenterProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityPresenterFactory.create(
                baseActivityModuleParam, baseActivityModelProvider));
  }

  @Override
  public void inject(InterstitialActivity mInterstitialActivity) {
    injectInterstitialActivity(mInterstitialActivity);
  }

  private InterstitialActivity injectInterstitialActivity(InterstitialActivity instance) {
    // The presenter is set first through the base-class injector, then the subclass fields.
    // checkNotNullFromComponent throws if the application component returns null for ati.
    BaseActivity_MembersInjector.injectMPresenter(instance, baseActivityPresenterProvider.get());
    InterstitialActivity_MembersInjector.injectMIsTablet(instance, applicationComponent.isTablet());
    InterstitialActivity_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    InterstitialActivity_MembersInjector.injectSettingsService(instance, getSettingsService());
    return instance;
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder interstitialModule(InterstitialModule interstitialModule) {
      // The module is only null-checked and then discarded; passing null still throws
      // NullPointerException.
      Preconditions.checkNotNull(interstitialModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * A missing BaseActivityModule gets a default instance, but a missing ApplicationComponent
     * makes checkBuilderRequirement throw IllegalStateException.
     */
    public InterstitialComponent build() {
      if (baseActivityModule == null) {
        this.baseActivityModule = new BaseActivityModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerInterstitialComponent(baseActivityModule, applicationComponent);
    }
  }

  /**
   * The context is looked up and null-checked on each get, not captured when the component is
   * built.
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
}
