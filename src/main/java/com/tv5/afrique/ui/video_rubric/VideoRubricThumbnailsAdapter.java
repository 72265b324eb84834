/*
 * Shows video thumbnails in a RecyclerView, each row binding an image, a highlighted title and
 * divider visibility. The list is held by reference: setItems replaces it and addItems appends
 * into that same list. One click listener serves every row and reads the clicked thumbnail from
 * the row's tag, which bind sets each time. A row at an odd position shows a right divider only on
 * tablet, and only the last row hides its bottom divider.
 */
package com.tv5.afrique.ui.video_rubric;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.VideoThumbnail;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.widget.HighlightedTextView;

import java.util.List;

public class VideoRubricThumbnailsAdapter extends RecyclerView.Adapter<VideoRubricThumbnailsAdapter.VideoRubricThumbnailsAdapterViewHolder> {

    /**
     * Null until setItems is called, and getItemCount reports 0 until then. addItems calls addAll
     * on this exact list, so the list given to setItems must accept additions.
     */
    private List<VideoThumbnail> mItems;
    private Picasso mPicasso;
    private boolean mIsTablet;
    private VideoRubricThumbnailsAdapterListener mListener;

    /**
     * Shared by every row; the thumbnail comes from the view tag set in bind, and clicks are
     * ignored while no listener is registered.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onVideoRubricThumbnailsAdapterClicked((VideoThumbnail) v.getTag());
            }
        }
    };

    public VideoRubricThumbnailsAdapter(Picasso picasso, boolean isTablet) {
        mPicasso = picasso;
        mIsTablet = isTablet;
    }

    @Override
    public VideoRubricThumbnailsAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.video_rubric_thumbnail_item, parent, false);
        return new VideoRubricThumbnailsAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VideoRubricThumbnailsAdapterViewHolder holder, int position) {
        // With six items on a tablet, position 3 gives 3 % 2 == 1 and shows the right divider,
        // while position 2 hides it. Position 5 equals size - 1, so it is treated as last and its
        // bottom divider is hidden.
        holder.bind(mItems.get(position), mOnClickListener, mPicasso,
                mIsTablet && position % 2 == 1, position == mItems.size() - 1);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public void setItems(List<VideoThumbnail> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public void setListener(VideoRubricThumbnailsAdapterListener listener) {
        mListener = listener;
    }

    /**
     * Items added before setItems are dropped. Because every row is rebound, the previous last row
     * shows its bottom divider again.
     */
    public void addItems(List<VideoThumbnail> videos) {
        if (mItems != null) {
            mItems.addAll(videos);
            notifyDataSetChanged();
        }
    }

    public interface VideoRubricThumbnailsAdapterListener {
        void onVideoRubricThumbnailsAdapterClicked(VideoThumbnail videoThumbnail);
    }

    static class VideoRubricThumbnailsAdapterViewHolder extends RecyclerView.ViewHolder {

        ImageView mImage;

        HighlightedTextView mText;

        View mRightDivider;

        View mBottomDivider;

        VideoRubricThumbnailsAdapterViewHolder(View rootView) {
            super(rootView);
            mImage = (ImageView) rootView.findViewById(R.id.image);
            mText = (HighlightedTextView) rootView.findViewById(R.id.text);
            mRightDivider = rootView.findViewById(R.id.right_divider);
            mBottomDivider = rootView.findViewById(R.id.bottom_divider);
        }

        public void bind(VideoThumbnail item, View.OnClickListener listener, Picasso picasso,
                         boolean shouldDisplayRightDivider, boolean isLast) {
            // The shared click listener reads this tag, so it must be set on every bind as rows
            // are recycled.
            itemView.setTag(item);
            itemView.setOnClickListener(listener);
            picasso.load(item.getImageUrl())
                    .placeholder(R.drawable.placeholder_landscape)
                    .into(mImage);
            mText.setHighlightText(item.getTitle());

            // The right divider only exists in some layouts
            if (mRightDivider != null) {
                mRightDivider.setVisibility(shouldDisplayRightDivider ? View.VISIBLE : View.GONE);
            }
            // Set on every bind, because a recycled row may have been the last one before.
            mBottomDivider.setVisibility(isLast ? View.GONE : View.VISIBLE);
        }
    }
}
