/*
 * Shows a trending topic as a card: a title, a background image taken from the first article, a
 * vertical list of article headlines and two see-more controls. bind stores the hub and its
 * article list in fields that the inner adapter reads directly, then refreshes the list. Clicks on
 * a headline go to the article listener, and clicks on either see-more control go to the hub
 * listener with the bound hub. Each click reads its listener field when it happens, so listeners
 * may be set before or after bind.
 */
package com.tv5.afrique.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.base.OnArticleClickListener;
import com.tv5.afrique.ui.base.OnHubClickListener;

import java.util.List;

public class TrendingTopicHub extends FrameLayout {

    private OnArticleClickListener mOnArticleClickListener;

    private OnHubClickListener mOnHubClickListener;

    private Hub mHub;

    /**
     * Holds the list the hub returned; the adapter reads it through this field, so replacing it
     * needs the refresh that bind performs.
     */
    private List<Article> mArticles;

    private TrendingTopicNewsAdapter mTrendingTopicNewsAdapter;

    private ViewHolder mViewHolder;

    /**
     * Both see-more controls share this listener; it reads mHub at click time, so before the first
     * bind it passes null, and nothing happens while no hub listener is set.
     */
    private OnClickListener mOnSeeMoreClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnHubClickListener != null) {
                mOnHubClickListener.onInfoClick(mHub);
            }
        }
    };

    public TrendingTopicHub(Context context) {
        super(context);
        init();
    }

    public TrendingTopicHub(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TrendingTopicHub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so the layout is inflated into this frame and the adapter
     * exists before bind can refresh it.
     */
    private void init() {
        View root = inflate(getContext(), R.layout.trending_topic_hub, this);
        mViewHolder = new ViewHolder(root);
        mTrendingTopicNewsAdapter = new TrendingTopicNewsAdapter();
        mViewHolder.mTopicNews.setAdapter(mTrendingTopicNewsAdapter);
        mViewHolder.mTopicNews.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // With nested scrolling off, the list does not dispatch nested scroll events to a
        // scrolling parent.
        mViewHolder.mTopicNews.setNestedScrollingEnabled(false);

        mViewHolder.mSeeMoreTop.setOnClickListener(mOnSeeMoreClickListener);
        mViewHolder.mSeeMoreBottom.setOnClickListener(mOnSeeMoreClickListener);
    }

    public void setOnArticleClickListener(OnArticleClickListener onArticleClickListener) {
        mOnArticleClickListener = onArticleClickListener;
    }

    public void setOnHubClickListener(OnHubClickListener onHubClickListener) {
        mOnHubClickListener = onHubClickListener;
    }

    /**
     * Expects a non-null hub; its article list may be null or empty, in which case the list shows
     * zero rows and load receives null.
     */
    public void bind(Hub hub, Picasso picasso) {
        mHub = hub;
        mArticles = hub.getArticles();
        mViewHolder.mTitle.setText(hub.getTitle());

        // Only the first article supplies the background; e.g. three articles give the image of
        // index 0, and a null or empty list gives null.
        String backgroundUrl = hub.getArticles() != null && !hub.getArticles().isEmpty() ? hub.getArticles().get(0).getImageUrl() : null;

        picasso
                .load(backgroundUrl)
                .placeholder(R.drawable.placeholder)
                .into(mViewHolder.mBackground);

        // Refreshes the whole data set, since mArticles may now be a different list with a
        // different size.
        mTrendingTopicNewsAdapter.notifyDataSetChanged();
    }

    private static class ViewHolder {

        private TextView mTitle;

        private ImageView mBackground;

        private RecyclerView mTopicNews;

        private TextView mSeeMoreTop;

        private TextView mSeeMoreBottom;

        public ViewHolder(View root) {
            mTitle = root.findViewById(R.id.title);
            mBackground = root.findViewById(R.id.background);
            mTopicNews = root.findViewById(R.id.topic_news);
            mSeeMoreTop = root.findViewById(R.id.see_more_top);
            mSeeMoreBottom = root.findViewById(R.id.see_more_bottom);
        }
    }

    /**
     * It is an inner class rather than a static one, so it reads mArticles and the article
     * listener of the enclosing view.
     */
    class TrendingTopicNewsAdapter extends RecyclerView.Adapter<TrendingTopicNewsAdapter.TrendingTopicNewsViewHolder> {

        @NonNull
        @Override
        public TrendingTopicNewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.trending_topic_news_item, parent, false);
            return new TrendingTopicNewsViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull TrendingTopicNewsViewHolder holder, int position) {
            // Passes whether this row is the last one; e.g. with 4 articles only position 3 gets
            // true, so only that row hides its divider.
            holder.bind(mArticles.get(position), position == getItemCount() - 1);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so onBindViewHolder is never asked for a position
            // before bind supplies articles.
            return mArticles != null ? mArticles.size() : 0;
        }

        class TrendingTopicNewsViewHolder extends RecyclerView.ViewHolder {

            private View mItemView;

            private ImageView mIcon;

            private TextView mTitle;

            private View mDivider;

            private Article mArticle;

            /**
             * Reads mArticle at click time, so a recycled holder reports the article it was most
             * recently bound to.
             */
            private OnClickListener mOnItemClickListener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnArticleClickListener != null) {
                        mOnArticleClickListener.onArticleItemClick(mArticle);
                    }
                }
            };

            TrendingTopicNewsViewHolder(View itemView) {
                super(itemView);
                mItemView = itemView;
                mIcon = itemView.findViewById(R.id.icon);
                mTitle = itemView.findViewById(R.id.title);
                mDivider = itemView.findViewById(R.id.divider);

                // The listener is attached once here; bind only swaps the article it reports.
                mItemView.setOnClickListener(mOnItemClickListener);
            }

            public void bind(Article article, boolean isLast) {
                mArticle = article;
                // Video articles get the play icon, all others the arrow.
                mIcon.setImageResource(article.isVideo() ? R.drawable.ic_hub_play : R.drawable.ic_yellow_arrow);
                mTitle.setText(article.getTitle());
                // INVISIBLE rather than GONE hides the last row's divider while keeping the space
                // it takes in the row.
                mDivider.setVisibility(isLast ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }
}
