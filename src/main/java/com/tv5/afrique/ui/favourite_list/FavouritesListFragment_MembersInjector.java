/*
 * Dagger members injector that fills the fragment's @Inject fields for presenter, ATI and adapter.
 * injectMembers resolves each provider once per injected instance, in the order presenter, ATI,
 * adapter, and hands each value to a static setter. The static setters assign one field directly,
 * so a component can also inject them one at a time; they reach the fields because the fields are
 * package-visible.
 */
package com.tv5.afrique.ui.favourite_list;

import com.tv5.afrique.root.atinternet.ATI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavouritesListFragment_MembersInjector implements MembersInjector<FavouritesListFragment> {
  private final Provider<FavouritesListMVP.Presenter> mPresenterProvider;

  private final Provider<ATI> atiProvider;

  private final Provider<FavouriteAdapter> mFavouriteAdapterProvider;

  /**
   * Keeps the three providers until injectMembers is called; nothing is resolved at construction.
   */
  public FavouritesListFragment_MembersInjector(
      Provider<FavouritesListMVP.Presenter> mPresenterProvider,
      Provider<ATI> atiProvider,
      Provider<FavouriteAdapter> mFavouriteAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.atiProvider = atiProvider;
    this.mFavouriteAdapterProvider = mFavouriteAdapterProvider;
  }

  public static MembersInjector<FavouritesListFragment> create(
      Provider<FavouritesListMVP.Presenter> mPresenterProvider,
      Provider<ATI> atiProvider,
      Provider<FavouriteAdapter> mFavouriteAdapterProvider) {
    return new FavouritesListFragment_MembersInjector(
        mPresenterProvider, atiProvider, mFavouriteAdapterProvider);
  }

  @Override
  public void injectMembers(FavouritesListFragment instance) {
    // Each get() here yields the value for this instance only; injecting another fragment asks the
    // providers again.
    injectMPresenter(instance, mPresenterProvider.get());
    injectAti(instance, atiProvider.get());
    injectMFavouriteAdapter(instance, mFavouriteAdapterProvider.get());
  }

  public static void injectMPresenter(FavouritesListFragment instance,
      FavouritesListMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectAti(FavouritesListFragment instance, ATI ati) {
    instance.ati = ati;
  }

  public static void injectMFavouriteAdapter(FavouritesListFragment instance,
      FavouriteAdapter mFavouriteAdapter) {
    instance.mFavouriteAdapter = mFavouriteAdapter;
  }
}
