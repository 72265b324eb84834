/*
 * Fills a VideoSeriesFragment's injected fields from eleven providers that are held from
 * construction on. injectMembers first sets the fields handled by PlayerFragment_MembersInjector
 * and BasePlayerFavouriteFragment_MembersInjector, then sets the fragment's own five fields
 * through the static inject methods below. Each provider is asked for one value per injectMembers
 * call. Whether two fragments share an instance therefore depends on how each provider is scoped.
 */
package com.tv5.afrique.ui.video_series;

import com.tv5.afrique.helper.ChromecastHelper;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.favourite.BasePlayerFavouriteFragment_MembersInjector;
import com.tv5.afrique.ui.favourite.FavouriteFragmentHelper;
import com.tv5.afrique.ui.player.PlayerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoSeriesFragment_MembersInjector
    implements MembersInjector<VideoSeriesFragment> {
  /**
   * A raw Provider, so the type of its value is not checked by generics before it reaches
   * injectMPlayerPresenter.
   */
  private final Provider mPlayerPresenterProvider;

  /**
   * mPicassoProvider feeds the field set through PlayerFragment_MembersInjector, and
   * picassoProvider feeds this class's injectMPicasso. They are separate providers and may supply
   * the same instance or different ones.
   */
  private final Provider<Picasso> mPicassoProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  /**
   * The value is unboxed in injectMembers, so a provider that returns a null Boolean throws
   * NullPointerException there.
   */
  private final Provider<Boolean> mIsTabletProvider;

  /**
   * atiProvider feeds PlayerFragment_MembersInjector.injectAti, and fragmentAtiProvider feeds this
   * class's injectAti.
   */
  private final Provider<ATI> atiProvider;

  private final Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider;

  private final Provider<VideoSeriesMVP.Presenter> mPresenterProvider;

  private final Provider<VideoSeriesAdapter> mVideoSeriesAdapterProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<TagManager> mTagManagerProvider;

  private final Provider<ATI> fragmentAtiProvider;

  public VideoSeriesFragment_MembersInjector(
      Provider mPlayerPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<ATI> atiProvider,
      Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider,
      Provider<VideoSeriesMVP.Presenter> mPresenterProvider,
      Provider<VideoSeriesAdapter> mVideoSeriesAdapterProvider,
      Provider<Picasso> picassoProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> fragmentAtiProvider) {
    this.mPlayerPresenterProvider = mPlayerPresenterProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.atiProvider = atiProvider;
    this.favouriteFragmentHelperProvider = favouriteFragmentHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mVideoSeriesAdapterProvider = mVideoSeriesAdapterProvider;
    this.picassoProvider = picassoProvider;
    this.mTagManagerProvider = mTagManagerProvider;
    this.fragmentAtiProvider = fragmentAtiProvider;
  }

  /**
   * Forwards to the constructor in the same order. Several parameters share a type (two Picasso,
   * two ATI), so swapping them would still compile and would wire the wrong provider.
   */
  public static MembersInjector<VideoSeriesFragment> create(
      Provider mPlayerPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<ATI> atiProvider,
      Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider,
      Provider<VideoSeriesMVP.Presenter> mPresenterProvider,
      Provider<VideoSeriesAdapter> mVideoSeriesAdapterProvider,
      Provider<Picasso> picassoProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> fragmentAtiProvider) {
    return new VideoSeriesFragment_MembersInjector(
        mPlayerPresenterProvider,
        mPicassoProvider,
        chromecastHelperProvider,
        mIsTabletProvider,
        atiProvider,
        favouriteFragmentHelperProvider,
        mPresenterProvider,
        mVideoSeriesAdapterProvider,
        picassoProvider,
        mTagManagerProvider,
        fragmentAtiProvider);
  }

  /**
   * The superclass-level injections run first. mPicasso and ati are then written again by this
   * class's own methods, with values from picassoProvider and fragmentAtiProvider, so if both
   * calls reach the same field the later value is the one kept.
   */
  @Override
  public void injectMembers(VideoSeriesFragment instance) {
    PlayerFragment_MembersInjector.injectMPlayerPresenter(
        instance, mPlayerPresenterProvider.get());
    PlayerFragment_MembersInjector.injectMPicasso(instance, mPicassoProvider.get());
    PlayerFragment_MembersInjector.injectChromecastHelper(
        instance, chromecastHelperProvider.get());
    PlayerFragment_MembersInjector.injectMIsTablet(
        instance, mIsTabletProvider.get().booleanValue());
    PlayerFragment_MembersInjector.injectAti(instance, atiProvider.get());
    BasePlayerFavouriteFragment_MembersInjector.injectFavouriteFragmentHelper(
        instance, favouriteFragmentHelperProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMVideoSeriesAdapter(instance, mVideoSeriesAdapterProvider.get());
    injectMPicasso(instance, picassoProvider.get());
    injectMTagManager(instance, mTagManagerProvider.get());
    injectAti(instance, fragmentAtiProvider.get());
  }

  /**
   * Each static inject method assigns a single field directly. The fields must therefore be
   * visible from this package, which rules out private.
   */
  public static void injectMPresenter(
      VideoSeriesFragment instance, VideoSeriesMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMVideoSeriesAdapter(
      VideoSeriesFragment instance, VideoSeriesAdapter mVideoSeriesAdapter) {
    instance.mVideoSeriesAdapter = mVideoSeriesAdapter;
  }

  public static void injectMPicasso(VideoSeriesFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMTagManager(VideoSeriesFragment instance, TagManager mTagManager) {
    instance.mTagManager = mTagManager;
  }

  public static void injectAti(VideoSeriesFragment instance, ATI ati) {
    instance.ati = ati;
  }
}
