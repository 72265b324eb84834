/*
 * Dagger factory that supplies an ArticleRepository by pulling a Context and an ArticleApiService
 * from their providers and passing them to RepositoryModule.articleRepository. The static create
 * method and the constructor both build a factory from the module and the two providers. The
 * static articleRepository method performs the call itself, so it can also be used directly
 * without a factory instance.
 */
package com.tv5.afrique.repository;

import android.content.Context;

import com.tv5.afrique.http.api.ArticleApiService;
import com.tv5.afrique.repository.article.ArticleRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This class provides an ArticleRepository.
 */
public final class RepositoryModule_ArticleRepositoryFactory implements Factory<ArticleRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ArticleApiService> articleApiServiceProvider;

  public RepositoryModule_ArticleRepositoryFactory(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<ArticleApiService> articleApiServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.articleApiServiceProvider = articleApiServiceProvider;
  }

  @Override
  public ArticleRepository get() {
    // Both providers are asked again on every call, and since the module method creates a new
    // repository each time, repeated calls yield separate instances.
    return articleRepository(module, contextProvider.get(), articleApiServiceProvider.get());
  }

  public static RepositoryModule_ArticleRepositoryFactory create(
      RepositoryModule module,
      Provider<Context> contextProvider,
      Provider<ArticleApiService> articleApiServiceProvider) {
    return new RepositoryModule_ArticleRepositoryFactory(
        module, contextProvider, articleApiServiceProvider);
  }

  public static ArticleRepository articleRepository(
      RepositoryModule instance, Context context, ArticleApiService service) {
    // Dagger's check throws an exception if the module method returns null, so callers never
    // receive a null repository.
    return Preconditions.checkNotNullFromProvides(instance.articleRepository(context, service));
  }
}
