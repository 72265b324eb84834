/*
 * Callback through which the event adapters report a tapped event and the partners adapter reports
 * a tapped partner.
 */
package com.tv5.afrique.ui.events.adapter;

import com.tv5.afrique.http.model.EventResponse;
import com.tv5.afrique.http.model.PartnerResponse;

public interface EventItemClickListener {

    void onEventItemClickListener(EventResponse eventResponse);
    void onPartnerItemClickListener(PartnerResponse partnerResponse);
}
