/*
 * Lets the injector obtain an OtherEventAdapter. get pulls a Context and a Picasso from the stored
 * providers and hands them, with the module, to the static otherEventAdapter method. That method
 * calls EventsModule.otherEventAdapter and checks for null. No instance is kept, so each get
 * returns a new adapter.
 */
package com.tv5.afrique.ui.events;

import android.content.Context;

import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.events.adapter.OtherEventAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsModule_OtherEventAdapterFactory implements Factory<OtherEventAdapter> {
  private final EventsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public EventsModule_OtherEventAdapterFactory(
      EventsModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public OtherEventAdapter get() {
    return otherEventAdapter(module, contextProvider.get(), picassoProvider.get());
  }

  public static EventsModule_OtherEventAdapterFactory create(
      EventsModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    return new EventsModule_OtherEventAdapterFactory(module, contextProvider, picassoProvider);
  }

  public static OtherEventAdapter otherEventAdapter(EventsModule instance, Context context,
      Picasso picasso) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.otherEventAdapter(context, picasso));
  }
}
