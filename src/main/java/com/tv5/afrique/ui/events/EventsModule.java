/*
 * Tells the dependency injector how to build the events screen's presenter, model and three list
 * adapters. The presenter receives the model, and the model receives the events repository. Each
 * adapter is built from a Context and a Picasso supplied elsewhere in the graph. None of these
 * methods has a scope annotation, so every request creates a new object.
 */
package com.tv5.afrique.ui.events;

import android.content.Context;

import com.tv5.afrique.repository.event.EventsRepository;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.events.adapter.HighlightedEventAdapter;
import com.tv5.afrique.ui.events.adapter.OtherEventAdapter;
import com.tv5.afrique.ui.events.adapter.PartnersAdapter;

import dagger.Provides;

@dagger.Module
public class EventsModule {

    @Provides
    public EventsMVP.Presenter homeFeedPresenter(EventsMVP.Model model) {
        return new EventsPresenter(model);
    }

    @Provides
    public EventsMVP.Model homeFeedModel(EventsRepository eventsRepository) {
        return new EventsModel(eventsRepository);
    }

    @Provides
    HighlightedEventAdapter highlightedEventAdapter(Context context, Picasso picasso) {
        return new HighlightedEventAdapter(context, picasso);
    }

    @Provides
    OtherEventAdapter otherEventAdapter(Context context, Picasso picasso) {
        return new OtherEventAdapter(context, picasso);
    }

    @Provides
    PartnersAdapter partnersAdapter(Context context, Picasso picasso) {
        return new PartnersAdapter(context, picasso);
    }
    
}
