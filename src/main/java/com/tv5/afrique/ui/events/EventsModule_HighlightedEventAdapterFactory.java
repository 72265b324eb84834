/*
 * Lets the injector obtain a HighlightedEventAdapter. get pulls a Context and a Picasso from the
 * two stored providers and passes them, with the module, to the static highlightedEventAdapter
 * method. That method calls EventsModule.highlightedEventAdapter and rejects a null result.
 * Nothing is cached, so each get builds a new adapter.
 */
package com.tv5.afrique.ui.events;

import android.content.Context;

import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.events.adapter.HighlightedEventAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsModule_HighlightedEventAdapterFactory implements Factory<HighlightedEventAdapter> {
  private final EventsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public EventsModule_HighlightedEventAdapterFactory(
      EventsModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public HighlightedEventAdapter get() {
    return highlightedEventAdapter(module, contextProvider.get(), picassoProvider.get());
  }

  public static EventsModule_HighlightedEventAdapterFactory create(
      EventsModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    return new EventsModule_HighlightedEventAdapterFactory(module, contextProvider, picassoProvider);
  }

  public static HighlightedEventAdapter highlightedEventAdapter(EventsModule instance,
      Context context, Picasso picasso) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // null never reaches the fragment's field.
    return Preconditions.checkNotNullFromProvides(instance.highlightedEventAdapter(context, picasso));
  }
}
