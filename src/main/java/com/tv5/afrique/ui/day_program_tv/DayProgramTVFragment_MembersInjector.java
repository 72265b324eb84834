/*
 * Sets the four injectable fields of a DayProgramTVFragment from providers: presenter, adapter,
 * tablet flag and Picasso. injectMembers takes one value from each provider in field order and
 * passes it to the matching static setter. DaggerDayProgramTVComponent does not use the instance
 * form of this class and calls the static setters directly.
 */
package com.tv5.afrique.ui.day_program_tv;

import com.tv5.afrique.root.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DayProgramTVFragment_MembersInjector implements MembersInjector<DayProgramTVFragment> {
  private final Provider<DayProgramTVMVP.Presenter> mPresenterProvider;

  private final Provider<DayProgramTvAdapter> mDayProgramTvAdapterProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<Picasso> mPicassoProvider;

  public DayProgramTVFragment_MembersInjector(
      Provider<DayProgramTVMVP.Presenter> mPresenterProvider,
      Provider<DayProgramTvAdapter> mDayProgramTvAdapterProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<Picasso> mPicassoProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDayProgramTvAdapterProvider = mDayProgramTvAdapterProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mPicassoProvider = mPicassoProvider;
  }

  /**
   * Only stores the providers without calling them, so nothing is fetched until injectMembers
   * runs.
   */
  public static MembersInjector<DayProgramTVFragment> create(
      Provider<DayProgramTVMVP.Presenter> mPresenterProvider,
      Provider<DayProgramTvAdapter> mDayProgramTvAdapterProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<Picasso> mPicassoProvider) {
    return new DayProgramTVFragment_MembersInjector(
        mPresenterProvider, mDayProgramTvAdapterProvider, mIsTabletProvider, mPicassoProvider);
  }

  @Override
  public void injectMembers(DayProgramTVFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMDayProgramTvAdapter(instance, mDayProgramTvAdapterProvider.get());
    // mIsTabletProvider.get() is unboxed to a boolean for injectMIsTablet, so a null from that
    // provider throws a NullPointerException here.
    injectMIsTablet(instance, mIsTabletProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
  }

  /**
   * Each static setter writes a package-visible field of the fragment directly, with no null
   * check, so this class has to share the fragment's package.
   */
  public static void injectMPresenter(
      DayProgramTVFragment instance, DayProgramTVMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMDayProgramTvAdapter(
      DayProgramTVFragment instance, DayProgramTvAdapter mDayProgramTvAdapter) {
    instance.mDayProgramTvAdapter = mDayProgramTvAdapter;
  }

  public static void injectMIsTablet(DayProgramTVFragment instance, boolean mIsTablet) {
    instance.mIsTablet = mIsTablet;
  }

  public static void injectMPicasso(DayProgramTVFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }
}
