/*
 * Dagger component that builds the presenter for BaseActivity. The application component provides
 * the Context, which feeds SettingsService, which feeds the model, which feeds the presenter. The
 * model and the presenter are wrapped in DoubleCheck, so each component instance creates at most
 * one of each and hands out that same instance on every later call. inject places the presenter
 * into the activity through BaseActivity_MembersInjector. The Builder requires an application
 * component and creates a default BaseActivityModule when none is given.
 */
package com.tv5.afrique.ui.base;

import android.content.Context;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.model.service.SettingsService_Factory;
import com.tv5.afrique.root.ApplicationComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBaseActivityComponent implements BaseActivityComponent {
  private Provider<Context> contextProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider<BaseActivityMVP.Model> baseActivityModelProvider;

  private Provider<BaseActivityMVP.Presenter> baseActivityPresenterProvider;

  private DaggerBaseActivityComponent(BaseActivityModule baseActivityModule,
      ApplicationComponent applicationComponent) {
    initialize(baseActivityModule, applicationComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final BaseActivityModule baseActivityModule,
      final ApplicationComponent applicationComponent) {

    this.contextProvider = new ApplicationContextProvider(applicationComponent);

    // This provider is not wrapped in DoubleCheck, so any caching of SettingsService would have to
    // come from the model provider above it.
    this.settingsServiceProvider = SettingsService_Factory.create(contextProvider);

    // DoubleCheck calls the wrapped factory lazily on the first get and then keeps returning the
    // stored result.
    this.baseActivityModelProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityModelFactory.create(
                baseActivityModule, settingsServiceProvider));

    this.baseActivityPresenterProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityPresenterFactory.create(
                baseActivityModule, baseActivityModelProvider));
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // The first injection creates the presenter, and any later injection through this component
    // receives the same instance.
    BaseActivity_MembersInjector.injectMPresenter(instance, baseActivityPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public BaseActivityComponent build() {
      // A module is optional; a module passed in explicitly has already gone through checkNotNull.
      if (baseActivityModule == null) {
        this.baseActivityModule = new BaseActivityModule();
      }
      // Throws IllegalStateException when no application component was set.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerBaseActivityComponent(baseActivityModule, applicationComponent);
    }
  }

  private static final class ApplicationContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ApplicationContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      // Throws a NullPointerException if the application component returns a null Context.
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }
  }
}
