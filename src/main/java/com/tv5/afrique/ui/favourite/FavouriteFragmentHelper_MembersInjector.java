/*
 * Sets the auto-pilot and settings-service members on a FavouriteFragmentHelper that already
 * exists. It uses the same static TV5Application_MembersInjector setters as the factory, so both
 * paths fill the same two members in the same order.
 */
package com.tv5.afrique.ui.favourite;

import com.tv5.afrique.helper.Tv5AutoPilot;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.TV5Application_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouriteFragmentHelper_MembersInjector implements MembersInjector<FavouriteFragmentHelper> {
  private final Provider<Tv5AutoPilot> tv5AutoPilotProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public FavouriteFragmentHelper_MembersInjector(Provider<Tv5AutoPilot> tv5AutoPilotProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.tv5AutoPilotProvider = tv5AutoPilotProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  public static MembersInjector<FavouriteFragmentHelper> create(
      Provider<Tv5AutoPilot> tv5AutoPilotProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new FavouriteFragmentHelper_MembersInjector(tv5AutoPilotProvider, settingsServiceProvider);
  }

  @Override
  public void injectMembers(FavouriteFragmentHelper instance) {
    TV5Application_MembersInjector.injectTv5AutoPilot(instance, tv5AutoPilotProvider.get());
    TV5Application_MembersInjector.injectSettingsService(instance, settingsServiceProvider.get());
  }
}
