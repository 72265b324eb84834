/*
 * Loads the TV grid for ProgramTVFragment and drives its loading state. setView must come before
 * loadData, because loading calls the view at once. The request runs on the io scheduler and its
 * result is delivered on the Android main thread. The subscription is stored so dispose() can
 * cancel it, while detachView only drops the view reference.
 */
package com.tv5.afrique.ui.program_tv;

import androidx.annotation.NonNull;

import com.tv5.afrique.http.model.ProgramTVResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.List;

public class ProgramTVPresenter implements ProgramTVMVP.Presenter {
    private static final int DISPOSABLE_ITEMS_ID = 0;

    private ProgramTVMVP.Model mModel;
    private ProgramTVMVP.View mView;
    private Disposable[] mDisposables;

    public ProgramTVPresenter(ProgramTVMVP.Model model){
        mModel = model;
        // Three slots; the program request lives at index DISPOSABLE_ITEMS_ID, and dispose() walks
        // every slot.
        mDisposables = new Disposable[DISPOSABLE_ITEMS_ID + 3];
    }

    @Override
    public void setView(ProgramTVMVP.View view) {
        mView = view;
    }

    @Override
    public void loadData() {
        loadProgramTV();
    }

    private void loadProgramTV() {
        mView.changeLoadingVisibility(true);
        mView.changeViewPagerVisibility(false);

        mDisposables[DISPOSABLE_ITEMS_ID + 0] = mModel.getProgramTV()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<LinkedHashMap<String, List<ProgramTVResponse>>>() {
                    @Override
                    public void onSuccess(@NonNull LinkedHashMap<String, List<ProgramTVResponse>> data) {
                        mView.changeLoadingVisibility(false);
                        mView.changeViewPagerVisibility(true);
                        mView.handleReceivingData(data);
                    }

                    // Failure only ends the loading state and shows the pager again. The error is
                    // not passed on, so the pager keeps whatever adapter it already had.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.changeLoadingVisibility(false);
                        mView.changeViewPagerVisibility(true);
                    }
                });
    }

    @Override
    public void dispose() {
        // Null and already-disposed entries are skipped, so a second call does nothing more.
        if (mDisposables != null) {
            for (Disposable disposable : mDisposables) {
                if (disposable != null && !disposable.isDisposed()) {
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
