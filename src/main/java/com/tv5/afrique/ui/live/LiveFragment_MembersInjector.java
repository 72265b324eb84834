/*
 * Members injector for LiveFragment. It holds one provider per injected field, and injectMembers
 * sets the five PlayerFragment fields through PlayerFragment_MembersInjector and then the four
 * LiveFragment fields directly. Picasso and ATI each appear twice because the parent class and
 * LiveFragment declare separate fields, and each field gets its own provider. The static inject
 * methods let callers such as DaggerLiveComponent set single fields without building this
 * injector.
 */
package com.tv5.afrique.ui.live;

import com.tv5.afrique.helper.ChromecastHelper;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.player.PlayerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveFragment_MembersInjector implements MembersInjector<LiveFragment> {
  private final Provider mPlayerPresenterProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<ATI> atiProvider;

  private final Provider<LiveMVP.Presenter> mPresenterProvider;

  private final Provider<Picasso> mPicassoProvider2;

  private final Provider<TagManager> mTagManagerProvider;

  private final Provider<ATI> atiProvider2;

  public LiveFragment_MembersInjector(
      Provider mPlayerPresenterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<ATI> atiProvider,
      Provider<LiveMVP.Presenter> mPresenterProvider,
      Provider<Picasso> mPicassoProvider2,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider2) {
    this.mPlayerPresenterProvider = mPlayerPresenterProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.atiProvider = atiProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mPicassoProvider2 = mPicassoProvider2;
    this.mTagManagerProvider = mTagManagerProvider;
    this.atiProvider2 = atiProvider2;
  }

  /**
   * Plain factory. Argument order must match the constructor exactly: pairs such as the two
   * Picasso or two ATI providers share a type, so a swap would still compile.
   */
  public static MembersInjector<LiveFragment> create(
      Provider playerPresenterProvider,
      Provider<Picasso> picassoProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> isTabletProvider,
      Provider<ATI> atiProvider,
      Provider<LiveMVP.Presenter> presenterProvider,
      Provider<Picasso> picassoProvider2,
      Provider<TagManager> tagManagerProvider,
      Provider<ATI> atiProvider2) {
    return new LiveFragment_MembersInjector(
        playerPresenterProvider,
        picassoProvider,
        chromecastHelperProvider,
        isTabletProvider,
        atiProvider,
        presenterProvider,
        picassoProvider2,
        tagManagerProvider,
        atiProvider2);
  }

  @Override
  public void injectMembers(LiveFragment instance) {
    // Each provider is queried once per field on every call. Whether the same instance comes back
    // depends on that provider.
    PlayerFragment_MembersInjector.injectMPlayerPresenter(instance, mPlayerPresenterProvider.get());
    PlayerFragment_MembersInjector.injectMPicasso(instance, mPicassoProvider.get());
    PlayerFragment_MembersInjector.injectChromecastHelper(instance, chromecastHelperProvider.get());
    PlayerFragment_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    PlayerFragment_MembersInjector.injectAti(instance, atiProvider.get());
    // Direct assignment works because these fields are package-private and this class is in the
    // same package.
    instance.mPresenter = mPresenterProvider.get();
    instance.mPicasso = mPicassoProvider2.get();
    instance.mTagManager = mTagManagerProvider.get();
    instance.ati = atiProvider2.get();
  }

  /**
   * Single-field setters used by DaggerLiveComponent, each writing the package-private field
   * directly.
   */
  public static void injectMPresenter(LiveFragment instance, LiveMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPicasso(LiveFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMTagManager(LiveFragment instance, TagManager mTagManager) {
    instance.mTagManager = mTagManager;
  }

  public static void injectAti(LiveFragment instance, ATI ati) {
    instance.ati = ati;
  }
}
