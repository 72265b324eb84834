/*
 * Dagger injector that fills BaseActivity's presenter field. Each injectMembers call asks the
 * provider for a presenter; with the unscoped module binding, that is a new one.
 */
package com.tv5.afrique.ui.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<BaseActivityMVP.Presenter> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<BaseActivityMVP.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<BaseActivityMVP.Presenter> mPresenterProvider) {
    return new BaseActivity_MembersInjector(mPresenterProvider);}

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  /**
   * Assigns the field directly, so mPresenter on BaseActivity cannot be private.
   */
  public static void injectMPresenter(BaseActivity instance, BaseActivityMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
