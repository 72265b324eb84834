/*
 * Fetches event data through EventsApiService and unwraps each Retrofit Response. The list calls
 * return the body's getResult(), and getEventDetails returns the body itself. Each method only
 * maps one Single and keeps no state between calls, so the methods can be called in any order.
 */
package com.tv5.afrique.repository.event;

import android.content.Context;

import com.tv5.afrique.http.api.EventsApiService;
import com.tv5.afrique.http.model.EventDetailsResponse;
import com.tv5.afrique.http.model.EventResponse;
import com.tv5.afrique.http.model.PartnerResponse;
import com.tv5.afrique.http.model.SingleResultResponse;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

import retrofit2.Response;

public class EventsRepositoryImpl implements EventsRepository
{
	private Context mContext;
	private EventsApiService mEventApiService;

	public EventsRepositoryImpl(Context context, EventsApiService eventsApiService)
	{
		mContext = context;
		mEventApiService = eventsApiService;
	}

	/**
	 * Highlighted and other events come from separate endpoints, called with the fixed arguments 1
	 * and 0.
	 */
	@Override
	public Single<List<EventResponse>> getHighlightedEvents()
	{
		return mEventApiService.getHighlightedEvents(1)
			.map(new Function<Response<SingleResultResponse<List<EventResponse>>>, List<EventResponse>>()
			{
				@Override
				public List<EventResponse> apply(Response<SingleResultResponse<List<EventResponse>>> response) throws Exception
				{
					return response.body().getResult();
				}
			});
	}

	@Override
	public Single<List<EventResponse>> getOthersEvents()
	{
		return mEventApiService.getOtherEvents(0)
			.map(new Function<Response<SingleResultResponse<List<EventResponse>>>, List<EventResponse>>()
			{
				@Override
				public List<EventResponse> apply(Response<SingleResultResponse<List<EventResponse>>> response) throws Exception
				{
					return response.body().getResult();
				}
			});
	}

	/**
	 * Partners use the same SingleResultResponse wrapper as events, so getResult() holds the whole
	 * list.
	 */
	@Override
	public Single<List<PartnerResponse>> getPartners()
	{
		return mEventApiService.getPartners()
			.map(new Function<Response<SingleResultResponse<List<PartnerResponse>>>, List<PartnerResponse>>()
			{
				@Override
				public List<PartnerResponse> apply(Response<SingleResultResponse<List<PartnerResponse>>> response) throws Exception
				{
					return response.body().getResult();
				}
			});
	}

	/**
	 * A null body makes map signal an error under RxJava 2 instead of emitting null.
	 */
	@Override
	public Single<EventDetailsResponse> getEventDetails(Integer eventId)
	{
		return mEventApiService.getEventDetails(eventId)
			.map(new Function<Response<EventDetailsResponse>, EventDetailsResponse>()
			{
				@Override
				public EventDetailsResponse apply(Response<EventDetailsResponse> response) throws Exception
				{
					return response.body();
				}
			});
	}
}
