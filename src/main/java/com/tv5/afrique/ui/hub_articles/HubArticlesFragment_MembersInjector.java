/*
 * Fills the five injectable fields of a HubArticlesFragment from providers held since
 * construction. Dagger builds one through create and calls injectMembers on each fragment. That
 * method asks every provider for a value and hands it to a static setter, which writes straight
 * into the fragment's field, so those fields cannot be private. The static setters can also be
 * called one at a time to set a single field.
 */
package com.tv5.afrique.ui.hub_articles;

import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HubArticlesFragment_MembersInjector implements MembersInjector<HubArticlesFragment> {
  private final Provider<HubArticlesMVP.Presenter> mPresenterProvider;

  private final Provider<HubArticlesAdapter> mHubArticlesAdapterProvider;

  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<TagManager> mTagManagerProvider;

  private final Provider<ATI> atiProvider;

  public HubArticlesFragment_MembersInjector(
      Provider<HubArticlesMVP.Presenter> mPresenterProvider,
      Provider<HubArticlesAdapter> mHubArticlesAdapterProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mHubArticlesAdapterProvider = mHubArticlesAdapterProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mTagManagerProvider = mTagManagerProvider;
    this.atiProvider = atiProvider;
  }

  public static MembersInjector<HubArticlesFragment> create(
      Provider<HubArticlesMVP.Presenter> mPresenterProvider,
      Provider<HubArticlesAdapter> mHubArticlesAdapterProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider) {
    return new HubArticlesFragment_MembersInjector(mPresenterProvider, mHubArticlesAdapterProvider, mIsTabletProvider, mTagManagerProvider, atiProvider);
  }

  /**
   * Fields are set in declaration order: presenter, adapter, tablet flag, tag manager, tracker. A
   * provider that throws stops the ones after it from being set.
   */
  @Override
  public void injectMembers(HubArticlesFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMHubArticlesAdapter(instance, mHubArticlesAdapterProvider.get());
    injectMIsTablet(instance, mIsTabletProvider.get());
    injectMTagManager(instance, mTagManagerProvider.get());
    injectAti(instance, atiProvider.get());
  }

  public static void injectMPresenter(HubArticlesFragment instance,
      HubArticlesMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMHubArticlesAdapter(HubArticlesFragment instance,
      HubArticlesAdapter mHubArticlesAdapter) {
    instance.mHubArticlesAdapter = mHubArticlesAdapter;
  }

  /**
   * The Boolean from the provider is unboxed when passed here, so a null from mIsTabletProvider
   * throws NullPointerException inside injectMembers.
   */
  public static void injectMIsTablet(HubArticlesFragment instance, boolean mIsTablet) {
    instance.mIsTablet = mIsTablet;
  }

  public static void injectMTagManager(HubArticlesFragment instance, TagManager mTagManager) {
    instance.mTagManager = mTagManager;
  }

  public static void injectAti(HubArticlesFragment instance, ATI ati) {
    instance.ati = ati;
  }
}
