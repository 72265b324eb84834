/*
 * Fills the injectable fields of a ConsentsActivity from four providers, one per field.
 * injectMembers takes a value from each provider and passes it to a static setter. The base-class
 * presenter goes through BaseActivity_MembersInjector, and the other three go through this class's
 * own setters, which DaggerConsentsComponent also calls directly.
 */
package com.tv5.afrique.ui.consents;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.BaseActivityMVP;
import com.tv5.afrique.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsentsActivity_MembersInjector implements MembersInjector<ConsentsActivity> {
  private final Provider<BaseActivityMVP.Presenter> mPresenterProvider;

  private final Provider<ConsentsMVP.Presenter> presenterProvider;

  private final Provider<ATI> atiProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public ConsentsActivity_MembersInjector(
      Provider<BaseActivityMVP.Presenter> mPresenterProvider,
      Provider<ConsentsMVP.Presenter> presenterProvider,
      Provider<ATI> atiProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.presenterProvider = presenterProvider;
    this.atiProvider = atiProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  public static MembersInjector<ConsentsActivity> create(
      Provider<BaseActivityMVP.Presenter> mPresenterProvider,
      Provider<ConsentsMVP.Presenter> presenterProvider,
      Provider<ATI> atiProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new ConsentsActivity_MembersInjector(
        mPresenterProvider, presenterProvider, atiProvider, settingsServiceProvider);
  }

  @Override
  public void injectMembers(ConsentsActivity instance) {
    // The inherited presenter field is set before the activity's own fields. Each provider's get()
    // runs once per call, so an unscoped provider yields a fresh object on every injection.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectAti(instance, atiProvider.get());
    injectSettingsService(instance, settingsServiceProvider.get());
  }

  /**
   * The static setters assign package-visible fields straight onto the instance with no null
   * check. That is why this class must sit in the activity's package, and why a null passed here
   * simply leaves the field null.
   */
  public static void injectPresenter(ConsentsActivity instance, ConsentsMVP.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAti(ConsentsActivity instance, ATI ati) {
    instance.ati = ati;
  }

  public static void injectSettingsService(
      ConsentsActivity instance, SettingsService settingsService) {
    instance.settingsService = settingsService;
  }
}
