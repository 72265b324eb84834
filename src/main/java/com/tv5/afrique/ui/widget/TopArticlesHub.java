/*
 * Numbered vertical list of top articles inside a frame. init inflates a RecyclerView and attaches
 * an inner adapter that reads the outer mTopArticles field directly; bind swaps that field and
 * asks the adapter to rebind every row. Each row shows its 1-based rank and title, hides its
 * divider when it is the last row, and reports taps to whichever listener the outer view holds at
 * click time.
 */
package com.tv5.afrique.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.ui.base.OnArticleClickListener;

import java.util.List;

public class TopArticlesHub extends FrameLayout {

    /**
     * The list given to bind, held as is; null counts as an empty list.
     */
    private List<Article> mTopArticles;
    private OnArticleClickListener mOnArticleClickListener;

    private TopArticlesHubAdapter mTopArticlesHubAdapter;

    private ViewHolder mViewHolder;

    public TopArticlesHub(@NonNull Context context) {
        super(context);
        init();
    }

    public TopArticlesHub(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopArticlesHub(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View rootView = inflate(getContext(), R.layout.top_articles_hub, this);

        mViewHolder = new ViewHolder(rootView);

        mTopArticlesHubAdapter = new TopArticlesHubAdapter();
        mViewHolder.mArticles.setAdapter(mTopArticlesHubAdapter);
        mViewHolder.mArticles.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Keeps the list out of nested scrolling with an enclosing scrolling parent.
        mViewHolder.mArticles.setNestedScrollingEnabled(false);
    }

    public void setOnArticleClickListener(OnArticleClickListener onArticleClickListener) {
        mOnArticleClickListener = onArticleClickListener;
    }

    /**
     * Replaces the whole list and refreshes all rows; changes made to the list afterwards appear
     * only after another refresh.
     */
    public void bind(List<Article> topArticles) {
        mTopArticles = topArticles;
        mTopArticlesHubAdapter.notifyDataSetChanged();
    }

    class TopArticlesHubAdapter extends RecyclerView.Adapter<TopArticlesHubAdapter.TopArticlesHubViewHolder> {

        @NonNull
        @Override
        public TopArticlesHubAdapter.TopArticlesHubViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TopArticlesHubViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.top_article_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TopArticlesHubAdapter.TopArticlesHubViewHolder holder, int position) {
            // The position also supplies the rank, so rows follow the list's order.
            holder.bind(mTopArticles.get(position), position);
        }

        @Override
        public int getItemCount() {
            return mTopArticles != null ? mTopArticles.size() : 0;
        }

        class TopArticlesHubViewHolder extends RecyclerView.ViewHolder {

            private View mItemView;
            private TextView mRank;
            private TextView mTitle;
            private View mDivider;

            /**
             * Set on each bind, so a recycled row reports the article it shows now.
             */
            private Article mArticle;

            TopArticlesHubViewHolder(View itemView) {
                super(itemView);
                mItemView = itemView;

                mRank = itemView.findViewById(R.id.rank);
                mTitle = itemView.findViewById(R.id.title);
                mDivider = itemView.findViewById(R.id.divider);

                // The listener field below is initialised before this constructor body runs, so it
                // is not null here.
                mItemView.setOnClickListener(mOnItemClickListener);
            }

            private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnArticleClickListener != null) {
                        mOnArticleClickListener.onArticleItemClick(mArticle);
                    }
                }
            };

            /**
             * With five articles only position 4 hides its divider; because bind refreshes every
             * row, a row that stops being last gets its divider back.
             */
            public void bind(Article article, int position) {
                mArticle = article;

                // Position 0 shows "1", position 4 shows "5".
                mRank.setText(String.valueOf(position + 1));
                mTitle.setText(article.getTitle());

                // Hide divider if it's the last item
                mDivider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
        }
    }

    private static class ViewHolder {
        private RecyclerView mArticles;

        public ViewHolder(View rootView) {
            mArticles = rootView.findViewById(R.id.articles);
        }
    }
}
