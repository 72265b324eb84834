/*
 * Dagger Factory that builds the home page CarouselAdapter. It reads a Context, Picasso and tablet
 * flag from their Providers and passes them to HomeFeedModule.carouselAdapter.
 */
package com.tv5.afrique.ui.home_feed;

import android.content.Context;

import com.tv5.afrique.root.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFeedModule_CarouselAdapterFactory implements Factory<CarouselAdapter> {
  private final HomeFeedModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Boolean> isTabletProvider;

  public HomeFeedModule_CarouselAdapterFactory(HomeFeedModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider,
      Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public CarouselAdapter get() {
    // All three Providers are read on every call. The tablet flag is unboxed, so a null value
    // throws NullPointerException before the module method runs.
    return carouselAdapter(module, contextProvider.get(), picassoProvider.get(), isTabletProvider.get());
  }

  public static HomeFeedModule_CarouselAdapterFactory create(HomeFeedModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider,
      Provider<Boolean> isTabletProvider) {
    return new HomeFeedModule_CarouselAdapterFactory(module, contextProvider, picassoProvider, isTabletProvider);
  }

  public static CarouselAdapter carouselAdapter(HomeFeedModule instance, Context context,
      Picasso picasso, boolean isTablet) {
    // A null result from the module method becomes a NullPointerException here rather than being
    // handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.carouselAdapter(context, picasso, isTablet));
  }
}
