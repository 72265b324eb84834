/*
 * Fills every injected field of MagazineFragment from its providers. injectMembers first sets the
 * inherited player fields through PlayerFragment_MembersInjector, then the favourite helper
 * through BasePlayerFavouriteFragment_MembersInjector, and last the fragment's own five fields
 * through the static inject methods here. The fragment declares its own mPicasso and ati alongside
 * inherited setters of the same names, so two Picasso and two ATI providers are kept, and each one
 * feeds a different field. Each provider's get is called once per injectMembers call.
 */
package com.tv5.afrique.ui.magazine;

import com.tv5.afrique.helper.ChromecastHelper;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.favourite.BasePlayerFavouriteFragment_MembersInjector;
import com.tv5.afrique.ui.favourite.FavouriteFragmentHelper;
import com.tv5.afrique.ui.player.PlayerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MagazineFragment_MembersInjector implements MembersInjector<MagazineFragment> {
  /**
   * Raw Provider type, so its value reaches injectMPlayerPresenter without a type check.
   */
  private final Provider mPlayerPresenterProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<ATI> atiProvider;

  private final Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider;

  private final Provider<MagazineMVP.Presenter> mPresenterProvider;

  private final Provider<MagazineAdapter> mMagazineAdapterProvider;

  /**
   * Second Picasso provider, used for the fragment's own mPicasso rather than the inherited one.
   */
  private final Provider<Picasso> mPicassoProvider2;

  private final Provider<TagManager> mTagManagerProvider;

  /**
   * Second ATI provider, used for the fragment's own ati field rather than the inherited one.
   */
  private final Provider<ATI> atiProvider2;

  /**
   * The parameter order matches both the field order and the order in which injectMembers uses the
   * providers.
   */
  public MagazineFragment_MembersInjector(
      Provider mPlayerPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<ATI> atiProvider,
      Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider,
      Provider<MagazineMVP.Presenter> mPresenterProvider,
      Provider<MagazineAdapter> mMagazineAdapterProvider,
      Provider<Picasso> mPicassoProvider2,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider2) {
    this.mPlayerPresenterProvider = mPlayerPresenterProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.atiProvider = atiProvider;
    this.favouriteFragmentHelperProvider = favouriteFragmentHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mMagazineAdapterProvider = mMagazineAdapterProvider;
    this.mPicassoProvider2 = mPicassoProvider2;
    this.mTagManagerProvider = mTagManagerProvider;
    this.atiProvider2 = atiProvider2;
  }

  /**
   * Static factory that forwards all eleven providers unchanged to the constructor.
   */
  public static MembersInjector<MagazineFragment> create(
      Provider mPlayerPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<ATI> atiProvider,
      Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider,
      Provider<MagazineMVP.Presenter> mPresenterProvider,
      Provider<MagazineAdapter> mMagazineAdapterProvider,
      Provider<Picasso> mPicassoProvider2,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider2) {
    return new MagazineFragment_MembersInjector(
        mPlayerPresenterProvider,
        mPicassoProvider,
        chromecastHelperProvider,
        mIsTabletProvider,
        atiProvider,
        favouriteFragmentHelperProvider,
        mPresenterProvider,
        mMagazineAdapterProvider,
        mPicassoProvider2,
        mTagManagerProvider,
        atiProvider2);
  }

  /**
   * Superclass fields are set before subclass fields, so the fragment's own setters run last.
   */
  @Override
  public void injectMembers(MagazineFragment instance) {
    PlayerFragment_MembersInjector.injectMPlayerPresenter(instance, mPlayerPresenterProvider.get());
    PlayerFragment_MembersInjector.injectMPicasso(instance, mPicassoProvider.get());
    PlayerFragment_MembersInjector.injectChromecastHelper(instance, chromecastHelperProvider.get());
    PlayerFragment_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    PlayerFragment_MembersInjector.injectAti(instance, atiProvider.get());
    BasePlayerFavouriteFragment_MembersInjector.injectFavouriteFragmentHelper(
        instance, favouriteFragmentHelperProvider.get());
    // The fragment's own fields have package access, which lets these static setters in the same
    // package assign them directly.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMMagazineAdapter(instance, mMagazineAdapterProvider.get());
    injectMPicasso(instance, mPicassoProvider2.get());
    injectMTagManager(instance, mTagManagerProvider.get());
    injectAti(instance, atiProvider2.get());
  }

  public static void injectMPresenter(
      MagazineFragment instance, MagazineMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMMagazineAdapter(
      MagazineFragment instance, MagazineAdapter mMagazineAdapter) {
    instance.mMagazineAdapter = mMagazineAdapter;
  }

  /**
   * Writes the mPicasso that MagazineFragment declares, not the one that injectMPicasso in
   * PlayerFragment_MembersInjector sets.
   */
  public static void injectMPicasso(MagazineFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMTagManager(MagazineFragment instance, TagManager mTagManager) {
    instance.mTagManager = mTagManager;
  }

  /**
   * Writes the ati that MagazineFragment declares; the inherited one was set earlier from
   * atiProvider.
   */
  public static void injectAti(MagazineFragment instance, ATI ati) {
    instance.ati = ati;
  }
}
