/*
 * Lets the injector obtain the events model. get pulls an EventsRepository from its provider and
 * passes it, with the module, to the static homeFeedModel method, which calls
 * EventsModule.homeFeedModel. Each get therefore returns a new EventsModel.
 */
package com.tv5.afrique.ui.events;

import com.tv5.afrique.repository.event.EventsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsModule_HomeFeedModelFactory implements Factory<EventsMVP.Model> {
  private final EventsModule module;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  public EventsModule_HomeFeedModelFactory(
      EventsModule module,
      Provider<EventsRepository> eventsRepositoryProvider) {
    this.module = module;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public EventsMVP.Model get() {
    return homeFeedModel(module, eventsRepositoryProvider.get());
  }

  public static EventsModule_HomeFeedModelFactory create(
      EventsModule module,
      Provider<EventsRepository> eventsRepositoryProvider) {
    return new EventsModule_HomeFeedModelFactory(module, eventsRepositoryProvider);
  }

  public static EventsMVP.Model homeFeedModel(EventsModule instance,
      EventsRepository eventsRepository) {
    // Throws NullPointerException if the module method returns null instead of a model.
    return Preconditions.checkNotNullFromProvides(instance.homeFeedModel(eventsRepository));
  }
}
