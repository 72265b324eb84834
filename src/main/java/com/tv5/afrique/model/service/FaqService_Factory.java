/*
 * Dagger factory that holds providers for Context and Gson and resolves both on each get(), so
 * every call yields a new FaqService.
 */
package com.tv5.afrique.model.service;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqService_Factory implements Factory<FaqService> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public FaqService_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FaqService get() {
    return newInstance(contextProvider.get(), gsonProvider.get());
  }

  /**
   * Unlike the no-argument factories, a new factory object is built per create() call because it
   * must capture the given providers.
   */
  public static FaqService_Factory create(Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {
    return new FaqService_Factory(contextProvider, gsonProvider);
  }

  public static FaqService newInstance(Context context, Gson gson) {
    return new FaqService(context, gson);
  }
}
