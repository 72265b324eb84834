/*
 * Loads each home feed section independently and pushes the result into the attached view. Every
 * load method asks the model for an RxJava Single, runs it on the IO scheduler, delivers it on the
 * Android main thread and keeps the resulting Disposable in its own slot of mDisposables, so
 * dispose() can cancel all pending requests at once. Article sections are trimmed to four items
 * and fall back to offline recordings on error, while the video section is fetched in two steps:
 * genres first, then their videos. Results reach a view only while one is set through setView, and
 * detachView cancels the requests and drops the view.
 */
package com.tv5.afrique.ui.home_feed;

import com.tv5.afrique.helper.OfflineHelper;
import com.tv5.afrique.http.model.TodayProgramsResponse;
import com.tv5.afrique.http.model.enums.CarouselType;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.CarouselItem;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.enums.OfflineType;
import com.tv5.afrique.model.service.SerieGenre;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Presenter.
 */
public class HomeFeedPresenter implements HomeFeedMVP.Presenter {

    /**
     * The maximum number of articles.
     */
    private static final int MAX_NB_OF_ITEMS = 4;

    /**
     * The maximum number of Top articles.
     */
    private static final int MAX_NB_OF_TOP_ITEMS = 4;

    /**
     * Slot indices into mDisposables, one per request kind; each must stay below the array length
     * set in the constructor (nine slots, 0 to 8).
     */
    private static final int DISPOSABLE_CAROUSEL_ID = 0;
    private static final int DISPOSABLE_HOME_ARTICLES_ID = 1;
    private static final int DISPOSABLE_HOME_VIDEO_GENRES_ID = 2;
    private static final int DISPOSABLE_TRENDING_HUBS_ID = 3;
    private static final int DISPOSABLE_TODAY_PROGRAM_ID = 4;
    private static final int DISPOSABLE_HOME_TOP_ARTICLES_ID = 5;
    private static final int DISPOSABLE_HOME_VIDEO_HUB_ID = 6;
    private static final int DISPOSABLE_LAST_TV_NEWS = 7;
    private static final int DISPOSABLE_HOME_VIDEOS_ID = 8;

    /**
     * Model to be used to retrieve data for the view.
     */
    private HomeFeedMVP.Model mModel;


    /**
     * Array of disposables for the current presenter.
     */
    private Disposable[] mDisposables;


    /**
     * Constructor.
     *
     * @param model Default dependency constructor for the model to be used in the presenter.
     */
    public HomeFeedPresenter(HomeFeedMVP.Model model) {
        mModel = model;
        // Nine slots match the ids 0 to 8 above; a new id needs a larger array, or its load throws
        // ArrayIndexOutOfBoundsException when storing its Disposable.
        mDisposables = new Disposable[9];
    }

    /**
     * View.
     */
    private HomeFeedMVP.View mView;

    @Override
    public void setView(HomeFeedMVP.View view) {
        // Every observer checks mView before touching it, so results that arrive while no view is
        // set are discarded rather than queued.
        mView = view;
    }

