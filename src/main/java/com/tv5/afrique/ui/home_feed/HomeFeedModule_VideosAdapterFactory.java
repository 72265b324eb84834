/*
 * Supplies the home feed VideosAdapter from three inputs: the module, an image loader from
 * picassoProvider and a tablet flag from isTabletProvider. Each get() reads both providers and
 * passes the values to the static videosAdapter, which calls module.videosAdapter and throws via
 * Dagger's Preconditions on a null result.
 */
package com.tv5.afrique.ui.home_feed;

import com.tv5.afrique.root.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFeedModule_VideosAdapterFactory implements Factory<VideosAdapter> {
  private final HomeFeedModule module;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Boolean> isTabletProvider;

  public HomeFeedModule_VideosAdapterFactory(
      HomeFeedModule module,
      Provider<Picasso> picassoProvider,
      Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public VideosAdapter get() {
    // The provider yields a boxed Boolean that is unboxed here, so a null from isTabletProvider
    // fails with a NullPointerException before the module is reached.
    return videosAdapter(module, picassoProvider.get(), isTabletProvider.get().booleanValue());
  }

  public static HomeFeedModule_VideosAdapterFactory create(
      HomeFeedModule module,
      Provider<Picasso> picassoProvider,
      Provider<Boolean> isTabletProvider) {
    return new HomeFeedModule_VideosAdapterFactory(module, picassoProvider, isTabletProvider);
  }

  public static VideosAdapter videosAdapter(HomeFeedModule module, Picasso picasso, boolean isTablet) {
    return Preconditions.checkNotNullFromProvides(module.videosAdapter(picasso, isTablet));
  }
}
