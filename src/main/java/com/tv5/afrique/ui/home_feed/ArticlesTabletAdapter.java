/*
 * Tablet variant of the articles adapter that sizes each row so three fit across the parent,
 * keeping the base binding and listeners.
 */
package com.tv5.afrique.ui.home_feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tv5.afrique.R;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.common.ArticleViewHolder;

import java.text.DateFormat;

public class ArticlesTabletAdapter extends ArticlesAdapter {

	public ArticlesTabletAdapter(Picasso picasso, DateFormat dateFormat) {
		super(picasso, dateFormat);
	}

	@Override
	public ArticleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_feed_article_item, parent, false);
		// A third of the parent's measured width minus a margin on each side: 1200px wide with a
		// 16px margin gives 400 − 32 = 368px. The parent must already be measured.
		view.getLayoutParams().width =
				(parent.getMeasuredWidth() / 3) - (parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_feed_articles_margin) * 2);

		return new ArticleViewHolder(view, mOnArticleClickListener, mOnUnavailableItemListener);
	}
}
