/*
 * Adapts MediaModule.model into a Factory for VideoMediaMVP.Model, pulling an ATI from its
 * provider on every get and throwing NullPointerException if the module returns null.
 */
package com.tv5.afrique.ui.article_detail.media;

import com.tv5.afrique.root.atinternet.ATI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModule_ModelFactory implements Factory<VideoMediaMVP.Model> {
  private final MediaModule module;
  private final Provider<ATI> atiProvider;

  public MediaModule_ModelFactory(MediaModule module, Provider<ATI> atiProvider) {
    this.module = module;
    this.atiProvider = atiProvider;
  }

  @Override
  public VideoMediaMVP.Model get() {
    return model(module, atiProvider.get());
  }

  public static MediaModule_ModelFactory create(MediaModule module, Provider<ATI> atiProvider) {
    return new MediaModule_ModelFactory(module, atiProvider);
  }

  /**
   * Static form for callers that already hold an ATI; the module builds a new VideoMediaModel per
   * call.
   */
  public static VideoMediaMVP.Model model(MediaModule module, ATI ati) {
    return Preconditions.checkNotNullFromProvides(module.model(ati));
  }
}
