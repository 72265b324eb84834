/*
 * Supplies the magazine screen's model to Dagger by drawing a Context, a VideoRepository and an
 * ATI from their providers on every get() and passing them to the module's magazineModel method.
 * The static magazineModel helper performs that call, while create() only wraps the module and
 * providers and resolves nothing.
 */
package com.tv5.afrique.ui.magazine;

import android.content.Context;

import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MagazineModule_MagazineModelFactory implements Factory<MagazineMVP.Model> {
  private final MagazineModule module;

  private final Provider<Context> contextProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<ATI> atiProvider;

  public MagazineModule_MagazineModelFactory(MagazineModule module,
      Provider<Context> contextProvider, Provider<VideoRepository> videoRepositoryProvider,
      Provider<ATI> atiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.atiProvider = atiProvider;
  }

  @Override
  public MagazineMVP.Model get() {
    // Providers are resolved on each call, so whether two models share a repository depends on how
    // those providers are scoped.
    return magazineModel(module, contextProvider.get(), videoRepositoryProvider.get(), atiProvider.get());
  }

  public static MagazineModule_MagazineModelFactory create(MagazineModule module,
      Provider<Context> contextProvider, Provider<VideoRepository> videoRepositoryProvider,
      Provider<ATI> atiProvider) {
    return new MagazineModule_MagazineModelFactory(module, contextProvider, videoRepositoryProvider, atiProvider);
  }

  public static MagazineMVP.Model magazineModel(MagazineModule instance, Context context,
      VideoRepository videoRepository, ATI ati) {
    // A null return from the module is rejected here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.magazineModel(context, videoRepository, ati));
  }
}
