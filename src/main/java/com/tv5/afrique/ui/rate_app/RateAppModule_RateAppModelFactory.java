/*
 * Turns a RateAppModel provider into a RateAppMVP.Model provider by sending each value through
 * RateAppModule.rateAppModel. get asks the provider for a model on every call. The component calls
 * the static rateAppModel directly.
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
public final class RateAppModule_RateAppModelFactory implements Factory<RateAppMVP.Model> {
  private final RateAppModule module;

  private final Provider<RateAppModel> modelProvider;

  public RateAppModule_RateAppModelFactory(RateAppModule module,
      Provider<RateAppModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RateAppMVP.Model get() {
    return rateAppModel(module, modelProvider.get());
  }

  public static RateAppModule_RateAppModelFactory create(RateAppModule module,
      Provider<RateAppModel> modelProvider) {
    return new RateAppModule_RateAppModelFactory(module, modelProvider);
  }

  public static RateAppMVP.Model rateAppModel(RateAppModule instance, RateAppModel model) {
    // If the module method returns null, an exception is thrown here instead of a null model
    // reaching the presenter.
    return Preconditions.checkNotNullFromProvides(instance.rateAppModel(model));
  }
}
