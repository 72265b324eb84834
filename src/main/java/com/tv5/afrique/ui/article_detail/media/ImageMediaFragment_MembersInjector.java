/*
 * Sets ImageMediaFragment's three package-private @Inject fields. injectMembers pulls the Picasso,
 * the presenter and the tablet flag from its providers on each call, in that order, while the
 * static inject methods let DaggerMediaComponent assign values it already holds.
 */
package com.tv5.afrique.ui.article_detail.media;

import com.tv5.afrique.root.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageMediaFragment_MembersInjector implements MembersInjector<ImageMediaFragment> {
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<ImageMediaMVP.Presenter> mPresenterProvider;
  /**
   * Boxed flag. It is unboxed when passed to injectMIsTablet, so a provider returning null would
   * throw NullPointerException.
   */
  private final Provider<Boolean> mIsTabletProvider;

  public ImageMediaFragment_MembersInjector(
      Provider<Picasso> mPicassoProvider,
      Provider<ImageMediaMVP.Presenter> mPresenterProvider,
      Provider<Boolean> mIsTabletProvider) {
    this.mPicassoProvider = mPicassoProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mIsTabletProvider = mIsTabletProvider;
  }

  public static MembersInjector<ImageMediaFragment> create(
      Provider<Picasso> mPicassoProvider,
      Provider<ImageMediaMVP.Presenter> mPresenterProvider,
      Provider<Boolean> mIsTabletProvider) {
      return new ImageMediaFragment_MembersInjector(
          mPicassoProvider, mPresenterProvider, mIsTabletProvider);
  }

  /**
   * Each call asks every provider again, so unscoped providers give new objects per injection.
   */
  @Override
  public void injectMembers(ImageMediaFragment instance) {
    injectMPicasso(instance, mPicassoProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMIsTablet(instance, mIsTabletProvider.get());
  }

  public static void injectMPicasso(ImageMediaFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMPresenter(ImageMediaFragment instance, ImageMediaMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMIsTablet(ImageMediaFragment instance, boolean mIsTablet) {
    instance.mIsTablet = mIsTablet;
  }
}
