/*
 * Builds a ConsentsMVP.Presenter by passing a Context and a ConsentsMVP.Model, both pulled from
 * providers, to ConsentsModule.consentsPresenter.
 */
package com.tv5.afrique.ui.consents;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConsentsModule_ConsentsPresenterFactory
    implements Factory<ConsentsMVP.Presenter> {
  private final ConsentsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ConsentsMVP.Model> modelProvider;

  public ConsentsModule_ConsentsPresenterFactory(
      ConsentsModule module,
      Provider<Context> contextProvider,
      Provider<ConsentsMVP.Model> modelProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public ConsentsMVP.Presenter get() {
    // The context is fetched before the model, and both are fetched again on every get(). In
    // DaggerConsentsComponent the model provider is wrapped in DoubleCheck, so repeated calls
    // reuse one model.
    return consentsPresenter(module, contextProvider.get(), modelProvider.get());
  }

  public static ConsentsModule_ConsentsPresenterFactory create(
      ConsentsModule module,
      Provider<Context> contextProvider,
      Provider<ConsentsMVP.Model> modelProvider) {
    return new ConsentsModule_ConsentsPresenterFactory(module, contextProvider, modelProvider);
  }

  public static ConsentsMVP.Presenter consentsPresenter(
      ConsentsModule instance, Context context, ConsentsMVP.Model model) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the activity.
    return Preconditions.checkNotNullFromProvides(instance.consentsPresenter(context, model));
  }
}
