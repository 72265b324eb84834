/*
 * Fills every injected field of a BasePlayerFavouriteFragment. The five PlayerFragment members are
 * set through PlayerFragment_MembersInjector's static methods, then the helper field through this
 * class's own method. Each provider is read once per injectMembers call, so the fragment gets
 * whatever instances those providers return at that moment.
 */
package com.tv5.afrique.ui.favourite;

import com.tv5.afrique.helper.ChromecastHelper;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.player.PlayerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasePlayerFavouriteFragment_MembersInjector implements MembersInjector<BasePlayerFavouriteFragment> {
  // This provider is raw, and its value is passed untyped to injectMPlayerPresenter, which is why
  // rawtypes and unchecked warnings are suppressed.
  private final Provider mPlayerPresenterProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<ATI> atiProvider;

  private final Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider;

  public BasePlayerFavouriteFragment_MembersInjector(
      Provider mPlayerPresenterProvider, Provider<Picasso> mPicassoProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> mIsTabletProvider, Provider<ATI> atiProvider,
      Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider) {
    this.mPlayerPresenterProvider = mPlayerPresenterProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.atiProvider = atiProvider;
    this.favouriteFragmentHelperProvider = favouriteFragmentHelperProvider;
  }

  public static MembersInjector<BasePlayerFavouriteFragment> create(
      Provider mPlayerPresenterProvider, Provider<Picasso> mPicassoProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> mIsTabletProvider, Provider<ATI> atiProvider,
      Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider) {
    return new BasePlayerFavouriteFragment_MembersInjector(mPlayerPresenterProvider, mPicassoProvider, chromecastHelperProvider, mIsTabletProvider, atiProvider, favouriteFragmentHelperProvider);
  }

  @Override
  public void injectMembers(BasePlayerFavouriteFragment instance) {
    // The superclass members are written by PlayerFragment_MembersInjector's static methods, from
    // within PlayerFragment's package.
    PlayerFragment_MembersInjector.injectMPlayerPresenter(instance, mPlayerPresenterProvider.get());
    PlayerFragment_MembersInjector.injectMPicasso(instance, mPicassoProvider.get());
    PlayerFragment_MembersInjector.injectChromecastHelper(instance, chromecastHelperProvider.get());
    PlayerFragment_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    PlayerFragment_MembersInjector.injectAti(instance, atiProvider.get());
    // The helper is set last; it is the only injected field this subclass declares itself.
    injectFavouriteFragmentHelper(instance, favouriteFragmentHelperProvider.get());
  }

  // This static entry point writes the package-private field directly, so it needs no injector
  // instance, as DaggerFavouriteComponent does with the detail-fragment counterpart.
  public static void injectFavouriteFragmentHelper(BasePlayerFavouriteFragment instance,
      FavouriteFragmentHelper favouriteFragmentHelper) {
    instance.favouriteFragmentHelper = favouriteFragmentHelper;
  }
}
