/*
 * Dagger factory that calls HttpModule.gsonConverterFactory on each get(), so every call builds a
 * fresh Gson and converter factory; checkNotNullFromProvides rejects a null result.
 */
package com.tv5.afrique.http;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Converter;

public final class HttpModule_GsonConverterFactoryFactory implements Factory<Converter.Factory> {
  private final HttpModule module;

  public HttpModule_GsonConverterFactoryFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Converter.Factory get() {
    return gsonConverterFactory(module);
  }

  public static HttpModule_GsonConverterFactoryFactory create(HttpModule module) {
    return new HttpModule_GsonConverterFactoryFactory(module);
  }

  public static Converter.Factory gsonConverterFactory(HttpModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.gsonConverterFactory());
  }
}
