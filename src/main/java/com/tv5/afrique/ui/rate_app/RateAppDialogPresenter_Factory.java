/*
 * Creates RateAppDialogPresenter objects for the injector. get asks the model provider for a model
 * each time and builds a new presenter from it. newInstance does the same from a model the caller
 * already holds.
 */
package com.tv5.afrique.ui.rate_app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class RateAppDialogPresenter_Factory implements Factory<RateAppDialogPresenter> {
  private final Provider<RateAppMVP.Model> modelProvider;

  public RateAppDialogPresenter_Factory(Provider<RateAppMVP.Model> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public RateAppDialogPresenter get() {
    // No caching: two get calls give two presenters, each with the model its provider returned.
    return newInstance(modelProvider.get());
  }

  public static RateAppDialogPresenter_Factory create(Provider<RateAppMVP.Model> modelProvider) {
    return new RateAppDialogPresenter_Factory(modelProvider);
  }

  public static RateAppDialogPresenter newInstance(RateAppMVP.Model model) {
    return new RateAppDialogPresenter(model);
  }
}
