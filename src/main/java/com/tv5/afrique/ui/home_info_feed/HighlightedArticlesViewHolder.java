/*
 * Groups three highlighted articles into one list row: the first uses the
 * HighlightedArticleViewHolder layout and the next two use the shared ArticleViewHolder. Each
 * child holder is built on its own sub-view and receives the same click listeners, and bind hands
 * each one article from the list.
 */
package com.tv5.afrique.ui.home_info_feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.base.OnArticleClickListener;
import com.tv5.afrique.ui.base.OnUnavailableItemListener;
import com.tv5.afrique.ui.common.ArticleViewHolder;

import java.text.DateFormat;
import java.util.List;

public class HighlightedArticlesViewHolder extends RecyclerView.ViewHolder {
  private HighlightedArticleViewHolder mFirstHighlightedItemViewHolder;
  private ArticleViewHolder mSecondHighlightedItemViewHolder;
  private ArticleViewHolder mThirdHighlightedItemViewHolder;

  public HighlightedArticlesViewHolder(
      View itemView,
      OnArticleClickListener onArticleClickListener,
      OnUnavailableItemListener onUnavailableItemListener) {
    super(itemView);

    mFirstHighlightedItemViewHolder = new HighlightedArticleViewHolder(
            itemView.findViewById(R.id.first_highlighted_item),
            onArticleClickListener,
            onUnavailableItemListener);

    mSecondHighlightedItemViewHolder = new ArticleViewHolder(
            itemView.findViewById(R.id.second_highlighted_item),
            onArticleClickListener,
            onUnavailableItemListener);

    mThirdHighlightedItemViewHolder = new ArticleViewHolder(
            itemView.findViewById(R.id.third_highlighted_item),
            onArticleClickListener,
            onUnavailableItemListener);

  }

  /**
   * The list needs at least three entries or get throws IndexOutOfBoundsException; entries after
   * index 2 are ignored, and all three share the same login state.
   */
  public void bind(List<Article> articleItems,
                   Picasso picasso,
                   DateFormat userReadableDateFormat,
                   boolean isUserLoggedIn) {

    mFirstHighlightedItemViewHolder
        .bind(articleItems.get(0), picasso, userReadableDateFormat, isUserLoggedIn);

    // The two smaller holders take an extra false argument that the first holder's bind has no
    // slot for.
    mSecondHighlightedItemViewHolder
        .bind(articleItems.get(1), picasso, userReadableDateFormat, false, isUserLoggedIn);

    mThirdHighlightedItemViewHolder
        .bind(articleItems.get(2), picasso, userReadableDateFormat, false, isUserLoggedIn);
  }
}
