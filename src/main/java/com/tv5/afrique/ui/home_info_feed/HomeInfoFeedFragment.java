/*
 * Shows the home info feed screen: a ViewAnimator switches between the feed list, a loading view
 * and a retry view. Dependencies are injected in onCreate, and the injected feed adapter is
 * wrapped in an endless adapter that asks this fragment for further pages. onActivityCreated wires
 * listeners and the layout manager before the first load. reloadData asks the presenter for
 * articles, trending hubs, top articles and the last TV news item. The presenter answers through
 * the update methods, which push data into the adapter and decide which view is shown.
 */
package com.tv5.afrique.ui.home_info_feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.collection.ArraySet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.LaunchScreenHelper;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.enums.NetworkState;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.AbstractPresenterFragment;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.base.EndlessRecyclerViewAdapter;
import com.tv5.afrique.ui.base.NoConnectionDialogFragment;
import com.tv5.afrique.ui.base.OnArticleClickListener;
import com.tv5.afrique.ui.base.OnHubClickListener;
import com.tv5.afrique.ui.base.OnUnavailableItemListener;
import com.tv5.afrique.ui.hub_articles.HubArticlesActivity;
import com.tv5.afrique.ui.magazine.MagazineActivity;
import com.tv5.afrique.ui.widget.RetryView;

import java.text.DateFormat;
import java.util.List;

import javax.inject.Inject;

