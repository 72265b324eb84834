/*
 * Builds MovieAdapter for Dagger: each get call pulls Picasso, settings and the tablet flag from
 * their providers and passes them to MovieModule.movieAdapter. The static movieAdapter wraps the
 * result in checkNotNullFromProvides, so a null adapter throws instead of being injected.
 */
package com.tv5.afrique.ui.movie;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MovieModule_MovieAdapterFactory implements Factory<MovieAdapter> {
  private final MovieModule module;

  private final Provider<Picasso> picassoProvider;

  private final Provider<SettingsService> settingsProvider;

  /**
   * The Boolean is unboxed when passed to movieAdapter, so a null value would throw
   * NullPointerException.
   */
  private final Provider<Boolean> isTabletProvider;

  public MovieModule_MovieAdapterFactory(
      MovieModule module,
      Provider<Picasso> picassoProvider,
      Provider<SettingsService> settingsProvider,
      Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
    this.settingsProvider = settingsProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public MovieAdapter get() {
    // No caching: every call builds a new adapter from fresh provider values.
    return movieAdapter(module, picassoProvider.get(), settingsProvider.get(), isTabletProvider.get());
  }

  public static MovieModule_MovieAdapterFactory create(
      MovieModule module,
      Provider<Picasso> picassoProvider,
      Provider<SettingsService> settingsProvider,
      Provider<Boolean> isTabletProvider) {
    return new MovieModule_MovieAdapterFactory(module, picassoProvider, settingsProvider, isTabletProvider);
  }

  public static MovieAdapter movieAdapter(MovieModule instance, Picasso picasso,
      SettingsService settings, boolean isTablet) {
    return Preconditions.checkNotNullFromProvides(instance.movieAdapter(picasso, settings, isTablet));
  }
}
