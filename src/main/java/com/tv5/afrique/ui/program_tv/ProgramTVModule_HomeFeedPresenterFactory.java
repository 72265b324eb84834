/*
 * Factory around ProgramTVModule.homeFeedPresenter. Each get() takes a model from its provider,
 * which in the component is the cached one, and asks the module for a presenter. A null presenter
 * from the module throws NullPointerException.
 */
package com.tv5.afrique.ui.program_tv;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgramTVModule_HomeFeedPresenterFactory implements Factory<ProgramTVMVP.Presenter> {
  private final ProgramTVModule module;

  private final Provider<ProgramTVMVP.Model> modelProvider;

  public ProgramTVModule_HomeFeedPresenterFactory(ProgramTVModule module,
      Provider<ProgramTVMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProgramTVMVP.Presenter get() {
    return homeFeedPresenter(module, modelProvider.get());
  }

  public static ProgramTVModule_HomeFeedPresenterFactory create(ProgramTVModule module,
      Provider<ProgramTVMVP.Model> modelProvider) {
    return new ProgramTVModule_HomeFeedPresenterFactory(module, modelProvider);
  }

  public static ProgramTVMVP.Presenter homeFeedPresenter(ProgramTVModule instance,
      ProgramTVMVP.Model model) {
    return Preconditions.checkNotNullFromProvides(instance.homeFeedPresenter(model));
  }
}
