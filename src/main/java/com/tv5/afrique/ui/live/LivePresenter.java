/*
 * Fetches a country's program details and gives the view a Playable so it can start the live feed.
 * Requests run on the io scheduler and deliver on the Android main thread, and all of them are
 * collected in one CompositeDisposable. setView must come before playLiveFeed, because both
 * callbacks read mView.
 */
package com.tv5.afrique.ui.live;

import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.model.interfaces.Playable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

class LivePresenter implements LiveMVP.Presenter {

    private LiveMVP.View mView;
    private LiveMVP.Model mModel;
    private CompositeDisposable mDisposable = new CompositeDisposable();

    public LivePresenter(LiveMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(LiveMVP.View view) {
        mView = view;
    }

    @Override
    public void dispose() {
        // clear() cancels pending requests but leaves the container open, so later playLiveFeed
        // calls still work.
        mDisposable.clear();
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void playLiveFeed(int countryId) {
        mDisposable.add(mModel.getProgramDetails(countryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ProgramTVResponse>() {

                    @Override
                    public void onSuccess(ProgramTVResponse response) {
                        Playable data = mModel.getPlayable(response);
                        mView.playLiveFeed(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Playable data = mModel.getPlayable(null);
                        mView.playLiveFeed(data);
                    }
                })
        );
    }
}
