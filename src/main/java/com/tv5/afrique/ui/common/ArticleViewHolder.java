/*
 * Renders an article row with a title, an optional summary, a date, an image and a video badge.
 * bind decides availability as either user access or a fully recorded article. Unavailable rows
 * are dimmed to 20% opacity, and their clicks are routed to the unavailable listener. The shorter
 * bind overload always requests the summary. The constructor registers a click listener that
 * relies on the flag and the article tag set by bind.
 */
package com.tv5.afrique.ui.common;

import android.text.TextUtils;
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

public class ArticleViewHolder extends RecyclerView.ViewHolder {

  private View mItemView;

  private TextView mTitle;

  private TextView mSummary;

  private ImageView mImage;

  private TextView mDate;

  private View mDivider;

  private Article mArticle;

  private OnArticleClickListener mOnArticleClickListener;

  private OnUnavailableItemListener mOnUnavailableItemListener;

  private View mVideoIcon;

  private boolean mIsAvailable;

  /**
   * The layout must provide title, summary, date, image and video_icon, since only the divider is
   * null-checked. mOnClickListener is initialized before this body runs.
   */
  public ArticleViewHolder(final View itemView,
      final OnArticleClickListener onArticleClickListener,
      final OnUnavailableItemListener onUnavailableItemListener) {
    super(itemView);
    mOnArticleClickListener = onArticleClickListener;
    mOnUnavailableItemListener = onUnavailableItemListener;
    mItemView = itemView;
    mTitle = (TextView)itemView.findViewById(R.id.title);
    mSummary = (TextView) itemView.findViewById(R.id.summary);
    mDate = (TextView) itemView.findViewById(R.id.date);
    mImage = (ImageView)itemView.findViewById(R.id.image);
    mVideoIcon = itemView.findViewById(R.id.video_icon);
    mDivider = itemView.findViewById(R.id.divider);
    itemView.setOnClickListener(mOnClickListener);
  }

  public void bind(final Article article, final Picasso picasso, final DateFormat dateFormat,
      final boolean showSummary, final boolean lastItem, final boolean hasAccess) {
    // For example, hasAccess false and isFullArticleRecorded true still gives an available row at
    // alpha 1.0, while both false gives 0.2.
    mIsAvailable = hasAccess || article.isFullArticleRecorded();
    mItemView.setAlpha(mIsAvailable ? 1.0f : 0.2f);
    mArticle = article;
    mItemView.setTag(article);
    mTitle.setText(mArticle.getTitle());
    mSummary.setText(mArticle.getSummary());
    // The summary shows only when requested and non-empty. TextUtils.isEmpty treats null as empty,
    // so a missing summary collapses the view.
    mSummary.setVisibility(showSummary && !TextUtils.isEmpty(mArticle.getSummary())
        ? View.VISIBLE : View.GONE);
    mDate.setText(dateFormat.format(article.getPublishedDate()));
    picasso
        .load(mArticle.getImageUrl())
        .placeholder(R.drawable.placeholder)
        .into(mImage);
    // Visibility is set on every bind in both directions, so a recycled row never keeps a stale
    // video badge.
    mVideoIcon.setVisibility(article.isVideo() ? View.VISIBLE : View.GONE);
    if (mDivider != null) {
      mDivider.setVisibility(lastItem ? View.GONE : View.VISIBLE);
    }
  }

  /**
   * Convenience form that always asks for the summary, which still stays hidden when it is empty.
   */
  public void bind(final Article article, final Picasso picasso, final DateFormat dateFormat,
      final boolean lastItem, final boolean hasAccess) {
    bind(article, picasso, dateFormat, true, lastItem, hasAccess);
  }

  public View.OnClickListener mOnClickListener = new View.OnClickListener() {

    @Override
    public void onClick(final View itemView) {
      // An unavailable row with no unavailable listener falls through to the article listener; the
      // article comes from the view tag set in bind.
      if (!mIsAvailable && mOnUnavailableItemListener != null) {
        mOnUnavailableItemListener.onUnavailableItemClick();
      } else if (mOnArticleClickListener != null) {
        mOnArticleClickListener.onArticleItemClick((Article)itemView.getTag());
      }
    }
  };

}
