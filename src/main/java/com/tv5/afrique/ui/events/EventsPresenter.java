/*
 * Loads the three lists of the events screen and pushes each one to the view. Each load subscribes
 * to a model source on the io scheduler and receives the result on the Android main thread. On
 * success it calls the matching view method. Each subscription is kept in its own slot of a
 * three-item array, so the next request for the same list can cancel it. setView must be called
 * before any result arrives, and dispose cancels every subscription still running.
 */
package com.tv5.afrique.ui.events;

import com.tv5.afrique.http.model.EventResponse;
import com.tv5.afrique.http.model.PartnerResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EventsPresenter implements EventsMVP.Presenter {

    private EventsMVP.View mView;
    /**
     * Indexed by the three DISPOSABLE_ constants below; a slot stays null until its list is first
     * requested.
     */
    private Disposable[] mDisposables;
    private EventsMVP.Model mModel;

    private static final int DISPOSABLE_HIGHLIGHTED_EVENTS_ID = 0;
    private static final int DISPOSABLE_OTHERS_EVENTS_ID = 1;
    private static final int DISPOSABLE_PARTNERS_ID = 2;

    public EventsPresenter(EventsMVP.Model model) {
        mModel = model;
        // The size 3 covers ids 0 to 2; an id of 3 would throw ArrayIndexOutOfBoundsException.
        mDisposables = new Disposable[3];
    }

    @Override
    public void setView(EventsMVP.View view) {
        mView = view;
    }

    @Override
    public void loadData() {
        // The three requests start one after another but run concurrently on io threads, so the
        // three view methods may be called in any order.
        loadHighlightedEvents();
        loadOtherEvents();
        loadPartners();
    }

    @Override
    public void loadHighlightedEvents() {
        // Cancelling the earlier request first means that if this is called twice quickly, only
        // the second result reaches the view, since a disposed observer receives no onSuccess.
        if (mDisposables[DISPOSABLE_HIGHLIGHTED_EVENTS_ID] != null) mDisposables[DISPOSABLE_HIGHLIGHTED_EVENTS_ID].dispose();
        mDisposables[DISPOSABLE_HIGHLIGHTED_EVENTS_ID] = mModel.getHighlightedEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<EventResponse>>() {
                    @Override
                    public void onSuccess(List<EventResponse> eventResponses) {
                        // Runs on the main thread because of observeOn; mView must already be set
                        // by setView.
                        mView.showHighlightedEvents(eventResponses);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void loadOtherEvents() {
        // Same replace-and-cancel step as for highlighted events, using slot 1.
        if (mDisposables[DISPOSABLE_OTHERS_EVENTS_ID] != null) mDisposables[DISPOSABLE_OTHERS_EVENTS_ID].dispose();
        mDisposables[DISPOSABLE_OTHERS_EVENTS_ID] = mModel.getOthersEvents()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<EventResponse>>() {
                    @Override
                    public void onSuccess(List<EventResponse> eventResponses) {
                        mView.showOtherEvents(eventResponses);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void loadPartners() {
        // Same replace-and-cancel step, using slot 2.
        if (mDisposables[DISPOSABLE_PARTNERS_ID] != null) mDisposables[DISPOSABLE_PARTNERS_ID].dispose();
        mDisposables[DISPOSABLE_PARTNERS_ID] = mModel.getPartners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<PartnerResponse>>() {
                    @Override
                    public void onSuccess(List<PartnerResponse> partnerResponses) {
                        mView.showPartners(partnerResponses);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void dispose() {
        if(mDisposables != null) {
            for (Disposable disposable : mDisposables) {
                // Disposed subscriptions stay in their slots; a later load disposes them again,
                // which has no effect on one already disposed.
                if(disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    @Override
    public void detachView() {
        mView = null;
    }
}
