/*
 * Model for one row of the favourites list, keeping a FavouriteEntry along with its view type and
 * delete-mode flags. The base bind attaches the entry and the item itself to the holder, shows or
 * hides the checkbox according to isSelectable and draws its checked state. The video and article
 * subclasses then cast the holder to their own type and fill the thumbnail and text fields.
 */
package com.tv5.afrique.ui.favourite_list;

import android.view.View;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.TimeHelper;
import com.tv5.afrique.http.model.FavouriteEntry;
import com.tv5.afrique.root.Picasso;

import org.joda.time.DateTime;
import org.joda.time.Duration;

public abstract class FavouriteListItem implements FavouriteAdapter.DeleteCheckboxListener {
    protected final FavouriteEntry favouriteEntry;
    protected final Picasso picasso;
    /**
     * Fixed by the subclass. The adapter uses it to choose both the layout and the holder class.
     */
    private final int viewType;
    /**
     * Changed by the item's own checkbox toggle and reset by the adapter's showDeleteCheckboxes.
     * The adapter reads it in getSelectedItems.
     */
    protected boolean isSelected = false;
    /**
     * Set only by the adapter; bind turns it into the checkbox being VISIBLE or GONE.
     */
    protected boolean isSelectable = false;

    protected FavouriteListItem(FavouriteEntry favouriteEntry, int viewType, Picasso picasso) {
        this.favouriteEntry = favouriteEntry;
        this.viewType = viewType;
        this.picasso = picasso;
    }

    /**
     * Sets every piece of holder state that a recycled holder could carry over: the entry, the
     * checkbox listener, checkbox visibility and checkbox image.
     */
    public void bind(FavouriteAdapter.BaseViewHolder viewHolder) {
        viewHolder.setFavouriteEntry(favouriteEntry);
        viewHolder.setDeleteCheckboxListener(this);
        viewHolder.deleteCheckbox.setVisibility(isSelectable ? View.VISIBLE : View.GONE);
        updateCheckboxImage(viewHolder);
    }

    public FavouriteEntry getFavouriteEntry() {
        return favouriteEntry;
    }

    public int getViewType() {
        return viewType;
    }

    public static class VideoItem extends FavouriteListItem {
        public VideoItem(FavouriteEntry favouriteEntry, Picasso picasso) {
            // VIEW_TYPE 2 is the value FavouriteAdapter switches on to create a VideoViewHolder,
            // which makes the cast in bind valid.
            super(favouriteEntry, VIEW_TYPE, picasso);
        }

        public static final int VIEW_TYPE = 2;

        @Override
        public void bind(FavouriteAdapter.BaseViewHolder viewHolder) {
            super.bind(viewHolder);
            // Works only because the adapter creates a VideoViewHolder for view type 2.
            FavouriteAdapter.VideoViewHolder videoViewHolder = (FavouriteAdapter.VideoViewHolder)viewHolder;
            picasso.load(favouriteEntry.getImageUrl(), true)
                    .centerCrop().into(videoViewHolder.thumbnailImage);
            if (favouriteEntry.isMovie()) {
                videoViewHolder.playThumbnail.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.playThumbnail.setVisibility(View.GONE);
            }
            // The duration label is shown only for positive lengths. For example, 90 seconds
            // becomes Duration.standardSeconds(90) and is formatted by TimeHelper. Zero or a
            // negative value hides the label.
            if (favouriteEntry.getDurationSeconds() > 0) {
                videoViewHolder.durationText.setVisibility(View.VISIBLE);
                videoViewHolder.durationText.setText(TimeHelper.printDuration(Duration.standardSeconds(favouriteEntry.getDurationSeconds())));
            } else {
                videoViewHolder.durationText.setVisibility(View.GONE);
            }
            videoViewHolder.durationText.requestLayout();
            videoViewHolder.videoTypeText.setText(favouriteEntry.getDisplayedType());
            videoViewHolder.videoTitleText.setText(favouriteEntry.getTitle());
        }
    }

    public static class ArticleItem extends FavouriteListItem {
        public ArticleItem(FavouriteEntry favouriteEntry, Picasso picasso) {
            // VIEW_TYPE 1 is the value the adapter maps to ArticleViewHolder and the article
            // layout.
            super(favouriteEntry, VIEW_TYPE, picasso);
        }

        public static final int VIEW_TYPE = 1;

        @Override
        public void bind(FavouriteAdapter.BaseViewHolder viewHolder) {
            super.bind(viewHolder);
            FavouriteAdapter.ArticleViewHolder articleViewHolder = (FavouriteAdapter.ArticleViewHolder)viewHolder;
            picasso.load(favouriteEntry.getImageUrl(), true)
                    .centerCrop().into(articleViewHolder.thumbnailImage);
            articleViewHolder.articleTitleText.setText(favouriteEntry.getTitle());
            // The publish timestamp goes to Joda's DateTime constructor, which reads a long as
            // milliseconds since the epoch.
            articleViewHolder.articleDateText.setText(TimeHelper.printDate(
                    new DateTime(favouriteEntry.getPublishTimestamp())));
            articleViewHolder.articlePlayThumbnail.setVisibility(
                    favouriteEntry.isVideoArticle() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void deleteCheckboxClicked(FavouriteAdapter.BaseViewHolder baseViewHolder) {
        isSelected = !isSelected;
        updateCheckboxImage(baseViewHolder);
    }

    private void updateCheckboxImage(FavouriteAdapter.BaseViewHolder baseViewHolder) {
        baseViewHolder.deleteCheckbox.setImageResource(
                isSelected ? R.drawable.ic_check_box_active : R.drawable.ic_check_box_inactive
        );
    }
}
