/*
 * Dagger factory that exposes the module's otherEventAdapter method as a Factory. Every get
 * obtains a Context and a Picasso from their providers and asks the module for a new adapter built
 * from them.
 */
package com.tv5.afrique.ui.event_detail;

import android.content.Context;

import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.events.adapter.OtherEventAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailModule_OtherEventAdapterFactory implements Factory<OtherEventAdapter> {
  private final EventDetailModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Picasso> picassoProvider;

  public EventDetailModule_OtherEventAdapterFactory(EventDetailModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public OtherEventAdapter get() {
    return otherEventAdapter(module, contextProvider.get(), picassoProvider.get());
  }

  public static EventDetailModule_OtherEventAdapterFactory create(EventDetailModule module,
      Provider<Context> contextProvider, Provider<Picasso> picassoProvider) {
    return new EventDetailModule_OtherEventAdapterFactory(module, contextProvider, picassoProvider);
  }

  public static OtherEventAdapter otherEventAdapter(EventDetailModule instance, Context context,
      Picasso picasso) {
    // checkNotNullFromProvides throws if the module returns null, so callers of get or of this
    // helper never receive a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.otherEventAdapter(context, picasso));
  }
}
