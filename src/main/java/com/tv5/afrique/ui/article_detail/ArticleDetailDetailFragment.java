/*
 * Shows one article whose id comes from the fragment arguments. onCreate injects the dependencies,
 * and onCreateView builds the view holder and the full-screen player holder. onActivityCreated
 * then wires the related list, the retry view, the trending hubs and the web view, and calls
 * refresh, which shows the loading child and asks the presenter to load the id. After that, the
 * view callbacks fill the screen: displayArticle renders the text, the HTML body and a media child
 * fragment and requests trending hubs, while displayRetryView shows the retry child. Every
 * callback touches mViewHolder, so they only work between onCreateView and onDestroyView.
 */
package com.tv5.afrique.ui.article_detail;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.HtmlHelper;
import com.tv5.afrique.helper.LaunchScreenHelper;
import com.tv5.afrique.helper.ShareHelper;
import com.tv5.afrique.http.model.FavouriteEntry;
import com.tv5.afrique.http.model.FavouriteType;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.FullArticle;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.MediaImage;
import com.tv5.afrique.model.MediaVideo;
import com.tv5.afrique.model.RelatedTopic;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.enums.ArticleType;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.article_detail.media.ImageMediaFragment;
import com.tv5.afrique.ui.article_detail.media.MultipleMediaFragment;
import com.tv5.afrique.ui.article_detail.media.VideoMediaFragment;
import com.tv5.afrique.ui.base.BaseFragment;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.base.OnHubClickListener;
import com.tv5.afrique.ui.base.Shareable;
import com.tv5.afrique.ui.favourite.BaseFavouriteDetailFragment;
import com.tv5.afrique.ui.hub_articles.HubArticlesActivity;
import com.tv5.afrique.ui.player.fullscreen.Controls;
import com.tv5.afrique.ui.player.fullscreen.PlayerViewHolder;
import com.tv5.afrique.ui.widget.RelatedTopicsView;
import com.tv5.afrique.ui.widget.RetryView;
import com.tv5.afrique.ui.widget.TrendingNewsHub;

import java.text.DateFormat;
import java.util.List;

import javax.inject.Inject;

