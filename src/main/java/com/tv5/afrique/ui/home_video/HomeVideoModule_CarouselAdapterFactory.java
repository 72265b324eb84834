/*
 * Supplies a CarouselAdapter through Dagger's Factory interface by pulling a Context, a Picasso
 * and a tablet flag from three providers on every get() call and passing them to
 * HomeVideoModule.carouselAdapter. The static create method builds the factory, while the static
 * carouselAdapter method makes the module call directly.
 */
package com.tv5.afrique.ui.home_video;

import android.content.Context;

import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.home_feed.CarouselAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeVideoModule_CarouselAdapterFactory implements Factory<CarouselAdapter> {
  private final HomeVideoModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<Boolean> isTabletProvider;

  public HomeVideoModule_CarouselAdapterFactory(HomeVideoModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider,
      Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public CarouselAdapter get() {
    // isTabletProvider yields a Boolean that is unboxed into the boolean parameter, so a null
    // value from that provider would throw a NullPointerException here.
    return carouselAdapter(module, contextProvider.get(), picassoProvider.get(), isTabletProvider.get());
  }

  public static HomeVideoModule_CarouselAdapterFactory create(HomeVideoModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider,
      Provider<Boolean> isTabletProvider) {
    return new HomeVideoModule_CarouselAdapterFactory(module, contextProvider, picassoProvider, isTabletProvider);
  }

  public static CarouselAdapter carouselAdapter(HomeVideoModule instance, Context context,
      Picasso picasso, boolean isTablet) {
    // A null result from the module is turned into a NullPointerException rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.carouselAdapter(context, picasso, isTablet));
  }
}
