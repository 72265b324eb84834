/*
 * Builds the home screen: a carousel, article lists, video genres, two hubs, today's TV programs
 * and the latest TV news item. onCreate injects the presenter and adapters through Dagger, and
 * onCreateView binds the view holders. onActivityCreated then wires the adapters and listeners,
 * puts the section switchers on their loading child and calls reloadData. The presenter answers
 * each request through an update or error method of HomeFeedMVP.View, which fills an adapter and
 * flips or hides that section's ViewAnimator. mViewHolder is shared by all of these and becomes
 * null after onDestroyView; location validity hides the TV grid section and grid-program carousel
 * items.
 */
package com.tv5.afrique.ui.home_feed;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.LaunchScreenHelper;
import com.tv5.afrique.helper.ProgramTvHelper;
import com.tv5.afrique.http.model.GenreVideoResponse;
import com.tv5.afrique.http.model.TodayProgramResponse;
import com.tv5.afrique.http.model.TodayProgramsResponse;
import com.tv5.afrique.http.model.enums.CarouselType;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.CarouselItem;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.enums.CarouselItemType;
import com.tv5.afrique.model.enums.LeftMenuItem;
import com.tv5.afrique.model.enums.NetworkState;
import com.tv5.afrique.model.service.SerieGenre;
import com.tv5.afrique.root.GeoLocManager;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.AbstractPresenterFragment;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.base.OnArticleClickListener;
import com.tv5.afrique.ui.base.OnHubClickListener;
import com.tv5.afrique.ui.home.HomeActivity;
import com.tv5.afrique.ui.home.ScreenContainer;
import com.tv5.afrique.ui.home_info_feed.TvNewsViewHolder;
import com.tv5.afrique.ui.hub_articles.HubArticlesActivity;
import com.tv5.afrique.ui.live.LiveActivity;
import com.tv5.afrique.ui.magazine.MagazineActivity;
import com.tv5.afrique.ui.program_tv_details.ProgramDetailsDialogFragment;
import com.tv5.afrique.ui.video_rubric.VideoRubricActivity;
import com.tv5.afrique.ui.video_series.VideoSeriesActivity;
import com.tv5.afrique.ui.widget.HighlightedTextView;
import com.tv5.afrique.ui.widget.TrendingNewsHub;
import com.tv5.afrique.ui.widget.VideoShortcutHub;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

import javax.inject.Inject;

/**
 * Implements the adapter, hub, program and geolocation listener interfaces so that each widget and
 * adapter calls back into this fragment, while the presenter pushes data through the
 * HomeFeedMVP.View methods.
 */
