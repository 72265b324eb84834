/*
 * Shows one rubric's video thumbnails in a list, optionally followed by a trailing see-all cell.
 * setItems takes the thumbnails from a VideoRubric, getItemCount adds one slot when the see-all
 * cell is enabled, and getItemViewType marks that last slot so onCreateViewHolder inflates the
 * matching layout. Thumbnail clicks go to a VideoThumbnailListener, but see-all clicks reach it
 * only when it also implements FullVideoThumbnailListener. The see-all content becomes visible
 * only for rubrics with at least ten thumbnails.
 */
package com.tv5.afrique.ui.home_video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.VideoThumbnail;
import com.tv5.afrique.root.Picasso;

import java.util.List;

public class VideoThumbnailAdapter extends RecyclerView.Adapter<VideoThumbnailAdapter.ThumbnailViewHolder> {
    /**
     * A rubric needs at least this many thumbnails for the see-all cell's content to be shown;
     * below that the cell stays in the list but its content is hidden.
     */
    private static final int MIN_NUMBER_OF_ITEMS_TO_DISPLAY_SEE_ALL_BUTTON = 10;
    private static final int VIEW_TYPE_ITEM = 0;
    private static final int VIEW_TYPE_ALL = 1;

    private VideoRubric mVideoRubric;
    private List<VideoThumbnail> mItems;
    private Picasso mPicasso;
    private VideoThumbnailListener mListener;
    /**
     * When true, the divider of the first thumbnail is hidden.
     */
    private boolean mIsDividerManagementEnabled;
    private boolean mIsViewAllEnabled;

    private View.OnClickListener mVideoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onVideoThumbnailClicked((VideoThumbnail) v.getTag());
            }
        }
    };

    /**
     * Handles taps on the see-all cell by reading the rubric stored in its tag; if the listener
     * lacks onSeeAllClicked, the tap does nothing.
     */
    private View.OnClickListener mOnSeeAllClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null && mListener instanceof FullVideoThumbnailListener) {
                ((FullVideoThumbnailListener) mListener).onSeeAllClicked((VideoRubric) v.getTag());
            }
        }
    };

    public VideoThumbnailAdapter(Picasso picasso) {
        // Default setup: the see-all cell is on and divider handling is off, so every thumbnail
        // shows its divider.
        this(picasso, true, false);
    }

    public VideoThumbnailAdapter(Picasso picasso, boolean isViewAllEnabled, boolean isDividerEnabled) {
        mPicasso = picasso;
        mIsViewAllEnabled = isViewAllEnabled;
        mIsDividerManagementEnabled = isDividerEnabled;
    }

    @Override
    public int getItemViewType(int position) {
        // The see-all cell sits at index mItems.size(), just past the last thumbnail: with 4
        // thumbnails, positions 0 to 3 are items and 4 is the see-all cell. With see-all off,
        // every position is an item.
        return mIsViewAllEnabled ? (position == mItems.size()) ? VIEW_TYPE_ALL : VIEW_TYPE_ITEM : VIEW_TYPE_ITEM;
    }

    @Override
    public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_thumbnail_item, parent, false);
            return new VideoThumbnailViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_thumbnail_see_all_item, parent, false);
            return new SeeAllThumbnailHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
        // The holder class, chosen by view type in onCreateViewHolder, decides how each position
        // is bound.
        if (holder instanceof VideoThumbnailViewHolder) {
            ((VideoThumbnailViewHolder) holder).bind(mItems.get(position),
                    mVideoClickListener,
                    mPicasso,
                    mIsDividerManagementEnabled && position == 0);
        } else {
            ((SeeAllThumbnailHolder) holder).bind(mVideoRubric,
                    mOnSeeAllClickListener,
                    mItems.size() >= MIN_NUMBER_OF_ITEMS_TO_DISPLAY_SEE_ALL_BUTTON);
        }
    }

    @Override
    public int getItemCount() {
        // Before setItems supplies a list the count is 0, so no position is requested; afterwards
        // it is the thumbnail count plus one when see-all is on, so 12 thumbnails give 13.
        return mItems == null ? 0 : mItems.size() + (mIsViewAllEnabled ? 1 : 0);
    }

    public void setItems(VideoRubric videoRubric) {
        // A null rubric is ignored, and the previous thumbnails stay displayed.
        if (videoRubric != null) {
            mVideoRubric = videoRubric;
            mItems = videoRubric.getVideoThumbnails();
            notifyDataSetChanged();
        }
    }

    public void setListener(VideoThumbnailListener listener) {
        mListener = listener;
    }

    public interface VideoThumbnailListener {
        /**
         * Cette méthode est appelée lorsqu'on appui sur une miniature de vidéo
         *
         * @param videoThumbnail miniature concernée par l'action
         */
        void onVideoThumbnailClicked(VideoThumbnail videoThumbnail);

    }

    public interface FullVideoThumbnailListener extends VideoThumbnailListener {
        /**
         * Cette méthode est appelée pour afficher les détails d'une rubrique.
         *
         * @param videoRubric détails de la rubrique concernée à afficher
         */
        void onSeeAllClicked(VideoRubric videoRubric);
    }

    abstract static class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        ThumbnailViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class SeeAllThumbnailHolder extends ThumbnailViewHolder {
        private View mSeeAllItem;

        SeeAllThumbnailHolder(View itemView) {
            super(itemView);
            mSeeAllItem = itemView.findViewById(R.id.see_all_item);
        }

        public void bind(VideoRubric videoRubric,
                         View.OnClickListener listener,
                         boolean isEnabled) {
            // The rubric tag and click listener are set only when the content is shown.
            if (isEnabled) {
                mSeeAllItem.setVisibility(View.VISIBLE);
                itemView.setTag(videoRubric);
                itemView.setOnClickListener(listener);
            } else {
                mSeeAllItem.setVisibility(View.GONE);
            }

        }

    }

    private static class VideoThumbnailViewHolder extends ThumbnailViewHolder {
        View mDivider;
        ImageView mImage;
        TextView mTitle;

        VideoThumbnailViewHolder(View view) {
            super(view);
            mDivider = view.findViewById(R.id.divider);
            mImage = (ImageView) view.findViewById(R.id.image);
            mTitle = (TextView) view.findViewById(R.id.title);
        }

        public void bind(VideoThumbnail videoThumbnail,
                         View.OnClickListener listener,
                         Picasso picasso, boolean isDividerHidden) {
            // The thumbnail is stored in the row's tag so mVideoClickListener can report it on
            // tap.
            itemView.setTag(videoThumbnail);
            itemView.setOnClickListener(listener);
            mTitle.setText(videoThumbnail.getTitle());
            // isDividerHidden is true only for position 0 when divider handling is on, so only the
            // first thumbnail loses its divider.
            mDivider.setVisibility(isDividerHidden ? View.GONE : View.VISIBLE);
            picasso.load(videoThumbnail.getImageUrl())
                    .placeholder(R.drawable.placeholder_landscape)
                    .into(mImage);
        }
    }
}
