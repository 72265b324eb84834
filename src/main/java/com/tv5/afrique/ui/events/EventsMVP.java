/*
 * Declares the three roles of the events screen. The model returns three lists as single-value
 * reactive sources, the presenter requests them and passes each result on, and the view shows each
 * list in its own section. View and presenter extend the shared base contracts.
 */
package com.tv5.afrique.ui.events;

import com.tv5.afrique.http.model.EventResponse;
import com.tv5.afrique.http.model.PartnerResponse;
import com.tv5.afrique.ui.base.BaseMVP;

import io.reactivex.Single;

import java.util.List;

/**
 * Events MVP.
 */
public interface EventsMVP {

    interface View extends BaseMVP.View {

        void showHighlightedEvents(List<EventResponse> highlightedEvents);

        void showOtherEvents(List<EventResponse> otherEvents);

        void showPartners(List<PartnerResponse> partners);
    }

    interface Presenter extends BaseMVP.Presenter<View> {

        /**
         * Meant to start all three loads; each load method can also be called alone to refresh one
         * list.
         */
        void loadData();

        void loadHighlightedEvents();

        void loadOtherEvents();

        void loadPartners();
    }

    interface Model {

        Single<List<EventResponse>> getHighlightedEvents();

        Single<List<EventResponse>> getOthersEvents();

        Single<List<PartnerResponse>> getPartners();
    }
    
}
