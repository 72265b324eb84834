/*
 * RecyclerView adapter for the favourites list. It holds FavouriteListItem objects, and each item
 * chooses its row layout through its view type and fills the holder in bind. Holders send row
 * clicks to a FavouriteListener. Delete-checkbox clicks go first to the item bound to that holder,
 * which toggles its selection, and then to the listener. The delete mode is switched by flipping
 * the flags on every item and rebinding everything; getSelectedItems then gathers the selected
 * entries.
 */
package com.tv5.afrique.ui.favourite_list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.FavouriteEntry;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class FavouriteAdapter extends RecyclerView.Adapter<FavouriteAdapter.BaseViewHolder> {
    private final Context context;
    private final LayoutInflater layoutInflater;
    /**
     * Read only when holders are created. Call setListener before the list first lays out rows, or
     * the earliest holders keep a null listener.
     */
    private FavouriteListener favouriteListener;

    /**
     * The adapter's own copy of the items. setItems copies into it, so later changes to the
     * caller's list do not reach the adapter.
     */
    private final List<FavouriteListItem> mItems = new ArrayList<>();

    public FavouriteAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The returned view type must be ArticleItem.VIEW_TYPE (1) or VideoItem.VIEW_TYPE (2), or
        // onCreateViewHolder throws.
        return mItems.get(position).getViewType();
    }

    @Override
    public FavouriteAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each layout is matched to the holder class that the item's bind method casts to. For
        // example, a video entry gives type 2, which inflates the video layout into a
        // VideoViewHolder.
        switch (viewType) {
            case FavouriteListItem.ArticleItem.VIEW_TYPE: {
                View view = layoutInflater.inflate(R.layout.favourites_list_item_article, parent, false);
                return new ArticleViewHolder(view, context, favouriteListener);
            }
            case FavouriteListItem.VideoItem.VIEW_TYPE: {
                View view = layoutInflater.inflate(R.layout.favourites_list_item_video, parent, false);
                return new VideoViewHolder(view, context, favouriteListener);
            }
            default: {
                throw new RuntimeException("invalid view type");
            }
        }
    }

    /**
     * Holders created before this call keep the listener they received when they were built.
     */
    public void setListener(FavouriteListener favouriteListener) {
        this.favouriteListener = favouriteListener;
    }

    @Override
    public void onBindViewHolder(FavouriteAdapter.BaseViewHolder holder, int position) {
        // The item also registers itself as the holder's checkbox listener, so a recycled holder
        // always toggles the item it is currently showing.
        mItems.get(position).bind(holder);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.delete_checkbox) public ImageView deleteCheckbox;
        private FavouriteEntry favouriteEntry;
        private DeleteCheckboxListener deleteCheckboxListener;

        protected BaseViewHolder(View itemView, Context context, FavouriteListener favouriteListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Sends the entry from the most recent bind, not the one the holder was first created
            // with.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    favouriteListener.favouriteClicked(context, favouriteEntry);
                }
            });
            deleteCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the item's selection before the adapter-level listener hears of the
                    // click, so the listener can already read the new state through
                    // getSelectedItems.
                    if (deleteCheckboxListener != null) {
                        deleteCheckboxListener.deleteCheckboxClicked(BaseViewHolder.this);
                    }
                    if (favouriteListener != null) {
                        favouriteListener.deleteCheckboxClicked();
                    }
                }
            });
        }

        public void setFavouriteEntry(FavouriteEntry favouriteEntry) {
            this.favouriteEntry = favouriteEntry;
        }

        public void setDeleteCheckboxListener(DeleteCheckboxListener deleteCheckboxListener) {
            this.deleteCheckboxListener = deleteCheckboxListener;
        }
    }

    public static class VideoViewHolder extends FavouriteAdapter.BaseViewHolder {
        @BindView(R.id.thumbnail_image) public ImageView thumbnailImage;
        @BindView(R.id.play_thumbnail) public ImageView playThumbnail;
        @BindView(R.id.duration_text) public TextView durationText;
        @BindView(R.id.video_type_text) public TextView videoTypeText;
        @BindView(R.id.video_title_text) public TextView videoTitleText;

        public VideoViewHolder(View itemView, Context context, FavouriteListener favouriteListener) {
            super(itemView, context, favouriteListener);
        }
    }

    public static class ArticleViewHolder extends FavouriteAdapter.BaseViewHolder {
        @BindView(R.id.thumbnail_image) public ImageView thumbnailImage;
        @BindView(R.id.article_title_text) public TextView articleTitleText;
        @BindView(R.id.article_date_text) public TextView articleDateText;
        @BindView(R.id.article_play_thumbnail) public View articlePlayThumbnail;

        public ArticleViewHolder(View itemView, Context context, FavouriteListener favouriteListener) {
            super(itemView, context, favouriteListener);
        }
    }

    public void setItems(List<FavouriteListItem> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Collects entries in list order. Hiding the checkboxes does not clear isSelected, so after
     * hiding this still returns what was picked. An empty list gives an empty result.
     */
    public List<FavouriteEntry> getSelectedItems() {
        List<FavouriteEntry> selectedItems = new LinkedList<>();
        for (FavouriteListItem item : mItems) {
            if (item.isSelected) {
                selectedItems.add(item.getFavouriteEntry());
            }
        }
        return selectedItems;
    }

    /**
     * Every item starts unselected each time delete mode opens, so earlier picks do not carry
     * over.
     */
    public void showDeleteCheckboxes(){
        for (FavouriteListItem item : mItems) {
            item.isSelectable = true;
            item.isSelected = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Only visibility changes; selection flags stay as they are until the next
     * showDeleteCheckboxes.
     */
    public void hideDeleteCheckboxes() {
        for (FavouriteListItem item : mItems) {
            item.isSelectable = false;
        }
        notifyDataSetChanged();
    }

    /**
     * Receives the row click together with the entry bound to that row, and is told after every
     * delete-checkbox toggle.
     */
    public interface FavouriteListener {
        void favouriteClicked(Context context, FavouriteEntry favouriteEntry);
        void deleteCheckboxClicked();
    }

    public interface DeleteCheckboxListener {
        void deleteCheckboxClicked(BaseViewHolder baseViewHolder);
    }
}
