/*
 * Shows a hub's header and its paged article list. onCreate injects dependencies and wraps the
 * articles adapter in an endless adapter that requests more pages. onActivityCreated wires the
 * views, picks a three-column grid on tablets or a vertical list on phones, shows loading and asks
 * the presenter for the hub by Hub or id argument. The presenter answers with updateHub, which
 * sets the header and starts the first article load, then updateHubArticles or onError for each
 * page. Swipe-to-refresh and retry both go through reloadData.
 */
package com.tv5.afrique.ui.hub_articles;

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
import com.tv5.afrique.helper.ShareHelper;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.enums.NetworkState;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.AbstractPresenterFragment;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.base.EndlessRecyclerViewAdapter;
import com.tv5.afrique.ui.base.NoConnectionDialogFragment;
import com.tv5.afrique.ui.base.OnArticleClickListener;
import com.tv5.afrique.ui.base.OnUnavailableItemListener;
import com.tv5.afrique.ui.base.Shareable;
import com.tv5.afrique.ui.home_info_feed.SpanSizeLookup;
import com.tv5.afrique.ui.widget.RetryView;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class HubArticlesFragment extends AbstractPresenterFragment implements HubArticlesMVP.View, EndlessRecyclerViewAdapter.RequestToLoadMoreListener,
        OnArticleClickListener, OnUnavailableItemListener, Shareable {

    private static final String ARG_HUB = "ARG_HUB";
    private static final String ARG_HUB_ID = "ARG_HUB_ID";

    /**
     * Child indexes in the ViewAnimator for content and error. Loading is shown by a separate view
     * and is never passed to setDisplayedChild.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_ERROR = 1;
    private static final int VIEW_LOADING = 2;

    @Inject
    HubArticlesMVP.Presenter mPresenter;
    @Inject
    boolean mIsTablet;
    @Inject
    HubArticlesAdapter mHubArticlesAdapter;
    @Inject
    TagManager mTagManager;
    @Inject
    ATI ati;

    private ViewHolder mViewHolder;
    private EndlessRecyclerViewAdapter mEndlessRecyclerViewAdapter;

    public static Fragment newInstance(Hub hub) {
        Fragment fragment = new HubArticlesFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_HUB, hub);
        fragment.setArguments(args);
        return fragment;
    }

    public static Fragment newInstance(String hubId) {
        Fragment fragment = new HubArticlesFragment();
        Bundle args = new Bundle();
        args.putString(ARG_HUB_ID, hubId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must run before the endless adapter is built, because that adapter wraps the
        // injected mHubArticlesAdapter. No module is set, so build creates a default
        // HubArticlesModule.
        DaggerHubArticlesComponent.builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);

        // set endless adapter
        mEndlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(mHubArticlesAdapter, this, false);
        mEndlessRecyclerViewAdapter.setPendingViewId(R.layout.loading_footer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hub_articles_fragment, container, false);
        mViewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // set refresh layout
        mViewHolder.mRefresh.setOnRefreshListener(mOnRefreshListener);

        // set retry view
        mViewHolder.mRetry.setOnClickListener(mOnRetryClickListener);

        // set recycler
        mViewHolder.mArticles.setAdapter(mEndlessRecyclerViewAdapter);
        // Holders receive these listeners when they are created, so they are set right after
        // attaching the adapter, before the list is laid out.
        mHubArticlesAdapter.setOnArticleClickListener(this);
        mHubArticlesAdapter.setOnUnavailableItemListener(this);

        // set layout manager
        RecyclerView.LayoutManager layoutManager;
        if (mIsTablet) {
            // Positions 0 and 1, the header and the highlighted article, are passed to
            // SpanSizeLookup. Other rows share the three columns.
            layoutManager = new GridLayoutManager(getContext(), 3);
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new SpanSizeLookup(mHubArticlesAdapter, new ArraySet<>(Arrays.asList(0, 1))));
        } else {
            layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        }

        mViewHolder.mArticles.setLayoutManager(layoutManager);

        // attach view
        setView(VIEW_LOADING);

        // load data
        if (getArguments().containsKey(ARG_HUB)) {
            Hub hub = getArguments().getParcelable(ARG_HUB);
            if (hub != null) {
                mPresenter.loadHub(hub.getId());
            }
        } else {
            mPresenter.loadHub(getArguments().getString(ARG_HUB_ID));
        }
    }

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = () -> reloadData();

    private View.OnClickListener mOnRetryClickListener = v -> {
        // set view to loading
        setView(VIEW_LOADING);
        reloadData();
    };

    private void reloadData() {
        // The hub is only fetched again when the presenter has none, as after a failed first load.
        // Articles are requested with true here, and with false from onLoadMoreRequested.
        if (mPresenter.getHub() == null) {
            Hub hub = getArguments().getParcelable(ARG_HUB);
            mPresenter.loadHub(hub != null ? hub.getId() : getArguments().getString(ARG_HUB_ID));
        }
        mPresenter.loadHubArticles(true);
    }

    private void setView(int view) {
        // Loading is shown as an overlay and leaves the switcher as it is. Any other view shows
        // the switcher at that child index and hides the loading view.
        if (view == VIEW_LOADING) {
            mViewHolder.mLoading.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mSwitcher.setVisibility(View.VISIBLE);
            mViewHolder.mSwitcher.setDisplayedChild(view);
            mViewHolder.mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadHubArticles(false);
    }

    @Override
    public void updateHub(Hub hub) {
        // Every hub delivered here resets the header, reloads the articles and sends both
        // analytics hits.
        mHubArticlesAdapter.setHub(hub);

        // Retrieve hub articles
        reloadData();

        // analytics
        mTagManager.onHubVisited(hub.getTitle());
        ati.sendHubInfoHit(hub.getId(), hub.getTitle());
    }

    @Override
    public void updateHubArticles(List<Article> articles, boolean clear, boolean lastPage) {
        // clear replaces the list; otherwise the page is appended. onDataReady(!lastPage) tells
        // the endless adapter whether to keep asking for more.
        if (clear) {
            mHubArticlesAdapter.setArticles(articles);
        } else {
            mHubArticlesAdapter.addArticles(articles);
        }

        mViewHolder.mRefresh.setRefreshing(false);
        setView(VIEW_CONTENT);

        mEndlessRecyclerViewAdapter.onDataReady(!lastPage);
    }

    @Override
    public void onError() {
        // The error view replaces the list only when no article is loaded. A failed later page
        // keeps the existing rows and just stops the refresh spinner.
        if (!mHubArticlesAdapter.hasArticles()) {
            mViewHolder.mRetry.setError();
            setView(VIEW_ERROR);
        }

        mViewHolder.mRefresh.setRefreshing(false);
    }

    @Override
    public void onArticleItemClick(Article article) {
        LaunchScreenHelper.launch(getContext(), article);
    }

    @Override
    public void onUnavailableItemClick() {
        NoConnectionDialogFragment.newInstance().show(getChildFragmentManager(), "NoConnectionDialogFragment");
    }

    @Override
    public void onConnectivityChange(NetworkState oldState, NetworkState newState) {
        super.onConnectivityChange(oldState, newState);
        // mHubArticlesAdapter is null until onCreate has injected it.
        if (mHubArticlesAdapter != null) {
            mHubArticlesAdapter.setConnected(newState.isConnected());
        }
    }

    @Override
    public void onShare() {
        // Sharing does nothing until the presenter holds a hub.
        Hub hub = mPresenter.getHub();
        if (hub != null) {
            mTagManager.onHubShared(hub.getTitle());
            ShareHelper.shareUrl(getContext(), ShareHelper.ShareType.HUB, hub.getTitle(), hub.getWebUrl(), ati);
        }
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released here. Code using mViewHolder must not run between onDestroyView and
        // the next onCreateView.
        mViewHolder = null;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    /**
     * The layout's views, looked up once in onCreateView.
     */
    private static class ViewHolder {
        private SwipeRefreshLayout mRefresh;
        private RecyclerView mArticles;
        private ViewAnimator mSwitcher;
        private RetryView mRetry;
        private View mLoading;

        public ViewHolder(View view) {
            mRefresh = view.findViewById(R.id.refresh);
            mArticles = view.findViewById(R.id.articles);
            mSwitcher = view.findViewById(R.id.switcher);
            mRetry = view.findViewById(R.id.retry);
            mLoading = view.findViewById(R.id.loading);
        }
    }
}
