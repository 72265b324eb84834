/*
 * Fills LeftMenuFragment's injected fields from six providers. A component builds it through
 * create or the constructor, then calls injectMembers. That method pulls one value from each
 * provider and assigns it through the matching static setter, in a fixed order: presenter,
 * adapter, item groups, geolocation manager, tag manager and ATI tracker. Because the static
 * setters write the fragment's package-visible fields directly, code in this package can also set
 * a single dependency without any providers.
 */
package com.tv5.afrique.ui.left_menu;

import com.tv5.afrique.root.GeoLocManager;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

/**
 * Holds only the six providers, one per injected field, and keeps no other state.
 */
public final class LeftMenuFragment_MembersInjector implements MembersInjector<LeftMenuFragment> {
  private final Provider<LeftMenuMVP.Presenter> mPresenterProvider;

  private final Provider<LeftMenuItemsAdapter> mLeftMenuItemsAdapterProvider;

  private final Provider<List<MenuItemGroup>> mItemGroupsProvider;

  private final Provider<GeoLocManager> mGeoLocManagerProvider;

  private final Provider<TagManager> mTagManagerProvider;

  private final Provider<ATI> atiProvider;

  public LeftMenuFragment_MembersInjector(
      Provider<LeftMenuMVP.Presenter> mPresenterProvider,
      Provider<LeftMenuItemsAdapter> mLeftMenuItemsAdapterProvider,
      Provider<List<MenuItemGroup>> mItemGroupsProvider,
      Provider<GeoLocManager> mGeoLocManagerProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLeftMenuItemsAdapterProvider = mLeftMenuItemsAdapterProvider;
    this.mItemGroupsProvider = mItemGroupsProvider;
    this.mGeoLocManagerProvider = mGeoLocManagerProvider;
    this.mTagManagerProvider = mTagManagerProvider;
    this.atiProvider = atiProvider;
  }

  /**
   * Factory equivalent to the constructor, returned as the MembersInjector interface type.
   */
  public static MembersInjector<LeftMenuFragment> create(
      Provider<LeftMenuMVP.Presenter> mPresenterProvider,
      Provider<LeftMenuItemsAdapter> mLeftMenuItemsAdapterProvider,
      Provider<List<MenuItemGroup>> mItemGroupsProvider,
      Provider<GeoLocManager> mGeoLocManagerProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider) {
    return new LeftMenuFragment_MembersInjector(
        mPresenterProvider,
        mLeftMenuItemsAdapterProvider,
        mItemGroupsProvider,
        mGeoLocManagerProvider,
        mTagManagerProvider,
        atiProvider);
  }

  /**
   * Each call asks every provider for a value. Whether that value is a new object or a shared one
   * depends on how the provider is bound.
   */
  @Override
  public void injectMembers(LeftMenuFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMLeftMenuItemsAdapter(instance, mLeftMenuItemsAdapterProvider.get());
    injectMItemGroups(instance, mItemGroupsProvider.get());
    injectMGeoLocManager(instance, mGeoLocManagerProvider.get());
    injectMTagManager(instance, mTagManagerProvider.get());
    injectAti(instance, atiProvider.get());
  }

  /**
   * Assigns the field directly, which works only because the fragment's injected fields are not
   * private.
   */
  public static void injectMPresenter(LeftMenuFragment instance, LeftMenuMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMLeftMenuItemsAdapter(
      LeftMenuFragment instance, LeftMenuItemsAdapter mLeftMenuItemsAdapter) {
    instance.mLeftMenuItemsAdapter = mLeftMenuItemsAdapter;
  }

  public static void injectMItemGroups(LeftMenuFragment instance, List<MenuItemGroup> mItemGroups) {
    instance.mItemGroups = mItemGroups;
  }

  public static void injectMGeoLocManager(
      LeftMenuFragment instance, GeoLocManager mGeoLocManager) {
    instance.mGeoLocManager = mGeoLocManager;
  }

  public static void injectMTagManager(LeftMenuFragment instance, TagManager mTagManager) {
    instance.mTagManager = mTagManager;
  }

  public static void injectAti(LeftMenuFragment instance, ATI ati) {
    instance.ati = ati;
  }
}
