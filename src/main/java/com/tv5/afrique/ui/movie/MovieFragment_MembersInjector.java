/*
 * Fills every injected field of MovieFragment by pulling a value from one provider per field.
 * injectMembers first sets the fields declared in PlayerFragment and BasePlayerFavouriteFragment
 * through their own injectors, then the fragment's own five fields through the static setters at
 * the end. The constructor and create take the providers in one fixed order, and injectMembers
 * reads them in that same order, so a caller must keep the order when passing them.
 */
package com.tv5.afrique.ui.movie;

import com.tv5.afrique.helper.ChromecastHelper;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.favourite.BasePlayerFavouriteFragment_MembersInjector;
import com.tv5.afrique.ui.favourite.FavouriteFragmentHelper;
import com.tv5.afrique.ui.player.PlayerFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MovieFragment_MembersInjector implements MembersInjector<MovieFragment> {
  /**
   * Raw Provider; its value goes unchecked to the player presenter setter of PlayerFragment.
   */
  private final Provider mPlayerPresenterProvider;

  /**
   * Picasso for the field declared in PlayerFragment; mPicassoProvider fills MovieFragment's own
   * field.
   */
  private final Provider<Picasso> mPlayerPicassoProvider;

  private final Provider<ChromecastHelper> chromecastHelperProvider;

  private final Provider<Boolean> mIsTabletProvider;

  /**
   * ATI for the field declared in PlayerFragment; atiProvider2 fills MovieFragment's own ati
   * field, and each gets its own get call.
   */
  private final Provider<ATI> atiProvider;

  private final Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider;

  private final Provider<MovieMVP.Presenter> mPresenterProvider;

  private final Provider<MovieAdapter> mMovieAdapterProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<TagManager> mTagManagerProvider;

  private final Provider<ATI> atiProvider2;

  public MovieFragment_MembersInjector(
      Provider mPlayerPresenterProvider,
      Provider<Picasso> mPlayerPicassoProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<ATI> atiProvider,
      Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider,
      Provider<MovieMVP.Presenter> mPresenterProvider,
      Provider<MovieAdapter> mMovieAdapterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider2) {
    this.mPlayerPresenterProvider = mPlayerPresenterProvider;
    this.mPlayerPicassoProvider = mPlayerPicassoProvider;
    this.chromecastHelperProvider = chromecastHelperProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.atiProvider = atiProvider;
    this.favouriteFragmentHelperProvider = favouriteFragmentHelperProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mMovieAdapterProvider = mMovieAdapterProvider;
    this.mPicassoProvider = mPicassoProvider;
    this.mTagManagerProvider = mTagManagerProvider;
    this.atiProvider2 = atiProvider2;
  }

  /**
   * Forwards to the constructor with the arguments in the same order.
   */
  public static MembersInjector<MovieFragment> create(
      Provider mPlayerPresenterProvider,
      Provider<Picasso> mPlayerPicassoProvider,
      Provider<ChromecastHelper> chromecastHelperProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<ATI> atiProvider,
      Provider<FavouriteFragmentHelper> favouriteFragmentHelperProvider,
      Provider<MovieMVP.Presenter> mPresenterProvider,
      Provider<MovieAdapter> mMovieAdapterProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider2) {
    return new MovieFragment_MembersInjector(
        mPlayerPresenterProvider, mPlayerPicassoProvider, chromecastHelperProvider, mIsTabletProvider, atiProvider, favouriteFragmentHelperProvider, mPresenterProvider, mMovieAdapterProvider, mPicassoProvider, mTagManagerProvider, atiProvider2);
  }

  @Override
  public void injectMembers(MovieFragment instance) {
    // Fields of the base classes are set before the fragment's own fields.
    PlayerFragment_MembersInjector.injectMPlayerPresenter(instance, mPlayerPresenterProvider.get());
    PlayerFragment_MembersInjector.injectMPicasso(instance, mPlayerPicassoProvider.get());
    PlayerFragment_MembersInjector.injectChromecastHelper(instance, chromecastHelperProvider.get());
    // The Boolean from the provider is unboxed on the call, so a null value would throw
    // NullPointerException.
    PlayerFragment_MembersInjector.injectMIsTablet(instance, mIsTabletProvider.get());
    PlayerFragment_MembersInjector.injectAti(instance, atiProvider.get());
    BasePlayerFavouriteFragment_MembersInjector.injectFavouriteFragmentHelper(instance, favouriteFragmentHelperProvider.get());
    // Each get call may return a new or a shared instance, depending on how the provider is bound.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMMovieAdapter(instance, mMovieAdapterProvider.get());
    injectMPicasso(instance, mPicassoProvider.get());
    injectMTagManager(instance, mTagManagerProvider.get());
    injectAti(instance, atiProvider2.get());
  }

  /**
   * These static setters write the fields directly, which needs them to be visible outside the
   * class, so they are not private in MovieFragment.
   */
  public static void injectMPresenter(MovieFragment instance,
      MovieMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMMovieAdapter(MovieFragment instance,
      MovieAdapter mMovieAdapter) {
    instance.mMovieAdapter = mMovieAdapter;
  }

  public static void injectMPicasso(MovieFragment instance, Picasso mPicasso) {
    instance.mPicasso = mPicasso;
  }

  public static void injectMTagManager(MovieFragment instance, TagManager mTagManager) {
    instance.mTagManager = mTagManager;
  }

  public static void injectAti(MovieFragment instance, ATI ati) {
    instance.ati = ati;
  }
}
