/*
 * Feeds a RecyclerView with a hub header followed by the hub's articles. Position 0 is the header
 * and position 1 is the highlighted article. Later positions are standard or AFP-styled article
 * rows, chosen by article type. An article row maps to list index position - 1, so the item count
 * is the article count plus one. Hub, article list, connectivity and the header's expanded state
 * live in the adapter and are pushed to holders on bind. The click listeners are handed to holders
 * when they are created, so they must be set before rows are built.
 */
package com.tv5.afrique.ui.hub_articles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.enums.ArticleType;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.base.OnArticleClickListener;
import com.tv5.afrique.ui.base.OnUnavailableItemListener;
import com.tv5.afrique.ui.common.ArticleAfpViewHolder;
import com.tv5.afrique.ui.common.ArticleViewHolder;
import com.tv5.afrique.ui.home_info_feed.HighlightedArticleViewHolder;
import com.tv5.afrique.ui.widget.ExpandableTextView;

import java.text.DateFormat;
import java.util.List;

public class HubArticlesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_HIGHLIGHTED_ARTICLE = 1;
    private static final int TYPE_ARTICLE = 2;
    private static final int TYPE_ARTICLE_AFP = 3;

    private OnArticleClickListener mOnArticleClickListener;
    private OnUnavailableItemListener mOnUnavailableItemListener;

    private Hub mHub;
    private List<Article> mArticles;
    private Picasso mPicasso;
    private DateFormat mDateFormat;
    private boolean mIsTablet;
    private boolean mIsConnected;
    /**
     * Shared by header holders, so an expanded subtitle stays expanded when the header is rebound.
     */
    private boolean mIsTextExpanded;

    public HubArticlesAdapter(Picasso picasso, DateFormat dateFormat, boolean isTablet, boolean isConnected) {
        mPicasso = picasso;
        mDateFormat = dateFormat;
        mIsTablet = isTablet;
        mIsConnected = isConnected;
        mIsTextExpanded = false;
    }

    /**
     * Skips the redraw when nothing changed. Otherwise it rebinds every row so each one picks up
     * the new connectivity flag.
     */
    public void setConnected(boolean isConnected) {
        if (mIsConnected == isConnected) {
            return;
        }
        mIsConnected = isConnected;
        notifyDataSetChanged();
    }

    public void setHub(Hub hub) {
        mHub = hub;
        // The header always sits at position 0, so only that row is refreshed.
        notifyItemChanged(0);
    }

    public void setArticles(List<Article> articles) {
        mArticles = articles;
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the list first given to setArticles, so that list must support addAll.
     * When no list is held yet, the given list becomes the backing list.
     */
    public void addArticles(List<Article> articles) {
        if (mArticles == null) {
            setArticles(articles);
        } else {
            mArticles.addAll(articles);
            notifyDataSetChanged();
        }
    }

    public void setOnArticleClickListener(OnArticleClickListener onArticleClickListener) {
        mOnArticleClickListener = onArticleClickListener;
    }

    public void setOnUnavailableItemListener(OnUnavailableItemListener onUnavailableItemListener) {
        mOnUnavailableItemListener = onUnavailableItemListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_HEADER: {
                return new HeaderViewHolder(inflater.inflate(R.layout.hub_articles_top_item, parent, false));
            }
            case TYPE_HIGHLIGHTED_ARTICLE: {
                return new HighlightedArticleViewHolder(inflater.inflate(R.layout.hub_articles_highlighted_item, parent, false), mOnArticleClickListener, mOnUnavailableItemListener);
            }
            case TYPE_ARTICLE: {
                return new ArticleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_feed_article_item, parent, false), mOnArticleClickListener, mOnUnavailableItemListener);
            }
            // Reached for TYPE_ARTICLE_AFP, the only other type getItemViewType returns.
            default: {
                return new ArticleAfpViewHolder(inflater.inflate(R.layout.home_feed_info_article_afp_item, parent, false), mOnArticleClickListener, mOnUnavailableItemListener);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A header with no hub yet is left unbound. Because HeaderViewHolder matches none of the
        // later branches, nothing else binds it either.
        if (holder instanceof HeaderViewHolder & mHub != null) {
            HeaderViewHolder vh = (HeaderViewHolder) holder;
            vh.bind(mHub);
        } else if (holder instanceof HighlightedArticleViewHolder) {
            HighlightedArticleViewHolder vh = (HighlightedArticleViewHolder) holder;
            vh.bind(getArticle(position), mPicasso, mDateFormat, mIsConnected);
        } else if (holder instanceof ArticleViewHolder) {
            ArticleViewHolder vh = (ArticleViewHolder) holder;
            // The fourth argument is true on phones and false on tablets, and isLastItem tells the
            // holder whether this is the final row.
            vh.bind(getArticle(position), mPicasso, mDateFormat, !mIsTablet, isLastItem(position), mIsConnected);
        } else if (holder instanceof ArticleAfpViewHolder) {
            ArticleAfpViewHolder vh = (ArticleAfpViewHolder) holder;
            // Top padding is only used when the row above is not an article row. For example, an
            // AFP article at position 2 follows the highlighted article at position 1, so it gets
            // none.
            int previousItemType = getItemViewType(position - 1);
            boolean useTopPadding = previousItemType != TYPE_ARTICLE_AFP && previousItemType != TYPE_ARTICLE && previousItemType != TYPE_HIGHLIGHTED_ARTICLE;
            vh.bind(getArticle(position), mPicasso, mDateFormat, false, mIsConnected, useTopPadding);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with three articles: the count is 4, position 1 is the first article shown as
        // highlighted, and positions 2 and 3 map to list indexes 1 and 2, each AFP or standard by
        // its type.
        switch (position) {
            case 0: {
                return TYPE_HEADER;
            }
            case 1: {
                return TYPE_HIGHLIGHTED_ARTICLE;
            }
            default: {
                return ArticleType.AFP == getArticle(position).getType() ? TYPE_ARTICLE_AFP : TYPE_ARTICLE;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, which is present even with a null or empty list.
        return mArticles != null ? mArticles.size() + 1 : 1;
    }

    public boolean hasArticles() {
        // True only once at least one article is loaded, since the header alone counts as one
        // item.
        return getItemCount() > 1;
    }

    private Article getArticle(int position) {
        // Shifts past the header. Position must be at least 1, and mArticles must be non-null.
        return mArticles.get(position - 1);
    }

    private boolean isLastItem(int position) {
        return position == getItemCount() - 1;
    }

    /**
     * Binds the hub title and the expandable header text, and switches the read-more label and
     * icon as the text expands or collapses.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private ExpandableTextView mSubTitle;
        private TextView mReadMore;
        private Hub mBoundHub;
        /**
         * Also records the state in the adapter-wide mIsTextExpanded, which bind reads to decide
         * whether to reset the subtitle.
         */
        private ExpandableTextView.OnExpandChangeListener mOnExpandChangeListener = new ExpandableTextView.OnExpandChangeListener() {
            @Override
            public void onExpandChange(boolean isExpanded) {
                mReadMore.setText(isExpanded ? R.string.read_less : R.string.read_more);
                mReadMore.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(mSubTitle.getContext(),
                        isExpanded ? R.drawable.ic_white_read_less : R.drawable.ic_white_read_more), null);
                mIsTextExpanded = isExpanded;
            }
        };

        public HeaderViewHolder(View itemView) {
            super(itemView);

            mTitle = itemView.findViewById(R.id.title);
            mSubTitle = itemView.findViewById(R.id.sub_title);
            mReadMore = itemView.findViewById(R.id.read_more);
        }

        public void bind(Hub hub) {
            mTitle.setText(hub.getTitle());
            // Once expanded, the subtitle is not reset when the same hub is rebound on this holder,
            // so notifyDataSetChanged does not collapse it.
            if (!mIsTextExpanded || mBoundHub != hub) {
                mBoundHub = hub;
                mSubTitle.setExpendableText(hub.getHeader());
                mSubTitle.setReadMoreView(mReadMore);
                mSubTitle.setOnExpandChangeListener(mOnExpandChangeListener);
            }
        }
    }
}
