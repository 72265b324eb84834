/*
 * Sets the presenter field of a BaseRateAppAnswerFragment. injectMembers asks the provider for a
 * presenter and passes it to the static injectMPresenter. The component also calls
 * injectMPresenter directly with its own presenter.
 */
package com.tv5.afrique.ui.rate_app;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseRateAppAnswerFragment_MembersInjector implements MembersInjector<BaseRateAppAnswerFragment> {
  private final Provider<RateAppMVP.Presenter> mPresenterProvider;

  public BaseRateAppAnswerFragment_MembersInjector(Provider<RateAppMVP.Presenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseRateAppAnswerFragment> create(
      Provider<RateAppMVP.Presenter> mPresenterProvider) {
    return new BaseRateAppAnswerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseRateAppAnswerFragment instance) {
    // Calls get() on the provider for each injection, so each fragment receives whatever instance
    // the provider returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  // The target is typed Object and cast inside, so any argument that is not a
  // BaseRateAppAnswerFragment fails with ClassCastException.
  @InjectedFieldSignature("com.tv5.afrique.ui.rate_app.BaseRateAppAnswerFragment.mPresenter")
  public static void injectMPresenter(Object instance, RateAppMVP.Presenter mPresenter) {
    ((BaseRateAppAnswerFragment) instance).mPresenter = mPresenter;
  }
}
