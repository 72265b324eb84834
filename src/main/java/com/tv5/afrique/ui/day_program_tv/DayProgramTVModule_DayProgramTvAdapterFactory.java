/*
 * Supplies DayProgramTvAdapter instances to Dagger. Each get() call pulls a Context and a Picasso
 * from the two providers and passes them to the module's dayProgramTvAdapter method. The static
 * dayProgramTvAdapter helper makes the same call without a factory instance.
 * checkNotNullFromProvides throws if the module returns null, so callers never receive a null
 * adapter.
 */
package com.tv5.afrique.ui.day_program_tv;

import android.content.Context;

import com.tv5.afrique.root.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayProgramTVModule_DayProgramTvAdapterFactory implements Factory<DayProgramTvAdapter> {
  private final DayProgramTVModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public DayProgramTVModule_DayProgramTvAdapterFactory(DayProgramTVModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public DayProgramTvAdapter get() {
    return dayProgramTvAdapter(module, contextProvider.get(), picassoProvider.get());
  }

  public static DayProgramTVModule_DayProgramTvAdapterFactory create(DayProgramTVModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {
    return new DayProgramTVModule_DayProgramTvAdapterFactory(module, contextProvider, picassoProvider);
  }

  public static DayProgramTvAdapter dayProgramTvAdapter(DayProgramTVModule instance,
      Context context, Picasso picasso) {
    return Preconditions.checkNotNullFromProvides(instance.dayProgramTvAdapter(context, picasso));
  }
}
