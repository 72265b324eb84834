/*
 * Dagger factory for the presenter. Each get builds a model through its provider and passes it to
 * the module's presenter method, which wraps it in a new presenter.
 */
package com.tv5.afrique.ui.video_rubric;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoRubricModule_PresenterFactory implements Factory<VideoRubricMVP.Presenter> {
  private final VideoRubricModule module;

  private final Provider<VideoRubricMVP.Model> modelProvider;

  public VideoRubricModule_PresenterFactory(
      VideoRubricModule module,
      Provider<VideoRubricMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public VideoRubricMVP.Presenter get() {
    return presenter(module, modelProvider.get());
  }

  public static VideoRubricModule_PresenterFactory create(
      VideoRubricModule module,
      Provider<VideoRubricMVP.Model> modelProvider) {
    return new VideoRubricModule_PresenterFactory(module, modelProvider);
  }

  /**
   * Takes Object and casts it to the model type; a non-model argument fails with a
   * ClassCastException.
   */
  public static VideoRubricMVP.Presenter presenter(VideoRubricModule module, Object model) {
    return Preconditions.checkNotNullFromProvides(module.presenter((VideoRubricMVP.Model) model));
  }
}
