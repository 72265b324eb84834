/*
 * Shows a list of Article titles in a RecyclerView and reports taps on a row to a listener.
 * setItems swaps the backing list and redraws every row. Binding stores each row's Article as the
 * item view's tag, and one shared click listener reads that tag back to tell which Article was
 * tapped.
 */
package com.tv5.afrique.ui.home_feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Article;

import java.util.List;

public class HomeFeedInfoAdapter extends RecyclerView.Adapter<HomeFeedInfoAdapter.HomeFeedInfoViewHolder> {

    private List<Article> mItems;
    private HomeFeedInfoListener mListener;

    /**
     * One instance is shared by all rows. It checks mListener at click time, so setListener may be
     * called before or after rows are bound, and taps are ignored while no listener is set.
     */
    private final View.OnClickListener mHomeFeedInfoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null)
                mListener.onHomeFeedInfoClicked((Article) v.getTag());
        }
    };

    @NonNull
    @Override
    public HomeFeedInfoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_feed_info_item, parent, false);
        return new HomeFeedInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeFeedInfoViewHolder holder, int position) {
        holder.bind(mItems.get(position), mHomeFeedInfoClickListener);
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setItems call, counts as zero rows.
        return mItems == null ? 0 : mItems.size();
    }

    public void setItems(List<Article> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public void setListener(HomeFeedInfoListener listener) {
        mListener = listener;
    }

    public interface HomeFeedInfoListener {
        void onHomeFeedInfoClicked(Article article);
    }

    public static class HomeFeedInfoViewHolder extends RecyclerView.ViewHolder {

        TextView mText;

        HomeFeedInfoViewHolder(View view) {
            super(view);
            mText = view.findViewById(R.id.home_feed_info_item_text);
        }

        public void bind(Article article, View.OnClickListener listener) {
            itemView.setTag(article);
            itemView.setOnClickListener(listener);
            mText.setText(article.getTitle());
        }

    }
}
