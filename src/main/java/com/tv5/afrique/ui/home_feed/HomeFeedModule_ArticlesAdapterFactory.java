/*
 * Dagger Factory that builds an ArticlesAdapter. It reads the Picasso, DateFormat and tablet flag
 * from their Providers and passes them to HomeFeedModule.articlesAdapter, which picks the phone or
 * tablet adapter.
 */
package com.tv5.afrique.ui.home_feed;

import com.tv5.afrique.root.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

public final class HomeFeedModule_ArticlesAdapterFactory implements Factory<ArticlesAdapter> {
  private final HomeFeedModule module;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DateFormat> userReadableDateFormatProvider;

  private final Provider<Boolean> isTabletProvider;

  public HomeFeedModule_ArticlesAdapterFactory(HomeFeedModule module,
      Provider<Picasso> picassoProvider,
      Provider<DateFormat> userReadableDateFormatProvider,
      Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
    this.userReadableDateFormatProvider = userReadableDateFormatProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public ArticlesAdapter get() {
    // The Providers are read again on each get(), so every call yields a new adapter from the
    // module. The Boolean is unboxed, so a null flag throws NullPointerException before the module
    // runs.
    return articlesAdapter(module, picassoProvider.get(), userReadableDateFormatProvider.get(), isTabletProvider.get());
  }

  public static HomeFeedModule_ArticlesAdapterFactory create(HomeFeedModule module,
      Provider<Picasso> picassoProvider,
      Provider<DateFormat> userReadableDateFormatProvider,
      Provider<Boolean> isTabletProvider) {
    return new HomeFeedModule_ArticlesAdapterFactory(module, picassoProvider, userReadableDateFormatProvider, isTabletProvider);
  }

  public static ArticlesAdapter articlesAdapter(HomeFeedModule instance, Picasso picasso,
      DateFormat userReadableDateFormat, boolean isTablet) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.articlesAdapter(picasso, userReadableDateFormat, isTablet));
  }
}
