/*
 * Builds a SubtitlesAdapter on request. get takes a Context from its provider and calls the
 * module's subtitlesAdapter, giving a new adapter on each call. The static subtitlesAdapter lets a
 * caller that already has a module and a Context skip the provider.
 */
package com.tv5.afrique.ui.program_tv_details;

import android.content.Context;

import com.tv5.afrique.ui.program_tv_details.adapter.SubtitlesAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgramDetailsModule_SubtitlesAdapterFactory implements Factory<SubtitlesAdapter> {
  private final ProgramDetailsModule module;

  private final Provider<Context> contextProvider;

  public ProgramDetailsModule_SubtitlesAdapterFactory(ProgramDetailsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubtitlesAdapter get() {
    return subtitlesAdapter(module, contextProvider.get());
  }

  public static ProgramDetailsModule_SubtitlesAdapterFactory create(ProgramDetailsModule module,
      Provider<Context> contextProvider) {
    return new ProgramDetailsModule_SubtitlesAdapterFactory(module, contextProvider);
  }

  public static SubtitlesAdapter subtitlesAdapter(ProgramDetailsModule instance, Context context) {
    // A null result is rejected with a NullPointerException carrying this message rather than
    // being returned.
    return Preconditions.checkNotNull(instance.subtitlesAdapter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
