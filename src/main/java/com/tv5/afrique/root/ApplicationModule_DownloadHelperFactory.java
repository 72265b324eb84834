/*
 * Builds DownloadManager instances for the graph. The factory holds providers for the context,
 * Picasso and SettingsService and resolves all three each time get() runs. It then passes them to
 * ApplicationModule.downloadHelper, which also reads the display_logs flag.
 */
package com.tv5.afrique.root;

import android.content.Context;

import com.tv5.afrique.http.download.DownloadManager;
import com.tv5.afrique.model.service.SettingsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_DownloadHelperFactory implements Factory<DownloadManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  public ApplicationModule_DownloadHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider,
      Provider<SettingsService> settingsServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
    this.settingsServiceProvider = settingsServiceProvider;
  }

  @Override
  public DownloadManager get() {
    // Every call resolves all three providers again, so the factory itself caches nothing. Whether
    // the Picasso or SettingsService instances are shared depends only on how those providers were
    // bound.
    return downloadHelper(module, contextProvider.get(), picassoProvider.get(), settingsServiceProvider.get());
  }

  public static ApplicationModule_DownloadHelperFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider,
      Provider<SettingsService> settingsServiceProvider) {
    return new ApplicationModule_DownloadHelperFactory(module, contextProvider, picassoProvider, settingsServiceProvider);
  }

  /**
   * Static entry point that lets callers holding ready dependencies skip the providers; it rejects
   * a null result with a NullPointerException.
   */
  public static DownloadManager downloadHelper(ApplicationModule instance, Context context,
      Picasso picasso, SettingsService settingsService) {
    return Preconditions.checkNotNullFromProvides(instance.downloadHelper(context, picasso, settingsService));
  }
}
