/*
 * Dagger factory for the Basic credentials string: get() pulls a Context from its provider and
 * calls HttpModule.authorisationCredentials on each call.
 */
package com.tv5.afrique.http;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpModule_AuthorisationCredentialsFactory implements Factory<String> {
  private final HttpModule module;

  private final Provider<Context> contextProvider;

  public HttpModule_AuthorisationCredentialsFactory(HttpModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return authorisationCredentials(module, contextProvider.get());
  }

  public static HttpModule_AuthorisationCredentialsFactory create(HttpModule module,
      Provider<Context> contextProvider) {
    return new HttpModule_AuthorisationCredentialsFactory(module, contextProvider);
  }

  public static String authorisationCredentials(HttpModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the provides method returns null,
    // so a null binding fails here rather than later.
    return Preconditions.checkNotNullFromProvides(instance.authorisationCredentials(context));
  }
}
