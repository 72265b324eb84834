/*
 * Supplies MyDownloadsMVP.Presenter instances. It takes a Model from its provider and passes it to
 * MyDownloadsModule.myDownloadsPresenter, which builds a new MyDownloadsPresenter on every call
 * and is null-checked here.
 */
package com.tv5.afrique.ui.my_downloads;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class MyDownloadsModule_MyDownloadsPresenterFactory implements Factory<MyDownloadsMVP.Presenter> {
  private final MyDownloadsModule module;
  private final Provider<MyDownloadsMVP.Model> modelProvider;

  public MyDownloadsModule_MyDownloadsPresenterFactory(MyDownloadsModule module, Provider<MyDownloadsMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MyDownloadsMVP.Presenter get() {
    // Each get() also pulls a Model from modelProvider. The presenter receives whatever instance
    // that provider returns at this moment.
    return myDownloadsPresenter(module, modelProvider.get());
  }

  public static MyDownloadsModule_MyDownloadsPresenterFactory create(MyDownloadsModule module, Provider<MyDownloadsMVP.Model> modelProvider) {
    return new MyDownloadsModule_MyDownloadsPresenterFactory(module, modelProvider);
  }

  public static MyDownloadsMVP.Presenter myDownloadsPresenter(MyDownloadsModule module, MyDownloadsMVP.Model model) {
    return Preconditions.checkNotNullFromProvides(module.myDownloadsPresenter(model));
  }
}
