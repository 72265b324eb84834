/*
 * Fills a PlayerFragment's injected fields from Dagger providers. The constructor, or create,
 * stores one provider per field. injectMembers takes a value from each provider and passes it to
 * the matching static inject method in a fixed order, presenter first and ati last. The static
 * methods can also be called on their own to set a single field.
 */
package com.tv5.afrique.ui.player;

import com.tv5.afrique.helper.ChromecastHelper;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  private final Provider<PlayerMVP.Presenter> mPlayerPresenterProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<ATI> atiProvider;

  public PlayerFragment_MembersInjector(
      Provider<PlayerMVP.Presenter> mPlayerPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<ATI> atiProvider) {
    this.mPlayerPresenterProvider = mPlayerPresenterProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.atiProvider = atiProvider;
  }

  public static MembersInjector<PlayerFragment> create(
      Provider<PlayerMVP.Presenter> mPlayerPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<ATI> atiProvider) {
    return new PlayerFragment_MembersInjector(
        mPlayerPresenterProvider,
        mPicassoProvider,
        chromecastHelperProvider,
        mIsTabletProvider,
        atiProvider);
  }

  @Override
  public void injectMembers(PlayerFragment instance) {
    // Each provider is asked for its value at injection time, so every fragment gets whatever its
    // provider returns at that moment.
    injectMPlayerPresenter(instance, mPlayerPresenterProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectChromecastHelper(instance, chromecastHelperProvider.get());
    // The Boolean from the provider is unboxed when passed to injectMIsTablet, so a null value
    // throws a NullPointerException.
    injectMIsTablet(instance, mIsTabletProvider.get());
    injectAti(instance, atiProvider.get());
  }

  /**
   * Takes Object and casts it to PlayerMVP.Presenter, so a value of any other type fails with a
   * ClassCastException.
   */
  public static void injectMPlayerPresenter(PlayerFragment instance, Object mPlayerPresenter) {
    instance.mPlayerPresenter = (PlayerMVP.Presenter) mPlayerPresenter;
  }

  /**
   * These methods write the fragment's fields directly, so the fields have to stay accessible from
   * this package.
   */
  public static void injectMPicasso(PlayerFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectChromecastHelper(PlayerFragment instance, ChromecastHelper chromecastHelper) {
    instance.chromecastHelper = chromecastHelper;
  }

  public static void injectMIsTablet(PlayerFragment instance, boolean mIsTablet) {
    instance.mIsTablet = mIsTablet;
  }

  public static void injectAti(PlayerFragment instance, ATI ati) {
    instance.ati = ati;
  }
}
