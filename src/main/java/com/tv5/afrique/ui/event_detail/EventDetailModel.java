/*
 * Keeps the data for the event-detail screen. Fetching goes straight to the events repository as a
 * Single. The last response the caller stores is kept in memory so it can be read back without a
 * new request.
 */
package com.tv5.afrique.ui.event_detail;

import com.tv5.afrique.http.model.EventDetailsResponse;
import com.tv5.afrique.repository.event.EventsRepository;

import io.reactivex.Single;

public class EventDetailModel implements EventDetailMVP.Model {

    private EventsRepository mEventsRepository;
    /**
     * Null until storeEventDetailsResponse is first called; getDownloadedEventDetails returns it
     * as it is.
     */
    private EventDetailsResponse mEventDetailsResponse;

    public EventDetailModel(EventsRepository eventsRepository) {
        mEventsRepository = eventsRepository;
    }

    @Override
    public Single<EventDetailsResponse> getEventDetails(Integer eventId) {
        return mEventsRepository.getEventDetails(eventId);
    }

    @Override
    public void storeEventDetailsResponse(EventDetailsResponse eventDetailsResponse) {
        mEventDetailsResponse = eventDetailsResponse;
    }

    @Override
    public EventDetailsResponse getDownloadedEventDetails() {
        return mEventDetailsResponse;
    }
}
