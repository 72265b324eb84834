/*
 * Declares the three roles of the video rubric screen. Model holds data access and ordering state.
 * Presenter receives the fragment's actions and drives loading and sorting. View is what the
 * presenter calls back to show a rubric, pages, the ordering or the retry view.
 */
package com.tv5.afrique.ui.video_rubric;

import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.VideoThumbnail;
import com.tv5.afrique.model.enums.OrderBy;
import com.tv5.afrique.model.enums.VideoListType;
import com.tv5.afrique.ui.base.BaseMVP;

import io.reactivex.Single;

import java.util.List;

interface VideoRubricMVP {
  /**
   * Requests return Single, so each call gives at most one result or one error.
   */
  interface Model {
    Single<VideoRubric> getVideos(String videoRubricId, VideoListType type);
    Single<VideoRubric> sortVideos(OrderBy choice);
    OrderBy getCurrentOrdering();
    List<OrderBy> getOrderings();
    Single<PaginatedData<List<VideoThumbnail>>> getEndlessVideos(VideoListType type, boolean fromScratch);
    /**
     * The overload without an ordering lets the model choose one from the list type.
     */
    Single<PaginatedData<List<VideoThumbnail>>> getEndlessVideos(VideoListType type, boolean fromScratch, OrderBy orderBy);
    boolean isAlreadySorted(OrderBy orderBy);
    boolean isRubricPaginated(VideoListType videoListType);
    boolean shouldDisplayFilters(VideoListType videoListType);
  }

  /**
   * Typed to VideoRubricMVP.View so the presenter only calls back through the methods declared
   * below.
   */
  interface Presenter extends BaseMVP.Presenter<VideoRubricMVP.View> {
    void loadVideos(String videoRubricId, VideoListType type);
    void loadPaginatedVideos(String videoRubricId, VideoListType type, boolean fromScratch);
    void loadPaginatedVideos(String videoRubricId, VideoListType type, boolean fromScratch, OrderBy selectedOrder);
    void sortVideos(OrderBy choice);
    boolean isRubricPaginated(VideoListType videoListType);
    void showOrderingChoices();
  }

  /**
   * Callbacks the fragment implements.
   */
  interface View extends BaseMVP.View {
    void displayRubric(VideoRubric videoRubric);
    void updateEndlessVideos(List<VideoThumbnail> videos, boolean fromScratch, boolean isLastPage);
    void displayOrdering(OrderBy choice);
    void displayOrderingDialog(OrderBy currentChoice, List<OrderBy> choiceList);
    void showRetryView();
    void showFilters(boolean showFilter);
  }
}