public class ArticleDetailDetailFragment extends BaseFavouriteDetailFragment
		implements ArticleDetailMVP.View, RelatedArticleAdapter.RelatedArticleListener, RelatedTopicsView.RelatedTopicListener, Shareable,
		OnHubClickListener {

	/**
	 * Child indexes of the switcher ViewAnimator. They must match the order of its children in the
	 * layout, because setDisplayedChild selects a child by position.
	 */
	public static final int VIEW_CONTENT = 0;
	public static final int VIEW_RETRY = 1;
	public static final int VIEW_LOADING = 2;

	/**
	 * Argument key for the article id; refresh reads it back on each load.
	 */
	public static final String ARG_ARTICLE_ID = "ARG_ARTICLE_ID";
	/**
	 * Base URL for the web view, so relative references in the article HTML resolve against the
	 * app's assets.
	 */
	private static final String ASSET_FILE_BASE_PATH = "file:///android_asset/";


	@Inject ArticleDetailMVP.Presenter mPresenter;
	@Inject Picasso mPicasso;
	@Inject DateFormat mDateFormat;
	@Inject RelatedArticleAdapter mRelatedArticleAdapter;
	/**
	 * Tablet flag: it picks a horizontal related list, and the tablet CSS and text sizes from
	 * DefaultTextSize.
	 */
	@Inject boolean mIsTablet;
	@Inject ATI ati;
	@Inject TagManager mTagManager;

	private ViewHolder mViewHolder;
	private PlayerViewHolder mFullScreenHolder;
	/**
	 * A retry click reruns refresh, which shows the loading child and starts a new load.
	 */
	private View.OnClickListener mOnRetryClickListener = v -> ArticleDetailDetailFragment.this.refresh();


	/**
	 * Stores the id in the arguments bundle, which the fragment manager keeps when it recreates
	 * the fragment.
	 */
	public static ArticleDetailDetailFragment newInstance(String id) {
		ArticleDetailDetailFragment fragment = new ArticleDetailDetailFragment();

		Bundle args = new Bundle();
		args.putString(ARG_ARTICLE_ID, id);
		fragment.setArguments(args);

		return fragment;
	}

	public ArticleDetailDetailFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection runs here, before onCreateView uses mPicasso and mTagManager to build the
		// player holder.
		DaggerArticleDetailComponent.builder()
				.applicationComponent(TV5Application.getComponent())
				.build().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.article_detail_fragment, container, false);
		mViewHolder = new ViewHolder(rootView);
		// The host must be an AppCompatActivity; the holder wraps the fullscreen_player view with
		// media controls.
		mFullScreenHolder = new PlayerViewHolder((AppCompatActivity) getActivity(), mViewHolder.mExoPlayerView, mPicasso, Controls.MEDIA, mTagManager);

		return rootView;
	}

	@Override public BaseMVP.Presenter getPresenter() {
		return mPresenter;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// In landscape the fullscreen view is shown
		if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mFullScreenHolder.setVisibility(View.VISIBLE);
		} else {
			mFullScreenHolder.setVisibility(View.GONE);
		}

		// Media fragments that the child fragment manager restores after recreation do not go
		// through displayMedia, so this hands them the holder built in this onCreateView.
		addFullScreenHolderToMediaFragment();

		mViewHolder.mRelatedArticles.setAdapter(mRelatedArticleAdapter);
		mViewHolder.mRelatedArticles.setLayoutManager(mIsTablet
				? new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
				: new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		mRelatedArticleAdapter.setListener(this);
		// With nested scrolling off, the list scrolls together with its enclosing scroll view
		// instead of on its own.
		mViewHolder.mRelatedArticles.setNestedScrollingEnabled(false); // for scroll view / recycler.
		mViewHolder.mRetryView.setOnClickListener(mOnRetryClickListener);
		mViewHolder.mTrending.setOnHubClickListener(this);
		configureWebView();
		// Loading starts last, once the listeners and the web view are configured.
		refresh();
	}

	/**
	 * Passes the full screen view to the media fragments already held by the fragment manager.
	 */
	private void addFullScreenHolderToMediaFragment() {
		List<Fragment> fragments = getChildFragmentManager().getFragments();
		for (Fragment fragment : fragments) {
			if (fragment instanceof VideoMediaFragment) {
				((VideoMediaFragment) fragment).setFullScreenPlayerHolder(mFullScreenHolder);
			} else if (fragment instanceof MultipleMediaFragment) {
				((MultipleMediaFragment) fragment).setFullScreenPlayerHolder(mFullScreenHolder);
			}
		}
	}

	private void configureWebView() {
		mViewHolder.mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links without a host are rebuilt on api_base_url keeping only their path, so a
				// link "/a/b" opens under "/a/b" on that base.
				Uri uri = Uri.parse(url);
				if (TextUtils.isEmpty(uri.getHost())) {
					uri = Uri.parse(getContext().getString(R.string.api_base_url)).buildUpon().path(uri.getPath()).build();
				}
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(browserIntent);
				// Returning true stops the web view from navigating, so every link opens in an
				// external activity instead.
				return true;
			}
		});
		mViewHolder.mWebView.getSettings().setJavaScriptEnabled(true);
		mViewHolder.mWebView.getSettings().setDomStorageEnabled(true);
		mViewHolder.mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
	}

	private void refresh()
	{
		// The loading child stays shown until displayArticle or displayRetryView switches to
		// another child.
		mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);
		mPresenter.loadArticle(getArguments().getString(ARG_ARTICLE_ID));
	}

	@Override
	public void displayArticle(FullArticle article)
	{
		mViewHolder.mTitle.setText(article.getTitle());
		mViewHolder.mContributors.setText(article.getAuthor());
		mViewHolder.mDate.setText(mDateFormat.format(article.getPublishedDate()));
		mViewHolder.mHeader.setText(article.getSummary());
		mViewHolder.mHeader.setVisibility(!TextUtils.isEmpty(article.getSummary()) ? View.VISIBLE : View.GONE);

		if(article.getLastUpdate() != null)
			mViewHolder.mUpdate.setText(getContext().getString(R.string.article_updated_at, mDateFormat.format(article.getLastUpdate())));
		else
			mViewHolder.mUpdate.setVisibility(View.GONE);

		// Related articles fill the adapter only when there are some; a null or empty list hides
		// the whole read-also section.
		if(article.getRelatedArticles() != null && !article.getRelatedArticles().isEmpty())
			mRelatedArticleAdapter.setItems(article.getRelatedArticles());
		else
			mViewHolder.mReadAlso.setVisibility(View.GONE);

		// One text size setting drives both the CSS file wrapped around the body and the header
		// and title sizes set below.
		DefaultTextSize defaultTextSize = mPresenter.getDefaultTextSize();
		// The body is wrapped in an HTML page with the chosen CSS and wrapping class, then loaded
		// as UTF-8 against the asset base URL.
		mViewHolder.mWebView.loadDataWithBaseURL(
				ASSET_FILE_BASE_PATH, HtmlHelper.surroundWithHtmlTags(article.getBody(), getString(defaultTextSize.getCssFile(mIsTablet)),getString(R.string.detailed_article_wrapping_class)),
				"text/html", "utf-8", null);

		displayMedia(article);
		// The content becomes visible only after the media fragment has been set up.
		mViewHolder.mSwitcher.setDisplayedChild(VIEW_CONTENT);

		mTagManager.onArticleRead(article.getTitle());
		// Trending hubs are requested with the article's hub ids, and updateTrendingHubs binds
		// them.
		mPresenter.loadTrendingHubs(article.getHubIds());

		mViewHolder.mHeader.setTextSize(defaultTextSize.getTitleSp(mIsTablet));
		mViewHolder.mTitle.setTextSize(defaultTextSize.getBigTitleSp(mIsTablet));

		dataLoaded();
	}

	private void displayMedia(FullArticle article) {
		// When the media list is null or empty, the media container is hidden and no child
		// fragment is added.
		if(article.getMedia() == null || article.getMedia().isEmpty()) {
			mViewHolder.mMedia.setVisibility(View.GONE);
			return;
		}

		BaseFragment mediaFragment = null;
		// Only the VIDEO and MULTIPLE fragments receive the full-screen holder. VIDEO and IMAGE
		// show just the first media, cast to the type that the article type implies.
		switch(article.getFullArticleType())
		{
			case VIDEO:
				mediaFragment = VideoMediaFragment.newInstance((MediaVideo) article.getFirstMedia());
				((VideoMediaFragment) mediaFragment).setFullScreenPlayerHolder(mFullScreenHolder);
				break;
			case IMAGE:
				mediaFragment = ImageMediaFragment.newInstance((MediaImage) article.getFirstMedia());
				break;
			case MULTIPLE:
				mediaFragment = MultipleMediaFragment.newInstance(article.getMedia());
				((MultipleMediaFragment) mediaFragment).setFullScreenPlayerHolder(mFullScreenHolder);
				break;
			default:
				break;
		}
		// Replacing the fragment in the media container drops any fragment left from an earlier
		// article.
		getChildFragmentManager().beginTransaction().replace(R.id.media, mediaFragment).commit();
		mViewHolder.mMedia.setVisibility(View.VISIBLE);
	}

	@Override
	public void displayRetryView() {
		mViewHolder.mSwitcher.setDisplayedChild(VIEW_RETRY);
	}

	@Override
	public void updateTrendingHubs(List<Hub> updatedHubs) {
		mViewHolder.mTrending.bind(updatedHubs);
	}

	@Override
	public void updateRelatedTopics(List<RelatedTopic> updatedTopics) {
		// The listener is set again on every update, and null or empty topics hide the view.
		mViewHolder.mRelatedTopicsView.setRelatedTopicListener(this);
		mViewHolder.mRelatedTopicsView.setTopics(updatedTopics);
		mViewHolder.mRelatedTopicsView.setVisibility(updatedTopics == null || updatedTopics.size() == 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onShare()
	{
		// Sharing does nothing until the presenter holds a loaded article.
		FullArticle mCurrentArticle = mPresenter.getCurrentArticle();
		if(mCurrentArticle != null){
			mTagManager.onArticleShared(mCurrentArticle.getTitle());
			ShareHelper.shareUrl(getContext(), ShareHelper.ShareType.ARTICLE, mCurrentArticle.getTitle(), mCurrentArticle.getUrl(), ati);
		}
	}

	@Override public void onRelatedArticleClicked(Article article)
	{
		// AFP articles open through LaunchScreenHelper and close this screen. Other articles load
		// in place, which needs the host to be an ArticleDetailActivity.
		if(ArticleType.AFP == article.getType())
		{
			LaunchScreenHelper.launch(getContext(), article);
			getActivity().finish();
		}
		else
		{
			((ArticleDetailActivity) getActivity()).displayNewArticle(article);
		}
	}

	@Override
	public void onRelatedTopicClick(RelatedTopic topic) {
		LaunchScreenHelper.launch(getContext(), topic);
	}

	@Override
	public void onVideoShortcutHubClick(VideoRubric videoHub) {
	}

	@Override
	public void onInfoClick(Hub hub) {
		HubArticlesActivity.startActivity(getContext(), hub);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the view references so they do not outlive the destroyed view.
		mViewHolder = null;
	}

	@Override
	public FavouriteEntry getCurrentlyDisplayedEntry() {
		// Builds the favourite from the presenter's current article, so an article must be loaded
		// and must have a published date. For articles the duration is 0 and movie is false.
		FullArticle mCurrentArticle = mPresenter.getCurrentArticle();
		FavouriteEntry favouriteEntry = new FavouriteEntry();
		favouriteEntry.setFavouriteType(FavouriteType.ARTICLE);
		favouriteEntry.setImageUrl(mCurrentArticle.getImageUrlOrMedia());
		favouriteEntry.setDurationSeconds(0);
		favouriteEntry.setReferencedEntryId(mCurrentArticle.getId());
		favouriteEntry.setMovie(false);
		favouriteEntry.setVideoArticle(mCurrentArticle.isVideo());
		favouriteEntry.setPublishTimestamp(mCurrentArticle.getPublishedDate().getTime());
		favouriteEntry.setTitle(mCurrentArticle.getTitle());

		return favouriteEntry;
	}

	@Override
	public BaseMVP.View getMVPView() {
		return this;
	}

	/**
	 * Looks up each view once per inflated layout, so the callbacks reuse the same references.
	 */
	private static class ViewHolder {
		ViewAnimator mSwitcher;
		RetryView mRetryView;
		TextView mTitle;
		View mMedia;
		TextView mHeader;
		WebView mWebView;
		RecyclerView mRelatedArticles;
		TextView mDate;
		TextView mContributors;
		TextView mUpdate;
		View mReadAlso;
		RelatedTopicsView mRelatedTopicsView;
		TrendingNewsHub mTrending;
		View mExoPlayerView;

		ViewHolder(View view) {
			mSwitcher = (ViewAnimator) view.findViewById(R.id.switcher);
			mRetryView = (RetryView) view.findViewById(R.id.retry);
			mTitle = (TextView) view.findViewById(R.id.title);
			mMedia = view.findViewById(R.id.media);
			mHeader = (TextView) view.findViewById(R.id.header);
			mWebView = (WebView) view.findViewById(R.id.web_view);
			mRelatedArticles = (RecyclerView) view.findViewById(R.id.related_articles);
			mDate = (TextView) view.findViewById(R.id.date);
			mContributors = (TextView) view.findViewById(R.id.contributors);
			mUpdate = (TextView) view.findViewById(R.id.update);
			mReadAlso = view.findViewById(R.id.read_also);
			mRelatedTopicsView = (RelatedTopicsView) view.findViewById(R.id.related_topics);
			mTrending = (TrendingNewsHub) view.findViewById(R.id.trending);
			mExoPlayerView = view.findViewById(R.id.fullscreen_player);
		}
	}
}
