/*
 * Dagger factory that exposes the module's homeFeedModel method as a Factory. Each get pulls a
 * repository from its provider and passes it, together with the module, to the static helper.
 */
package com.tv5.afrique.ui.event_detail;

import com.tv5.afrique.repository.event.EventsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailModule_HomeFeedModelFactory implements Factory<EventDetailMVP.Model> {
  private final EventDetailModule module;

  private final Provider<EventsRepository> eventsRepositoryProvider;

  public EventDetailModule_HomeFeedModelFactory(EventDetailModule module,
      Provider<EventsRepository> eventsRepositoryProvider) {
    this.module = module;
    this.eventsRepositoryProvider = eventsRepositoryProvider;
  }

  @Override
  public EventDetailMVP.Model get() {
    return homeFeedModel(module, eventsRepositoryProvider.get());
  }

  public static EventDetailModule_HomeFeedModelFactory create(EventDetailModule module,
      Provider<EventsRepository> eventsRepositoryProvider) {
    return new EventDetailModule_HomeFeedModelFactory(module, eventsRepositoryProvider);
  }

  public static EventDetailMVP.Model homeFeedModel(EventDetailModule instance,
      EventsRepository eventsRepository) {
    // If the module method returns null, checkNotNullFromProvides throws, so a null model never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.homeFeedModel(eventsRepository));
  }
}
