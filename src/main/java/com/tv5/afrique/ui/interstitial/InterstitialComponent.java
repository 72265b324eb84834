/*
 * Declares the injector for InterstitialActivity. It draws app-wide objects from
 * ApplicationComponent and bindings from BaseActivityModule and InterstitialModule.
 * DaggerInterstitialComponent implements it.
 */
package com.tv5.afrique.ui.interstitial;

import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.ui.base.BaseActivityModule;

import dagger.Component;

@Component(
    dependencies = {
        ApplicationComponent.class,
    },
    modules = {
        BaseActivityModule.class, InterstitialModule.class
    })
public interface InterstitialComponent {

  void inject(InterstitialActivity mInterstitialActivity);
}
