/*
 * Loads the video home screen as two independent RxJava requests and forwards their results to the
 * attached view. loadContent runs both on the io scheduler and delivers results on the Android
 * main thread. The first pairs the rubric list with the carousel and shows a retry view if either
 * fails; the second gathers up to three special rubrics and leaves out any that fail. setView and
 * detachView set and clear the view, both callbacks skip a null view, and the two subscriptions
 * sit in a two-slot array so dispose can cancel them.
 */
package com.tv5.afrique.ui.home_video;

import android.util.Pair;

import com.tv5.afrique.model.CarouselItem;
import com.tv5.afrique.model.VideoRubric;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function3;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Méthodes principales du {@link HomeVideoMVP.Presenter}.
 */
class HomeVideoPresenter implements HomeVideoMVP.Presenter {
    /**
     * Identifiant de la disposable des rubriques et carouselle
     */
    private static final int DISPOSABLE_VIDEO_RUBRICS_ID = 0;
    /**
     * Identifiant de la disposable des rubriques spéciales
     */
    private static final int DISPOSABLE_VIDEOS_ID = 1;

    private HomeVideoMVP.View mView;
    private HomeVideoMVP.Model mModel;
    /**
     * Tableau de \ref Disposable à disposer.
     */
    private Disposable[] mDisposables;

    /**
     * {@link HomeVideoPresenter} constructeur
     *
     * @param model {@link HomeVideoMVP.Model} à utiliser
     */
    public HomeVideoPresenter(HomeVideoMVP.Model model) {
        this.mModel = model;
        // Each request has one slot, and a slot stays null until loadContent fills it, which
        // dispose tolerates.
        mDisposables = new Disposable[2];
    }

    @Override
    public void setView(HomeVideoMVP.View view) {
        mView = view;
    }

    @Override
    public void loadContent() {
        // Single.zip emits only once both sources succeed; if either fails, the pair is never
        // built and onError runs instead.
        mDisposables[DISPOSABLE_VIDEO_RUBRICS_ID] =
                Single.zip(mModel.getVideoRubrics(), mModel.getVideoCarousel(),
                        new BiFunction<List<VideoRubric>, List<CarouselItem>, Pair<List<VideoRubric>, List<CarouselItem>>>() {
                            @Override
                            public Pair<List<VideoRubric>, List<CarouselItem>> apply(@io.reactivex.annotations.NonNull List<VideoRubric> rubrics, @io.reactivex.annotations.NonNull List<CarouselItem> carouselItems) throws Exception {
                                return new Pair<>(rubrics, carouselItems);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<Pair<List<VideoRubric>, List<CarouselItem>>>() {
                            @Override
                            public void onSuccess(Pair<List<VideoRubric>, List<CarouselItem>> lists) {
                                // The view may have been detached while the request was running,
                                // so results that arrive afterwards are dropped.
                                if (mView != null) {
                                    mView.displayMainContent(lists.first, lists.second);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (mView != null) {
                                    mView.displayRetryView();
                                }
                            }
                        });

        // Each source falls back to EMPTY_RUBRIC on error, so this zip still succeeds when some
        // sources fail, and only the failed rubrics are left out.
        mDisposables[DISPOSABLE_VIDEOS_ID] =
                Single.zip(
                        mModel.getPopularVideos().onErrorReturnItem(VideoRubric.EMPTY_RUBRIC),
                        mModel.getRecentVideos().onErrorReturnItem(VideoRubric.EMPTY_RUBRIC),
                        mModel.getDownloadableVideos().onErrorReturnItem(VideoRubric.EMPTY_RUBRIC),
                        new Function3<VideoRubric, VideoRubric, VideoRubric, List<VideoRubric>>() {
                            @Override
                            public List<VideoRubric> apply(@io.reactivex.annotations.NonNull final VideoRubric popular, @io.reactivex.annotations.NonNull final VideoRubric recent, @io.reactivex.annotations.NonNull final VideoRubric downloadable) throws Exception {
                                // Rubrics are kept in the order popular, recent, downloadable, and
                                // sentinels are removed by identity: if only the recent request
                                // fails the list is [popular, downloadable], and if all three fail
                                // it is empty.
                                return new ArrayList<VideoRubric>() {{
                                    if (popular != VideoRubric.EMPTY_RUBRIC) {
                                        add(popular);
                                    }
                                    if (recent != VideoRubric.EMPTY_RUBRIC) {
                                        add(recent);
                                    }
                                    if (downloadable != VideoRubric.EMPTY_RUBRIC) {
                                        add(downloadable);
                                    }
                                }};
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableSingleObserver<List<VideoRubric>>() {
                            @Override
                            public void onSuccess(List<VideoRubric> videoRubrics) {
                                if (mView != null) {
                                    mView.displaySpecialRubrics(videoRubrics);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        });
    }

    @Override
    public void detachView() {
        // This only clears the reference: requests keep running until dispose is called, and their
        // callbacks then find mView null and do nothing.
        mView = null;
    }

    @Override
    public void dispose() {
        if (mDisposables != null) {
            // Empty slots and subscriptions that are already finished or cancelled are skipped, so
            // calling dispose before loadContent or more than once does nothing extra.
            for (Disposable disposable : mDisposables) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }
}
