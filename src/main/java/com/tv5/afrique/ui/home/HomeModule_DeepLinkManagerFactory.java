/*
 * Dagger Factory that obtains a DeepLinkManager from HomeModule.deepLinkManager on each get()
 * call.
 */
package com.tv5.afrique.ui.home;

import com.tv5.afrique.ui.home.deeplink.DeepLinkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_DeepLinkManagerFactory implements Factory<DeepLinkManager> {
  private final HomeModule module;

  public HomeModule_DeepLinkManagerFactory(HomeModule module) {
    this.module = module;
  }

  @Override
  public DeepLinkManager get() {
    return deepLinkManager(module);
  }

  public static HomeModule_DeepLinkManagerFactory create(HomeModule module) {
    return new HomeModule_DeepLinkManagerFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so
   * callers never receive a null manager.
   */
  public static DeepLinkManager deepLinkManager(HomeModule module) {
    return Preconditions.checkNotNullFromProvides(module.deepLinkManager());
  }
}
