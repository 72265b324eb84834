/*
 * Builds ImageMediaPresenter objects for the component. The factory keeps a SettingsService
 * provider and a MediaUtils provider, and get pulls one of each and passes them to the
 * package-private constructor through newInstance. It caches nothing; DaggerMediaComponent wraps
 * it in DoubleCheck for one presenter per component.
 */
package com.tv5.afrique.ui.article_detail.media;

import com.tv5.afrique.model.service.SettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageMediaPresenter_Factory implements Factory<ImageMediaPresenter> {
  private final Provider<SettingsService> settingsServiceProvider;
  private final Provider<MediaUtils> mediaUtilsProvider;

  public ImageMediaPresenter_Factory(
      Provider<SettingsService> settingsServiceProvider,
      Provider<MediaUtils> mediaUtilsProvider) {
    this.settingsServiceProvider = settingsServiceProvider;
    this.mediaUtilsProvider = mediaUtilsProvider;
  }

  /**
   * Every call pulls fresh values from both providers and returns a new presenter.
   */
  @Override
  public ImageMediaPresenter get() {
    return newInstance(
        settingsServiceProvider.get(),
        mediaUtilsProvider.get());
  }

  public static ImageMediaPresenter_Factory create(
      Provider<SettingsService> settingsServiceProvider,
      Provider<MediaUtils> mediaUtilsProvider) {
    return new ImageMediaPresenter_Factory(
        settingsServiceProvider,
        mediaUtilsProvider);
  }

  /**
   * Lets callers that already hold the two values build a presenter without providers.
   */
  public static ImageMediaPresenter newInstance(SettingsService settingsService, MediaUtils mediaUtils) {
    return new ImageMediaPresenter(settingsService, mediaUtils);
  }
}
