/*
 * Does for the presenter what the model factory does for the model. Each get fetches a
 * RateAppDialogPresenter from its provider and passes it through RateAppModule.rateAppPresenter,
 * which returns it as RateAppMVP.Presenter. The static rateAppPresenter is the entry point the
 * component calls directly.
 */
package com.tv5.afrique.ui.rate_app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RateAppModule_RateAppPresenterFactory implements Factory<RateAppMVP.Presenter> {
  private final RateAppModule module;

  private final Provider<RateAppDialogPresenter> presenterProvider;

  public RateAppModule_RateAppPresenterFactory(RateAppModule module,
      Provider<RateAppDialogPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RateAppMVP.Presenter get() {
    return rateAppPresenter(module, presenterProvider.get());
  }

  public static RateAppModule_RateAppPresenterFactory create(RateAppModule module,
      Provider<RateAppDialogPresenter> presenterProvider) {
    return new RateAppModule_RateAppPresenterFactory(module, presenterProvider);
  }

  public static RateAppMVP.Presenter rateAppPresenter(RateAppModule instance,
      RateAppDialogPresenter presenter) {
    // If the module method returns null, an exception is thrown here, so injected fragments never
    // receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.rateAppPresenter(presenter));
  }
}
