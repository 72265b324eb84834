/*
 * Provider-based members injector for FullScreenVideoFragment. Construction stores one provider
 * per field. injectMembers pulls a value from each provider, writes the five PlayerFragment fields
 * through PlayerFragment_MembersInjector, then writes the two fields declared on this class. The
 * static injectMPicasso and injectMTagManager write those package-visible fields directly, and
 * DaggerPlayerHolderComponent uses them to fill the fragment without building this injector.
 */
package com.tv5.afrique.ui.fullscreen_video;

import com.tv5.afrique.helper.ChromecastHelper;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.player.PlayerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenVideoFragment_MembersInjector implements MembersInjector<FullScreenVideoFragment> {
  private final Provider mPlayerPresenterProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<ATI> atiProvider;

  /**
   * Separate from mPicassoProvider because PlayerFragment and FullScreenVideoFragment each declare
   * their own picasso field.
   */
  private final Provider<Picasso> fullScreenPicassoProvider;

  private final Provider<TagManager> mTagManagerProvider;

  public FullScreenVideoFragment_MembersInjector(Provider mPlayerPresenterProvider,
      Provider<Picasso> mPicassoProvider, Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> mIsTabletProvider, Provider<ATI> atiProvider,
      Provider<Picasso> fullScreenPicassoProvider, Provider<TagManager> mTagManagerProvider) {
    this.mPlayerPresenterProvider = mPlayerPresenterProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.atiProvider = atiProvider;
    this.fullScreenPicassoProvider = fullScreenPicassoProvider;
    this.mTagManagerProvider = mTagManagerProvider;
  }

  public static MembersInjector<FullScreenVideoFragment> create(
      Provider mPlayerPresenterProviderParam, Provider<Picasso> mPicassoProviderParam,
      Provider<ChromecastHelper> chromecastHelperProviderParam,
      Provider<Boolean> mIsTabletProviderParam, Provider<ATI> atiProviderParam,
      Provider<Picasso> fullScreenPicassoProviderParam,
      Provider<TagManager> mTagManagerProviderParam) {
    return new FullScreenVideoFragment_MembersInjector(mPlayerPresenterProviderParam, mPicassoProviderParam, chromecastHelperProviderParam, mIsTabletProviderParam, atiProviderParam, fullScreenPicassoProviderParam, mTagManagerProviderParam);
  }

  @Override
  public void injectMembers(FullScreenVideoFragment instance) {
    // Values are pulled at injection time, so providers that create instances give each fragment
    // new objects.
    PlayerFragment_MembersInjector.injectMPlayerPresenter(instance, mPlayerPresenterProvider.get());
    PlayerFragment_MembersInjector.injectMPicasso(instance, mPicassoProvider.get());
    PlayerFragment_MembersInjector.injectChromecastHelper(instance, chromecastHelperProvider.get());
    PlayerFragment_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    PlayerFragment_MembersInjector.injectAti(instance, atiProvider.get());
    injectMPicasso(instance, fullScreenPicassoProvider.get());
    injectMTagManager(instance, mTagManagerProvider.get());
  }

  /**
   * Static so a component can set the field without building an injector.
   */
  public static void injectMPicasso(FullScreenVideoFragment instance,
      Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMTagManager(FullScreenVideoFragment instance,
      TagManager mTagManager) {
    instance.mTagManager = mTagManager;
  }
}
