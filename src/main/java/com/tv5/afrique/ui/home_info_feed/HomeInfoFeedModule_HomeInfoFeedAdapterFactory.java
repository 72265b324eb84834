/*
 * Wraps HomeInfoFeedModule.homeInfoFeedAdapter as a Factory. It holds the module and five
 * Providers, and each get resolves all five and calls the module through the static helper. The
 * helper rejects a null result. Because the module method always constructs an adapter, every get
 * returns a new adapter built from the current provider values, including a new network check.
 */
package com.tv5.afrique.ui.home_info_feed;

import android.content.Context;

import androidx.collection.ArraySet;

import com.tv5.afrique.root.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

public final class HomeInfoFeedModule_HomeInfoFeedAdapterFactory implements Factory<HomeInfoFeedAdapter> {
  private final HomeInfoFeedModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DateFormat> userReadableDateFormatProvider;

  private final Provider<ArraySet<Integer>> otherItemsPositionsProvider;

  /**
   * This Provider returns a boxed Boolean that is unboxed into the primitive isTablet parameter,
   * so a null here would throw a NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  public HomeInfoFeedModule_HomeInfoFeedAdapterFactory(
      HomeInfoFeedModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider,
      Provider<DateFormat> userReadableDateFormatProvider,
      Provider<ArraySet<Integer>> otherItemsPositionsProvider,
      Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
    this.userReadableDateFormatProvider = userReadableDateFormatProvider;
    this.otherItemsPositionsProvider = otherItemsPositionsProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public HomeInfoFeedAdapter get() {
    return homeInfoFeedAdapter(
        module,
        contextProvider.get(),
        picassoProvider.get(),
        userReadableDateFormatProvider.get(),
        otherItemsPositionsProvider.get(),
        isTabletProvider.get());
  }

  public static HomeInfoFeedModule_HomeInfoFeedAdapterFactory create(
      HomeInfoFeedModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider,
      Provider<DateFormat> userReadableDateFormatProvider,
      Provider<ArraySet<Integer>> otherItemsPositionsProvider,
      Provider<Boolean> isTabletProvider) {
    return new HomeInfoFeedModule_HomeInfoFeedAdapterFactory(
        module,
        contextProvider,
        picassoProvider,
        userReadableDateFormatProvider,
        otherItemsPositionsProvider,
        isTabletProvider);
  }

  /**
   * This helper can be used without Providers when the caller already has the values.
   * checkNotNullFromProvides throws a NullPointerException if the module returns null.
   */
  public static HomeInfoFeedAdapter homeInfoFeedAdapter(
      HomeInfoFeedModule module,
      Context context,
      Picasso picasso,
      DateFormat userReadableDateFormat,
      ArraySet<Integer> otherItemsPositions,
      boolean isTablet) {
    return Preconditions.checkNotNullFromProvides(
        module.homeInfoFeedAdapter(context, picasso, userReadableDateFormat, otherItemsPositions, isTablet));
  }
}
