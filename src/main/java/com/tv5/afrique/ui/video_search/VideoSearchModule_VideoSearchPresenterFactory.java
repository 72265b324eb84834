/*
 * Lets the injector obtain the video search presenter: each get() pulls a fresh model and ATI from
 * the two providers and passes them to the module's videoSearchPresenter method. The static
 * videoSearchPresenter can also be called directly with values already resolved.
 */
package com.tv5.afrique.ui.video_search;

import com.tv5.afrique.root.atinternet.ATI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSearchModule_VideoSearchPresenterFactory implements Factory<VideoSearchMVP.Presenter> {
  private final VideoSearchModule module;

  private final Provider<VideoSearchMVP.Model> modelProvider;

  private final Provider<ATI> atiProvider;

  public VideoSearchModule_VideoSearchPresenterFactory(VideoSearchModule module,
      Provider<VideoSearchMVP.Model> modelProvider, Provider<ATI> atiProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.atiProvider = atiProvider;
  }

  @Override
  public VideoSearchMVP.Presenter get() {
    return videoSearchPresenter(module, modelProvider.get(), atiProvider.get());
  }

  public static VideoSearchModule_VideoSearchPresenterFactory create(VideoSearchModule module,
      Provider<VideoSearchMVP.Model> modelProvider, Provider<ATI> atiProvider) {
    return new VideoSearchModule_VideoSearchPresenterFactory(module, modelProvider, atiProvider);
  }

  public static VideoSearchMVP.Presenter videoSearchPresenter(VideoSearchModule instance,
      Object model, ATI ati) {
    // The model is typed Object and cast here, so a value of another type fails with
    // ClassCastException, and a null presenter from the module throws rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.videoSearchPresenter((VideoSearchMVP.Model) model, ati));
  }
}
