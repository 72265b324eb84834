/*
 * A module with no bindings; the component builder only null-checks an instance of it.
 */
package com.tv5.afrique.ui.interstitial;

import dagger.Module;

@Module
public class InterstitialModule {
  public InterstitialModule() {
  }
}
