/*
 * Fills the dependency fields of a HomeActivity from seven Providers captured at construction.
 * create builds the injector from those same seven providers. injectMembers pulls one value from
 * each provider and writes it into the activity. It hands the base presenter to
 * BaseActivity_MembersInjector first, then sets the activity's own fields. The static inject
 * methods each assign a single field, so a caller that already holds a value can set it without a
 * Provider.
 */
package com.tv5.afrique.ui.home;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.GeoLocManager;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.BaseActivityMVP;
import com.tv5.afrique.ui.base.BaseActivity_MembersInjector;
import com.tv5.afrique.ui.home.deeplink.DeepLinkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  /**
   * Supplies the base-activity presenter, which is written through BaseActivity_MembersInjector
   * rather than assigned here directly.
   */
  private final Provider<BaseActivityMVP.Presenter> mPresenterProvider;

  /**
   * Supplies the HomeMVP presenter; it is kept apart from the base presenter provider because the
   * two are bound to different types.
   */
  private final Provider<HomeMVP.Presenter> homePresenterProvider;

  private final Provider<GeoLocManager> mGeoLocManagerProvider;

  private final Provider<TagManager> mTagManagerProvider;

  private final Provider<DeepLinkManager> mDeepLinkManagerProvider;

  private final Provider<ATI> atiProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public HomeActivity_MembersInjector(
      Provider<BaseActivityMVP.Presenter> mPresenterProvider,
      Provider<HomeMVP.Presenter> homePresenterProvider,
      Provider<GeoLocManager> mGeoLocManagerProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<DeepLinkManager> mDeepLinkManagerProvider,
      Provider<ATI> atiProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.homePresenterProvider = homePresenterProvider;
    this.mGeoLocManagerProvider = mGeoLocManagerProvider;
    this.mTagManagerProvider = mTagManagerProvider;
    this.mDeepLinkManagerProvider = mDeepLinkManagerProvider;
    this.atiProvider = atiProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  /**
   * Takes its arguments in the same order as the constructor and adds no checks, so a null
   * provider only fails when injectMembers calls get() on it.
   */
  public static MembersInjector<HomeActivity> create(
      Provider<BaseActivityMVP.Presenter> mPresenterProvider,
      Provider<HomeMVP.Presenter> homePresenterProvider,
      Provider<GeoLocManager> mGeoLocManagerProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<DeepLinkManager> mDeepLinkManagerProvider,
      Provider<ATI> atiProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new HomeActivity_MembersInjector(
        mPresenterProvider,
        homePresenterProvider,
        mGeoLocManagerProvider,
        mTagManagerProvider,
        mDeepLinkManagerProvider,
        atiProvider,
        settingsServiceProvider);
  }

  /**
   * Calls get() on each provider once per injection, in field order; whether that yields a fresh
   * object or a shared one depends on how each binding is scoped. The base presenter is set before
   * any HomeActivity field, and the HomeMVP presenter right after it.
   */
  @Override
  public void injectMembers(HomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    instance.mPresenter = homePresenterProvider.get();
    instance.mGeoLocManager = mGeoLocManagerProvider.get();
    instance.mTagManager = mTagManagerProvider.get();
    instance.mDeepLinkManager = mDeepLinkManagerProvider.get();
    instance.ati = atiProvider.get();
    instance.settingsService = settingsServiceProvider.get();
  }

  /**
   * Assigns only the HomeMVP presenter and leaves the base presenter untouched.
   */
  public static void injectMPresenter(HomeActivity instance, HomeMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMGeoLocManager(HomeActivity instance, GeoLocManager mGeoLocManager) {
    instance.mGeoLocManager = mGeoLocManager;
  }

  public static void injectMTagManager(HomeActivity instance, TagManager mTagManager) {
    instance.mTagManager = mTagManager;
  }

  public static void injectMDeepLinkManager(
      HomeActivity instance, DeepLinkManager mDeepLinkManager) {
    instance.mDeepLinkManager = mDeepLinkManager;
  }

  public static void injectAti(HomeActivity instance, ATI ati) {
    instance.ati = ati;
  }

  /**
   * Like the other static setters, it writes the given value as is, with no null check.
   */
  public static void injectSettingsService(
      HomeActivity instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }
}
