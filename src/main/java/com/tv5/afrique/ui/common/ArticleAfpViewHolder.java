/*
 * Renders a news row with a title, a formatted publish date and an image loaded through Picasso.
 * bind fills the views, records availability and tags the row with its article. The click listener
 * registered in the constructor reads both the flag and the tag. Unavailable rows are drawn at 20%
 * opacity, and clicks on them go to the unavailable listener instead of opening the article.
 */
package com.tv5.afrique.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.base.OnArticleClickListener;
import com.tv5.afrique.ui.base.OnUnavailableItemListener;

import java.text.DateFormat;

public class ArticleAfpViewHolder extends RecyclerView.ViewHolder {

  private View mItemView;

  private View mTopDivider;

  private TextView mTitle;

  private TextView mDate;

  private ImageView mImage;

  private View mDivider;

  private OnArticleClickListener mOnArticleClickListener;

  private OnUnavailableItemListener mOnUnavailableItemListener;

  private boolean mIsAvailable;

  /**
   * Instance field initializers run after super(itemView) returns, so mOnClickListener is already
   * built when it is registered below.
   */
  public ArticleAfpViewHolder(View itemView, OnArticleClickListener onArticleClickListener,
                          OnUnavailableItemListener onUnavailableItemListener) {
    super(itemView);
    mOnArticleClickListener = onArticleClickListener;
    mOnUnavailableItemListener = onUnavailableItemListener;
    mItemView = itemView;
    mTopDivider = itemView.findViewById(R.id.top_divider);
    mTitle = (TextView)itemView.findViewById(R.id.title);
    mDate = (TextView)itemView.findViewById(R.id.date);
    mImage = (ImageView)itemView.findViewById(R.id.image);
    mDivider = itemView.findViewById(R.id.divider);
    itemView.setOnClickListener(mOnClickListener);
  }

  public void bind(Article article, Picasso picasso, DateFormat dateFormat,
      boolean lastItem, boolean isAvailable, boolean isFirstItem) {
    mIsAvailable = isAvailable;
    // For example, isAvailable false gives alpha 0.20, and true restores 1.0 on a recycled row.
    mItemView.setAlpha(isAvailable ? 1.0f : 0.20f);
    mTitle.setText(article.getTitle());
    mDate.setText(dateFormat.format(article.getPublishedDate()));
    picasso
        .load(article.getImageUrl())
        .placeholder(R.drawable.placeholder)
        .into(mImage);
    // Both dividers are optional in the layout, so they are touched only when present: the top one
    // shows only on the first row, and the bottom one is hidden on the last.
    if (mTopDivider != null) {
      mTopDivider.setVisibility(isFirstItem ? View.VISIBLE : View.GONE);
    }
    if (mDivider != null) {
      mDivider.setVisibility(lastItem ? View.GONE : View.VISIBLE);
    }
    // The click handler reads this tag, so a row clicked before its first bind passes null to the
    // article listener.
    mItemView.setTag(article);
  }

  public View.OnClickListener mOnClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View itemView) {
      // When unavailable with an unavailable listener, that listener alone fires; when unavailable
      // without one, the click falls through to the article listener.
      if (!mIsAvailable && mOnUnavailableItemListener != null) {
        mOnUnavailableItemListener.onUnavailableItemClick();
      } else if (mOnArticleClickListener != null) {
        mOnArticleClickListener.onArticleItemClick((Article)itemView.getTag());
      }
    }
  };

}
