/*
 * Fills every injected field of VideoMediaFragment. The first five providers feed PlayerFragment's
 * fields through that class's injector helpers, and the last four feed this class's own fields.
 * There are two Picasso providers and two Boolean providers because the parent and this class both
 * declare mPicasso and mIsTablet, so each copy is set separately.
 */
package com.tv5.afrique.ui.article_detail.media;

import com.tv5.afrique.helper.ChromecastHelper;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.player.PlayerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoMediaFragment_MembersInjector
    implements MembersInjector<VideoMediaFragment> {
  /**
   * Raw Provider, so the player presenter's type is not checked here and the value goes on to
   * PlayerFragment's injector as it is.
   */
  private final Provider mPlayerPresenterProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<ATI> atiProvider;

  private final Provider<VideoMediaMVP.Presenter> mPresenterProvider;

  private final Provider<Picasso> mPicassoProvider2;

  private final Provider<TagManager> mTagManagerProvider;

  private final Provider<Boolean> mIsTabletProvider2;

  public VideoMediaFragment_MembersInjector(
      Provider mPlayerPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<ATI> atiProvider,
      Provider<VideoMediaMVP.Presenter> mPresenterProvider,
      Provider<Picasso> mPicassoProvider2,
      Provider<TagManager> mTagManagerProvider,
      Provider<Boolean> mIsTabletProvider2) {
    this.mPlayerPresenterProvider = mPlayerPresenterProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.atiProvider = atiProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPicassoProvider2 = mPicassoProvider2;
    this.mTagManagerProvider = mTagManagerProvider;
    this.mIsTabletProvider2 = mIsTabletProvider2;
  }

  @Override
  public void injectMembers(VideoMediaFragment instance) {
    // Superclass fields are assigned first, then the subclass fields.
    PlayerFragment_MembersInjector.injectMPlayerPresenter(instance, mPlayerPresenterProvider.get());
    PlayerFragment_MembersInjector.injectMPicasso(instance, mPicassoProvider.get());
    PlayerFragment_MembersInjector.injectChromecastHelper(instance, chromecastHelperProvider.get());
    // The Boolean is unboxed, so a provider that returns null throws a NullPointerException.
    PlayerFragment_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get().booleanValue());
    PlayerFragment_MembersInjector.injectAti(instance, atiProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPicasso(instance, mPicassoProvider2.get());
    injectMTagManager(instance, mTagManagerProvider.get());
    injectMIsTablet(instance, mIsTabletProvider2.get().booleanValue());
  }

  public static MembersInjector<VideoMediaFragment> create(
      Provider mPlayerPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<ATI> atiProvider,
      Provider<VideoMediaMVP.Presenter> mPresenterProvider,
      Provider<Picasso> mPicassoProvider2,
      Provider<TagManager> mTagManagerProvider,
      Provider<Boolean> mIsTabletProvider2) {
    return new VideoMediaFragment_MembersInjector(mPlayerPresenterProvider, mPicassoProvider, chromecastHelperProvider, mIsTabletProvider, atiProvider, mPresenterProvider, mPicassoProvider2, mTagManagerProvider, mIsTabletProvider2);
  }

  /**
   * These setters write the fields directly, which needs the package-private access
   * VideoMediaFragment gives them.
   */
  public static void injectMPresenter(
      VideoMediaFragment instance, VideoMediaMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPicasso(
      VideoMediaFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMTagManager(
      VideoMediaFragment instance, TagManager mTagManager) {
    instance.mTagManager = mTagManager;
  }

  /**
   * Sets the subclass's own mIsTablet, the field setupFontSizes reads, which hides the copy set
   * through PlayerFragment_MembersInjector.
   */
  public static void injectMIsTablet(
      VideoMediaFragment instance, boolean mIsTablet) {
    instance.mIsTablet = mIsTablet;
  }
}
