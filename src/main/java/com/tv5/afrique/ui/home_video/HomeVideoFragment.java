/*
 * Shows the home video screen: a carousel of featured items above a vertical list of video
 * rubrics, with loading and retry states and a search button. onCreate builds a fresh component to
 * inject the presenter, adapters and trackers, and onCreateView inflates the layout and caches its
 * views. onActivityCreated then attaches the adapters and click listeners to those views, so the
 * three steps must run in that order. On resume the fragment asks the presenter to load content
 * unless content is already shown, and the HomeVideoMVP.View methods switch the displayed child
 * and fill the adapters. Clicks open the carousel item, a rubric screen or a single video.
 */
package com.tv5.afrique.ui.home_video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.tv5.afrique.R;
import com.tv5.afrique.helper.LaunchScreenHelper;
import com.tv5.afrique.model.CarouselItem;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.VideoThumbnail;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.AbstractPresenterFragment;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.home_feed.CarouselAdapter;
import com.tv5.afrique.ui.video_rubric.VideoRubricActivity;
import com.tv5.afrique.ui.video_search.VideoSearchActivity;
import com.tv5.afrique.ui.widget.RetryView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import javax.inject.Inject;

public class HomeVideoFragment extends AbstractPresenterFragment implements HomeVideoMVP.View,
    CarouselAdapter.OnCarouselItemClickListener, VideoRubricsAdapter.VideoRubricsListener {
  /**
   * These are child indexes handed to setDisplayedChild on the switcher, so each must equal the
   * position of the matching child in the layout: content first, retry second, loading third.
   */
  public static final int VIEW_CONTENT = 0;
  public static final int VIEW_LOADING = 2;
  public static final int VIEW_RETRY = 1;
  @Inject VideoRubricsAdapter mVideoRubricsAdapter;
  @Inject CarouselAdapter mCarouselAdapter;
  @Inject HomeVideoMVP.Presenter mPresenter;
  @Inject TagManager mTagManager;
  @Inject ATI ati;
  private View.OnClickListener mOnRetryClickListener = view -> refresh();
  private ViewHolder mViewHolder;
  /**
   * Set to true only in displayMainContent and never reset. After content has appeared once, later
   * resumes skip the reload, even after the view is recreated.
   */
  private boolean mContentIsDisplayed;

  public HomeVideoFragment() {}

  public static HomeVideoFragment newInstance() {
    Bundle args = new Bundle();
    HomeVideoFragment fragment = new HomeVideoFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A new component per onCreate means the injected presenter and adapters belong to this
    // fragment alone. Injection happens here so the fields are set before onActivityCreated uses
    // them.
    DaggerHomeVideoComponent.builder()
        .applicationComponent(TV5Application.getComponent())
        .build()
        .inject(this);
  }

  @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
      final Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.home_video_fragment, container, false);
    mViewHolder = new ViewHolder(root);
    return root;
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    mCarouselAdapter.setOnCarouselItemClickListener(this);

    mViewHolder.mVideoRubrics.setAdapter(mVideoRubricsAdapter);
    mViewHolder.mVideoRubrics.setLayoutManager(
        new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

    mViewHolder.mVideoRubrics.setNestedScrollingEnabled(false);

    mViewHolder.mCarousel.setAdapter(mCarouselAdapter);
    mVideoRubricsAdapter.setListener(this);

    mViewHolder.mRetryView.setOnClickListener(mOnRetryClickListener);

    mViewHolder.mFABSearch.setOnClickListener(
        view -> VideoSearchActivity.startActivity(getContext()));
  }

  @Override public void onResume() {
    super.onResume();
    if (!mContentIsDisplayed) refresh();
    // Page-view tracking runs on every resume, whether or not content is reloaded.
    mTagManager.onVisitedPage(TagManager.VisitedPage.HOME_VIDEO);
    ati.sendHomeVideosHit();
  }

  private void refresh() {
    // Shows the loading child first; it stays there until displayMainContent or displayRetryView
    // switches it.
    mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);
    mPresenter.loadContent();
  }

  @Override public void onCarouselItemClick(CarouselItem carouselItem, int position) {
    LaunchScreenHelper.launch(getContext(), carouselItem);
  }

  @Override public void onVideoRubricsClicked(VideoRubric videoRubric) {
    VideoRubricActivity.startActivity(getContext(), videoRubric);
  }

  @Override public void onVideoThumbnailClicked(VideoThumbnail videoThumbnail) {
    LaunchScreenHelper.launch(getContext(), videoThumbnail, null);
  }

  @Override
  public void displayMainContent(List<VideoRubric> videoRubrics, List<CarouselItem> carouselItems) {
    mVideoRubricsAdapter.setItems(videoRubrics);
    mCarouselAdapter.setItems(carouselItems);
    // The indicator is bound after the carousel items are set so it reads the new page count; the
    // carousel adapter was already attached in onActivityCreated.
    mViewHolder.mIndicator.setViewPager(mViewHolder.mCarousel);
    mViewHolder.mSwitcher.setDisplayedChild(VIEW_CONTENT);
    mContentIsDisplayed = true;
  }

  @Override public void displayRetryView() {
    mViewHolder.mSwitcher.setDisplayedChild(VIEW_RETRY);
  }

  @Override public void displaySpecialRubrics(List<VideoRubric> specialRubrics) {
    // Special rubrics are appended after the regular ones instead of replacing them, and the
    // switcher is left as it is.
    mVideoRubricsAdapter.setItemsAtEnd(specialRubrics);
  }

  @Override public BaseMVP.Presenter getPresenter() {
    return mPresenter;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Drops the view references once the view is gone. refresh and the display methods dereference
    // mViewHolder, so they must not run before the next onCreateView.
    mViewHolder = null;
  }

  @Override public BaseMVP.View getMVPView() {
    return this;
  }

  private static class ViewHolder {
    ViewAnimator mSwitcher;
    ViewPager mCarousel;
    CirclePageIndicator mIndicator;
    RecyclerView mVideoRubrics;
    RetryView mRetryView;
    FloatingActionButton mFABSearch;

    ViewHolder(View root) {
      // Each cast throws ClassCastException if the view under that id has a different type.
      mSwitcher = (ViewAnimator) root.findViewById(R.id.switcher);
      mCarousel = (ViewPager) root.findViewById(R.id.pager);
      mIndicator = (CirclePageIndicator) root.findViewById(R.id.indicator);
      mVideoRubrics = (RecyclerView) root.findViewById(R.id.rubric_list);
      mRetryView = (RetryView) root.findViewById(R.id.retry);
      mFABSearch = (FloatingActionButton) root.findViewById(R.id.fabSearch);
    }
  }
}
