/*
 * Dagger members injector that writes presenters into a DetailActivity. injectMembers fills the
 * base activity's presenter field and then the detail presenter field from its two providers.
 * DaggerDetailComponent uses only the static injectMPresenter, which sets the package-visible
 * field directly without building this injector.
 */
package com.tv5.afrique.ui.detail;

import com.tv5.afrique.ui.base.BaseActivityMVP;
import com.tv5.afrique.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<BaseActivityMVP.Presenter> basePresenterProvider;

  private final Provider<DetailMVP.Presenter> detailPresenterProvider;

  public DetailActivity_MembersInjector(Provider<BaseActivityMVP.Presenter> basePresenterProvider,
      Provider<DetailMVP.Presenter> detailPresenterProvider) {
    this.basePresenterProvider = basePresenterProvider;
    this.detailPresenterProvider = detailPresenterProvider;
  }

  public static MembersInjector<DetailActivity> create(
      Provider<BaseActivityMVP.Presenter> basePresenterProvider,
      Provider<DetailMVP.Presenter> detailPresenterProvider) {
    return new DetailActivity_MembersInjector(basePresenterProvider, detailPresenterProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    // Sets the base field before the detail field, the same order the component uses. Whether each
    // get yields a new or cached presenter depends on the providers passed in.
    BaseActivity_MembersInjector.injectMPresenter(instance, basePresenterProvider.get());
    injectMPresenter(instance, detailPresenterProvider.get());
  }

  public static void injectMPresenter(DetailActivity instance,
      DetailMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
