/*
 * Builds a new VideoSeriesAdapter on each get() call. It pulls a Context, Picasso, SettingsService
 * and Boolean from its providers and passes them to VideoSeriesModule.videoSeriesAdapter. The
 * static videoSeriesAdapter method does the same with values already in hand and rejects a null
 * result from the module.
 */
package com.tv5.afrique.ui.video_series;

import android.content.Context;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoSeriesModule_VideoSeriesAdapterFactory implements Factory<VideoSeriesAdapter> {
  private final VideoSeriesModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<Boolean> isTabletProvider;

  public VideoSeriesModule_VideoSeriesAdapterFactory(
      VideoSeriesModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<Boolean> isTabletProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.isTabletProvider = isTabletProvider;
  }

  @Override
  public VideoSeriesAdapter get() {
    // Every call draws fresh values from all four providers. The Boolean is unboxed here, so a
    // null from isTabletProvider throws NullPointerException before the module method runs.
    return videoSeriesAdapter(module, contextProvider.get(), picassoProvider.get(), settingsServiceProvider.get(), isTabletProvider.get().booleanValue());
  }

  public static VideoSeriesModule_VideoSeriesAdapterFactory create(VideoSeriesModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider,
      Provider<SettingsService> settingsServiceProvider, Provider<Boolean> isTabletProvider) {
    // Only stores the module and providers; nothing is fetched until get() is called.
    return new VideoSeriesModule_VideoSeriesAdapterFactory(module, contextProvider, picassoProvider, settingsServiceProvider, isTabletProvider);
  }

  public static VideoSeriesAdapter videoSeriesAdapter(VideoSeriesModule instance, Context context,
      Picasso picasso, SettingsService settingsService, boolean isTablet) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null,
    // because that method is not marked as nullable.
    return Preconditions.checkNotNullFromProvides(instance.videoSeriesAdapter(context, picasso, settingsService, isTablet));
  }
}
