/*
 * Adapts MediaModule.imagePresenter into a Factory for ImageMediaMVP.Presenter, taking the
 * concrete presenter from a provider and null-checking what the module returns.
 */
package com.tv5.afrique.ui.article_detail.media;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ImagePresenterFactory 
    implements Factory<ImageMediaMVP.Presenter> {
  private final MediaModule module;
  private final Provider<ImageMediaPresenter> presenterProvider;

  public MediaModule_ImagePresenterFactory(
      MediaModule module, Provider<ImageMediaPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ImageMediaMVP.Presenter get() {
    // Each get pulls from presenterProvider; when that provider is memoized, as in
    // DaggerMediaComponent, the same presenter object comes back every time.
    return imagePresenter(module, presenterProvider.get());
  }

  public static MediaModule_ImagePresenterFactory create(
      MediaModule module, Provider<ImageMediaPresenter> presenterProvider) {
    return new MediaModule_ImagePresenterFactory(module, presenterProvider);
  }

  public static ImageMediaMVP.Presenter imagePresenter(
      MediaModule module, ImageMediaPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(module.imagePresenter(presenter));
  }
}
