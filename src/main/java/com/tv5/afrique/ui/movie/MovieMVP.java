/*
 * Declares the contracts of the movie screen: the model returns RxJava Singles, the presenter
 * loads data and receives player state changes, and the view gets results back through callbacks.
 */
package com.tv5.afrique.ui.movie;

import androidx.core.util.Pair;

import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.base.serie.model.BaseVideoSerieModel;
import com.tv5.afrique.ui.my_downloads.download_file_info.RunningDownloadListener;
import com.tv5.afrique.ui.player.PlayerFragment;

import io.reactivex.Single;

public interface MovieMVP {

    interface Model extends BaseVideoSerieModel {
        Single<Video> getFullEpisode(String entryPointId);

        /**
         * Emits the movie together with its rubric of popular videos as one pair.
         */
        Single<Pair<VideoRubric, Video>> getMovie(String id);
    }

    interface View extends BaseMVP.View {
        /**
         * Success callback for loadMovie; onError is the failure path.
         */
        void updateMovie(VideoRubric series, Video movie, boolean isAccessPassValid);

        void fetchPlayerPosition();

        void onNextVideoLoaded(Video nextVideo);

        void onError(Throwable t);
    }

    interface Presenter extends BaseMVP.Presenter<View>, PlayerFragment.OnPlayerStateChangeListener {
        VideoRubric getCurrentRubric();

        void loadMovie(String id, RunningDownloadListener runningDownloadListener);

        void startPositionFetching();

        void stopPositionFetching();

        void loadNextVideo(String id);

        /**
         * MovieFragment ignores the returned boolean.
         */
        boolean reloadDownload(String videoId, RunningDownloadListener runningDownloadListener);
    }
}
