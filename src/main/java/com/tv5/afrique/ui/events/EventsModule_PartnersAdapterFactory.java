/*
 * Lets the injector obtain a PartnersAdapter. get pulls a Context and a Picasso from the two
 * providers and passes them, with the module, to the static partnersAdapter method. That method
 * calls EventsModule.partnersAdapter and rejects null. Because nothing is stored, every get
 * produces a new adapter.
 */
package com.tv5.afrique.ui.events;

import android.content.Context;

import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.events.adapter.PartnersAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventsModule_PartnersAdapterFactory implements Factory<PartnersAdapter> {
  private final EventsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public EventsModule_PartnersAdapterFactory(
      EventsModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public PartnersAdapter get() {
    return partnersAdapter(module, contextProvider.get(), picassoProvider.get());
  }

  public static EventsModule_PartnersAdapterFactory create(
      EventsModule module,
      Provider<Context> contextProvider,
      Provider<Picasso> picassoProvider) {
    return new EventsModule_PartnersAdapterFactory(module, contextProvider, picassoProvider);
  }

  public static PartnersAdapter partnersAdapter(EventsModule instance, Context context,
      Picasso picasso) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.partnersAdapter(context, picasso));
  }
}
