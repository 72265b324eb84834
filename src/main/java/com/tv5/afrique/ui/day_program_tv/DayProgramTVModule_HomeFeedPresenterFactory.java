/*
 * Supplies DayProgramTVMVP.Presenter instances by asking its Model provider for a model on each
 * get() and handing it to the module's homeFeedPresenter. The factory keeps only the module and
 * that provider between calls. A null presenter from the module is rejected with an exception by
 * checkNotNullFromProvides.
 */
package com.tv5.afrique.ui.day_program_tv;

import com.tv5.afrique.ui.day_program_tv.DayProgramTVMVP.Model;
import com.tv5.afrique.ui.day_program_tv.DayProgramTVMVP.Presenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayProgramTVModule_HomeFeedPresenterFactory implements Factory<Presenter> {
  private final DayProgramTVModule module;

  private final Provider<Model> modelProvider;

  public DayProgramTVModule_HomeFeedPresenterFactory(DayProgramTVModule module,
      Provider<Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public Presenter get() {
    return homeFeedPresenter(module, modelProvider.get());
  }

  public static DayProgramTVModule_HomeFeedPresenterFactory create(DayProgramTVModule module,
      Provider<Model> modelProvider) {
    return new DayProgramTVModule_HomeFeedPresenterFactory(module, modelProvider);
  }

  public static Presenter homeFeedPresenter(DayProgramTVModule instance, Model model) {
    return Preconditions.checkNotNullFromProvides(instance.homeFeedPresenter(model));
  }
}