    @Override
    public void loadCarousel(CarouselType type) {
        // subscribeOn moves the model call onto the IO scheduler, and observeOn brings both
        // callbacks back to the Android main thread, so view updates run on the UI thread.
        mDisposables[DISPOSABLE_CAROUSEL_ID] = mModel.getCarousel(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<CarouselItem>>() {
                    @Override
                    public void onSuccess(List<CarouselItem> carousel) {
                        // Update view.
                        if (mView != null) {
                            mView.updateCarousel(carousel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Show error message.
                        if (mView != null) {
                            mView.onCarouselError();
                        }
                    }
                });
    }

    @Override
    public void loadHomeArticles() {
        // Uses the DISPOSABLE_HOME_ARTICLES_ID slot; the result is limited to MAX_NB_OF_ITEMS
        // before it reaches the view.
        mDisposables[DISPOSABLE_HOME_ARTICLES_ID] = mModel.getArticles().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<Article>>() {
                    @Override
                    public void onSuccess(List<Article> articles) {
                        // Update view.
                        if (mView != null) {
                            final List<Article> articlesFinal;
                            // Cut the list manually if this API returns more items than needed.
                            if (articles.size() > MAX_NB_OF_ITEMS) {
                                // Example: seven articles give subList(0, 4), the first four;
                                // subList returns a view backed by the received list, not a copy.
                                articlesFinal = articles.subList(0, MAX_NB_OF_ITEMS);
                            } else {
                                articlesFinal = articles;
                            }
                            mView.updateArticles(articlesFinal);
                        }
                    }

                    // Offline articles recorded under HOME_ARTICLE are routed through onSuccess,
                    // so they get the same four-item cut and view null check; the error is shown
                    // only when nothing was recorded (null or an empty list).
                    @Override
                    public void onError(Throwable e) {
                        // Fall back on recorded data.
                        List<Article> articles = OfflineHelper.getRecordedArticles(OfflineType.HOME_ARTICLE);
                        if (articles != null && !articles.isEmpty()) {
                            onSuccess(articles);
                        } else {
                            // Show error message.
                            if (mView != null) {
                                mView.onArticlesError();
                            }
                        }
                    }
                });
    }

    @Override
    public void loadHomeVideoGenres() {
        // Only the genre list is fetched here. On success the genres go to loadHomeVideos rather
        // than to the view, so the view sees nothing until the second request completes.
        mDisposables[DISPOSABLE_HOME_VIDEO_GENRES_ID] = mModel.getHomePageVideoGenres()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<SerieGenre>>() {
                    @Override
                    public void onSuccess(List<SerieGenre> genres) {
                        // Load the videos of each genre.
                        if (mView != null) {
                            // Because of the null check, the second request is not started at all
                            // when no view is attached.
                            loadHomeVideos(genres);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Show error message.
                        if (mView != null) {
                            mView.onVideoGenresError();
                        }
                    }
                });
    }

    /**
     * Second step of the video section: fetches videos for the given genres and sends the filled
     * SerieGenre list to the view. Its Disposable uses a separate slot from the genre request, so
     * dispose() cancels whichever step is pending.
     */
    public void loadHomeVideos(List<SerieGenre> genres) {
        mDisposables[DISPOSABLE_HOME_VIDEOS_ID] = mModel.getHomePageVideos(genres)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<SerieGenre>>() {
                    @Override
                    public void onSuccess(List<SerieGenre> serieGenres) {
                        // Update view.
                        if (mView != null) {
                            mView.updateVideoGenres(serieGenres);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Show error message.
                        if (mView != null) {
                            // Both steps report failure through onVideoGenresError, so the view
                            // cannot tell which request failed.
                            mView.onVideoGenresError();
                        }
                    }
                });
    }

    @Override
    public void loadTrendingHubs() {
        // Hubs are passed to the view unchanged, with no item limit and no offline fallback,
        // unlike the article sections.
        mDisposables[DISPOSABLE_TRENDING_HUBS_ID] = mModel.getHubs().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<Hub>>() {
                    @Override
                    public void onSuccess(List<Hub> hubs) {
                        // Update view.
                        if (mView != null) {
                            mView.updateTrendingHubs(hubs);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Show error message.
                        if (mView != null) {
                            mView.onTrendingHubsError();
                        }
                    }
                });
    }

    @Override
    public void loadTodayPrograms() {
        // The whole TodayProgramsResponse is handed to the view unaltered; nothing is trimmed or
        // filtered here.
        mDisposables[DISPOSABLE_TODAY_PROGRAM_ID] = mModel.getTodaysPrograms()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<TodayProgramsResponse>() {
                    @Override
                    public void onSuccess(TodayProgramsResponse programs) {
                        // Update view.
                        if (mView != null) {
                            mView.updateTodayPrograms(programs);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Show error message.
                        if (mView != null) {
                            mView.onTodayProgramsError();
                        }
                    }
                });
    }

    @Override
    public void dispose() {
        // Walks all nine slots and skips empty ones and those already disposed. Disposing a
        // DisposableSingleObserver stops its callbacks from firing, and the array keeps its
        // references, so later load calls can refill the slots.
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
        // Cancelling first means no pending request can deliver into the view after this call; the
        // view reference is cleared afterwards.
        dispose();
        mView = null;
    }

    @Override
    public void loadHomeTopArticles() {
        // The top-article limit of four is sent to the model, and onSuccess still trims, so both
        // the request and the list shown are bounded.
        mDisposables[DISPOSABLE_HOME_TOP_ARTICLES_ID] = mModel.getTopArticles(MAX_NB_OF_TOP_ITEMS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<Article>>() {
                    @Override
                    public void onSuccess(List<Article> articles) {
                        // Update view.
                        if (mView != null) {
                            final List<Article> articlesFinal;
                            // Cut the list manually if this API returns more items than needed.
                            if (articles.size() > MAX_NB_OF_TOP_ITEMS) {
                                articlesFinal = articles.subList(0, MAX_NB_OF_TOP_ITEMS);
                            } else {
                                articlesFinal = articles;
                            }
                            mView.updateTopArticles(articlesFinal);
                        }
                    }

                    // The fallback reads HOME_INFO_OTHER_ARTICLE recordings, a different category
                    // from loadHomeArticles, and also goes through onSuccess so the four-item
                    // limit applies.
                    @Override
                    public void onError(Throwable e) {
                        // Fall back on recorded data.
                        List<Article> articles = OfflineHelper.getRecordedArticles(OfflineType.HOME_INFO_OTHER_ARTICLE);
                        if (articles != null && !articles.isEmpty()) {
                            onSuccess(articles);
                        } else {
                            // Show error message.
                            if (mView != null) {
                                mView.onTopArticlesError();
                            }
                        }
                    }
                });
    }

    @Override
    public void loadVideoRubrics() {
        // Rubrics are stored under the DISPOSABLE_HOME_VIDEO_HUB_ID slot and reach the view
        // through updateVideoShortcutHubs.
        mDisposables[DISPOSABLE_HOME_VIDEO_HUB_ID] = mModel.getVideoRubrics().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<List<VideoRubric>>() {
                    @Override
                    public void onSuccess(List<VideoRubric> rubrics) {
                        // Update view.
                        if (mView != null) {
                            mView.updateVideoShortcutHubs(rubrics);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Show error message.
                        if (mView != null) {
                            mView.onVideoShortcutHubError();
                        }
                    }
                });
    }

    @Override
    public void loadLastTvNewsItem() {
        mDisposables[DISPOSABLE_LAST_TV_NEWS] = mModel.getLastTvNewsItem().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Video>() {
                    @Override
                    public void onSuccess(Video video) {
                        // Update view.
                        if (mView != null) {
                            mView.updateLastTvNewsItem(video);
                        }
                    }

                    // Failures are swallowed: the view is not told and keeps whatever it currently
                    // shows for the last TV news item.
                    @Override
                    public void onError(Throwable e) {
                        // Do nothing.
                    }
                });
    }

}