public class HomeFeedFragment extends AbstractPresenterFragment implements HomeFeedMVP.View, CarouselAdapter
        .OnCarouselItemClickListener, OnArticleClickListener, OnHubClickListener, ProgramAdapter.ProgramClickListener,
        GeoLocManager.Listener, HomeFeedInfoAdapter.HomeFeedInfoListener, VideosAdapter.OnVideoClickListener {
    @Inject
    HomeFeedMVP.Presenter mPresenter;
    /**
     * Chooses the article list orientation in onActivityCreated: horizontal when true, vertical
     * otherwise.
     */
    @Inject
    boolean mIsTablet;
    @Inject
    ArticlesAdapter mArticlesAdapter;
    @Inject
    CarouselAdapter mCarouselAdapter;
    @Inject
    VideosAdapter mVideosAdapter;
    @Inject
    TagManager mTagManager;
    @Inject
    HomeFeedInfoAdapter mTopArticlesAdapter;
    @Inject
    ATI ati;
    @Inject
    GeoLocManager mGeoLocManager;
    @Inject
    ProgramAdapter mProgramAdapter;
    @Inject
    Picasso picasso;

    /**
     * Looks up its views inside the starred-program frame, so it is created only after mViewHolder
     * exists.
     */
    private StarredProgramViewHolder mStarredItemViewHolder;
    /**
     * Set in onCreateView and cleared in onDestroyView; onConnectivityChange returns early while
     * it is null.
     */
    private ViewHolder mViewHolder;

    /**
     * Child indices of each section's ViewAnimator. VIEW_ERROR is not used as a child index:
     * setView hides the whole animator for it, while setView(x, VIEW_LOADING) shows child 1.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_LOADING = 1;
    private static final int VIEW_ERROR = 2;
    /**
     * Id of the program airing now, or 0 when the response has no current program; it is passed to
     * LiveActivity and to HomeActivity.
     */
    private int mCurrentProgramId;


    /**
     * Attached to the grid link only in updateTodayPrograms, so the link does nothing until
     * programs have loaded.
     */
    private View.OnClickListener onGoToGridClickListener = view -> {
        if (isConnected()) {
            ((ScreenContainer) getActivity()).replaceScreen(LeftMenuItem.GRILLE_TV);
        }
    };
    /**
     * Unlike the videos listener, this one checks only that the host is a ScreenContainer, not
     * connectivity.
     */
    private final View.OnClickListener mOnAllArticlesClickListener = view -> {
        if (getActivity() instanceof ScreenContainer) {
            ((ScreenContainer) getActivity()).replaceScreen(LeftMenuItem.INFORMATION);
        }
    };

    private final View.OnClickListener mOnAllVideosClickListener = view -> {
        if (isConnected() && getActivity() instanceof ScreenContainer) {
            ((ScreenContainer) getActivity()).replaceScreen(LeftMenuItem.VIDEOS);
        }
    };
    private final View.OnClickListener mOnTvNewsClickListener = view -> MagazineActivity.startAsTvNews(getContext());
    /**
     * An earlier error may have set these switchers to GONE through setView. Making them visible
     * before reloading shows whichever child they last displayed until each response flips them
     * again.
     */
    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mViewHolder.mArticlesSwitcher.setVisibility(View.VISIBLE);
            mViewHolder.mTopArticlesSwitcher.setVisibility(View.VISIBLE);
            mViewHolder.mVideosSwitcher.setVisibility(View.VISIBLE);
            reloadData();
        }
    };

    public static Fragment newInstance() {
        return new HomeFeedFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any @Inject field is read; onCreate runs before onCreateView
        // and onActivityCreated, which use the adapters.
        DaggerHomeFeedComponent.builder().applicationComponent(TV5Application.getComponent()).build()
                               .inject(this);
        // Registered once here, because the carousel adapter outlives each view that the fragment
        // creates.
        mCarouselAdapter.setOnCarouselItemClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View root = inflater.inflate(R.layout.home_feed_fragment, container, false);
        mViewHolder = new ViewHolder(root);
        // Built from the starred-program frame that the main holder has just found.
        mStarredItemViewHolder = new StarredProgramViewHolder(mViewHolder.mStarredProgram);

        return root;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewHolder.mCarousel.setAdapter(mCarouselAdapter);

        mViewHolder.mArticles.setAdapter(mArticlesAdapter);
        // On tablets the home articles scroll sideways; on phones they stack vertically.
        mViewHolder.mArticles.setLayoutManager(new LinearLayoutManager(getContext(), mIsTablet ? LinearLayoutManager
                .HORIZONTAL : LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list does not handle scroll gestures itself and
        // the page scrolls as a whole.
        mViewHolder.mArticles.setNestedScrollingEnabled(false);
        mArticlesAdapter.setOnArticleClickListener(this);
        mArticlesAdapter.setOnUnavailableItemListener(this);

        mViewHolder.mTopArticles.setAdapter(mTopArticlesAdapter);
        mViewHolder.mTopArticles.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager
                .HORIZONTAL, false));
        mTopArticlesAdapter.setListener(this);

        mViewHolder.mVideos.setAdapter(mVideosAdapter);
        mViewHolder.mVideos.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
                false));
        mViewHolder.mVideos.setNestedScrollingEnabled(false);
        mVideosAdapter.setOnVideoClickListener(this);

        mViewHolder.mAllArticlesTop.setOnClickListener(mOnAllArticlesClickListener);
        mViewHolder.mAllArticlesBottom.setOnClickListener(mOnAllArticlesClickListener);
        mViewHolder.mAllVideosBottom.setOnClickListener(mOnAllVideosClickListener);

        mViewHolder.mTrendingNewsHub.setOnHubClickListener(this);
        mViewHolder.mVideoShortcutHub.setOnHubClickListener(this);
        mViewHolder.mRefresh.setOnRefreshListener(mOnRefreshListener);
        mViewHolder.mTvNews.setOnClickListener(mOnTvNewsClickListener);

        // The three switchers start on their loading child; responses from reloadData move them to
        // content or hide them.
        setView(mViewHolder.mArticlesSwitcher, VIEW_LOADING);
        setView(mViewHolder.mVideosSwitcher, VIEW_LOADING);
        setView(mViewHolder.mLiveViewSwitcher, VIEW_LOADING);
        // Called after every adapter is attached, so each update callback finds its adapter
        // already bound to its list.
        reloadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mTagManager.onVisitedPage(TagManager.VisitedPage.HOME);
        ati.sendHomePageHit();
        // Re-checks location validity on every resume, in addition to the onGeoLocIsValid
        // callback.
        changeVisibilityOfGeoLocDependsViews(mGeoLocManager.isLocationValid());

    }

    /**
     * Sends eight independent requests one after another. Each one is answered through its own
     * update or error method, and none of those methods reads data left by another.
     */
    private void reloadData() {
        mPresenter.loadCarousel(CarouselType.HOMEPAGE);
        mPresenter.loadHomeArticles();
        mPresenter.loadHomeVideoGenres();
        mPresenter.loadTrendingHubs();
        mPresenter.loadVideoRubrics();
        mPresenter.loadTodayPrograms();
        mPresenter.loadHomeTopArticles();
        mPresenter.loadLastTvNewsItem();
    }

    /**
     * VIEW_ERROR hides the animator with GONE. Any other index makes it visible and shows that
     * child, for example VIEW_CONTENT shows child 0.
     */
    private void setView(ViewAnimator va, int viewIndex) {
        if (viewIndex == VIEW_ERROR) {
            va.setVisibility(View.GONE);
        } else {
            va.setVisibility(View.VISIBLE);
            va.setDisplayedChild(viewIndex);
        }
    }

    @Override
    public void updateCarousel(List<CarouselItem> items) {
        // The items are filtered before the adapter sees them, and the indicator is rebound so its
        // circles match the new page count. Among the success callbacks, only this one stops the
        // refresh spinner.
        mCarouselAdapter.setItems(clearGeoLocDependCarouselItems(items));
        mViewHolder.mIndicator.setViewPager(mViewHolder.mCarousel);
        mViewHolder.mRefresh.setRefreshing(false);
    }

    /**
     * Removes grid-program items in place from the caller's list when the location is invalid, and
     * returns the list unchanged otherwise. It walks backwards so a removal does not shift indices
     * not yet visited. Example: [LINK, GRID_PROGRAM, GRID_PROGRAM] removes index 2 and then index
     * 1, leaving [LINK].
     */
    private List<CarouselItem> clearGeoLocDependCarouselItems(List<CarouselItem> items) {
        if (!mGeoLocManager.isLocationValid()) {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).getType() == CarouselItemType.GRID_PROGRAM) {
                    items.remove(i);
                }
            }
        }
        return items;
    }

    @Override
    public void updateArticles(List<Article> articles) {
        mArticlesAdapter.setItems(articles);
        setView(mViewHolder.mArticlesSwitcher, VIEW_CONTENT);
    }

    @Override
    public void updateTopArticles(List<Article> articles) {
        mTopArticlesAdapter.setItems(articles);
        setView(mViewHolder.mTopArticlesSwitcher, VIEW_CONTENT);
    }

    @Override
    public void updateVideoGenres(List<SerieGenre> items) {
        mVideosAdapter.setItems(items);
        setView(mViewHolder.mVideosSwitcher, VIEW_CONTENT);
        // Brings the all-videos link back after onVideoGenresError hid it.
        mViewHolder.mAllVideosBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateTrendingHubs(List<Hub> hubs) {
        mViewHolder.mTrendingNewsHub.bind(hubs);
    }

    @Override
    public void updateVideoShortcutHubs(List<VideoRubric> rubrics) {
        mViewHolder.mVideoShortcutHub.bind(rubrics);
    }

    @Override
    public void updateTodayPrograms(TodayProgramsResponse programsResponse) {
        TodayProgramResponse todayProgramResponse = programsResponse.getCurrentProgram();
        // A null current program maps to id 0, which then reaches both HomeActivity and the live
        // button.
        mCurrentProgramId = todayProgramResponse != null ? todayProgramResponse.getProgramId() : 0;
        if (getActivity() instanceof HomeActivity){
            ((HomeActivity) getActivity()).setCurrentProgramId(mCurrentProgramId);
        }
        // The switcher is flipped to content before the starred item and the program list are
        // filled.
        setView(mViewHolder.mLiveViewSwitcher, VIEW_CONTENT);
        prepareStarredItem(programsResponse);
        prepareOtherPrograms(programsResponse);
        // The grid link becomes clickable here, once today's programs are known.
        mViewHolder.mGoToProgramGrid.setOnClickListener(onGoToGridClickListener);
    }

    @Override
    public void updateLastTvNewsItem(Video newsItem) {
        // When offline, the item is dimmed to 0.2 alpha and its subtitle keeps its old text; the
        // click listener stays attached.
        if (isConnected()){
            mViewHolder.mTvNews.setAlpha(1f);
            mViewHolder.mTvNewsSubTitle.setText(TvNewsViewHolder.formatNewsTitle(newsItem.getTitle()));
        } else {
            mViewHolder.mTvNews.setAlpha(0.2f);
        }

    }

    private void prepareStarredItem(TodayProgramsResponse programsResponse) {
        TodayProgramResponse starProgram = programsResponse.getStarProgram();
        // With no star program the block is set to GONE. A later response with one shows it again.
        if (starProgram != null) {
            mViewHolder.mStarredProgram.setVisibility(View.VISIBLE);
            picasso.load(starProgram.getImageUrl())
                   .into(mStarredItemViewHolder.mBackground);
            mStarredItemViewHolder.mTitle.setHighlightText(starProgram.getTitle());
            mStarredItemViewHolder.mHour.setHighlightText(ProgramTvHelper.getFormattedHour(starProgram
                    .getBeginTime()));
            // The click reads the star program from the response again when tapped, so it opens
            // the program bound on this call.
            mStarredItemViewHolder.mBackground.setOnClickListener(v ->
                    onProgramClick(programsResponse.getStarProgram()));
        } else {
            mViewHolder.mStarredProgram.setVisibility(View.GONE);
        }
    }

    /**
     * On every call this replaces the adapter's items and installs a new vertical layout manager
     * on the live programs list.
     */
    private void prepareOtherPrograms(TodayProgramsResponse programsResponse) {
        mProgramAdapter.setItems(programsResponse.getPrograms());
        mViewHolder.mRecyclerLivePrograms.setAdapter(mProgramAdapter);
        mViewHolder.mRecyclerLivePrograms.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewHolder.mRecyclerLivePrograms.setNestedScrollingEnabled(false);
        mProgramAdapter.setOnVideoClickListener(this);
    }

    @Override
    public void onProgramClick(TodayProgramResponse program) {
        // Details open only while connected; offline taps are ignored.
        if (isConnected()) {
            showProgramDetailsPage(program.getProgramId());
        }

    }

    @Override
    public void onLiveIconClick() {
        if (isConnected()) {
            // Opens the live screen with the id stored by updateTodayPrograms, which is 0 when
            // there is no current program.
            LiveActivity.startActivity(getContext(), mCurrentProgramId);
        }
    }

    /**
     * Shows the details dialog through the activity's fragment manager under a fixed tag.
     */
    public void showProgramDetailsPage(int programId) {
        ProgramDetailsDialogFragment.newInstance(programId)
                .show(getActivity().getSupportFragmentManager(), "ProgramDetailsDialogFragment");
    }


    @Override
    public void onCarouselError() {
        // The carousel keeps its previous items; only the refresh spinner is stopped.
        mViewHolder.mRefresh.setRefreshing(false);
    }

    @Override
    public void onArticlesError() {
        setView(mViewHolder.mArticlesSwitcher, VIEW_ERROR);
        mViewHolder.mRefresh.setRefreshing(false);
    }

    @Override
    public void onTopArticlesError() {
        setView(mViewHolder.mTopArticlesSwitcher, VIEW_ERROR);
        mViewHolder.mRefresh.setRefreshing(false);
    }

    /**
     * Hides the hub. onConnectivityChange can show it again and reload it if it is still loading.
     */
    @Override
    public void onTrendingHubsError() {
        mViewHolder.mTrendingNewsHub.setVisibility(View.GONE);
    }

    @Override
    public void onVideoShortcutHubError() {
        mViewHolder.mVideoShortcutHub.setVisibility(View.GONE);
    }

    @Override
    public void onVideoGenresError() {
        setView(mViewHolder.mVideosSwitcher, VIEW_ERROR);
        mViewHolder.mRefresh.setRefreshing(false);
        mViewHolder.mAllVideosBottom.setVisibility(View.GONE);
    }

    @Override
    public void onTodayProgramsError() {
        setView(mViewHolder.mLiveViewSwitcher, VIEW_ERROR);
        mViewHolder.mRefresh.setRefreshing(false);

    }

    @Override
    public void onCarouselItemClick(CarouselItem item, int position) {
        if (isConnected()) {
            if (item.getType() == CarouselItemType.LINK) {
                mTagManager.onLinkLaunchedFromCarousel(item.getTitle());
            }
            if (item.getType() == CarouselItemType.GRID_PROGRAM) {
                showProgramDetailsPage(Integer.parseInt(item.getId()));
            } else {
                LaunchScreenHelper.launch(getContext(), item);
            }
        }
    }

    @Override
    public void onArticleItemClick(Article article) {
        LaunchScreenHelper.launch(getContext(), article);
    }

    @Override
    public void onInfoClick(Hub hub) {
        if (isConnected()) {
            HubArticlesActivity.startActivity(getContext(), hub);
        }
    }

    @Override
    public void onVideoShortcutHubClick(VideoRubric rubric) {
        // Opens the rubric screen with no connectivity check.
        VideoRubricActivity.startActivity(getContext(), rubric);
    }

    @Override
    public void onVideoItemClick(GenreVideoResponse video) {
        if (isConnected()) {
            // Offline taps are ignored; the series screen receives only the genre video id.
            VideoSeriesActivity.startActivity(getContext(), video.getId());
        }
    }

    @Override
    public void onConnectivityChange(NetworkState oldState, NetworkState newState) {
        super.onConnectivityChange(oldState, newState);
        //if view holder is null the view is gone so there is nothing to do
        if (mViewHolder == null) {
            return;
        }
        // Forces every article row to rebind after the network state changes.
        mArticlesAdapter.notifyDataSetChanged();
        //we will hide or show hub based on internet state
        int visibility = newState.isConnected() ? View.VISIBLE : View.GONE;
        mViewHolder.mTrendingNewsHub.setVisibility(visibility);
        mViewHolder.mVideoShortcutHub.setVisibility(visibility);
        //if a hub hasn't finished loading, fetch it again
        if (mViewHolder.mTrendingNewsHub.isLoading()) {
            mPresenter.loadTrendingHubs();
        }
        if (mViewHolder.mVideoShortcutHub.isLoading()) {
            mPresenter.loadVideoRubrics();
        }
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed view tree. onConnectivityChange checks for this
        // null to skip work while no view exists.
        mViewHolder = null;
    }

    @Override
    public void onGeoLocIsValid(boolean isValid) {
        changeVisibilityOfGeoLocDependsViews(isValid);
    }


    /**
     * Shows the TV grid section only for a valid location. Together with
     * clearGeoLocDependCarouselItems, this hides all grid content when the location is not valid.
     */
    private void changeVisibilityOfGeoLocDependsViews(boolean isLocationValid) {
        if (isLocationValid) {
            mViewHolder.mGrilleTvContent.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mGrilleTvContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHomeFeedInfoClicked(Article article) {
        // Top-article taps launch the same way as the main article list, with no connectivity
        // check.
        LaunchScreenHelper.launch(getContext(), article);
    }


    /**
     * Finds every section view once per created view, so the callbacks can reach them without
     * repeated lookups.
     */
    private static class ViewHolder {

        SwipeRefreshLayout mRefresh;
        ViewPager mCarousel;
        CirclePageIndicator mIndicator;
        View mAllArticlesTop;
        ViewAnimator mArticlesSwitcher;
        ViewAnimator mTopArticlesSwitcher;
        RecyclerView mArticles;
        RecyclerView mTopArticles;
        View mAllArticlesBottom;
        TrendingNewsHub mTrendingNewsHub;
        VideoShortcutHub mVideoShortcutHub;
        TextView mCarouselTitle;
        ViewAnimator mVideosSwitcher;
        RecyclerView mVideos;
        View mAllVideosBottom;
        LinearLayout mGrilleTvContent;
        LinearLayout mProgramTvContent;
        FrameLayout mStarredProgram;
        RecyclerView mRecyclerLivePrograms;
        ViewAnimator mLiveViewSwitcher;
        TextView mGoToProgramGrid;
        View mTvNews;
        TextView mTvNewsSubTitle;

        public ViewHolder(View
                                  root) {
            mRefresh = (SwipeRefreshLayout) root.findViewById(R.id.refresh);
            mCarousel = (ViewPager) root.findViewById(R.id.carousel);
            mIndicator = (CirclePageIndicator) root.findViewById(R.id.indicator);
            mAllArticlesTop = root.findViewById(R.id.all_articles_top);
            mArticlesSwitcher = (ViewAnimator) root.findViewById(R.id.articles_switcher);
            mTopArticlesSwitcher = (ViewAnimator) root.findViewById(R.id.top_articles_switcher);
            mArticles = (RecyclerView) root.findViewById(R.id.articles);
            mTopArticles = (RecyclerView) root.findViewById(R.id.top_articles);
            mAllArticlesBottom = root.findViewById(R.id.all_articles_bottom);
            mTrendingNewsHub = (TrendingNewsHub) root.findViewById(R.id.trending_news_hub);
            mVideoShortcutHub = (VideoShortcutHub) root.findViewById(R.id.video_shortcut_hub);
            mCarouselTitle = (TextView) root.findViewById(R.id.home_feed_fragment_carousel_title);
            String title = root.getContext().getString(R.string.home_carousel_title);
            // Puts a hex colour in place of the placeholder in the string resource before the text
            // is parsed as HTML, so the parsed text carries that colour.
            title = title.replace("fontColorPlaceHolder", "#56A242");
            // SPANNABLE keeps the styling spans produced by Html.fromHtml attached to the text.
            mCarouselTitle.setText(Html.fromHtml(title), TextView.BufferType.SPANNABLE);

            mVideosSwitcher = (ViewAnimator) root.findViewById(R.id.videos_switcher);
            mVideos = (RecyclerView) root.findViewById(R.id.videos);
            mAllVideosBottom = root.findViewById(R.id.all_videos_bottom);
            mGrilleTvContent = (LinearLayout) root.findViewById(R.id.grille_tv_content);
            mProgramTvContent = (LinearLayout) root.findViewById(R.id.program_tv_content);
            mStarredProgram = (FrameLayout) root.findViewById(R.id.program_starred_item);
            mRecyclerLivePrograms = (RecyclerView) root.findViewById(R.id.recycler_live);
            mLiveViewSwitcher = (ViewAnimator) root.findViewById(R.id.live_view_animator);
            mGoToProgramGrid = (TextView) root.findViewById(R.id.go_to_tv_grid);
            //tv news item
            mTvNews = root.findViewById(R.id.homeInfoFeedTvNews);
            // The subtitle is looked up inside the TV news item, so the search is limited to that
            // item's subtree.
            mTvNewsSubTitle = (TextView) mTvNews.findViewById(R.id.sub_title);
        }
    }

    /**
     * Holds the background image and the highlighted title and hour of the starred program, all
     * found inside its frame.
     */
    private static class StarredProgramViewHolder {
        ImageView mBackground;
        HighlightedTextView mTitle;
        HighlightedTextView mHour;

        public StarredProgramViewHolder(View root) {
            mBackground = (ImageView) root.findViewById(R.id.background);
            mTitle = (HighlightedTextView) root.findViewById(R.id.title);
            mHour = (HighlightedTextView) root.findViewById(R.id.hour);
        }
    }


}
