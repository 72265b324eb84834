/*
 * Dagger factory that makes a HubArticlesAdapter each time get is called. It pulls the context,
 * image loader, date format and tablet flag from their providers and passes them to the module's
 * provider method. The static hubArticlesAdapter method makes the actual call, so it can be used
 * without a factory instance, and create is how the dependency graph builds the factory.
 */
package com.tv5.afrique.ui.hub_articles;

import android.content.Context;

import com.tv5.afrique.root.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.text.DateFormat;

import javax.inject.Provider;

public final class HubArticlesModule_HubArticlesAdapterFactory implements Factory<HubArticlesAdapter> {
  private final HubArticlesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<DateFormat> userReadableDateFormatProvider;

  private final Provider<Boolean> isTabletProvider;

  public HubArticlesModule_HubArticlesAdapterFactory(
      HubArticlesModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider,
      Provider<DateFormat> userReadableDateFormatProvider,
      Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
    this.userReadableDateFormatProvider = userReadableDateFormatProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public HubArticlesAdapter get() {
    // The tablet Boolean is unboxed here, so a null from isTabletProvider throws
    // NullPointerException before the module is called.
    return hubArticlesAdapter(module, contextProvider.get(), picassoProvider.get(), userReadableDateFormatProvider.get(), isTabletProvider.get());
  }

  public static HubArticlesModule_HubArticlesAdapterFactory create(HubArticlesModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider,
      Provider<DateFormat> userReadableDateFormatProvider,
      Provider<Boolean> isTabletProvider) {
    return new HubArticlesModule_HubArticlesAdapterFactory(module, contextProvider, picassoProvider, userReadableDateFormatProvider, isTabletProvider);
  }

  public static HubArticlesAdapter hubArticlesAdapter(HubArticlesModule instance, Context context,
      Picasso picasso, DateFormat userReadableDateFormat, boolean isTablet) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.hubArticlesAdapter(context, picasso, userReadableDateFormat, isTablet));
  }
}
