/*
 * Wires a ConsentsActivity to its dependencies. The Builder collects two modules and a required
 * ApplicationComponent, the constructor builds a provider graph once in initialize, and inject
 * copies values from that graph into the activity's fields. The Context from the
 * ApplicationComponent feeds SettingsService, which feeds both the base and consents models, and
 * those models feed their presenters. Models and presenters are wrapped in DoubleCheck, so each
 * component instance creates at most one of each.
 */
package com.tv5.afrique.ui.consents;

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

public final class DaggerConsentsComponent implements ConsentsComponent {
  private Provider<Context> contextProvider;

  private Provider<SettingsService> settingsServiceProvider;

  private Provider<BaseActivityMVP.Model> baseActivityModelProvider;

  private Provider<BaseActivityMVP.Presenter> baseActivityPresenterProvider;

  private Provider<ConsentsMVP.Model> consentsModelProvider;

  private Provider<ConsentsMVP.Presenter> consentsPresenterProvider;

  /**
   * Kept beyond initialize because every injection reads ati() and context() from it directly.
   */
  private final ApplicationComponent applicationComponent;

  private DaggerConsentsComponent(
      BaseActivityModule baseActivityModuleParam,
      ConsentsModule consentsModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.applicationComponent = applicationComponentParam;
    initialize(baseActivityModuleParam, consentsModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new SettingsService on every call straight from the application context, bypassing
   * settingsServiceProvider. The activity's field therefore gets an instance separate from the one
   * held by the consents model.
   */
  private SettingsService settingsService() {
    return new SettingsService(Preconditions.checkNotNullFromComponent(applicationComponent.context()));
  }

  private void initialize(
      final BaseActivityModule baseActivityModuleParam,
      final ConsentsModule consentsModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // Order matters: each provider is created after the providers passed into it, because the
    // factories capture the references they are given. Creating consentsModelProvider after the
    // presenter factory would hand null to that factory.
    this.contextProvider = new ApplicationComponentContextProvider(applicationComponentParam);
    this.settingsServiceProvider = SettingsService_Factory.create(contextProvider);
    // DoubleCheck keeps the first object the factory returns, so every later get() on this
    // component yields the same base model.
    this.baseActivityModelProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityModelFactory.create(
                baseActivityModuleParam, settingsServiceProvider));
    this.baseActivityPresenterProvider =
        DoubleCheck.provider(
            BaseActivityModule_BaseActivityPresenterFactory.create(
                baseActivityModuleParam, baseActivityModelProvider));
    this.consentsModelProvider =
        DoubleCheck.provider(
            ConsentsModule_ConsentsModelFactory.create(consentsModuleParam, settingsServiceProvider));
    this.consentsPresenterProvider =
        DoubleCheck.provider(
            ConsentsModule_ConsentsPresenterFactory.create(
                consentsModuleParam, contextProvider, consentsModelProvider));
  }

  @Override
  public void inject(ConsentsActivity activity) {
    injectConsentsActivity(activity);
  }

  private ConsentsActivity injectConsentsActivity(ConsentsActivity instance) {
    // Same field order as ConsentsActivity_MembersInjector.injectMembers. ati() is null-checked
    // and throws if the application component returns null.
    BaseActivity_MembersInjector.injectMPresenter(instance, baseActivityPresenterProvider.get());
    ConsentsActivity_MembersInjector.injectPresenter(instance, consentsPresenterProvider.get());
    ConsentsActivity_MembersInjector.injectAti(instance, Preconditions.checkNotNullFromComponent(applicationComponent.ati()));
    ConsentsActivity_MembersInjector.injectSettingsService(instance, settingsService());
    return instance;
  }

  private static final class ApplicationComponentContextProvider implements Provider<Context> {
    private final ApplicationComponent applicationComponent;

    ApplicationComponentContextProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNullFromComponent(applicationComponent.context());
    }
  }

  public static final class Builder {
    private BaseActivityModule baseActivityModule;

    private ConsentsModule consentsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder baseActivityModule(BaseActivityModule baseActivityModule) {
      // Passing null to any builder setter throws at once, so a null module cannot reach build().
      this.baseActivityModule = Preconditions.checkNotNull(baseActivityModule);
      return this;
    }

    public Builder consentsModule(ConsentsModule consentsModule) {
      this.consentsModule = Preconditions.checkNotNull(consentsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ConsentsComponent build() {
      // A module that was not supplied is created with its no-argument constructor. A missing
      // ApplicationComponent makes checkBuilderRequirement throw an IllegalStateException.
      if (baseActivityModule == null) {
        this.baseActivityModule = new BaseActivityModule();
      }
      if (consentsModule == null) {
        this.consentsModule = new ConsentsModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerConsentsComponent(baseActivityModule, consentsModule, applicationComponent);
    }
  }
}
