/*
 * Builds a HoursAdapter on request. get fetches a Context from its provider and calls the module's
 * hoursAdapter method, so each call yields a new adapter. The static hoursAdapter does the same
 * for a caller that already holds a module and a Context.
 */
package com.tv5.afrique.ui.program_tv_details;

import android.content.Context;

import com.tv5.afrique.ui.program_tv_details.adapter.HoursAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgramDetailsModule_HoursAdapterFactory implements Factory<HoursAdapter> {
  private final ProgramDetailsModule module;

  private final Provider<Context> contextProvider;

  public ProgramDetailsModule_HoursAdapterFactory(ProgramDetailsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HoursAdapter get() {
    return hoursAdapter(module, contextProvider.get());
  }

  public static ProgramDetailsModule_HoursAdapterFactory create(ProgramDetailsModule module,
      Provider<Context> contextProvider) {
    return new ProgramDetailsModule_HoursAdapterFactory(module, contextProvider);
  }

  public static HoursAdapter hoursAdapter(ProgramDetailsModule instance, Context context) {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // instead of being returned.
    return Preconditions.checkNotNull(instance.hoursAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
