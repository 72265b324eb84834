/*
 * Supplies the presenter interface. It fetches a concrete ProgramDetailsPresenter from its
 * provider and passes it through the module's programDetailPresenter, which returns that same
 * object. How the presenter is built, and whether it is shared, is therefore decided by the
 * provider given here, not by the module.
 */
package com.tv5.afrique.ui.program_tv_details;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgramDetailsModule_ProgramDetailPresenterFactory implements Factory<ProgramDetailsMVP.Presenter> {
  private final ProgramDetailsModule module;

  private final Provider<ProgramDetailsPresenter> presenterProvider;

  public ProgramDetailsModule_ProgramDetailPresenterFactory(ProgramDetailsModule module,
      Provider<ProgramDetailsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ProgramDetailsMVP.Presenter get() {
    return programDetailPresenter(module, presenterProvider.get());
  }

  public static ProgramDetailsModule_ProgramDetailPresenterFactory create(
      ProgramDetailsModule module, Provider<ProgramDetailsPresenter> presenterProvider) {
    return new ProgramDetailsModule_ProgramDetailPresenterFactory(module, presenterProvider);
  }

  public static ProgramDetailsMVP.Presenter programDetailPresenter(ProgramDetailsModule instance,
      ProgramDetailsPresenter presenter) {
    // A null coming from the presenter provider reaches this check and raises a
    // NullPointerException with the message.
    return Preconditions.checkNotNull(instance.programDetailPresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
