/*
 * Supplies the VideoMediaMVP.Presenter binding. On every get it pulls a VideoMediaPresenter from
 * the injected provider and passes it to the module's presenter method, which decides what is
 * returned for the interface. A null result from that method throws instead of being injected.
 */
package com.tv5.afrique.ui.article_detail.media;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_PresenterFactory implements Factory<VideoMediaMVP.Presenter> {
  private final MediaModule module;

  private final Provider<VideoMediaPresenter> presenterProvider;

  public MediaModule_PresenterFactory(
      MediaModule module, Provider<VideoMediaPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VideoMediaMVP.Presenter get() {
    return presenter(module, presenterProvider.get());
  }

  public static MediaModule_PresenterFactory create(
      MediaModule module, Provider<VideoMediaPresenter> presenterProvider) {
    return new MediaModule_PresenterFactory(module, presenterProvider);
  }

  /**
   * The presenter arrives typed as Object and is cast back to VideoMediaPresenter, so passing any
   * other type fails with a ClassCastException.
   */
  public static VideoMediaMVP.Presenter presenter(MediaModule instance, Object presenter) {
    return Preconditions.checkNotNullFromProvides(instance.presenter((VideoMediaPresenter) presenter));
  }
}
