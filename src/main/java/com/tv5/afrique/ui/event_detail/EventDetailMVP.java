/*
 * Contracts between the event detail fragment (View), its presenter and its model. The presenter
 * loads an event by id and exposes the text size and the last downloaded response. The model
 * fetches details as an RxJava Single and stores a response for later reads.
 */
package com.tv5.afrique.ui.event_detail;

import com.tv5.afrique.http.model.EventDetailsResponse;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.ui.base.BaseMVP;

import io.reactivex.Single;

public interface EventDetailMVP {

    interface View extends BaseMVP.View {

        void handleEventDetails(EventDetailsResponse eventResponse);

        void showRetryView();

        void shareItem();
    }

    interface Presenter extends BaseMVP.Presenter<View> {

        void loadData(final Integer eventId);

        DefaultTextSize getDefaultTextSize();

        EventDetailsResponse getDownloadedEventResponse();

    }

    interface Model {

        Single<EventDetailsResponse> getEventDetails(final Integer eventId);

        EventDetailsResponse getDownloadedEventDetails();

        void storeEventDetailsResponse(EventDetailsResponse eventDetailsResponse);

    }

}
