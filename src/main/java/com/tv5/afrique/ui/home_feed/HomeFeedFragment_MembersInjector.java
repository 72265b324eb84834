/*
 * Copies a fixed set of dependencies into a HomeFeedFragment's fields, one for each Provider
 * handed to the constructor or to create. injectMembers reads a value from each Provider in turn
 * and passes it to the matching static inject method, which writes it straight into the fragment's
 * field. The static methods can also be called one at a time to set a single field. Because the
 * fields are assigned from outside the fragment class, they must stay non-private and visible to
 * this package for this code to compile. Nothing is cached here: every injectMembers call asks
 * each Provider again.
 */
package com.tv5.afrique.ui.home_feed;

import com.tv5.afrique.root.GeoLocManager;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injection fills in a fragment instance that already exists, so injectMembers runs after
 * the fragment has been created, not in place of its constructor.
 */
public final class HomeFeedFragment_MembersInjector implements MembersInjector<HomeFeedFragment> {
  private final Provider<HomeFeedMVP.Presenter> mPresenterProvider;

  /**
   * The value is boxed here but written into a primitive boolean field, so a Provider that yields
   * null makes injectMembers throw NullPointerException when it unboxes the value.
   */
  private final Provider<Boolean> mIsTabletProvider;

  private final Provider<CarouselAdapter> mCarouselAdapterProvider;

  private final Provider<ArticlesAdapter> mArticlesAdapterProvider;

  private final Provider<HomeFeedInfoAdapter> mTopArticlesAdapterProvider;

  private final Provider<VideosAdapter> mVideosAdapterProvider;

  private final Provider<TagManager> mTagManagerProvider;

  private final Provider<ATI> atiProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<com.tv5.afrique.ui.home_feed.ProgramAdapter> mProgramAdapterProvider;

  private final Provider<GeoLocManager> mGeoLocManagerProvider;

  public HomeFeedFragment_MembersInjector(
      Provider<HomeFeedMVP.Presenter> mPresenterProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<CarouselAdapter> mCarouselAdapterProvider,
      Provider<ArticlesAdapter> mArticlesAdapterProvider,
      Provider<HomeFeedInfoAdapter> mTopArticlesAdapterProvider,
      Provider<VideosAdapter> mVideosAdapterProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider,
      Provider<Picasso> picassoProvider,
      Provider<com.tv5.afrique.ui.home_feed.ProgramAdapter> mProgramAdapterProvider,
      Provider<GeoLocManager> mGeoLocManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mIsTabletProvider = mIsTabletProvider;
    this.mCarouselAdapterProvider = mCarouselAdapterProvider;
    this.mArticlesAdapterProvider = mArticlesAdapterProvider;
    this.mTopArticlesAdapterProvider = mTopArticlesAdapterProvider;
    this.mVideosAdapterProvider = mVideosAdapterProvider;
    this.mTagManagerProvider = mTagManagerProvider;
    this.atiProvider = atiProvider;
    this.picassoProvider = picassoProvider;
    this.mProgramAdapterProvider = mProgramAdapterProvider;
    this.mGeoLocManagerProvider = mGeoLocManagerProvider;
  }

  /**
   * This method only calls the constructor, so the arguments must be passed in the same order as
   * the fields they fill.
   */
  public static MembersInjector<HomeFeedFragment> create(
      Provider<HomeFeedMVP.Presenter> mPresenterProvider,
      Provider<Boolean> mIsTabletProvider,
      Provider<CarouselAdapter> mCarouselAdapterProvider,
      Provider<ArticlesAdapter> mArticlesAdapterProvider,
      Provider<HomeFeedInfoAdapter> mTopArticlesAdapterProvider,
      Provider<VideosAdapter> mVideosAdapterProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> atiProvider,
      Provider<Picasso> picassoProvider,
      Provider<com.tv5.afrique.ui.home_feed.ProgramAdapter> mProgramAdapterProvider,
      Provider<GeoLocManager> mGeoLocManagerProvider) {
    return new HomeFeedFragment_MembersInjector(mPresenterProvider, mIsTabletProvider, mCarouselAdapterProvider, mArticlesAdapterProvider, mTopArticlesAdapterProvider, mVideosAdapterProvider, mTagManagerProvider, atiProvider, picassoProvider, mProgramAdapterProvider, mGeoLocManagerProvider);
  }

  @Override
  public void injectMembers(HomeFeedFragment instance) {
    // Each get() is called exactly once per injectMembers call, in the order below. Whether the
    // returned adapters are fresh or shared depends on how each Provider is bound, so two
    // fragments injected this way may or may not share an adapter.
    injectMPresenter(instance, mPresenterProvider.get());
    // Auto-unboxing of the Boolean happens here.
    injectMIsTablet(instance, mIsTabletProvider.get());
    injectMCarouselAdapter(instance, mCarouselAdapterProvider.get());
    injectMArticlesAdapter(instance, mArticlesAdapterProvider.get());
    injectMTopArticlesAdapter(instance, mTopArticlesAdapterProvider.get());
    injectMVideosAdapter(instance, mVideosAdapterProvider.get());
    injectMTagManager(instance, mTagManagerProvider.get());
    injectAti(instance, atiProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectMProgramAdapter(instance, mProgramAdapterProvider.get());
    injectMGeoLocManager(instance, mGeoLocManagerProvider.get());
  }

  /**
   * Overwrites any value already in the field, and there is no null check, so a null presenter is
   * stored as given.
   */
  public static void injectMPresenter(HomeFeedFragment instance, HomeFeedMVP.Presenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMIsTablet(HomeFeedFragment instance, boolean mIsTablet) {
    instance.mIsTablet = mIsTablet;
  }

  public static void injectMCarouselAdapter(HomeFeedFragment instance,
      CarouselAdapter mCarouselAdapter) {
    instance.mCarouselAdapter = mCarouselAdapter;
  }

  public static void injectMArticlesAdapter(HomeFeedFragment instance,
      ArticlesAdapter mArticlesAdapter) {
    instance.mArticlesAdapter = mArticlesAdapter;
  }

  public static void injectMTopArticlesAdapter(HomeFeedFragment instance,
      HomeFeedInfoAdapter mTopArticlesAdapter) {
    instance.mTopArticlesAdapter = mTopArticlesAdapter;
  }

  public static void injectMVideosAdapter(HomeFeedFragment instance,
      VideosAdapter mVideosAdapter) {
    instance.mVideosAdapter = mVideosAdapter;
  }

  public static void injectMTagManager(HomeFeedFragment instance, TagManager mTagManager) {
    instance.mTagManager = mTagManager;
  }

  public static void injectAti(HomeFeedFragment instance, ATI ati) {
    instance.ati = ati;
  }

  public static void injectPicasso(HomeFeedFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectMProgramAdapter(HomeFeedFragment instance,
      com.tv5.afrique.ui.home_feed.ProgramAdapter mProgramAdapter) {
    instance.mProgramAdapter = mProgramAdapter;
  }

  public static void injectMGeoLocManager(HomeFeedFragment instance,
      GeoLocManager mGeoLocManager) {
    instance.mGeoLocManager = mGeoLocManager;
  }
}
