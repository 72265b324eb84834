/*
 * Loads a movie and its rubric of popular videos as one Single. getMovie first fetches and
 * converts the video, then fetches the rubric by the movie's rubric id ordered by popularity and
 * pairs the two. A failed rubric request is replaced by an empty response so the movie is still
 * emitted, while a failed video request fails the whole Single. getFullEpisode fetches the same
 * way and uses the default conversion.
 */
package com.tv5.afrique.ui.movie;

import androidx.core.util.Pair;

import com.tv5.afrique.http.model.VideoRubricResponse;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.enums.OrderBy;
import com.tv5.afrique.model.enums.VideoListType;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.repository.video.VideoRepository;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.serie.model.AbstractBaseSerieVideoModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class MovieModel extends AbstractBaseSerieVideoModel implements MovieMVP.Model {
    /**
     * Cap on popular thumbnails: a rubric with 25 is cut to the first 10, one with 10 or fewer is
     * left as is.
     */
    private final static int MAX_POPULAR_VIDEOS = 10;

    private VideoRepository mVideoRepository;

    public MovieModel(VideoRepository videoRepository, ATI ati) {
        super(ati);
        mVideoRepository = videoRepository;
    }

    @Override
    public Single<Pair<VideoRubric, Video>> getMovie (String id) {
        // Converts with the VIDEO type and no extra context values before the rubric lookup.
        return mVideoRepository.getVideoResponse(id)
            .map(videoResponse -> videoResponse.toVideo(null, null, null, false, VideoType.VIDEO))
            .flatMap(new Function<Video, SingleSource<? extends Pair<VideoRubric, Video>>> () {
                @Override
                public SingleSource<? extends Pair<VideoRubric, Video>> apply(Video movie) throws Exception {
                    // Runs only after the video arrives, because the rubric id comes from the
                    // converted movie.
                    return mVideoRepository.getVideoRubricById(movie.getRubricId(), VideoListType.VIDEO_RUBRIC, OrderBy.MOST_POPULAR)
                        .onErrorReturn(new Function<Throwable, VideoRubricResponse>() {
                            @Override
                            public VideoRubricResponse apply(Throwable throwable) throws Exception {
                                // Empty fallback; toVideoRubric may then give null or a rubric
                                // without videos, which the checks below let through untrimmed.
                                return new VideoRubricResponse();
                            }
                        })
                        .map(videoRubricResponse -> {
                            VideoRubric popularSeries = videoRubricResponse.toVideoRubric();
                            if (popularSeries != null && popularSeries.hasVideos() && popularSeries.getVideoThumbnails().size() > MAX_POPULAR_VIDEOS) {
                                // subList returns a view backed by the original list rather than a
                                // new list.
                                popularSeries.setVideoThumbnails(popularSeries.getVideoThumbnails().subList(0, MAX_POPULAR_VIDEOS));
                            }
                            return new Pair<>(popularSeries, movie);
                        });
                }
            });
    }

    @Override
    public Single<Video> getFullEpisode(String entryPointId) {
        return mVideoRepository.getVideoResponse(entryPointId)
            .map(videoResponse -> videoResponse.toVideo());
    }
}
