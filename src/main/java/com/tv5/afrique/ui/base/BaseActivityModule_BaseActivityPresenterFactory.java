/*
 * Dagger factory for the base activity presenter. Each get call resolves a model from its
 * provider, then has the module wrap it in a presenter.
 */
package com.tv5.afrique.ui.base;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseActivityModule_BaseActivityPresenterFactory implements Factory<BaseActivityMVP.Presenter> {
  private final BaseActivityModule module;

  private final Provider<BaseActivityMVP.Model> modelProvider;

  public BaseActivityModule_BaseActivityPresenterFactory(BaseActivityModule module,
      Provider<BaseActivityMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public BaseActivityMVP.Presenter get() {
    return baseActivityPresenter(module, modelProvider.get());
  }

  public static BaseActivityModule_BaseActivityPresenterFactory create(BaseActivityModule module,
      Provider<BaseActivityMVP.Model> modelProvider) {
    return new BaseActivityModule_BaseActivityPresenterFactory(module, modelProvider);
  }

  /**
   * Usable without a factory instance when the model is already at hand.
   */
  public static BaseActivityMVP.Presenter baseActivityPresenter(BaseActivityModule instance,
      BaseActivityMVP.Model model) {
    // A null from the module method fails here with a NullPointerException rather than being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.baseActivityPresenter(model));
  }
}
