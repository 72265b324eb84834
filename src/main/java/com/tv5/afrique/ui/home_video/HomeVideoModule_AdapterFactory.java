/*
 * Builds a VideoRubricsAdapter through Dagger's Factory interface: each get() call fetches a
 * Picasso from its provider and hands it to HomeVideoModule.adapter, and the static adapter method
 * lets callers make the same module call without a factory instance.
 */
package com.tv5.afrique.ui.home_video;

import com.tv5.afrique.root.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeVideoModule_AdapterFactory implements Factory<VideoRubricsAdapter> {
  private final HomeVideoModule module;

  private final Provider<Picasso> picassoProvider;

  public HomeVideoModule_AdapterFactory(HomeVideoModule module, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public VideoRubricsAdapter get() {
    return adapter(module, picassoProvider.get());
  }

  public static HomeVideoModule_AdapterFactory create(HomeVideoModule module,
      Provider<Picasso> picassoProvider) {
    return new HomeVideoModule_AdapterFactory(module, picassoProvider);
  }

  public static VideoRubricsAdapter adapter(HomeVideoModule instance, Picasso picasso) {
    // A null result from the module becomes a NullPointerException, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(instance.adapter(picasso));
  }
}
