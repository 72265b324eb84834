/*
 * Sets the six fields of a ProgramDetailsDialogFragment from six providers in one call. The
 * constructor, or create, keeps the providers. On each call, injectMembers asks every provider for
 * a value once, in this order: presenter, subtitle adapter, hour adapter, Picasso, ATI and tablet
 * flag. Each value goes to a matching static setter that writes the field directly. The static
 * setters can also be called alone to set a single field.
 */
package com.tv5.afrique.ui.program_tv_details;

import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.program_tv_details.adapter.HoursAdapter;
import com.tv5.afrique.ui.program_tv_details.adapter.SubtitlesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramDetailsDialogFragment_MembersInjector implements MembersInjector<ProgramDetailsDialogFragment> {
  private final Provider<ProgramDetailsMVP.Presenter> mPresenterProvider;

  private final Provider<SubtitlesAdapter> mSubtitleAdapterProvider;

  private final Provider<HoursAdapter> mHourAdapterProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<ATI> atiProvider;

  private final Provider<Boolean> mIsTabletProvider;

  public ProgramDetailsDialogFragment_MembersInjector(
      Provider<ProgramDetailsMVP.Presenter> mPresenterProvider,
      Provider<SubtitlesAdapter> mSubtitleAdapterProvider,
      Provider<HoursAdapter> mHourAdapterProvider, Provider<Picasso> mPicassoProvider,
      Provider<ATI> atiProvider, Provider<Boolean> mIsTabletProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mSubtitleAdapterProvider = mSubtitleAdapterProvider;
    this.mHourAdapterProvider = mHourAdapterProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.atiProvider = atiProvider;
    this.mIsTabletProvider = mIsTabletProvider;
  }

  /**
   * Only forwards to the constructor and caches nothing, so each call returns a new injector.
   */
  public static MembersInjector<ProgramDetailsDialogFragment> create(
      Provider<ProgramDetailsMVP.Presenter> mPresenterProvider,
      Provider<SubtitlesAdapter> mSubtitleAdapterProvider,
      Provider<HoursAdapter> mHourAdapterProvider, Provider<Picasso> mPicassoProvider,
      Provider<ATI> atiProvider, Provider<Boolean> mIsTabletProvider) {
    return new ProgramDetailsDialogFragment_MembersInjector(mPresenterProvider,
        mSubtitleAdapterProvider, mHourAdapterProvider, mPicassoProvider, atiProvider,
        mIsTabletProvider);
  }

  @Override
  public void injectMembers(ProgramDetailsDialogFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMSubtitleAdapter(instance, mSubtitleAdapterProvider.get());
    injectMHourAdapter(instance, mHourAdapterProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectAti(instance, atiProvider.get());
    // The provider yields a Boolean, which is unboxed to fit injectMIsTablet's boolean parameter,
    // so a null value throws NullPointerException here.
    injectMIsTablet(instance, mIsTabletProvider.get());
  }

  /**
   * The field is written with no null check, so a null presenter is stored as is.
   */
  public static void injectMPresenter(ProgramDetailsDialogFragment instance,
      ProgramDetailsMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMSubtitleAdapter(ProgramDetailsDialogFragment instance,
      SubtitlesAdapter mSubtitleAdapter) {
    instance.mSubtitleAdapter = mSubtitleAdapter;
  }

  public static void injectMHourAdapter(ProgramDetailsDialogFragment instance,
      HoursAdapter mHourAdapter) {
    instance.mHourAdapter = mHourAdapter;
  }

  public static void injectMPicasso(ProgramDetailsDialogFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectAti(ProgramDetailsDialogFragment instance, ATI ati) {
    instance.ati = ati;
  }

  public static void injectMIsTablet(ProgramDetailsDialogFragment instance, boolean mIsTablet) {
    instance.mIsTablet = mIsTablet;
  }
}