public class HomeInfoFeedFragment extends AbstractPresenterFragment implements HomeInfoFeedMVP.View,
        EndlessRecyclerViewAdapter.RequestToLoadMoreListener,
        OnArticleClickListener, OnHubClickListener,
        TvNewsViewHolder.OnWatchTvNewsClickListener, OnUnavailableItemListener {

    /**
     * Child indexes of the switcher; they must match the order of its children in the layout.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_LOADING = 1;
    private static final int VIEW_ERROR = 2;

    @Inject
    TagManager mTagManager;

    /**
     * Used here only by the tablet grid's span lookup.
     */
    @Inject
    ArraySet<Integer> mOtherItemsPositions;
    @Inject
    DateFormat mUserReadableDateFormat;
    @Inject
    Picasso mPicasso;
    @Inject
    HomeInfoFeedMVP.Presenter mPresenter;
    @Inject
    HomeInfoFeedAdapter mHomeInfoFeedAdapter;
    @Inject
    boolean mIsTablet;
    @Inject
    ATI ati;

    private HomeInfoFeedFragment.ViewHolder mViewHolder;

    private EndlessRecyclerViewAdapter mEndlessRecyclerViewAdapter;

    /**
     * Set by the first of the articles and TV news callbacks after a reload, so the next one
     * reveals the content.
     */
    private boolean mTVNewsOrArticlesIsDisplayed;

    public static Fragment newInstance() {
        return new HomeInfoFeedFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because the endless wrapper below needs the injected feed
        // adapter.
        DaggerHomeInfoFeedComponent.builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);

        // This fragment is the wrapper's load-more listener, and loading_footer is the layout
        // given as its pending row.
        mEndlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(mHomeInfoFeedAdapter, this, false);
        mEndlessRecyclerViewAdapter.setPendingViewId(R.layout.loading_footer);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.home_info_feed_fragment, container, false);
        mViewHolder = new HomeInfoFeedFragment.ViewHolder(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewHolder.mRefresh.setOnRefreshListener(mOnRefreshListener);
        mViewHolder.mRetry.setOnClickListener(mOnRetryClickListener);

        mViewHolder.mArticles.setAdapter(mEndlessRecyclerViewAdapter);
        // Listeners are set before any row is laid out, because the adapter hands them to holders
        // when they are created.
        mHomeInfoFeedAdapter.setOnArticleClickListener(this);
        mHomeInfoFeedAdapter.setOnHubClickListener(this);
        mHomeInfoFeedAdapter.setOnWatchTvNewsClickListener(this);
        mHomeInfoFeedAdapter.setOnUnavailableItemListener(this);

        RecyclerView.LayoutManager layoutManager;
        // Tablets use a three-column grid whose span lookup receives the fixed positions; phones
        // use a single vertical list.
        if (mIsTablet) {
            layoutManager = new GridLayoutManager(getContext(), 3);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(
                    new SpanSizeLookup(mHomeInfoFeedAdapter, mOtherItemsPositions));
        } else {
            layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                    false);
        }
        mViewHolder.mArticles.setLayoutManager(layoutManager);

        // Starts on the loading view; showContentIfNeeded or onError later switches away from it.
        mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);
        reloadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume records a page visit and sends an analytics hit.
        mTagManager.onVisitedPage(TagManager.VisitedPage.HOME_INFO_FEED);
        ati.sendHomeInfoHit();
    }

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener =
            this::reloadData;

    private View.OnClickListener mOnRetryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);
            reloadData();
        }
    };

    private void reloadData() {
        // Reset so that content is revealed only after both the articles and the TV news item of
        // this load have arrived.
        mTVNewsOrArticlesIsDisplayed = false;
        // true requests a fresh first page, unlike onLoadMoreRequested, which passes false.
        mPresenter.loadEndlessArticles(true);
        mPresenter.loadTrendingHubs();
        mPresenter.loadTopArticles();
        mPresenter.loadLastTvNewsItem();
    }

    @Override
    public void updateEndlessArticles(List<Article> articles, boolean newResearch, boolean lastPage) {
        // A new search replaces the feed and takes a new header article; otherwise the page is
        // appended.
        if (newResearch) {
            mHomeInfoFeedAdapter.setArticles(articles);
        } else {
            mHomeInfoFeedAdapter.addArticles(articles);
        }
        mViewHolder.mRefresh.setRefreshing(false);
        showContentIfNeeded();
        // Tells the endless wrapper whether more pages may be requested; after the last page it
        // stops asking.
        mEndlessRecyclerViewAdapter.onDataReady(!lastPage);
    }

    @Override
    public void updateTrendingHubs(List<Hub> hubs) {
        mHomeInfoFeedAdapter.setTrendingHubs(hubs);
    }

    @Override
    public void updateTrendingTopicHubs(Hub trendingHub, Hub topLifeStyle) {
        mHomeInfoFeedAdapter.setTrendingTopicHubs(trendingHub, topLifeStyle);
    }

    @Override
    public void updateLastTvNewsItem(Video video) {
        mHomeInfoFeedAdapter.setLastTvNewsItem(video);
        showContentIfNeeded();
    }

    private void showContentIfNeeded() {
        // Show content only once both the articles and the TV news item have been received
        if (mViewHolder.mSwitcher.getDisplayedChild() != VIEW_CONTENT && mTVNewsOrArticlesIsDisplayed) {
            // For example, articles arrive first and set the flag, then the TV news item finds the
            // flag set and reveals the content. Once content is shown, later callbacks only set
            // the flag.
            mViewHolder.mSwitcher.setDisplayedChild(VIEW_CONTENT);
        } else {
            mTVNewsOrArticlesIsDisplayed = true;
        }
    }

    @Override
    public void updateTopArticlesHub(List<Article> articles) {
        mHomeInfoFeedAdapter.setTopArticles(articles);
    }

    @Override
    public void onError() {
        // The error screen is shown only when there is nothing to display. Otherwise the loaded
        // feed is shown and the refresh spinner stops.
        if (!mHomeInfoFeedAdapter.hasArticles()) {
            mViewHolder.mRetry.setError();
            mViewHolder.mSwitcher.setDisplayedChild(VIEW_ERROR);
        } else if (mViewHolder.mSwitcher.getDisplayedChild() == VIEW_LOADING) {
            mViewHolder.mSwitcher.setDisplayedChild(VIEW_CONTENT);
        }
        mViewHolder.mRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadEndlessArticles(false);
    }

    @Override
    public void onArticleItemClick(Article article) {
        LaunchScreenHelper.launch(getContext(), article);
    }

    @Override
    public void onInfoClick(Hub hub) {
        HubArticlesActivity.startActivity(getContext(), hub);
    }

    @Override
    public void onWatchTvNewsClick() {
        MagazineActivity.startAsTvNews(getContext());
    }

    @Override
    public void onVideoShortcutHubClick(VideoRubric videoRubric) {

    }

    @Override
    public void onUnavailableItemClick() {
        // Shows the no-connection dialog through this fragment's child fragment manager.
        NoConnectionDialogFragment.newInstance().show(getChildFragmentManager(), "NoConnectionDialogFragment");
    }

    @Override
    public void onConnectivityChange(NetworkState oldNetworkState, NetworkState newNetworkState) {
        super.onConnectivityChange(oldNetworkState, newNetworkState);
        // The adapter rebinds all rows only if connectivity actually changed.
        mHomeInfoFeedAdapter.setConnected(newNetworkState.isConnected());
        // In offline mode the whole feed is reloaded and scrolled to the top; otherwise paging
        // resumes only when connected and not yet on the last page.
        if (mPresenter.isOfflineMode()) {
            reloadData();
            mViewHolder.mArticles.scrollToPosition(0);
        } else {
            mEndlessRecyclerViewAdapter.onDataReady(newNetworkState.isConnected() && !mPresenter.isLastPage());
        }
    }

    /**
     * Holds the views found in onCreateView; it exists only between onCreateView and
     * onDestroyView, which sets it to null.
     */
    private static class ViewHolder {
        private ViewAnimator mSwitcher;
        private SwipeRefreshLayout mRefresh;
        private RecyclerView mArticles;
        private RetryView mRetry;

        public ViewHolder(View view) {
            mSwitcher = view.findViewById(R.id.switcher);
            mRefresh = view.findViewById(R.id.refresh);
            mArticles = view.findViewById(R.id.articles);
            mRetry = view.findViewById(R.id.retry);
        }
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewHolder = null;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }
}
