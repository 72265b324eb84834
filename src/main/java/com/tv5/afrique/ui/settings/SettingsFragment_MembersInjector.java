/*
 * Assigns SettingsFragment's three injected fields. injectMembers pulls one value from each
 * provider per call. The static inject methods let a caller set a field directly with a value it
 * already built, which is how DaggerSettingsComponent uses them. The fragment's fields are
 * package-private, so this class must share its package.
 */
package com.tv5.afrique.ui.settings;

import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<SettingsPresenter> mPresenterProvider;

  private final Provider<TagManager> mTagManagerProvider;

  private final Provider<ATI> atiProvider;

  public SettingsFragment_MembersInjector(
      Provider<SettingsPresenter> mPresenterProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mTagManagerProvider = mTagManagerProvider;
    this.atiProvider = atiProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<SettingsPresenter> mPresenterProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider) {
    return new SettingsFragment_MembersInjector(mPresenterProvider, mTagManagerProvider, atiProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Providers are queried in field order, and whether each returns a new object depends on the
    // provider.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMTagManager(instance, mTagManagerProvider.get());
    injectAti(instance, atiProvider.get());
  }

  public static void injectMPresenter(
      SettingsFragment instance, SettingsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMTagManager(
      SettingsFragment instance, TagManager mTagManager) {
    instance.mTagManager = mTagManager;
  }

  public static void injectAti(
      SettingsFragment instance, ATI ati) {
    instance.ati = ati;
  }
}
