/*
 * Sets ProgramTVFragment's package-private injected fields. injectMembers pulls one value from
 * each provider in turn. The static inject methods let a component assign values it already holds
 * without building this object.
 */
package com.tv5.afrique.ui.program_tv;

import com.tv5.afrique.root.atinternet.ATI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramTVFragment_MembersInjector implements MembersInjector<ProgramTVFragment> {
  private final Provider<ProgramTVMVP.Presenter> mPresenterProvider;

  private final Provider<ATI> atiProvider;

  private final Provider<Boolean> mIsTabletProvider;

  public ProgramTVFragment_MembersInjector(Provider<ProgramTVMVP.Presenter> mPresenterProvider,
      Provider<ATI> atiProvider, Provider<Boolean> mIsTabletProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.atiProvider = atiProvider;
    this.mIsTabletProvider = mIsTabletProvider;
  }

  public static MembersInjector<ProgramTVFragment> create(
      Provider<ProgramTVMVP.Presenter> mPresenterProvider, Provider<ATI> atiProvider,
      Provider<Boolean> mIsTabletProvider) {
    return new ProgramTVFragment_MembersInjector(mPresenterProvider, atiProvider, mIsTabletProvider);
  }

  @Override
  public void injectMembers(ProgramTVFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectAti(instance, atiProvider.get());
    // The Boolean from the provider is unboxed into the primitive field, so a null value throws
    // NullPointerException.
    injectMIsTablet(instance, mIsTabletProvider.get());
  }

  /**
   * These are direct field writes, which is why the fragment's injected fields cannot be private.
   */
  public static void injectMPresenter(ProgramTVFragment instance,
      ProgramTVMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAti(ProgramTVFragment instance, ATI ati) {
    instance.ati = ati;
  }

  public static void injectMIsTablet(ProgramTVFragment instance, boolean mIsTablet) {
    instance.mIsTablet = mIsTablet;
  }
}
