/*
 * Dagger factory that exposes the module's homeFeedPresenter method as a Factory. On each get it
 * asks its three providers for a model, a SettingsService and an ATI, then hands them to the
 * module. The caller decides which model instance the presenter shares with other users, because
 * the provider passed to create decides whether the same model comes back each time.
 */
package com.tv5.afrique.ui.event_detail;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailModule_HomeFeedPresenterFactory implements Factory<EventDetailMVP.Presenter> {
  private final EventDetailModule module;

  private final Provider<EventDetailMVP.Model> modelProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<ATI> atiProvider;

  public EventDetailModule_HomeFeedPresenterFactory(EventDetailModule module,
      Provider<EventDetailMVP.Model> modelProvider,
      Provider<SettingsService> settingsServiceProvider, Provider<ATI> atiProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.atiProvider = atiProvider;
  }

  @Override
  public EventDetailMVP.Presenter get() {
    // The providers are called in the order the module method takes its parameters: model,
    // settings, ATI.
    return homeFeedPresenter(module, modelProvider.get(), settingsServiceProvider.get(), atiProvider.get());
  }

  public static EventDetailModule_HomeFeedPresenterFactory create(EventDetailModule module,
      Provider<EventDetailMVP.Model> modelProvider,
      Provider<SettingsService> settingsServiceProvider, Provider<ATI> atiProvider) {
    return new EventDetailModule_HomeFeedPresenterFactory(module, modelProvider, settingsServiceProvider, atiProvider);
  }

  public static EventDetailMVP.Presenter homeFeedPresenter(EventDetailModule instance,
      EventDetailMVP.Model homeFeedModel, SettingsService settingsService, ATI ati) {
    // A null presenter from the module is turned into an exception here rather than being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.homeFeedPresenter(homeFeedModel, settingsService, ati));
  }
}
