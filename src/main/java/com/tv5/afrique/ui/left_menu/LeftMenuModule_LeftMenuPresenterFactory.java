/*
 * Supplies the left menu presenter by taking a model from its provider and calling
 * LeftMenuModule.leftMenuPresenter.
 */
package com.tv5.afrique.ui.left_menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeftMenuModule_LeftMenuPresenterFactory implements Factory<LeftMenuMVP.Presenter> {
  private final LeftMenuModule module;

  private final Provider<LeftMenuMVP.Model> modelProvider;

  public LeftMenuModule_LeftMenuPresenterFactory(
      LeftMenuModule module, Provider<LeftMenuMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public LeftMenuMVP.Presenter get() {
    // Each call builds a new presenter around the model the provider returns at that moment.
    return leftMenuPresenter(module, modelProvider.get());
  }

  public static LeftMenuModule_LeftMenuPresenterFactory create(
      LeftMenuModule module, Provider<LeftMenuMVP.Model> modelProvider) {
    return new LeftMenuModule_LeftMenuPresenterFactory(module, modelProvider);
  }

  public static LeftMenuMVP.Presenter leftMenuPresenter(
      LeftMenuModule module, LeftMenuMVP.Model model) {
    // Throws instead of returning null if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.leftMenuPresenter(model));
  }
}
