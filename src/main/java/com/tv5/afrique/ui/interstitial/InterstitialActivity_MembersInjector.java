/*
 * Sets InterstitialActivity's injected fields from four providers. injectMembers calls each
 * provider once per injection, setting the presenter through the base-class injector before the
 * three subclass fields. The static setters are also called directly by
 * DaggerInterstitialComponent with its own values. They write the fields directly, so those fields
 * cannot be private.
 */
package com.tv5.afrique.ui.interstitial;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.BaseActivityMVP;
import com.tv5.afrique.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterstitialActivity_MembersInjector implements MembersInjector<InterstitialActivity> {
  private final Provider<BaseActivityMVP.Presenter> mPresenterProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<ATI> atiProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public InterstitialActivity_MembersInjector(
      Provider<BaseActivityMVP.Presenter> mPresenterProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<ATI> atiProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.atiProvider = atiProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  /**
   * Only wraps the four providers; nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<InterstitialActivity> create(
      Provider<BaseActivityMVP.Presenter> mPresenterProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<ATI> atiProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new InterstitialActivity_MembersInjector(
        mPresenterProvider, mIsTabletProvider, atiProvider, settingsServiceProvider);
  }

  @Override
  public void injectMembers(InterstitialActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // The Boolean from the provider is unboxed into the boolean parameter, so a null value throws
    // NullPointerException here.
    injectMIsTablet(instance, mIsTabletProvider.get());
    injectAti(instance, atiProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
  }

  public static void injectMIsTablet(InterstitialActivity instance, boolean mIsTablet) {
    instance.mIsTablet = mIsTablet;
  }

  public static void injectAti(InterstitialActivity instance, ATI ati) {
    instance.ati = ati;
  }

  public static void injectSettingsService(InterstitialActivity instance,
      SettingsService settingsService) {
    instance.settingsService = settingsService;
  }
}
