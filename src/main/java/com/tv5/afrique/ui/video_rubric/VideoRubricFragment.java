/*
 * Shows the videos of one rubric or list in a RecyclerView, using the rubric id, title and list
 * type stored as arguments by newInstance. onCreate injects the presenter, adapter, analytics and
 * tablet flag, then asks the presenter whether this list type is paginated. onActivityCreated
 * wires the adapters and starts the first load through refresh. The presenter answers through the
 * View callbacks: displayRubric for a whole rubric, updateEndlessVideos for pages and
 * showRetryView on failure. These switch a ViewAnimator between content, retry and loading
 * children. Sorting runs from showOrderingChoices to displayOrderingDialog and then back through
 * onElementSelected.
 */
package com.tv5.afrique.ui.video_rubric;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.LaunchScreenHelper;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.VideoThumbnail;
import com.tv5.afrique.model.enums.OrderBy;
import com.tv5.afrique.model.enums.VideoListType;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.AbstractPresenterFragment;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.base.EndlessRecyclerViewAdapter;
import com.tv5.afrique.ui.widget.RetryView;

import java.util.List;

import javax.inject.Inject;

public class VideoRubricFragment extends AbstractPresenterFragment implements VideoRubricMVP.View,
        VideoRubricThumbnailsAdapter.VideoRubricThumbnailsAdapterListener,
        BottomListDialogFragment.BottomListDialogListener<OrderBy>,
        EndlessRecyclerViewAdapter.RequestToLoadMoreListener {
  /**
   * Argument keys; the fragment reads the values back from getArguments each time it needs them
   * rather than copying them into fields.
   */
  public static final String ARG_VIDEO_RUBRIC_ID = "ARG_VIDEO_RUBRIC_ID";
  public static final String ARG_VIDEO_RUBRIC_TITLE = "ARG_VIDEO_RUBRIC_TITLE";
  public static final String ARGS_VIDEO_LIST_TYPE = "ARGS_VIDEO_LIST_TYPE";
  @Inject VideoRubricMVP.Presenter mPresenter;
  @Inject ATI ati;
  @Inject VideoRubricThumbnailsAdapter mVideoRubricAdapter;
  /**
   * Used as child indexes for the switcher ViewAnimator, so they must follow the order of its
   * children in the layout.
   */
  public static final int VIEW_CONTENT = 0;
  public static final int VIEW_RETRY = 1;
  public static final int VIEW_LOADING = 2;
  /**
   * Set in onCreateView and cleared in onDestroyView, so view-touching callbacks are only usable
   * between those two calls.
   */
  private ViewHolder mViewHolder;
  /**
   * Fixed once in onCreate from the list type; it selects the endless wrapper or the plain
   * adapter, and paginated or whole-rubric loads.
   */
  private boolean mIsRubricPaginated;
  /**
   * Only created in paginated mode; updateEndlessVideos depends on it.
   */
  private EndlessRecyclerViewAdapter mEndlessRecyclerViewAdapter;
  /**
   * Chooses a two-column grid for tablets and a vertical list otherwise.
   */
  @Inject boolean mIsTablet;

  /**
   * Retry reloads with no explicit ordering, as on the first load.
   */
  private View.OnClickListener mOnRetryClickListener = v -> {
    refresh(null);
  };

  private View.OnClickListener mOnSortByClicked = new View.OnClickListener() {
    @Override public void onClick(View view) {
      mPresenter.showOrderingChoices();
    }
  };

  public static VideoRubricFragment newInstance(String videoRubricId, String videoRubricTitle,
      VideoListType videoListType) {
    Bundle args = new Bundle();
    args.putString(ARG_VIDEO_RUBRIC_ID, videoRubricId);
    args.putString(ARG_VIDEO_RUBRIC_TITLE, videoRubricTitle);
    args.putParcelable(ARGS_VIDEO_LIST_TYPE, videoListType);
    VideoRubricFragment videoRubricFragment = new VideoRubricFragment();
    videoRubricFragment.setArguments(args);
    return videoRubricFragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before the next statement, which uses the injected presenter.
    DaggerVideoRubricComponent.builder()
        .applicationComponent(TV5Application.getComponent())
        .build()
        .inject(this);
    mIsRubricPaginated =
        mPresenter.isRubricPaginated((VideoListType) getArguments().getParcelable(ARGS_VIDEO_LIST_TYPE));
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.video_rubric_fragment, container, false);
    mViewHolder = new ViewHolder(view);
    return view;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mVideoRubricAdapter.setListener(this);
    // In paginated mode the adapter is wrapped so that scrolling to the end calls
    // onLoadMoreRequested, with loading_footer shown while a page is pending.
    if (mIsRubricPaginated) {
      mEndlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(mVideoRubricAdapter, this, false);
      mEndlessRecyclerViewAdapter.setPendingViewId(R.layout.loading_footer);
      mViewHolder.mRecyclerView.setAdapter(mEndlessRecyclerViewAdapter);
    } else {
      mViewHolder.mRecyclerView.setAdapter(mVideoRubricAdapter);
    }

    RecyclerView.LayoutManager layoutManager = mIsTablet
        ? new GridLayoutManager(getContext(), 2)
        : new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

    mViewHolder.mRecyclerView.setLayoutManager(layoutManager);
    mViewHolder.mSortingBy.setOnClickListener(mOnSortByClicked);
    mViewHolder.mRetryView.setOnClickListener(mOnRetryClickListener);
    // Runs after the adapter and layout manager are set, so results from the presenter have a list
    // to fill.
    refresh(null);
  }

  @Override public void onResume() {
    super.onResume();
    // If the base class has a next screen recorded, the hosting activity is closed on resume.
    if (mNextScreen != null) {
      getActivity().finish();
    }
  }

  /**
   * Shows the loading child, then starts a fresh load. In paginated mode it fetches from the first
   * page (fromScratch true), with the given ordering if one is set, and sends a special playlist
   * hit with the title on every refresh. Otherwise it loads the whole rubric, and orderBy is
   * ignored.
   */
  private void refresh(OrderBy orderBy) {
    mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);
    if (mIsRubricPaginated) {
      if (orderBy == null) {
        mPresenter.loadPaginatedVideos(getArguments().getString(ARG_VIDEO_RUBRIC_ID),
            (VideoListType) getArguments().getParcelable(ARGS_VIDEO_LIST_TYPE), true);
      } else {
        mPresenter.loadPaginatedVideos(getArguments().getString(ARG_VIDEO_RUBRIC_ID),
            (VideoListType) getArguments().getParcelable(ARGS_VIDEO_LIST_TYPE), true, orderBy);
      }
      this.ati.sendSpecialPlaylistHit(getArguments().getString(ARG_VIDEO_RUBRIC_TITLE));
    } else {
      mPresenter.loadVideos(getArguments().getString(ARG_VIDEO_RUBRIC_ID),
          (VideoListType) getArguments().getParcelable(ARGS_VIDEO_LIST_TYPE));
    }
  }

  /**
   * The dialog reports back to this fragment, so a pick arrives in onElementSelected.
   */
  @Override public void displayOrderingDialog(OrderBy currentChoice, List<OrderBy> choiceList) {
    final BottomListDialogFragment<OrderBy> listDialogFragment = BottomListDialogFragment.newInstance(currentChoice, choiceList);
    listDialogFragment.setListener(this);
    listDialogFragment.show(getChildFragmentManager(), "DialogList");
  }

  @Override public void displayOrdering(OrderBy choice) {
    mViewHolder.mSortingText.setText(choice.getName());
  }

  @Override public void showRetryView() {
    mViewHolder.mSwitcher.setDisplayedChild(VIEW_RETRY);
  }

  @Override public void showFilters(boolean isVisible) {
    mViewHolder.mSortingView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
  }

  /**
   * fromScratch replaces the adapter items, and later pages are appended. The content child is
   * shown only if it is not already displayed. onDataReady gets !isLastPage, so the endless
   * adapter keeps asking for more until the last page arrives.
   */
  @Override
  public void updateEndlessVideos(List<VideoThumbnail> videos, boolean fromScratch, boolean isLastPage) {
    if (fromScratch) {
      mVideoRubricAdapter.setItems(videos);
    } else {
      mVideoRubricAdapter.addItems(videos);
    }
    if (mViewHolder.mSwitcher.getDisplayedChild() != VIEW_CONTENT) {
      mViewHolder.mSwitcher.setDisplayedChild(VIEW_CONTENT);
    }
    mEndlessRecyclerViewAdapter.onDataReady(!isLastPage);
  }


  /**
   * Downloadable lists reload from the first page in the chosen order through refresh. Other lists
   * let the presenter re-sort. The loading child is shown first in both cases.
   */
  @Override public void onElementSelected(OrderBy element) {
    mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);
    if (getArguments().getParcelable(ARGS_VIDEO_LIST_TYPE) == VideoListType.DOWNLOADABLE) {
      refresh(element);
    } else {
      mPresenter.sortVideos(element);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    mViewHolder = null;
  }

  /**
   * Opens the screen for the tapped thumbnail and passes the list type along with it.
   */
  @Override public void onVideoRubricThumbnailsAdapterClicked(VideoThumbnail videoThumbnail) {
    LaunchScreenHelper.launch(getContext(), videoThumbnail, (VideoListType)getArguments().getParcelable(ARGS_VIDEO_LIST_TYPE));
  }

  /**
   * The toolbar title is set only when the host is a VideoRubricActivity. The analytics hit is a
   * home-category hit for VIDEO_RUBRIC and a playlist hit for any other type.
   */
  @Override public void displayRubric(VideoRubric videoRubric) {

    if (getActivity() instanceof VideoRubricActivity) {
      ((VideoRubricActivity)getActivity()).setToolbarTitle(videoRubric.getTitle());
    }

    mVideoRubricAdapter.setItems(videoRubric.getVideoThumbnails());
    mViewHolder.mSwitcher.setDisplayedChild(VIEW_CONTENT);
    if (VideoListType.VIDEO_RUBRIC == videoRubric.getType()) {
      this.ati.sendHomeCategoryVideosHit(videoRubric.getId(), videoRubric.getTitle());
    } else {
      this.ati.sendPlaylistHit(videoRubric.getId(), videoRubric.getTitle());
    }
  }

  /**
   * Requests the next page (fromScratch false) with no explicit ordering.
   */
  @Override public void onLoadMoreRequested() {
    mPresenter.loadPaginatedVideos(getArguments().getString(ARG_VIDEO_RUBRIC_ID),
        (VideoListType) getArguments().getParcelable(ARGS_VIDEO_LIST_TYPE), false);
  }

  @Override public BaseMVP.Presenter getPresenter() {
    return this.mPresenter;
  }

  @Override public BaseMVP.View getMVPView() {
    return this;
  }

  /**
   * Looks up the fragment's views once per inflated layout and keeps them for reuse.
   */
  private static class ViewHolder {
    private View mSortingView;
    private TextView mSortingText;
    private View mSortingBy;
    private RecyclerView mRecyclerView;
    private ViewAnimator mSwitcher;
    private RetryView mRetryView;

    ViewHolder(View view) {
      mSortingView = view.findViewById(R.id.sorting_view);
      mSortingText = (TextView) view.findViewById(R.id.sorting_text);
      mSortingBy = view.findViewById(R.id.sort_by);
      mRecyclerView = (RecyclerView) view.findViewById(R.id.videos);
      mSwitcher = (ViewAnimator) view.findViewById(R.id.switcher);
      mRetryView = (RetryView) view.findViewById(R.id.retry);
    }
  }
}
