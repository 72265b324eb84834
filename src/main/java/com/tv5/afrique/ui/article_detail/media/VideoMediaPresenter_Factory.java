/*
 * Creates a new VideoMediaPresenter on every get by taking the model, MediaUtils and
 * SettingsService from their providers and passing them to the presenter's injected constructor. A
 * provider of this type can feed MediaModule_PresenterFactory, which binds the result to the
 * Presenter interface.
 */
package com.tv5.afrique.ui.article_detail.media;

import com.tv5.afrique.model.service.SettingsService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoMediaPresenter_Factory implements Factory<VideoMediaPresenter> {
  private final Provider<VideoMediaMVP.Model> modelProvider;

  private final Provider<MediaUtils> mediaUtilsProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public VideoMediaPresenter_Factory(
      Provider<VideoMediaMVP.Model> modelProvider,
      Provider<MediaUtils> mediaUtilsProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.modelProvider = modelProvider;
    this.mediaUtilsProvider = mediaUtilsProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public VideoMediaPresenter get() {
    // The providers are read in constructor-parameter order, each once per get.
    return newInstance(modelProvider.get(), mediaUtilsProvider.get(), settingsServiceProvider.get());
  }

  public static VideoMediaPresenter_Factory create(
      Provider<VideoMediaMVP.Model> modelProvider,
      Provider<MediaUtils> mediaUtilsProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new VideoMediaPresenter_Factory(modelProvider, mediaUtilsProvider, settingsServiceProvider);
  }

  /**
   * Lets a component build the presenter without creating a factory object.
   */
  public static VideoMediaPresenter newInstance(
      VideoMediaMVP.Model model, MediaUtils mediaUtils, SettingsService settingsService) {
    return new VideoMediaPresenter(model, mediaUtils, settingsService);
  }
}
