/*
 * Loads one program's details and drives the view with the result. loadProgramDetails subscribes
 * to the model's Single on the io scheduler and observes it on the Android main thread. On success
 * it calls updateContentView and then sends the program page to ATI; on error it calls
 * showRetryView. The subscription is kept in a one-slot array so dispose can cancel it. setView
 * must be called before a result arrives, since both callbacks use mView directly.
 */
package com.tv5.afrique.ui.program_tv_details;

import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.root.atinternet.ATI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ProgramDetailsPresenter implements ProgramDetailsMVP.Presenter {

    /**
     * Index of the program details subscription in mDisposables, which has exactly one slot.
     */
    private static final int DISPOSABLE_PROGRAM_DETAILS_ID = 0;
    private ProgramDetailsMVP.Model mModel;
    private ProgramDetailsMVP.View mView;
    private Disposable[] mDisposables;
    private final ATI ati;

    @Inject
    public ProgramDetailsPresenter(ProgramDetailsMVP.Model model, ATI ati) {
        mModel = model;
        this.ati = ati;
        mDisposables = new Disposable[1];
    }

    @Override
    public void setView(ProgramDetailsMVP.View view) {
        mView = view;
    }

    @Override
    public void dispose() {
        // Empty slots and already disposed subscriptions are skipped, so calling dispose before
        // any load, or more than once, has no further effect.
        if (mDisposables != null) {
            for (Disposable disposable : mDisposables) {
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

    @Override
    public void loadProgramDetails(int programId) {
        Disposable programDisposable = mModel.getProgramDetails(programId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<ProgramTVResponse>() {
                    @Override
                    public void onSuccess(ProgramTVResponse programTVResponse) {
                        mView.updateContentView(programTVResponse);
                        ati.sendProgramPage(programTVResponse);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showRetryView();
                    }
                });
        mDisposables[DISPOSABLE_PROGRAM_DETAILS_ID] = programDisposable;
    }
}
