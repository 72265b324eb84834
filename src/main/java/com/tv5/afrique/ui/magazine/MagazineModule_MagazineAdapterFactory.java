/*
 * Builds a MagazineAdapter for Dagger. Each get() pulls a Picasso, a SettingsService and a tablet
 * flag from their providers and hands them to the module's magazineAdapter method. The static
 * magazineAdapter helper makes that call and checks the result, so get() and a direct static call
 * both pass through the same null check.
 */
package com.tv5.afrique.ui.magazine;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MagazineModule_MagazineAdapterFactory implements Factory<MagazineAdapter> {
  private final MagazineModule module;

  private final Provider<Picasso> picassoProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<Boolean> isTabletProvider;

  public MagazineModule_MagazineAdapterFactory(MagazineModule module,
      Provider<Picasso> picassoProvider, Provider<SettingsService> settingsServiceProvider,
      Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public MagazineAdapter get() {
    // The Boolean from isTabletProvider is unboxed here, so a provider that returns null throws
    // before the module is reached.
    return magazineAdapter(module, picassoProvider.get(), settingsServiceProvider.get(), isTabletProvider.get());
  }

  public static MagazineModule_MagazineAdapterFactory create(MagazineModule module,
      Provider<Picasso> picassoProvider, Provider<SettingsService> settingsServiceProvider,
      Provider<Boolean> isTabletProvider) {
    return new MagazineModule_MagazineAdapterFactory(module, picassoProvider, settingsServiceProvider, isTabletProvider);
  }

  public static MagazineAdapter magazineAdapter(MagazineModule instance, Picasso picasso,
      SettingsService settingsService, boolean isTablet) {
    // checkNotNullFromProvides throws when the module returns null, so no caller ever receives a
    // null adapter.
    return Preconditions.checkNotNullFromProvides(instance.magazineAdapter(picasso, settingsService, isTablet));
  }
}
