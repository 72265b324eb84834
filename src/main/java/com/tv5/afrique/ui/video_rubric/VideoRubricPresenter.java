/*
 * Drives a video rubric screen by asking the model for either a whole rubric or pages of
 * thumbnails, running each request on the io scheduler and delivering the result on the Android
 * main thread to the attached view. Each load first pushes the filter visibility and current
 * ordering to the view, then starts the request. The resulting subscription is kept in one
 * Disposable field that dispose() cancels. A view must be set before any load, since the load
 * methods and callbacks call it without a null check.
 */
package com.tv5.afrique.ui.video_rubric;

import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.VideoThumbnail;
import com.tv5.afrique.model.enums.OrderBy;
import com.tv5.afrique.model.enums.VideoListType;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class VideoRubricPresenter implements VideoRubricMVP.Presenter {

    private VideoRubricMVP.Model mModel;
    private VideoRubricMVP.View mView;
    /**
     * Holds only the latest subscription; each load overwrites it, so dispose() cancels just that
     * one request.
     */
    private Disposable mDisposable;

    /**
     * Starts true and changes only when a non-empty page arrives, taking that page's own last-page
     * flag.
     */
    private boolean mIsLastPage;

    public VideoRubricPresenter(VideoRubricMVP.Model model) {
        mModel = model;
        mIsLastPage = true;
    }

    @Override
    public void detachView() {
        // Only drops the reference; a request still in flight stays subscribed until dispose() is
        // called.
        mView = null;
    }

    @Override
    public void setView(VideoRubricMVP.View view) {
        mView = view;
    }

    @Override
    public void dispose() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public boolean isRubricPaginated(VideoListType videoListType) {
        return mModel.isRubricPaginated(videoListType);
    }

    @Override
    public void loadPaginatedVideos(String rubricId, VideoListType videoListType, boolean isFirstLoad) {
        loadPaginatedVideos(rubricId, videoListType, isFirstLoad, null);
    }


    @Override
    public void loadVideos(String rubricId, VideoListType videoListType) {
        // Filters and ordering are set synchronously before the request starts, so the view shows
        // them even if the load then fails.
        mView.showFilters(mModel.shouldDisplayFilters(videoListType));
        mView.displayOrdering(mModel.getCurrentOrdering());
        // subscribeOn runs the model's work off the main thread, and observeOn brings both
        // callbacks back to the main thread, where Android views may be touched.
        mDisposable = mModel.getVideos(rubricId, videoListType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<VideoRubric>() {
                    @Override
                    public void onSuccess(VideoRubric videoRubric) {
                        mView.displayRubric(videoRubric);
                    }

                    @Override
                    public void onError(Throwable error) {
                        mView.showRetryView();
                    }
                });
    }

    @Override
    public void loadPaginatedVideos(String rubricId, VideoListType videoListType, boolean isFirstLoad, OrderBy orderBy) {
        mView.showFilters(mModel.shouldDisplayFilters(videoListType));
        // The ordering shows right away, before the page arrives: the requested one, or when it is
        // null the one the model resolves from the list type while building the request.
        Single<PaginatedData<List<VideoThumbnail>>> videos =
                mModel.getEndlessVideos(videoListType, isFirstLoad, orderBy);
        mView.displayOrdering(mModel.getCurrentOrdering());
        mDisposable = videos
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<PaginatedData<List<VideoThumbnail>>>() {
                    @Override
                    public void onSuccess(PaginatedData<List<VideoThumbnail>> paginatedVideos) {
                        // An empty page is handled like an error: the retry view is shown and
                        // mIsLastPage keeps its earlier value. For example, after a page with five
                        // items and isLastPage false, an empty next page leaves mIsLastPage false.
                        if (!paginatedVideos.getData().isEmpty()) {
                            mIsLastPage = paginatedVideos.isLastPage();
                            mView.updateEndlessVideos(paginatedVideos.getData(), paginatedVideos.isFirstPage(),
                                    paginatedVideos.isLastPage());
                        } else {
                            mView.showRetryView();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        mView.showRetryView();
                    }
                });
    }

    @Override
    public void showOrderingChoices() {
        // The current ordering is passed along with the full list so the dialog can mark which
        // choice is active.
        OrderBy current = mModel.getCurrentOrdering();
        List<OrderBy> orderBys = mModel.getOrderings();
        mView.displayOrderingDialog(current, orderBys);
    }

    @Override
    public void sortVideos(OrderBy orderBy) {
        // Choosing the ordering already in use does nothing: the view is not updated and no
        // request starts.
        if (!mModel.isAlreadySorted(orderBy)) {
            mView.displayOrdering(orderBy);
            // The earlier request is cancelled first, so its late result cannot replace the newly
            // sorted rubric on screen.
            dispose();
            mDisposable = mModel.sortVideos(orderBy)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<VideoRubric>() {
                        @Override
                        public void onSuccess(VideoRubric videoRubric) {
                            mView.displayRubric(videoRubric);
                        }

                        @Override
                        public void onError(Throwable error) {
                            mView.showRetryView();
                        }
                    });
        }
    }
}
