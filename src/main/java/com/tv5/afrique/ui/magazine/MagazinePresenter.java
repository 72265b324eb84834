/*
 * Drives the magazine screen. It asks the model for a magazine, or for the TV news when the data
 * is null, and flattens the episodes of the loaded seasons for the view. It queues the ids of
 * seasons that arrived without episodes, so that loadNextSeason can fetch them one at a time.
 * Every request runs on the io scheduler and reports back on the main thread to the view given to
 * setView, and each subscription sits in a fixed slot of mDisposables so dispose() can cancel them
 * all.
 */
package com.tv5.afrique.ui.magazine;

import com.tv5.afrique.model.Episode;
import com.tv5.afrique.model.Season;
import com.tv5.afrique.model.Series;
import com.tv5.afrique.model.SeriesAndVideoRubric;
import com.tv5.afrique.model.SeriesData;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.ui.base.serie.model.BaseVideoSerieModel;
import com.tv5.afrique.ui.base.serie.presenter.AbstractBaseSerieVideoPresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MagazinePresenter extends AbstractBaseSerieVideoPresenter
    implements MagazineMVP.Presenter {
  /**
   * Slot indexes into mDisposables; a new request of the same kind overwrites its slot, so
   * dispose() can cancel only the latest subscription of each kind.
   */
  private static final int DISPOSABLE_MAGAZINE_ID = 0;
  private static final int DISPOSABLE_SEASON_ID = 1;
  private static final int DISPOSABLE_EPISODE_ID = 2;
  private static final int DISPOSABLE_FETCHING_ID = 3;
  private static final int DISPOSABLE_NEXT_VIDEO = 4;

  private MagazineMVP.Model mModel;
  private MagazineMVP.View mView;
  private Series mMagazine;
  private VideoRubric mAlsoLikeRubric;
  /**
   * Id of the first episode in the flattened list; getFullEpisode is told whether the requested
   * episode matches it.
   */
  private String mLastEditionEpisodeId;
  /**
   * Queue of season ids still to fetch; loadMagazine appends to it and the season callback removes
   * its head.
   */
  private List<String> mSeasonsIds;

  private Disposable[] mDisposables;

  public MagazinePresenter(MagazineMVP.Model model) {
    mModel = model;
    mSeasonsIds = new ArrayList<>();
    mDisposables = new Disposable[5];
  }

  @Override
  public void setView(MagazineMVP.View view) {
    mView = view;
  }

  @Override
  public void loadMagazine(SeriesData data) {
    mDisposables[DISPOSABLE_MAGAZINE_ID] =
        mModel.getMagazine(data).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<SeriesAndVideoRubric>() {
              @Override
              public void onSuccess(SeriesAndVideoRubric seriesAndVideoRubric) {
                mMagazine = seriesAndVideoRubric.getSeries();
                mAlsoLikeRubric = seriesAndVideoRubric.getVideoRubric();
                // The index arrives relative to its season, and the loop adds the episode counts
                // of earlier loaded seasons to turn it into an index into the flattened list.
                // Example: seasons of 3 episodes, not loaded, and 2 episodes, with season index 2
                // and episode index 1, give 1 + 3 = 4, which is the second episode of the third
                // season; the unloaded season adds nothing.
                int episodeIndex = seriesAndVideoRubric.getEpisodeIndex();

                List<Episode> episodes = new ArrayList<>();
                if (mMagazine.getSeasons() != null) {
                  for (int i = 0; i < mMagazine.getSeasons().size(); i++) {
                    Season season = mMagazine.getSeasons().get(i);
                    if (i < seriesAndVideoRubric.getSeasonIndex() && season.getEpisodes() != null) {
                      episodeIndex += season.getEpisodes().size();
                    }
                    if (season.getEpisodes() != null) {
                      episodes.addAll(season.getEpisodes());
                    } else {
                      // seasons without episodes are loaded later, one by one
                      mSeasonsIds.add(season.getId());
                    }
                  }
                  if (!episodes.isEmpty()) {
                    // position 0 is the last edition
                    mLastEditionEpisodeId = episodes.get(0).getId();
                  }
                }

                // True only when no season came back without episodes; otherwise updateAlsoLike
                // waits until loadNextSeason empties the queue.
                boolean allSeasonsLoaded = mSeasonsIds.isEmpty();
                mView.updateMagazine(mAlsoLikeRubric, mMagazine, episodes, episodeIndex,
                    allSeasonsLoaded);

                if (allSeasonsLoaded) {
                  mView.updateAlsoLike(mAlsoLikeRubric);
                }

                mAlsoLikeRubric = seriesAndVideoRubric.getVideoRubric();
              }

              @Override
              public void onError(Throwable e) {
                mView.onError(e);
              }
            });
  }

  @Override
  public void loadTvNews() {
    // TV news reuses the magazine flow with null data, and the model's getMagazine receives that
    // null as it is.
    loadMagazine(null);
  }

  @Override
  public void loadNextSeason() {
    // Seasons load strictly in queue order, head first. The id is removed only in the callback, so
    // a call made while a season is still loading is ignored.
    if (mSeasonsIds != null && !mSeasonsIds.isEmpty()
        && (mDisposables[DISPOSABLE_SEASON_ID] == null
        || mDisposables[DISPOSABLE_SEASON_ID].isDisposed())) {
      mDisposables[DISPOSABLE_SEASON_ID] =
          mModel.getSeason(mSeasonsIds.get(0)).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribeWith(new DisposableSingleObserver<Season>() {
                @Override
                public void onSuccess(Season season) {
                  // Inside the observer, this dispose() is the observer's own and not the
                  // presenter's; marking the observer disposed is what lets the guard above accept
                  // the next loadNextSeason call.
                  dispose();
                  mSeasonsIds.remove(0);
                  boolean allSeasonsLoaded = mSeasonsIds.isEmpty();

                  // A null season comes only from onError, so a failed season adds no episodes but
                  // still leaves the queue and can complete it.
                  if (season != null) {
                    mView.addEpisodes(season.getEpisodes());
                  }

                  if (allSeasonsLoaded) {
                    mView.updateAlsoLike(mAlsoLikeRubric);
                  }
                }

                @Override
                public void onError(Throwable e) {
                  // skip the season that failed to load
                  onSuccess(null);
                }
              });
    }
  }

  @Override
  public void loadFullEpisode(String magazineId, Episode episode) {
    // An episode that is already a Video goes to the view with no request; any other episode is
    // fetched in full by number and id, with a flag that says whether it is the last edition.
    if (episode instanceof Video) {
      mView.updateFullEpisode((Video) episode);
    } else {
      mDisposables[DISPOSABLE_EPISODE_ID] = mModel
          .getFullEpisode(magazineId, episode.getNumber(), null,
              episode.getId().equals(mLastEditionEpisodeId), episode.getId())
          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
  }

  @Override
  public VideoRubric getCurrentRubric() {
    return mAlsoLikeRubric;
  }

  @Override
  public Series getMagazine() {
    return mMagazine;
  }

  @Override
  public void startPositionFetching() {
    // startWith(0L) makes the first position fetch run at once; interval then repeats it every
    // second on the main thread until stopPositionFetching or dispose cancels it.
    mDisposables[DISPOSABLE_FETCHING_ID] =
        Observable.interval(1, TimeUnit.SECONDS).startWith(0L).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
          @Override
          public void accept(Long aLong) throws Exception {
            mView.fetchPlayerPosition();
          }
        });
  }

  @Override
  public void stopPositionFetching() {
    // The null and length checks let this run at any time, even before fetching has ever started.
    if (mDisposables != null && mDisposables.length > DISPOSABLE_FETCHING_ID
        && mDisposables[DISPOSABLE_FETCHING_ID] != null && !mDisposables[DISPOSABLE_FETCHING_ID]
        .isDisposed()) {
      mDisposables[DISPOSABLE_FETCHING_ID].dispose();
    }
  }

  @Override
  public void loadNextVideo(String videoId) {
    // onNextVideoLoaded is called only when the lookup succeeds; a failed lookup produces no
    // callback.
    mDisposables[DISPOSABLE_NEXT_VIDEO] =
        mModel.getVideo(videoId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(new DisposableSingleObserver<Video>() {
              @Override
              public void onSuccess(Video video) {
                mView.onNextVideoLoaded(video);
              }

              @Override public void onError(Throwable e) {

              }
            });
  }

  @Override
  public void dispose() {
    // Cancels every live subscription in every slot but keeps the view, so detachView is a
    // separate step.
    if (mDisposables != null) {
      for (Disposable mDisposable : mDisposables) {
        if (mDisposable != null && !mDisposable.isDisposed()) {
          mDisposable.dispose();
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
    // Requires loadMagazine to have succeeded first, because getCurrentRubric returns null until
    // then.
    return getCurrentRubric().getTitle();
  }
}
