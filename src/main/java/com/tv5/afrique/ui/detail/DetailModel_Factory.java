/*
 * Dagger factory for DetailModel. create stores a provider for the rate-app model, and each get
 * pulls a model from it and hands it to newInstance, which calls the constructor. The factory
 * caches nothing, so any reuse of a DetailModel comes from a wrapper such as DoubleCheck.
 */
package com.tv5.afrique.ui.detail;

import com.tv5.afrique.ui.rate_app.RateAppMVP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DetailModel_Factory implements Factory<DetailModel> {
  private final Provider<RateAppMVP.Model> decoratedModelProvider;

  public DetailModel_Factory(Provider<RateAppMVP.Model> decoratedModelProvider) {
    this.decoratedModelProvider = decoratedModelProvider;
  }

  @Override
  public DetailModel get() {
    return newInstance(decoratedModelProvider.get());
  }

  public static DetailModel_Factory create(Provider<RateAppMVP.Model> decoratedModelProvider) {
    return new DetailModel_Factory(decoratedModelProvider);
  }

  public static DetailModel newInstance(RateAppMVP.Model decoratedModel) {
    return new DetailModel(decoratedModel);
  }
}
