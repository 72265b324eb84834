/*
 * Tablet version of the feed adapter, which shows a header block of highlighted articles as a
 * single item of view type 0. setArticles splits the incoming list into header articles and a
 * remaining list, then refreshes. Binding checks the holder type: the header holder gets the whole
 * header list, article holders get the article for their position, and any other holder falls back
 * to the base adapter.
 */
package com.tv5.afrique.ui.home_info_feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.ListHelper;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.common.ArticleViewHolder;

import java.text.DateFormat;
import java.util.List;

public class HomeInfoFeedTabletAdapter extends HomeInfoFeedAdapter
{
    private List<Article> mHeaderArticles;

    public HomeInfoFeedTabletAdapter(Picasso picasso, DateFormat dateFormat, Integer[] otherItemsPositions,
                                     boolean isConnected)
    {
        super(picasso, dateFormat, otherItemsPositions, isConnected);
    }

    @Override
    public void setArticles(List<Article> articles)
    {
        // The header split runs before the list is assigned to mArticles, so mArticles is the list
        // as it stands after ListHelper.removeItems has run with a count of 3.
        mHeaderArticles = ListHelper.removeItems(articles, 3);
        mArticles = articles;

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType)
        {
            // View type 0 inflates the home_info_feed_top layout into one holder for all header
            // articles. Other types are created by the base adapter.
            case 0:
                return new HighlightedArticlesViewHolder(
                        inflater.inflate(R.layout.home_info_feed_top, parent, false), mOnArticleClickListener,
                        mOnUnavailableItemListener);
            default:
                return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // For article rows, getArticlePosition maps the adapter position to an index in the
        // article list, and that index decides whether the row is the last item.
        if (holder instanceof HighlightedArticlesViewHolder)
        {
            ((HighlightedArticlesViewHolder) holder).bind(mHeaderArticles, mPicasso, mDateFormat, mIsConnected);
        }
        else if (holder instanceof ArticleViewHolder)
        {
            ((ArticleViewHolder) holder).bind(getArticle(position), mPicasso, mDateFormat, false,
                    isLastItem(getArticlePosition(position)), mIsConnected);
        }
        else
        {
            super.onBindViewHolder(holder, position);
        }
    }
}
