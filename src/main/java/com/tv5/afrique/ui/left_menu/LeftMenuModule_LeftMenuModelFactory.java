/*
 * Supplies the left menu model by taking both repositories from their providers and calling
 * LeftMenuModule.leftMenuModel.
 */
package com.tv5.afrique.ui.left_menu;

import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.repository.video.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeftMenuModule_LeftMenuModelFactory implements Factory<LeftMenuMVP.Model> {
  private final LeftMenuModule module;

  private final Provider<HubRepository> hubRepositoryProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  public LeftMenuModule_LeftMenuModelFactory(
      LeftMenuModule module,
      Provider<HubRepository> hubRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    this.module = module;
    this.hubRepositoryProvider = hubRepositoryProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public LeftMenuMVP.Model get() {
    // Each call asks both providers again and builds a new LeftMenuModel, since the module method
    // creates one each time.
    return leftMenuModel(module, hubRepositoryProvider.get(), videoRepositoryProvider.get());
  }

  /**
   * Static creation entry used by the dependency graph; it only stores the module and providers,
   * and nothing is built until get() is called.
   */
  public static LeftMenuModule_LeftMenuModelFactory create(
      LeftMenuModule module,
      Provider<HubRepository> hubRepositoryProvider,
      Provider<VideoRepository> videoRepositoryProvider) {
    return new LeftMenuModule_LeftMenuModelFactory(
        module, hubRepositoryProvider, videoRepositoryProvider);
  }

  public static LeftMenuMVP.Model leftMenuModel(
      LeftMenuModule module, HubRepository hubRepository, VideoRepository videoRepository) {
    // Throws instead of returning null if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.leftMenuModel(hubRepository, videoRepository));
  }
}
