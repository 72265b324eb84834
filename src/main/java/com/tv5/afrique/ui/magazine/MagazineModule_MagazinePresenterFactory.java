/*
 * Supplies the magazine presenter to Dagger: get() resolves a model from its provider and passes
 * it to the module's magazinePresenter method, whose result must not be null.
 */
package com.tv5.afrique.ui.magazine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MagazineModule_MagazinePresenterFactory implements Factory<MagazineMVP.Presenter> {
  private final MagazineModule module;

  private final Provider<MagazineMVP.Model> modelProvider;

  public MagazineModule_MagazinePresenterFactory(MagazineModule module,
      Provider<MagazineMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MagazineMVP.Presenter get() {
    // The model is resolved afresh on each get(), so whether presenters share one model depends on
    // the provider's scoping.
    return magazinePresenter(module, modelProvider.get());
  }

  public static MagazineModule_MagazinePresenterFactory create(MagazineModule module,
      Provider<MagazineMVP.Model> modelProvider) {
    return new MagazineModule_MagazinePresenterFactory(module, modelProvider);
  }

  public static MagazineMVP.Presenter magazinePresenter(MagazineModule instance,
      MagazineMVP.Model model) {
    return Preconditions.checkNotNullFromProvides(instance.magazinePresenter(model));
  }
}
