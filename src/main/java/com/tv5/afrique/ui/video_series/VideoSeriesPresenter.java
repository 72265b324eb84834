/*
 * Drives the video series screen. Each load method subscribes to a model Single on the io
 * scheduler, receives the result on the Android main thread, and hands the result or error to the
 * view. Results of loadSeries and loadSeason are kept as the current series, season and rubric,
 * and later calls read them. loadFullEpisode takes the season number from mCurrentSeason, and
 * getTopic reads the rubric's title, so both expect an earlier load to have succeeded.
 * Subscriptions are kept one per kind so that dispose can cancel them all.
 */
package com.tv5.afrique.ui.video_series;

import com.tv5.afrique.model.Season;
import com.tv5.afrique.model.Series;
import com.tv5.afrique.model.SeriesAndVideoRubric;
import com.tv5.afrique.model.SeriesData;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.ui.base.serie.model.BaseVideoSerieModel;
import com.tv5.afrique.ui.base.serie.presenter.AbstractBaseSerieVideoPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class VideoSeriesPresenter extends AbstractBaseSerieVideoPresenter implements VideoSeriesMVP.Presenter {

    /**
     * Slot indexes into mDisposables; each kind of load stores only its latest subscription. The
     * array is created with four entries, one per index, so adding a kind means enlarging it.
     */
    private static final int DISPOSABLE_SERIES_ID = 0;
    private static final int DISPOSABLE_SEASON_ID = 1;
    private static final int DISPOSABLE_EPISODE_ID = 2;
    private static final int DISPOSABLE_NEXT_VIDEO_ID = 3;

    private VideoSeriesMVP.Model mModel;
    private VideoSeriesMVP.View mView;
    /**
     * Set to the first season when a series loads, and replaced whenever loadSeason succeeds.
     */
    private Season mCurrentSeason;
    /**
     * Set by loadSeries; getTopic dereferences it.
     */
    private VideoRubric mCurrentVideoRubric;
    private Series mSeries;

    private Disposable[] mDisposables;

    public VideoSeriesPresenter(VideoSeriesMVP.Model model) {
        mModel = model;
        mDisposables = new Disposable[4];
    }

    @Override
    public void setView(VideoSeriesMVP.View view) {
        mView = view;
    }


    @Override
    public void loadSeries(SeriesData seriesData) {
        // Storing the subscription here lets dispose() cancel this load.
        mDisposables[DISPOSABLE_SERIES_ID] = mModel.getSeries(seriesData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<SeriesAndVideoRubric>() {
                    @Override
                    public void onSuccess(SeriesAndVideoRubric seriesAndVideoRubric) {
                        mSeries = seriesAndVideoRubric.getSeries();

                        // With a null or empty season list, mCurrentSeason keeps its previous
                        // value, which is null if no season has loaded yet.
                        if (mSeries.getSeasons() != null && mSeries.getSeasons().isEmpty() == false) {
                            mCurrentSeason = (Season) mSeries.getSeasons().get(0);
                        }
                        mCurrentVideoRubric = seriesAndVideoRubric.getVideoRubric();
                        mView.updateSeries(mCurrentVideoRubric,
                                mSeries,
                                seriesAndVideoRubric.getSeasonIndex(),
                                seriesAndVideoRubric.getEpisodeIndex());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                    }
                });
    }



    @Override
    public VideoRubric getCurrentRubric() {
        return mCurrentVideoRubric;
    }

    @Override
    public void loadSeason(final String seasonNumber) {
        // A season load still running is cancelled first, so an older, slower response cannot
        // overwrite mCurrentSeason after a newer one. For example, choosing one season and then
        // another in quick succession drops the first request.
        if (mDisposables[DISPOSABLE_SEASON_ID] != null && mDisposables[DISPOSABLE_SEASON_ID].isDisposed() == false) {
            mDisposables[DISPOSABLE_SEASON_ID].dispose();
        }
        mDisposables[DISPOSABLE_SEASON_ID] = mModel.getSeason(seasonNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Season>() {
                    @Override
                    public void onSuccess(Season season) {
                        mCurrentSeason = season;
                        mView.updateSeason(season);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed season load reaches the view as updateSeason(null) rather than
                        // onError, and mCurrentSeason stays as it was.
                        mView.updateSeason(null);
                    }
                });

    }

    @Override
    public void loadFullEpisode(String serieId, String episodeId, String videoId) {
        // The season number is read from mCurrentSeason when the call is made, and episodeOnline
        // is passed as false.
        mDisposables[DISPOSABLE_EPISODE_ID] = mModel.getFullEpisode(serieId, mCurrentSeason.getNumber(), episodeId, false, videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Video>() {
                    @Override
                    public void onSuccess(Video video) {
                        mView.updateFullEpisode(video);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e);
                    }
                });
    }


    @Override
    public Series getSeries() {
        return mSeries;
    }

    @Override
    public Season getCurrentSeason() {
        return mCurrentSeason;
    }

    @Override
    public void loadNextVideo(final String videoId) {
        // Uses the id-only getFullEpisode, so the Video is converted without the series and season
        // ids.
        mDisposables[DISPOSABLE_NEXT_VIDEO_ID] = mModel.getFullEpisode(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Video>() {
                    @Override
                    public void onSuccess(Video video) {
                        mView.onNextVideoLoaded(video);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void dispose() {
        // Cancels each subscription still running, so their callbacks never reach the view. The
        // array and the view reference are kept.
        if (mDisposables != null) {
            for (Disposable disposable : mDisposables) {
                if (disposable != null && disposable.isDisposed() == false) {
                    disposable.dispose();
                }
            }
        }
    }

    @Override
    public void detachView() {
        // Only clears the view; running subscriptions stop only through dispose().
        mView = null;
    }

    @Override
    protected BaseVideoSerieModel getModel() {
        return mModel;
    }

    @Override
    protected String getTopic() {
        // Returns the title of the rubric stored by the last successful loadSeries.
        return getCurrentRubric().getTitle();
    }
}
