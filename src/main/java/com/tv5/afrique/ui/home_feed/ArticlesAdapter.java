/*
 * Feeds a list of articles to a RecyclerView, inflating one home-feed article row per item and
 * binding it through ArticleViewHolder with the shared image loader and date format. The click and
 * unavailable-item listeners are handed to each holder when it is created. They must therefore be
 * set before the list creates its rows, or those rows keep the earlier values.
 */
package com.tv5.afrique.ui.home_feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.NetworkStateHelper;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.enums.NetworkState;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.base.OnArticleClickListener;
import com.tv5.afrique.ui.base.OnUnavailableItemListener;
import com.tv5.afrique.ui.common.ArticleViewHolder;

import java.text.DateFormat;
import java.util.List;

public class ArticlesAdapter extends RecyclerView.Adapter<ArticleViewHolder> {
	protected OnArticleClickListener mOnArticleClickListener;
	protected OnUnavailableItemListener mOnUnavailableItemListener;
	private List<Article> mArticles;
	private Picasso mPicasso;
	private DateFormat mDateFormat;

	public ArticlesAdapter(Picasso picasso, DateFormat dateFormat) {
		mPicasso = picasso;
		mDateFormat = dateFormat;
	}

	/**
	 * Keeps the given list itself rather than a copy and redraws every row; null is accepted and
	 * shows an empty list.
	 */
	public void setItems(List<Article> articles) {
		mArticles = articles;
		notifyDataSetChanged();
	}

	public void setOnArticleClickListener(OnArticleClickListener listener) {
		mOnArticleClickListener = listener;
	}

	public void setOnUnavailableItemListener(OnUnavailableItemListener listener) {
		mOnUnavailableItemListener = listener;
	}

	@Override
	public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_feed_article_item, parent, false);

		return new ArticleViewHolder(view, mOnArticleClickListener, mOnUnavailableItemListener);
	}

	@Override
	public void onBindViewHolder(ArticleViewHolder holder, int position) {
		Context context = holder.itemView.getContext();

		// The last-item flag is true only for the final row, for example position 4 of 5 items.
		// Connectivity is read on each bind, so a row reflects the network state from when it was
		// last bound.
		holder.bind(mArticles.get(position), mPicasso, mDateFormat, (position == getItemCount() - 1),
				NetworkStateHelper.getCurrentNetworkState(context) != NetworkState.NO_CONNECTION);
	}

	@Override
	public int getItemCount() {
		return mArticles != null ? mArticles.size() : 0;
	}
}
