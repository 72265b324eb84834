/*
 * Fetches the data for the home video screen from the video and article repositories and turns
 * response objects into display models. Each method maps the repository's Single with a conversion
 * step. The regular rubrics and the carousel are plain list conversions. The popular, recent and
 * downloadable lists are each wrapped in a built VideoRubric with a localized title and a list
 * type.
 */
package com.tv5.afrique.ui.home_video;

import android.content.Context;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.CarouselItemResponse;
import com.tv5.afrique.http.model.VideoRubricResponse;
import com.tv5.afrique.http.model.VideoThumbnailResponse;
import com.tv5.afrique.http.model.enums.CarouselType;
import com.tv5.afrique.model.CarouselItem;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.VideoThumbnail;
import com.tv5.afrique.model.enums.OrderBy;
import com.tv5.afrique.model.enums.VideoListType;
import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.video.VideoRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

class HomeVideoModel implements HomeVideoMVP.Model {
    /**
     * Used only to read the localized titles of the three built rubrics.
     */
    private Context mContext;
    private VideoRepository mVideoRepository;
    private ArticleRepository mArticleRepository;

    public HomeVideoModel(Context context,
                          VideoRepository videoRepository,
                          ArticleRepository articleRepository) {
        mContext = context;
        mVideoRepository = videoRepository;
        mArticleRepository = articleRepository;
    }

    @Override
    public Single<List<VideoRubric>> getVideoRubrics() {
        // Converts each response in order, and an empty response list gives an empty rubric list.
        // An exception thrown during a conversion is delivered as the Single's error instead of
        // escaping.
        return mVideoRepository.getVideoRubrics()
                .map(new Function<List<VideoRubricResponse>, List<VideoRubric>>() {
                    @Override
                    public List<VideoRubric> apply(List<VideoRubricResponse> videoRubricResponses) throws Exception {
                        List<VideoRubric> videoRubrics = new ArrayList<>();
                        for (VideoRubricResponse response : videoRubricResponses) {
                            videoRubrics.add(response.toVideoRubric());
                        }
                        return videoRubrics;
                    }
                });
    }

    @Override
    public Single<List<CarouselItem>> getVideoCarousel() {
        // Requests the carousel of type HOMEPAGE_VIDEO, the same type that HomeVideoModule builds
        // the carousel adapter with.
        return mArticleRepository.getCarousel(CarouselType.HOMEPAGE_VIDEO)
                .map(new Function<List<CarouselItemResponse>, List<CarouselItem>>() {
                    @Override
                    public List<CarouselItem> apply(List<CarouselItemResponse> carouselItemResponses) throws Exception {
                        List<CarouselItem> carouselItems = new ArrayList<>();
                        for (CarouselItemResponse response : carouselItemResponses) {
                            carouselItems.add(response.toCarouselItem());
                        }
                        return carouselItems;
                    }
                });
    }

    @Override
    public Single<VideoRubric> getPopularVideos() {
        // Differs from getRecentVideos only in the ordering value and in the title and type set on
        // the result.
        return mVideoRepository.getUnPaginatedVideos(null, null, OrderBy.MOST_POPULAR, 0, 10)
                .map(new Function<List<VideoThumbnailResponse>, VideoRubric>() {
                    @Override
                    public VideoRubric apply(List<VideoThumbnailResponse> videoThumbnailResponses) throws Exception {
                        VideoRubric videoRubric = new VideoRubric();
                        // All three built rubrics get the same empty id, so the type set below,
                        // not the id, is what tells them apart.
                        videoRubric.setId("");
                        videoRubric.setTitle(mContext.getString(R.string.most_popular));
                        videoRubric.setType(VideoListType.MOST_POPULAR);
                        List<VideoThumbnail> videoThumbnails = new ArrayList<>();
                        for (VideoThumbnailResponse response : videoThumbnailResponses) {
                            videoThumbnails.add(response.toVideoThumbnail());
                        }
                        // The thumbnails keep the repository order, and an empty response still
                        // produces a rubric, only with no thumbnails.
                        videoRubric.setVideoThumbnails(videoThumbnails);
                        return videoRubric;
                    }
                });
    }

    @Override
    public Single<VideoRubric> getRecentVideos() {
        return mVideoRepository.getUnPaginatedVideos(null, null, OrderBy.MOST_RECENT, 0, 10)
                .map(new Function<List<VideoThumbnailResponse>, VideoRubric>() {
                    @Override
                    public VideoRubric apply(List<VideoThumbnailResponse> videoThumbnailResponses) throws Exception {
                        VideoRubric videoRubric = new VideoRubric();
                        videoRubric.setId("");
                        videoRubric.setTitle(mContext.getString(R.string.most_recent));
                        // Apart from the ordering argument, this title and this type, the
                        // conversion matches getPopularVideos step for step.
                        videoRubric.setType(VideoListType.MOST_RECENT);
                        List<VideoThumbnail> videoThumbnails = new ArrayList<>();
                        for (VideoThumbnailResponse response : videoThumbnailResponses) {
                            videoThumbnails.add(response.toVideoThumbnail());
                        }
                        videoRubric.setVideoThumbnails(videoThumbnails);
                        return videoRubric;
                    }
                });
    }

    @Override
    public Single<VideoRubric> getDownloadableVideos() {
        // Passes true in the second position and no ordering, unlike the other two lists, which
        // pass null there and an ordering.
        return mVideoRepository.getUnPaginatedVideos(null, true, null, 0, 10)
                .map(new Function<List<VideoThumbnailResponse>, VideoRubric>() {
                    @Override
                    public VideoRubric apply(List<VideoThumbnailResponse> videoThumbnailResponses) throws Exception {
                        VideoRubric videoRubric = new VideoRubric();
                        videoRubric.setId("");
                        videoRubric.setTitle(mContext.getString(R.string.downloadable_content));
                        videoRubric.setType(VideoListType.DOWNLOADABLE);
                        List<VideoThumbnail> videoThumbnails = new ArrayList<>();
                        for (VideoThumbnailResponse response : videoThumbnailResponses) {
                            videoThumbnails.add(response.toVideoThumbnail());
                        }
                        videoRubric.setVideoThumbnails(videoThumbnails);
                        return videoRubric;
                    }
                });
    }
}
