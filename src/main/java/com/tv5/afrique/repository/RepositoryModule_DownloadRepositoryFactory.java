/*
 * Dagger factory that returns a DownloadRepository by calling RepositoryModule.downloadRepository,
 * which takes no arguments, so only the module instance is held.
 */
package com.tv5.afrique.repository;

import com.tv5.afrique.repository.download.DownloadRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This class provides a DownloadRepository.
 */
public final class RepositoryModule_DownloadRepositoryFactory implements Factory<DownloadRepository> {
  private final RepositoryModule module;

  public RepositoryModule_DownloadRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public DownloadRepository get() {
    // Calls the module on each request, giving a new DownloadRepositoryImpl every time.
    return downloadRepository(module);
  }

  public static RepositoryModule_DownloadRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_DownloadRepositoryFactory(module);
  }

  public static DownloadRepository downloadRepository(RepositoryModule instance) {
    // A null result from the module fails here with an exception rather than being handed to the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.downloadRepository());
  }
}
