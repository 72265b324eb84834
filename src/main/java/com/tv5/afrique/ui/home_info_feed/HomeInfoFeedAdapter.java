/*
 * Builds the home info feed list. One highlighted article, a TV news item, a trending news hub,
 * two trending topic hubs and a top articles hub sit at fixed row positions, and the remaining
 * rows show the article list. The fixed positions come from an array indexed by the first six view
 * type constants. getItemViewType, getItemCount and getArticle all translate between row positions
 * and article indexes through that array. Listeners must be set before rows are created; data
 * setters rebind only their own row, while setConnected and the article setters rebind everything.
 */
package com.tv5.afrique.ui.home_info_feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.enums.ArticleType;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.base.OnArticleClickListener;
import com.tv5.afrique.ui.base.OnHubClickListener;
import com.tv5.afrique.ui.base.OnUnavailableItemListener;
import com.tv5.afrique.ui.common.ArticleAfpViewHolder;
import com.tv5.afrique.ui.common.ArticleViewHolder;
import com.tv5.afrique.ui.widget.TopArticlesHub;
import com.tv5.afrique.ui.widget.TrendingNewsHub;
import com.tv5.afrique.ui.widget.TrendingTopicHub;

import java.text.DateFormat;
import java.util.List;

public class HomeInfoFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Types 0 to 5 also serve as indexes into mOtherItemsPositions; the two article types have no
	 * fixed position.
	 */
	protected static final int TYPE_HIGHLIGHTED_ARTICLE = 0;
	protected static final int TYPE_TV_NEWS = 1;
	protected static final int TYPE_TRENDING_NEWS_HUB = 2;
	protected static final int TYPE_FIRST_TRENDING_TOPIC_HUB = 3;
	protected static final int TYPE_TOP_ARTICLES = 4;
	protected static final int TYPE_SECOND_TRENDING_TOPIC_HUB = 5;
	protected static final int TYPE_ARTICLE = 6;
	protected static final int TYPE_ARTICLE_AFP = 7;

	/**
	 * Taken off the front of the list given to setArticles, so it is not part of mArticles.
	 */
	private Article mHeaderArticle;
	private List<Hub> mTrendingHubs;
	private List<Article> mTopArticles;
	/**
	 * Slot 0 holds the first trending topic hub and slot 1 the second; either may be null.
	 */
	private Hub[] mTrendingTopicHubs;
	/**
	 * Stays null until setArticles receives a non-empty list, and while it is null the adapter
	 * reports no rows at all, fixed items included.
	 */
	protected List<Article> mArticles;
	private Video mLastTvNewsItem;

	protected Picasso mPicasso;
	protected DateFormat mDateFormat;
	/**
	 * Row position of each fixed item, indexed by type 0 to 5; getItemCount and
	 * getNumberOfOtherItemsForRecyclerViewPosition rely on these positions being in ascending
	 * order.
	 */
	private Integer[] mOtherItemsPositions;

	private OnHubClickListener mOnHubClickListener;
	private TvNewsViewHolder.OnWatchTvNewsClickListener mOnWatchTvNewsClickListener;

	protected OnArticleClickListener mOnArticleClickListener;
	protected OnUnavailableItemListener mOnUnavailableItemListener;

	protected boolean mIsConnected;

	public HomeInfoFeedAdapter(Picasso picasso, DateFormat dateFormatter, Integer[] otherItemsPositions,
							   boolean isConnected) {
		mPicasso = picasso;
		mDateFormat = dateFormatter;
		mOtherItemsPositions = otherItemsPositions;
		mIsConnected = isConnected;
	}

	/**
	 * Connectivity affects how every row is drawn, so all rows are rebound; an unchanged value
	 * does nothing.
	 */
	public void setConnected(boolean connected) {
		if (mIsConnected != connected) {
			mIsConnected = connected;
			notifyDataSetChanged();
		}
	}

	public boolean isConnected() {
		return mIsConnected;
	}

	public void setArticles(List<Article> articles) {
		// A null or empty list is ignored, and the previous feed stays in place.
		if (articles != null && !articles.isEmpty()) {
			// The header is removed from the caller's own list, and that same list is kept as
			// mArticles and later appended to by addArticles.
			mHeaderArticle = articles.remove(0);
			mArticles = articles;
			notifyDataSetChanged();
		}
	}

	public void addArticles(List<Article> articles) {
		// Appending before the first setArticles does nothing, because there is no list yet.
		if(mArticles != null) {
			mArticles.addAll(articles);
			notifyDataSetChanged();
		}
	}

	public void setTrendingHubs(List<Hub> trendingHubs) {
		mTrendingHubs = trendingHubs;
		// Only the row at this item's fixed position is rebound.
		notifyItemChanged(mOtherItemsPositions[TYPE_TRENDING_NEWS_HUB]);
	}

	public void setTrendingTopicHubs(Hub trendingTopicHub, Hub secondTrendingTopicHub) {
		// Both rows are refreshed; onBindViewHolder picks slot 0 or slot 1 by comparing the row
		// with the first hub's position.
		mTrendingTopicHubs = new Hub[]{trendingTopicHub, secondTrendingTopicHub};
		notifyItemChanged(mOtherItemsPositions[TYPE_FIRST_TRENDING_TOPIC_HUB]);
		notifyItemChanged(mOtherItemsPositions[TYPE_SECOND_TRENDING_TOPIC_HUB]);
	}

	public void setTopArticles(List<Article> topArticles) {
		mTopArticles = topArticles;
		notifyItemChanged(mOtherItemsPositions[TYPE_TOP_ARTICLES]);
	}

	public void setLastTvNewsItem(Video tvNewsItem) {
		mLastTvNewsItem = tvNewsItem;
		notifyItemChanged(mOtherItemsPositions[TYPE_TV_NEWS]);
	}

	public void setOnArticleClickListener(OnArticleClickListener onArticleClickListener) {
		mOnArticleClickListener = onArticleClickListener;
	}

	public void setOnHubClickListener(OnHubClickListener onHubClickListener) {
		mOnHubClickListener = onHubClickListener;
	}

	public void setOnWatchTvNewsClickListener(TvNewsViewHolder.OnWatchTvNewsClickListener onWatchTvNewsClickListener) {
		mOnWatchTvNewsClickListener = onWatchTvNewsClickListener;
	}

	public void setOnUnavailableItemListener(OnUnavailableItemListener onUnavailableItemListener) {
		mOnUnavailableItemListener = onUnavailableItemListener;
	}

	/**
	 * Listeners are handed to holders and hub widgets here at creation, so setters called later do
	 * not reach rows that already exist. Hub widgets are built in code and wrapped in a
	 * SingleViewViewHolder. The default branch serves TYPE_ARTICLE_AFP, the only other type
	 * getItemViewType returns.
	 */
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		switch (viewType) {
			case TYPE_HIGHLIGHTED_ARTICLE:
				return new HighlightedArticleViewHolder(inflater.inflate(R.layout.home_info_feed_top,
						parent, false), mOnArticleClickListener, mOnUnavailableItemListener);
			case TYPE_TV_NEWS:
				return new TvNewsViewHolder(inflater.inflate(R.layout.home_info_feed_tv_news,
						parent, false), mOnWatchTvNewsClickListener, mOnUnavailableItemListener);
			case TYPE_TRENDING_NEWS_HUB:
				TrendingNewsHub trendingNewsHub = new TrendingNewsHub(parent.getContext());
				trendingNewsHub.setOnHubClickListener(mOnHubClickListener);
				return new SingleViewViewHolder(trendingNewsHub);
			case TYPE_FIRST_TRENDING_TOPIC_HUB:
			case TYPE_SECOND_TRENDING_TOPIC_HUB:
				TrendingTopicHub trendingTopicHub = new TrendingTopicHub(parent.getContext());
				trendingTopicHub.setOnHubClickListener(mOnHubClickListener);
				trendingTopicHub.setOnArticleClickListener(mOnArticleClickListener);
				return new SingleViewViewHolder(trendingTopicHub);
			case TYPE_TOP_ARTICLES:
				TopArticlesHub topArticlesHub = new TopArticlesHub(parent.getContext());
				topArticlesHub.setOnArticleClickListener(mOnArticleClickListener);
				return new SingleViewViewHolder(topArticlesHub);
			case TYPE_ARTICLE:
				return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_feed_article_item,parent, false)
						,mOnArticleClickListener,mOnUnavailableItemListener);
			default:
				return new ArticleAfpViewHolder(inflater.inflate(R.layout.home_feed_info_article_afp_item,
						parent, false), mOnArticleClickListener, mOnUnavailableItemListener);
		}
	}

	/**
	 * Dispatches on the holder class rather than the view type.
	 */
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof HighlightedArticleViewHolder)
			((HighlightedArticleViewHolder) holder).bind(mHeaderArticle, mPicasso, mDateFormat, mIsConnected);
		else if (holder instanceof TvNewsViewHolder) {
			// Until the TV news item arrives, this row is left as inflated.
			if (mLastTvNewsItem != null) {
				((TvNewsViewHolder) holder).bind(mLastTvNewsItem, mIsConnected);
			}
		} else if (holder instanceof SingleViewViewHolder) {
			// Set only when the widget actually got data; a hub without data, or any hub while
			// offline, is collapsed to zero size.
			boolean bind = false;
			SingleViewViewHolder viewHolder = ((SingleViewViewHolder) holder);
			View view = viewHolder.getView();
			if (view instanceof TrendingNewsHub && mTrendingHubs != null) {
				((TrendingNewsHub) view).bind(mTrendingHubs);
				bind = true;
			} else if (view instanceof TrendingTopicHub && mTrendingTopicHubs != null) {
				// Any row other than the first topic hub's position reads slot 1; with positions
				// {0,1,4,8,12,16}, row 8 gets slot 0 and row 16 gets slot 1.
				Hub hub = mTrendingTopicHubs[position == mOtherItemsPositions[TYPE_FIRST_TRENDING_TOPIC_HUB] ? 0 : 1];
				// A topic hub with no articles counts as having no data and is hidden.
				if (hub != null && hub.getArticles() != null && !hub.getArticles().isEmpty()) {
					((TrendingTopicHub) view).bind(hub, mPicasso);
					bind = true;
				}
			} else if (view instanceof TopArticlesHub && mTopArticles != null) {
				((TopArticlesHub) view).bind(mTopArticles);
				bind = true;
			}
			if (bind && mIsConnected) {
				viewHolder.show();
			} else {
				viewHolder.hide();
			}
		} else if (holder instanceof ArticleViewHolder) {
			((ArticleViewHolder) holder).bind(getArticle(position), mPicasso, mDateFormat,
						isLastItem(position), mIsConnected);
		} else if (holder instanceof ArticleAfpViewHolder) {
			// Looks at the row above; when that row is not an article (for example a hub), the
			// final flag passed to bind is true.
			int lastItemViewType = getItemViewType(position - 1);
			boolean isLastItemArticle = lastItemViewType == TYPE_ARTICLE_AFP ||
					lastItemViewType == TYPE_ARTICLE;
			((ArticleAfpViewHolder) holder).bind(getArticle(position), mPicasso, mDateFormat,
					false, mIsConnected, !isLastItemArticle);
		}
	}

	/**
	 * Fixed positions are checked first, so an article never takes a fixed row; every other
	 * position maps to an article, whose type picks the plain or AFP layout.
	 */
	@Override
	public int getItemViewType(int position) {
		if (position == mOtherItemsPositions[TYPE_HIGHLIGHTED_ARTICLE])
			return TYPE_HIGHLIGHTED_ARTICLE;
    	else if (position == mOtherItemsPositions[TYPE_TV_NEWS])
			return TYPE_TV_NEWS;
    	else if (position == mOtherItemsPositions[TYPE_TRENDING_NEWS_HUB])
			return TYPE_TRENDING_NEWS_HUB;
    	// check on the first trending topic hub
		else if (position == mOtherItemsPositions[TYPE_FIRST_TRENDING_TOPIC_HUB])
			return TYPE_FIRST_TRENDING_TOPIC_HUB;
    	// then check on the second trending topic hub
		else if (position == mOtherItemsPositions[TYPE_SECOND_TRENDING_TOPIC_HUB])
			return TYPE_SECOND_TRENDING_TOPIC_HUB;
    	// check on top articles
		else if (position == mOtherItemsPositions[TYPE_TOP_ARTICLES])
			return TYPE_TOP_ARTICLES;
    	// and at last if the previous condition is false we will return article layout
		else return ArticleType.AFP == getArticle(position).getType() ? TYPE_ARTICLE_AFP : TYPE_ARTICLE;
	}

	@Override
	public int getItemCount() {
		// Counts only the fixed items placed among or right after the articles. For
		// example, with positions {0,1,4,8,12,16} and 10 articles, this gives 10 + 5 = 15.
		if (mArticles == null)
			return 0;
		// Each fixed item whose position falls within the rows filled so far makes the list one
		// row longer, which is why the bound grows with others.
		int others = 0;
		while (others < mOtherItemsPositions.length && mOtherItemsPositions[others] <= mArticles.size() + others)
			others++;
		return mArticles.size() + others;
	}

	public boolean hasArticles() {
		return getItemCount() > 0;
	}

	/**
	 * Compute article position for a recycler view position,
	 * skipping the other items placed before it.
	 *
	 * @param recyclerViewPosition the position in our recycler view
	 * @return the real article position in our list of articles
	 */
	protected int getArticlePosition(int recyclerViewPosition) {
		// With positions {0,1,4,8,12,16}, row 5 has four fixed items at or before it, so it maps
		// to article index 1.
		return recyclerViewPosition - getNumberOfOtherItemsForRecyclerViewPosition(recyclerViewPosition);
	}

	/**
	 * Compute number of other items which could be visible before the given position:
	 * highlighted article, TV news, trending hubs, top articles.
	 *
	 * @param position the position in the recycler view
	 * @return the number of other items which could be displayed
	 */
	private int getNumberOfOtherItemsForRecyclerViewPosition(int position) {
		// Scans from the largest position down, so the first match gives how many fixed positions
		// are at or below the row; for example, row 2 first matches index 1 and returns 2.
		for (int i = mOtherItemsPositions.length - 1; i >= 0; i--) {
			if (position >= mOtherItemsPositions[i])
				return i + 1;
		}
		return 0;
	}

	protected Article getArticle(int recyclerViewPosition) {
		return mArticles.get(getArticlePosition(recyclerViewPosition));
	}

	/**
	 * Compares against this adapter's total row count, not the size of the article list.
	 */
	protected boolean isLastItem(int position) {
		return position == getItemCount() - 1;
	}

	/**
	 * Wraps a hub widget built in code and can collapse it to zero size or restore it.
	 */
	protected class SingleViewViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Starts false so that the constructor's call to show() really applies the layout params.
		 */
		private boolean mIsShown = false;

		public SingleViewViewHolder(final View itemView) {
			super(itemView);
			show();
		}

		public View getView() {
			return super.itemView;
		}

		public void hide() {
			if (mIsShown) {
				// Zero-size params make the row take no space while it stays in the adapter.
				super.itemView.setLayoutParams(new LinearLayoutCompat.LayoutParams(0, 0));
				mIsShown = false;
			}
		}

		public void show() {
			if (!mIsShown) {
				super.itemView.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				mIsShown = true;
			}
		}
	}
}
