/*
 * Wires the rate-app objects by direct constructor and factory calls. The builder collects a
 * module and the application component. Each inject call builds a new RateAppModel, passes it
 * through the module into a new RateAppDialogPresenter, and stores that presenter in the fragment.
 * Nothing is cached between calls, so each fragment gets its own presenter and model.
 */
package com.tv5.afrique.ui.rate_app;

import com.tv5.afrique.root.ApplicationComponent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerRateAppComponent implements RateAppComponent {
  private final RateAppModule rateAppModule;

  private DaggerRateAppComponent(RateAppModule rateAppModuleParam,
      ApplicationComponent applicationComponentParam) {
    this.rateAppModule = rateAppModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public RateAppModel model() {
    // Builds a new model on each call, separate from the model inside any presenter injected into
    // a fragment.
    return new RateAppModel();
  }

  @Override
  public void inject(BaseRateAppAnswerFragment fragment) {
    injectBaseRateAppAnswerFragment(fragment);
  }

  // The chain model2, rateAppDialogPresenter, presenter follows RateAppModule. The concrete model
  // goes through rateAppModel, which returns it as the interface type after a non-null check.
  private RateAppMVP.Model model2() {
    return RateAppModule_RateAppModelFactory.rateAppModel(rateAppModule, new RateAppModel());
  }

  private RateAppDialogPresenter rateAppDialogPresenter() {
    return new RateAppDialogPresenter(model2());
  }

  private RateAppMVP.Presenter presenter() {
    return RateAppModule_RateAppPresenterFactory.rateAppPresenter(rateAppModule, rateAppDialogPresenter());
  }

  private BaseRateAppAnswerFragment injectBaseRateAppAnswerFragment(
      BaseRateAppAnswerFragment instance) {
    BaseRateAppAnswerFragment_MembersInjector.injectMPresenter(instance, presenter());
    return instance;
  }

  public static final class Builder {
    private RateAppModule rateAppModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder rateAppModule(RateAppModule rateAppModule) {
      this.rateAppModule = Preconditions.checkNotNull(rateAppModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public RateAppComponent build() {
      if (rateAppModule == null) {
        // A missing module is replaced by a new default RateAppModule, which has a no-argument
        // constructor and no fields.
        this.rateAppModule = new RateAppModule();
      }
      // The application component is required: build throws if applicationComponent was never
      // called. BaseRateAppAnswerFragment supplies it from TV5Application.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerRateAppComponent(rateAppModule, applicationComponent);
    }
  }
}
