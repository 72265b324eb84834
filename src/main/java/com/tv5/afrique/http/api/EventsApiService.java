/*
 * Declares the Retrofit endpoints for event lists, a single event's details and the partner list.
 * Lists come as a SingleResultResponse holding a List, not in the paged ResultsResponse used by
 * the other services.
 */
package com.tv5.afrique.http.api;

import com.tv5.afrique.http.model.EventDetailsResponse;
import com.tv5.afrique.http.model.EventResponse;
import com.tv5.afrique.http.model.PartnerResponse;
import com.tv5.afrique.http.model.SingleResultResponse;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface EventsApiService {
    /**
     * This call and getOtherEvents hit the same events URL and differ only in the promoted value
     * the caller passes, so which events come back depends on that argument.
     */
    @GET("events")
    public Single<Response<SingleResultResponse<List<EventResponse>>>>
    getHighlightedEvents(
        @Query("promoted") int value);

    @GET("events")
    public Single<Response<SingleResultResponse<List<EventResponse>>>>
    getOtherEvents(
        @Query("promoted") int value);

    /**
     * The id is a boxed Integer, and a null value makes Retrofit reject the call while it builds
     * the request.
     */
    @GET("event/{identifier}")
    public Single<Response<EventDetailsResponse>>
    getEventDetails(
        @Path("identifier") Integer id);

    @GET("partners")
    Single<Response<SingleResultResponse<List<PartnerResponse>>>> getPartners();
}
