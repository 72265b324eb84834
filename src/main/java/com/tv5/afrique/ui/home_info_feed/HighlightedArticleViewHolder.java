/*
 * Shows one highlighted article in a list row and routes its clicks. The constructor looks up the
 * child views and installs one click listener on the row; bind fills those views and records
 * whether the article is available, and the listener reads that flag and the row's tag at click
 * time.
 */
package com.tv5.afrique.ui.home_info_feed;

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

public class HighlightedArticleViewHolder extends RecyclerView.ViewHolder {
  private ImageView mImage;
  private View mVideoIcon;
  private View mItemView;
  private TextView mTitle;
  private TextView mSummary;
  private TextView mDate;
  private OnArticleClickListener mOnArticleClickListener;
  private OnUnavailableItemListener mOnUnavailableItemListener;
  /**
   * Written by bind and read by the click listener, so it reflects the article bound most
   * recently.
   */
  private boolean mIsAvailable;

  public HighlightedArticleViewHolder(
          View itemView,
          OnArticleClickListener onArticleClickListener,
          OnUnavailableItemListener onUnavailableItemListener) {
    super(itemView);

    mOnArticleClickListener = onArticleClickListener;
    mOnUnavailableItemListener = onUnavailableItemListener;
    mItemView = itemView;
    mImage = itemView.findViewById(R.id.image);
    mVideoIcon = itemView.findViewById(R.id.video_icon);
    mTitle = itemView.findViewById(R.id.title);
    mSummary = itemView.findViewById(R.id.summary);
    mDate = itemView.findViewById(R.id.date);
    // mOnClickListener is a field initializer, which runs after super(itemView) and before this
    // body, so it is already non-null here.
    itemView.setOnClickListener(mOnClickListener);
  }

  public void bind(
      Article articleItem,
      Picasso picasso,
      DateFormat articleDateFormat,
      boolean isUserLoggedIn) {
    // Example: a logged-out user and an article whose full text is not recorded give false, so the
    // row is drawn at 20% opacity and clicks go to the unavailable listener when one is set.
    mIsAvailable = isUserLoggedIn || articleItem.isFullArticleRecorded();

    mItemView.setAlpha(mIsAvailable ? 1 : 0.2f);

    mTitle.setText(articleItem.getTitle());
    // TextUtils.isEmpty treats null and empty summaries alike, and both hide the view so it takes
    // no space.
    if (!TextUtils.isEmpty(articleItem.getSummary())) {
      mSummary.setText(articleItem.getSummary());
      mSummary.setVisibility(View.VISIBLE);
    } else {
      mSummary.setVisibility(View.GONE);
    }


    mDate.setText(articleDateFormat.format(articleItem.getPublishedDate()));

    picasso
        .load(articleItem.getImageUrl())
        .placeholder(R.drawable.placeholder)
        .into(mImage);

    mVideoIcon.setVisibility(!articleItem.isVideo() ? View.GONE : View.VISIBLE);

    // The click listener reads the article from this tag, so it is set on every bind.
    mItemView.setTag(articleItem);
  }

  public View.OnClickListener mOnClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      if (!mIsAvailable && mOnUnavailableItemListener != null) {
        mOnUnavailableItemListener.onUnavailableItemClick();
      } else if (mOnArticleClickListener != null) {
        mOnArticleClickListener.onArticleItemClick((Article) view.getTag());
      }
    }
  };
}
