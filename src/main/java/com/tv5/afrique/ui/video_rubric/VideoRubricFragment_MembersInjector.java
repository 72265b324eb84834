/*
 * Implements Dagger's MembersInjector to fill the four @Inject fields of VideoRubricFragment. Each
 * call to injectMembers takes one value from each provider and assigns it through the static
 * inject methods. Those methods can also be called one at a time to set a single field.
 */
package com.tv5.afrique.ui.video_rubric;

import com.tv5.afrique.root.atinternet.ATI;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoRubricFragment_MembersInjector implements MembersInjector<VideoRubricFragment> {
  private final Provider<VideoRubricMVP.Presenter> mPresenterProvider;

  private final Provider<VideoRubricThumbnailsAdapter> mVideoRubricAdapterProvider;

  private final Provider<ATI> atiProvider;

  /**
   * Boxed provider; the value is unboxed on injection, so a null Boolean would throw a
   * NullPointerException.
   */
  private final Provider<Boolean> mIsTabletProvider;

  public VideoRubricFragment_MembersInjector(
      Provider<VideoRubricMVP.Presenter> mPresenterProvider,
      Provider<VideoRubricThumbnailsAdapter> mVideoRubricAdapterProvider,
      Provider<ATI> atiProvider,
      Provider<Boolean> mIsTabletProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mVideoRubricAdapterProvider = mVideoRubricAdapterProvider;
    this.atiProvider = atiProvider;
    this.mIsTabletProvider = mIsTabletProvider;
  }

  /**
   * Same as the constructor; it only returns a new injector over the four providers.
   */
  public static MembersInjector<VideoRubricFragment> create(
      Provider<VideoRubricMVP.Presenter> mPresenterProvider,
      Provider<VideoRubricThumbnailsAdapter> mVideoRubricAdapterProvider,
      Provider<ATI> atiProvider,
      Provider<Boolean> mIsTabletProvider) {
    return new VideoRubricFragment_MembersInjector(
        mPresenterProvider, mVideoRubricAdapterProvider, atiProvider, mIsTabletProvider);
  }

  /**
   * Fills the fields in this order: presenter, adapter, analytics, tablet flag. Each provider's
   * get runs once per call.
   */
  @Override
  public void injectMembers(VideoRubricFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
    injectMVideoRubricAdapter(instance, mVideoRubricAdapterProvider.get());
    injectAti(instance, atiProvider.get());
    injectMIsTablet(instance, mIsTabletProvider.get().booleanValue());
  }

  /**
   * Takes Object and casts it, so an argument of another type fails with a ClassCastException.
   */
  public static void injectMPresenter(
      VideoRubricFragment instance, Object mPresenter) {
    instance.mPresenter = (VideoRubricMVP.Presenter) mPresenter;
  }

  public static void injectMVideoRubricAdapter(
      VideoRubricFragment instance, VideoRubricThumbnailsAdapter mVideoRubricAdapter) {
    instance.mVideoRubricAdapter = mVideoRubricAdapter;
  }

  public static void injectAti(
      VideoRubricFragment instance, ATI ati) {
    instance.ati = ati;
  }

  public static void injectMIsTablet(
      VideoRubricFragment instance, boolean mIsTablet) {
    instance.mIsTablet = mIsTablet;
  }
}
