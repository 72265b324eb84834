/*
 * Drives the video search screen between a model and a view. Each load subscribes to a model
 * Single on the io scheduler and hands the result to the view on the Android main thread, and the
 * suggestion and search loads toggle the loading indicator around the request. The latest
 * subscription of each request kind is kept in a three-slot array so dispose() can cancel it.
 * setView must be called before the suggestion and search loads, since they call the view straight
 * away. loadSearchVideos stores the query that loadMoreVideos later reuses for following pages.
 */
package com.tv5.afrique.ui.video_search;

import com.tv5.afrique.http.model.VideoSearchResponse;
import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.root.atinternet.ATI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VideoSearchPresenter implements VideoSearchMVP.Presenter {
    /**
     * Slot indices into mDisposables; a new request of a kind replaces whatever that slot held, so
     * dispose() reaches only the latest one of each kind.
     */
    private static final int DISPOSABLE_SUGGESTIONS = 0;
    private static final int DISPOSABLE_GET_VIDEOS = 1;
    private static final int DISPOSABLE_GET_VIDEO_SHORTCUTS = 2;
    private VideoSearchMVP.Model mModel;
    private VideoSearchMVP.View mView;
    private ATI ati;
    private Disposable[] mDisposables;

    public VideoSearchPresenter(VideoSearchMVP.Model model, ATI ati) {
        mModel = model;
        this.ati = ati;
        mDisposables = new Disposable[3];
    }

    @Override
    public void setView(VideoSearchMVP.View view) {
        this.mView = view;
    }

    @Override
    public void dispose() {
        // Slots for kinds never requested are still null and are skipped; the array and the view
        // are left as they are.
        for (Disposable disposable : mDisposables) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void loadSuggestionsByQuery(String query) {
        mView.changeLoadingVisibility(true);
        mDisposables[DISPOSABLE_SUGGESTIONS] = mModel.getSuggestions(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<String[]>() {
                    @Override
                    public void onSuccess(@NonNull String[] suggestions) {
                        mView.showSuggestions(suggestions);
                        // The list is stored in the model so getSuggestion(position) can map a row
                        // of the shown list back to its text.
                        mModel.setSuggestions(suggestions);
                        mView.changeLoadingVisibility(false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.changeLoadingVisibility(false);
                    }
                });
    }

    @Override
    public void loadSearchVideos(final String query) {
        mView.changeLoadingVisibility(true);
        // Stored before the request so loadMoreVideos keeps using this query for the next pages;
        // true asks the model for the first page.
        mModel.setLastSearchQuery(query);
        loadVideos(query, true);
        mView.hideSuggestions();
        mView.showSearchedText(query);
    }

    @Override
    public void loadMoreVideos() {
        // Unlike loadSearchVideos, this does not turn the loading indicator on or touch the
        // suggestions.
        loadVideos(mModel.getLastSearchQuery(), false);
    }

    private void loadVideos(final String query, boolean isFirstPage) {
        mDisposables[DISPOSABLE_GET_VIDEOS] = mModel.getSearchedVideos(query, isFirstPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<PaginatedData<List<VideoSearchResponse>>>() {
                    @Override
                    public void onSuccess(@NonNull PaginatedData<List<VideoSearchResponse>> listPaginatedData) {
                        // The first and last page flags come from the response rather than from
                        // the isFirstPage argument.
                        mView.updateSearchResults(listPaginatedData.getData(), listPaginatedData.isFirstPage(), listPaginatedData.isLastPage());
                        ati.sendSearchResults(query, listPaginatedData.getData().size());
                        mView.changeLoadingVisibility(false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.showLoadingDataError();
                        mView.changeLoadingVisibility(false);
                    }
                });
    }

    @Override
    public String getSuggestion(int position) {
        return mModel.getSuggestion(position);
    }

    @Override
    public void loadVideoRubrics() {
        // Rubric loading leaves the loading indicator alone, and both callbacks check for a
        // detached view before touching it.
        mDisposables[DISPOSABLE_GET_VIDEO_SHORTCUTS] = mModel.getVideoRubrics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<VideoRubric>>() {
                    @Override
                    public void onSuccess(@NonNull List<VideoRubric> videoRubrics) {
                        if (mView != null) {
                            mView.updateVideoShortcutHubs(videoRubrics);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (mView != null) {
                            mView.onVideoShortcutHubError();
                        }
                    }
                });
    }
}
