/*
 * Creates a new ProgramDetailsPresenter on each get. It takes a model and then an ATI from the two
 * providers and passes them to the presenter's constructor. newInstance does the same construction
 * for callers that already hold both values.
 */
package com.tv5.afrique.ui.program_tv_details;

import com.tv5.afrique.root.atinternet.ATI;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramDetailsPresenter_Factory implements Factory<ProgramDetailsPresenter> {
  private final Provider<ProgramDetailsMVP.Model> modelProvider;

  private final Provider<ATI> atiProvider;

  public ProgramDetailsPresenter_Factory(Provider<ProgramDetailsMVP.Model> modelProvider,
      Provider<ATI> atiProvider) {
    this.modelProvider = modelProvider;
    this.atiProvider = atiProvider;
  }

  @Override
  public ProgramDetailsPresenter get() {
    return newInstance(modelProvider.get(), atiProvider.get());
  }

  public static ProgramDetailsPresenter_Factory create(
      Provider<ProgramDetailsMVP.Model> modelProvider, Provider<ATI> atiProvider) {
    return new ProgramDetailsPresenter_Factory(modelProvider, atiProvider);
  }

  /**
   * No null check is made here, unlike the module factories.
   */
  public static ProgramDetailsPresenter newInstance(ProgramDetailsMVP.Model model, ATI ati) {
    return new ProgramDetailsPresenter(model, ati);
  }
}
