/*
 * Drives the event-detail screen. loadData fetches details through the model on the IO scheduler,
 * then on the main thread stores the result in the model, hands it to the view and reports it to
 * ATI. A failure only asks the view to show its retry view. The subscription is kept in an array
 * so dispose and detachView can cancel it. setView has to come before results arrive, since both
 * callbacks dereference mView.
 */
package com.tv5.afrique.ui.event_detail;

import com.tv5.afrique.http.model.EventDetailsResponse;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.atinternet.ATI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class EventDetailPresenter implements EventDetailMVP.Presenter {

    /**
     * Index into mDisposables; the constructor sizes the array to 1, so it must cover every index
     * used.
     */
    private static final int DISPOSABLE_EVENT_DETAILS_ID = 0;

    private EventDetailMVP.View mView;
    private EventDetailMVP.Model mModel;
    private SettingsService mSettingsService;
    private final ATI ati;

    private Disposable[] mDisposables;

    public EventDetailPresenter(EventDetailMVP.Model model, SettingsService settingsService, ATI ati) {
        mModel = model;
        mSettingsService = settingsService;
        this.ati = ati;
        mDisposables = new Disposable[1];
    }

    @Override
    public void setView(EventDetailMVP.View view) {
        mView = view;
    }

    @Override
    public void loadData(Integer eventId) {
        // Keeping the returned subscription lets dispose cancel it; the slot holds only the most
        // recent call's subscription.
        mDisposables[DISPOSABLE_EVENT_DETAILS_ID] = mModel.getEventDetails(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<EventDetailsResponse>() {
                    @Override
                    public void onSuccess(EventDetailsResponse eventDetailsResponse) {
                        // Storing before notifying the view means getDownloadedEventResponse
                        // already returns this response while handleEventDetails runs.
                        mModel.storeEventDetailsResponse(eventDetailsResponse);
                        mView.handleEventDetails(eventDetailsResponse);
                        ati.sendEventDetails(eventDetailsResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showRetryView();
                    }
                });
    }

    @Override
    public DefaultTextSize getDefaultTextSize() {
        return mSettingsService.getDefaultTextSize();
    }

    @Override
    public EventDetailsResponse getDownloadedEventResponse() {
        return mModel.getDownloadedEventDetails();
    }

    @Override
    public void dispose() {
        if (mDisposables != null) {
            for (Disposable fromSingle : mDisposables) {
                if (fromSingle != null && !fromSingle.isDisposed()) {
                    fromSingle.dispose();
                }
            }
        }
    }

    @Override
    public void detachView() {
        // Disposing first stops pending callbacks, which would otherwise dereference the now-null
        // mView.
        dispose();
        mView = null;
    }
}
