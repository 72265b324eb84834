/*
 * Declares RxJava Single lookups for highlighted events, other events, partners and one event's
 * details.
 */
package com.tv5.afrique.repository.event;

import com.tv5.afrique.http.model.EventDetailsResponse;
import com.tv5.afrique.http.model.EventResponse;
import com.tv5.afrique.http.model.PartnerResponse;

import io.reactivex.Single;

import java.util.List;

public interface EventsRepository
{
	Single<List<EventResponse>> getHighlightedEvents();

	Single<List<EventResponse>> getOthersEvents();

	Single<List<PartnerResponse>> getPartners();

	Single<EventDetailsResponse> getEventDetails(Integer eventId);
}
