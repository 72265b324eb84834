/*
 * Dagger members injector for VideoSearchActivity. injectMembers asks each provider for one
 * instance and writes it into the activity, starting with the base activity presenter through
 * BaseActivity_MembersInjector and then this screen's presenter and Picasso. It reaches the
 * package-private fields directly, so it lives in the same package as the activity.
 */
package com.tv5.afrique.ui.video_search;

import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.base.BaseActivityMVP;
import com.tv5.afrique.ui.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoSearchActivity_MembersInjector implements MembersInjector<VideoSearchActivity> {
  private final Provider<BaseActivityMVP.Presenter> baseActivityPresenterProvider;

  private final Provider<VideoSearchMVP.Presenter> videoSearchPresenterProvider;

  private final Provider<Picasso> picassoProvider;

  public VideoSearchActivity_MembersInjector(
      Provider<BaseActivityMVP.Presenter> baseActivityPresenterProvider,
      Provider<VideoSearchMVP.Presenter> videoSearchPresenterProvider,
      Provider<Picasso> picassoProvider) {
    this.baseActivityPresenterProvider = baseActivityPresenterProvider;
    this.videoSearchPresenterProvider = videoSearchPresenterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<VideoSearchActivity> create(
      Provider<BaseActivityMVP.Presenter> baseActivityPresenterProvider,
      Provider<VideoSearchMVP.Presenter> videoSearchPresenterProvider,
      Provider<Picasso> picassoProvider) {
    return new VideoSearchActivity_MembersInjector(
        baseActivityPresenterProvider, videoSearchPresenterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(VideoSearchActivity instance) {
    // The base presenter goes in first so BaseActivity's field is set before the subclass fields.
    BaseActivity_MembersInjector.injectMPresenter(instance, baseActivityPresenterProvider.get());
    injectMPresenter(instance, videoSearchPresenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Takes Object and casts to VideoSearchMVP.Presenter, so passing any other type fails here with
   * ClassCastException.
   */
  public static void injectMPresenter(
      VideoSearchActivity instance, Object mPresenter) {
    instance.mPresenter = (VideoSearchMVP.Presenter) mPresenter;
  }

  public static void injectPicasso(VideoSearchActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }
}
