/*
 * Assigns the five injected fields of HomeVideoFragment. An instance holds one provider per field,
 * and injectMembers pulls a value from each provider and writes it through the static inject
 * methods. Those methods can also be called on their own with ready values, as the home video
 * component does.
 */
package com.tv5.afrique.ui.home_video;

import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.home_feed.CarouselAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeVideoFragment_MembersInjector
    implements MembersInjector<HomeVideoFragment> {
  private final Provider<HomeVideoMVP.Presenter> mPresenterProvider;

  private final Provider<VideoRubricsAdapter> mVideoRubricsAdapterProvider;

  private final Provider<CarouselAdapter> mCarouselAdapterProvider;

  private final Provider<TagManager> mTagManagerProvider;

  private final Provider<ATI> atiProvider;

  public HomeVideoFragment_MembersInjector(
      Provider<HomeVideoMVP.Presenter> mPresenterProvider,
      Provider<VideoRubricsAdapter> mVideoRubricsAdapterProvider,
      Provider<CarouselAdapter> mCarouselAdapterProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> ati) {
    this.mPresenterProvider = mPresenterProvider;
    this.mVideoRubricsAdapterProvider = mVideoRubricsAdapterProvider;
    this.mCarouselAdapterProvider = mCarouselAdapterProvider;
    this.mTagManagerProvider = mTagManagerProvider;
    this.atiProvider = ati;
  }

  public static MembersInjector<HomeVideoFragment> create(
      Provider<HomeVideoMVP.Presenter> mPresenterProvider,
      Provider<VideoRubricsAdapter> mVideoRubricsAdapterProvider,
      Provider<CarouselAdapter> mCarouselAdapterProvider,
      Provider<TagManager> mTagManagerProvider,
      Provider<ATI> ati) {
    return new HomeVideoFragment_MembersInjector(
        mPresenterProvider,
        mVideoRubricsAdapterProvider,
        mCarouselAdapterProvider,
        mTagManagerProvider,
        ati);
  }

  @Override
  public void injectMembers(HomeVideoFragment instance) {
    // Each provider is asked on every call, so whether the fragment gets a shared or a fresh
    // object depends on the provider passed in.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMVideoRubricsAdapter(instance, mVideoRubricsAdapterProvider.get());
    injectMCarouselAdapter(instance, mCarouselAdapterProvider.get());
    injectMTagManager(instance, mTagManagerProvider.get());
    injectAti(instance, atiProvider.get());
  }

  /**
   * Takes Object and casts it, so a value that is not a HomeVideoMVP.Presenter fails here with
   * ClassCastException instead of at the caller.
   */
  public static void injectMPresenter(
      HomeVideoFragment instance, Object mPresenter) {
    instance.mPresenter = (HomeVideoMVP.Presenter) mPresenter;
  }

  /**
   * The static setters write the fragment's package-visible fields directly, which works because
   * this class is in the same package.
   */
  public static void injectMVideoRubricsAdapter(
      HomeVideoFragment instance, VideoRubricsAdapter mVideoRubricsAdapter) {
    instance.mVideoRubricsAdapter = mVideoRubricsAdapter;
  }

  public static void injectMCarouselAdapter(
      HomeVideoFragment instance, CarouselAdapter mCarouselAdapter) {
    instance.mCarouselAdapter = mCarouselAdapter;
  }

  public static void injectMTagManager(
      HomeVideoFragment instance, TagManager mTagManager) {
    instance.mTagManager = mTagManager;
  }

  public static void injectAti(
      HomeVideoFragment instance, ATI ati) {
    instance.ati = ati;
  }
}
