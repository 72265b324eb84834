/*
 * Supplies the download-info presenter: each get fetches a model from modelProvider and passes it
 * through the module's presenter method, rejecting a null result. Nothing is cached, and since the
 * presenter requests a token in its constructor, every get also triggers one token generation.
 */
package com.tv5.afrique.ui.my_downloads.download_file_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DownloadFileInfoModule_DownloadFileInfoPresenterFactory
    implements Factory<DownloadFileInfoMVP.Presenter> {
  private final DownloadFileInfoModule module;

  private final Provider<DownloadFileInfoMVP.Model> modelProvider;

  public DownloadFileInfoModule_DownloadFileInfoPresenterFactory(
      DownloadFileInfoModule module, Provider<DownloadFileInfoMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DownloadFileInfoMVP.Presenter get() {
    return downloadFileInfoPresenter(module, modelProvider.get());
  }

  public static DownloadFileInfoModule_DownloadFileInfoPresenterFactory create(
      DownloadFileInfoModule module, Provider<DownloadFileInfoMVP.Model> modelProvider) {
    return new DownloadFileInfoModule_DownloadFileInfoPresenterFactory(module, modelProvider);
  }

  public static DownloadFileInfoMVP.Presenter downloadFileInfoPresenter(
      DownloadFileInfoModule instance, DownloadFileInfoMVP.Model model) {
    // Throws a NullPointerException when the module returns null instead of handing null to the
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.downloadFileInfoPresenter(model));
  }
}
