/*
 * Shows related articles in a RecyclerView, each row with a title, a formatted date, an image, an
 * optional video icon and a divider. setItems swaps the list and redraws every row, and a click on
 * a row passes its Article to the listener set by setListener.
 */
package com.tv5.afrique.ui.article_detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.root.Picasso;

import java.text.DateFormat;
import java.util.List;

public class RelatedArticleAdapter extends RecyclerView.Adapter<RelatedArticleAdapter.RelatedArticleViewHolder> {

    private List<Article> mItems;

    private RelatedArticleListener mListener;

    private Picasso mPicasso;

    private DateFormat mDateFormat;

    /**
     * One listener is shared by all rows; it reads the Article that bind stored in the row's tag,
     * and it ignores clicks while no listener is set.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onRelatedArticleClicked((Article) v.getTag());
            }
        }
    };

    public RelatedArticleAdapter(Picasso picasso, DateFormat dateFormat) {
        mPicasso = picasso;
        mDateFormat = dateFormat;
    }

    @Override
    public RelatedArticleViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.article_detail_related_item, parent, false);
        return new RelatedArticleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RelatedArticleViewHolder holder, int pos) {
        // The last row is flagged so its divider is hidden: with 3 items, position 2 gets true.
        // Because setItems redraws all rows, a former last row gets its divider back when the list
        // grows.
        holder.bind(mItems.get(pos), mOnClickListener, mDateFormat, mPicasso, pos == getItemCount() - 1);
    }

    public void setItems(List<Article> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public void setListener(RelatedArticleListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setItems, counts as empty.
        return mItems == null ? 0 : mItems.size();
    }

    static class RelatedArticleViewHolder extends RecyclerView.ViewHolder {

        private TextView mTitle;

        private TextView mDate;

        private ImageView mImage;

        private View mVideoIcon;

        private View mDivider;

        RelatedArticleViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.title);
            mDate = itemView.findViewById(R.id.date);
            mImage = itemView.findViewById(R.id.image);
            mVideoIcon = itemView.findViewById(R.id.video_icon);
            mDivider = itemView.findViewById(R.id.divider);
        }

        public void bind(Article article, View.OnClickListener listener, DateFormat dateFormat, Picasso picasso, boolean isLast) {
            // The tag must be set before any click can arrive, since the shared click listener
            // reads the article from it.
            itemView.setTag(article);
            itemView.setOnClickListener(listener);
            mTitle.setText(article.getTitle());
            mDate.setText(dateFormat.format(article.getPublishedDate()));
            mVideoIcon.setVisibility(article.isVideo() ? View.VISIBLE : View.GONE);
            picasso.load(article.getImageUrl())
                   .placeholder(R.drawable.placeholder)
                   .into(mImage);

            // findViewById returns null when the inflated layout has no divider view; the row then
            // skips this step.
            if (mDivider != null) {
                mDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);
            }
        }
    }

    public interface RelatedArticleListener {

        void onRelatedArticleClicked(Article item);
    }
}
