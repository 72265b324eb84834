/*
 * Loads a movie and its next episode from the model on an IO thread and delivers the results to
 * the attached view on the main thread. It also polls the view for the player position once per
 * second. Each running subscription is kept in a fixed three-slot array indexed by the
 * DISPOSABLE_* constants, so stopPositionFetching can cancel the poll alone while dispose cancels
 * every slot. The view is set through setView and cleared by detachView. getTopic reads the rubric
 * that only a successful loadMovie stores.
 */
package com.tv5.afrique.ui.movie;

import androidx.core.util.Pair;

import com.liulishuo.filedownloader.FileDownloader;
import com.tv5.afrique.http.download.TV5FileDownloadListener;
import com.tv5.afrique.model.Download;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.ui.base.serie.model.BaseVideoSerieModel;
import com.tv5.afrique.ui.base.serie.presenter.AbstractBaseSerieVideoPresenter;
import com.tv5.afrique.ui.my_downloads.download_file_info.RunningDownloadListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MoviePresenter extends AbstractBaseSerieVideoPresenter implements MovieMVP.Presenter {
    private static final int DISPOSABLE_MOVIE_ID = 0;
    private static final int DISPOSABLE_FETCHING_ID = 1;
    private static final int DISPOSABLE_NEXT_EPISODE_ID = 2;
    private MovieMVP.View mView;
    private MovieMVP.Model mModel;
    /**
     * One slot per kind of request; starting a request again replaces the handle stored in its
     * slot.
     */
    private Disposable[] mDisposables;
    private VideoRubric mCurrentVideoRubric;


    public MoviePresenter(MovieMVP.Model model) {
        super();
        mModel = model;
        mDisposables = new Disposable[3];
    }

    @Override
    public void setView(MovieMVP.View view) {
        mView = view;
    }

    @Override
    public void loadMovie(String id, RunningDownloadListener listener) {
        mDisposables[DISPOSABLE_MOVIE_ID] = mModel.getMovie(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Pair<VideoRubric, Video>>() {
                    @Override
                    public void onSuccess(Pair<VideoRubric, Video> movieVideo) {
                        // The download state is checked, and its listener reattached, before the
                        // view is updated, so the view gets the isDownloaded flag in the same
                        // call.
                        boolean isDownloaded = reloadDownload(id, listener);
                        mView.updateMovie(movieVideo.first, movieVideo.second, isDownloaded);
                        mCurrentVideoRubric = movieVideo.first;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        mView.onError(throwable);
                    }
                });
    }

    @Override
    public boolean reloadDownload(String id, RunningDownloadListener listener) {
        Download download = Download.getDownloadById(id);
        // No saved download (null) yields false and attaches no listener. An unfinished one gets
        // its FileDownloader listener replaced, so progress for that id reaches the given
        // listener. A finished one is left as is and yields true.
        boolean isDownloadingDone = download != null ? download.isDownloadingDone() : false;

        if(isDownloadingDone == false && download != null) {
            FileDownloader.getImpl().replaceListener(download.getDownloadId(),
                    new TV5FileDownloadListener(download, listener));
        }
        return isDownloadingDone;
    }

    @Override
    public void startPositionFetching() {
        // startWith(0L) makes the first position fetch happen at once rather than after the first
        // one-second wait.
        mDisposables[DISPOSABLE_FETCHING_ID] = Observable.interval(1, TimeUnit.SECONDS)
                .startWith(0L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    // Runs on the main thread because of observeOn. The view is null-checked
                    // because ticks continue after detachView until stopPositionFetching or
                    // dispose is called.
                    @Override
                    public void accept(Long tick) throws Exception {
                        // tick is 0, 1, 2, 3...
                        if(mView != null) {
                            mView.fetchPlayerPosition();
                        }
                    }
                });
    }

    @Override
    public void stopPositionFetching() {
        // Only the position poll is cancelled; movie and next-episode requests in the other slots
        // keep running.
        if (mDisposables != null && mDisposables.length > 1 && mDisposables[DISPOSABLE_FETCHING_ID] != null && !mDisposables[DISPOSABLE_FETCHING_ID].isDisposed()) {
            mDisposables[DISPOSABLE_FETCHING_ID].dispose();
        }
    }

    @Override
    public VideoRubric getCurrentRubric() {
        return mCurrentVideoRubric;
    }

    @Override
    public void loadNextVideo(String id) {
        // Uses its own slot, so dispose() cancels it as well as a pending loadMovie.
        mDisposables[DISPOSABLE_NEXT_EPISODE_ID] = mModel.getFullEpisode(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Video>() {
                    @Override
                    public void onSuccess(Video movieVideo) {
                        mView.onNextVideoLoaded(movieVideo);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // UGLY, but the user does not see it anyway...
                    }
                });
    }

    @Override
    public void dispose() {
        if (mDisposables != null) {
            // Slots that were never filled stay null, and already-finished subscriptions are
            // skipped, so dispose can be called more than once.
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

    @Override
    protected BaseVideoSerieModel getModel() {
        return mModel;
    }

    @Override
    protected String getTopic() {
        // Requires a successful loadMovie first, since mCurrentVideoRubric is only assigned in its
        // onSuccess.
        return getCurrentRubric().getTitle();
    }
}
