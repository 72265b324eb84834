/*
 * Dagger module for the event-detail screen. It builds the model around the events repository,
 * then builds the presenter from that model plus settings and ATI. It also creates an
 * OtherEventAdapter from a Context and Picasso. No scope annotation is declared, so each call
 * yields a new object.
 */
package com.tv5.afrique.ui.event_detail;

import android.content.Context;

import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.repository.event.EventsRepository;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.events.adapter.OtherEventAdapter;

import dagger.Module;
import dagger.Provides;

@Module
public class EventDetailModule {

    @Provides
    public EventDetailMVP.Presenter homeFeedPresenter(EventDetailMVP.Model homeFeedModel, SettingsService settingsService, ATI ati) {
        return new EventDetailPresenter(homeFeedModel, settingsService, ati);
    }

    @Provides
    public EventDetailMVP.Model homeFeedModel(EventsRepository eventsRepository){
        return  new EventDetailModel(eventsRepository);
    }

    @Provides
    OtherEventAdapter otherEventAdapter(Context context, Picasso picasso) {
        return new OtherEventAdapter(context, picasso);
    }
}
