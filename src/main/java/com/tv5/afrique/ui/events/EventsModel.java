/*
 * Implements the events model by forwarding each of the three requests unchanged to the repository
 * given at construction. It adds no threading, caching or mapping, so the caller picks the
 * schedulers on which the returned sources run.
 */
package com.tv5.afrique.ui.events;

import com.tv5.afrique.http.model.EventResponse;
import com.tv5.afrique.http.model.PartnerResponse;
import com.tv5.afrique.repository.event.EventsRepository;

import io.reactivex.Single;

import java.util.List;

public class EventsModel implements EventsMVP.Model {

    private EventsRepository mEventsRepository;

    public EventsModel(EventsRepository eventsRepository) {
        mEventsRepository = eventsRepository;
    }

    @Override
    public Single<List<EventResponse>> getHighlightedEvents() {
        return mEventsRepository.getHighlightedEvents();
    }

    @Override
    public Single<List<EventResponse>> getOthersEvents() {
        return mEventsRepository.getOthersEvents();
    }

    @Override
    public Single<List<PartnerResponse>> getPartners() {
        return mEventsRepository.getPartners();
    }
}
