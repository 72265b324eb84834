/*
 * Lets the injector obtain the events presenter. get asks the model provider for a model and
 * passes it, with the module, to the static homeFeedPresenter method, which calls
 * EventsModule.homeFeedPresenter. Each get yields a new presenter.
 */
package com.tv5.afrique.ui.events;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsModule_HomeFeedPresenterFactory implements Factory<EventsMVP.Presenter> {
  private final EventsModule module;

  private final Provider<EventsMVP.Model> modelProvider;

  public EventsModule_HomeFeedPresenterFactory(
      EventsModule module,
      Provider<EventsMVP.Model> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public EventsMVP.Presenter get() {
    return homeFeedPresenter(module, modelProvider.get());
  }

  public static EventsModule_HomeFeedPresenterFactory create(
      EventsModule module,
      Provider<EventsMVP.Model> modelProvider) {
    return new EventsModule_HomeFeedPresenterFactory(module, modelProvider);
  }

  public static EventsMVP.Presenter homeFeedPresenter(EventsModule instance, EventsMVP.Model model) {
    // A null from the module method raises NullPointerException here rather than later in the
    // fragment.
    return Preconditions.checkNotNullFromProvides(instance.homeFeedPresenter(model));
  }
}
