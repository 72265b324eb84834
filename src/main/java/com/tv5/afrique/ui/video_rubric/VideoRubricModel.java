/*
 * Turns repository responses into view models and keeps the state that later calls need. getVideos
 * records the rubric id and type so that sortVideos can re-request them with a new ordering.
 * getEndlessVideos resolves an ordering, records it as current and asks the repository for pages
 * of 20 thumbnails. isAlreadySorted compares against whichever ordering was recorded last.
 */
package com.tv5.afrique.ui.video_rubric;

import com.tv5.afrique.http.model.VideoRubricResponse;
import com.tv5.afrique.http.model.VideoThumbnailResponse;
import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.VideoThumbnail;
import com.tv5.afrique.model.enums.OrderBy;
import com.tv5.afrique.model.enums.VideoListType;
import com.tv5.afrique.repository.video.VideoRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

class VideoRubricModel implements VideoRubricMVP.Model {
  private VideoRepository mVideoRepository;
  private String mRubricId;
  private VideoListType mType;
  /**
   * Starts as MOST_RECENT; sortVideos and getEndlessVideos replace it.
   */
  private OrderBy mCurrentOrdering = OrderBy.MOST_RECENT;
  /**
   * The two choices offered in the ordering dialog. getOrderings returns this list itself, so a
   * caller that changes it changes the model's list.
   */
  private List<OrderBy> mSortTypes = new ArrayList<OrderBy>() {
    {
      add(OrderBy.MOST_POPULAR);
      add(OrderBy.MOST_RECENT);
    }
  };


  public VideoRubricModel(VideoRepository videoRepository) {
    this.mVideoRepository = videoRepository;
  }

  /**
   * Stores the id and type before the request so that sortVideos can repeat it. The request uses
   * the current ordering.
   */
  @Override public Single<VideoRubric> getVideos(String videoRubricId, VideoListType type) {
    mRubricId = videoRubricId;
    mType = type;
    return this.mVideoRepository.getVideoRubricById(videoRubricId, type, mCurrentOrdering).map(new Function<VideoRubricResponse, VideoRubric>() {
      @Override public VideoRubric apply(VideoRubricResponse videoRubricResponse) throws Exception {
        return videoRubricResponse.toVideoRubric();
      }
    });
  }

  /**
   * If getVideos has not run yet, the stored id and type are still null and are passed on
   * unchanged.
   */
  @Override public Single<VideoRubric> sortVideos(OrderBy choice) {
    mCurrentOrdering = choice;
    return this.getVideos(mRubricId, mType);
  }

  @Override public OrderBy getCurrentOrdering() {
    return this.mCurrentOrdering;
  }

  @Override public List<OrderBy> getOrderings() {
    return this.mSortTypes;
  }

  @Override public Single<PaginatedData<List<VideoThumbnail>>> getEndlessVideos(VideoListType type, boolean fromScratch) {
    return getEndlessVideos(type, fromScratch, null);
  }

  /**
   * Ordering resolution: an explicit orderBy wins. Otherwise a MOST_POPULAR or MOST_RECENT list
   * uses the matching ordering, and DOWNLOADABLE uses MOST_POPULAR. For example, type MOST_RECENT
   * with a null orderBy resolves to MOST_RECENT. Any other type with no orderBy keeps null, and
   * mCurrentOrdering is left unchanged.
   */
  @Override public Single<PaginatedData<List<VideoThumbnail>>> getEndlessVideos(VideoListType type, boolean fromScratch, OrderBy orderBy) {
    OrderBy order = orderBy;
    if (order == null) {
      if (type == VideoListType.MOST_POPULAR) {
        order = OrderBy.MOST_POPULAR;
      } else if (type == VideoListType.MOST_RECENT) {
        order = OrderBy.MOST_RECENT;
      }
    }
    if (order == null && type == VideoListType.DOWNLOADABLE) {
        order = OrderBy.MOST_POPULAR;
    }
    if (order != null) {
      mCurrentOrdering = order;
    }
    // Page size is 20, and the flag is true only for DOWNLOADABLE lists.
    return this.mVideoRepository.getPaginatedVideos(fromScratch, null, type == VideoListType.DOWNLOADABLE, order, 20)
        .map(new Function<PaginatedData<List<VideoThumbnailResponse>>, PaginatedData<List<VideoThumbnail>>>() {
          @Override public PaginatedData<List<VideoThumbnail>> apply(PaginatedData<List<VideoThumbnailResponse>> data) throws Exception {
            List<VideoThumbnail> videoThumbnails = new ArrayList<>();
            for (VideoThumbnailResponse response : data.getData()) {
              videoThumbnails.add(response.toVideoThumbnail());
            }
            // Converts each response into a thumbnail and passes the source page along with the
            // converted list.
            return new PaginatedData<>(videoThumbnails, data);
          }
        });
  }

  /**
   * Enum identity comparison, so a null orderBy matches only a null current ordering.
   */
  @Override public boolean isAlreadySorted(OrderBy orderBy) {
    return mCurrentOrdering == orderBy;
  }

  /**
   * Every type except VIDEO_PLAYLIST and VIDEO_RUBRIC counts as paginated, including null.
   */
  @Override public boolean isRubricPaginated(VideoListType videoListType) {
    return videoListType != VideoListType.VIDEO_PLAYLIST && videoListType != VideoListType.VIDEO_RUBRIC;
  }

  /**
   * Filters are hidden only for MOST_POPULAR and MOST_RECENT, whose default ordering comes from
   * the list type itself.
   */
  @Override public boolean shouldDisplayFilters(VideoListType videoListType) {
    return videoListType != VideoListType.MOST_POPULAR && videoListType != VideoListType.MOST_RECENT;
  }
}
