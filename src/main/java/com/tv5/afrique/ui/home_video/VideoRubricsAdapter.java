/*
 * Shows a vertical list of video rubrics, each row holding a title, a see-all control and its own
 * horizontal VideoThumbnailAdapter. The adapter passes itself as listener to every inner thumbnail
 * adapter, so thumbnail taps and see-all taps from the rows funnel back through it to a single
 * VideoRubricsListener. Items given to setItems are followed by any list given to setItemsAtEnd.
 */
package com.tv5.afrique.ui.home_video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.VideoThumbnail;
import com.tv5.afrique.root.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Méthodes principales de l'adapteur
 */
public class VideoRubricsAdapter extends RecyclerView.Adapter<VideoRubricsAdapter.VideoRubricsViewHolder>
        implements VideoThumbnailAdapter.FullVideoThumbnailListener {
    /**
     * Rubrics kept after the main items, remembered so that setItems can re-append them after
     * replacing the list.
     */
    private List<VideoRubric> mItemsAtEnd;
    private List<VideoRubric> mItems;
    private Picasso mPicasso;
    private VideoRubricsListener mListener;

    /**
     * Shared by the title and see-all views of every row, it reads the rubric that bind stored in
     * the clicked view's tag.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onVideoRubricsClicked((VideoRubric) v.getTag());
            }
        }
    };

    /**
     * {@link VideoRubricsAdapter} constructeur
     */
    public VideoRubricsAdapter(Picasso picasso) {
        mItems = new ArrayList<>();
        mPicasso = picasso;
    }

    @Override
    public VideoRubricsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_rubric_item, parent, false);
        // Passing this adapter as the listener lets each inner thumbnail adapter reach mListener
        // through onVideoThumbnailClicked and onSeeAllClicked.
        return new VideoRubricsViewHolder(view, mPicasso, this);
    }

    @Override
    public void onBindViewHolder(VideoRubricsViewHolder holder, int position) {
        holder.bind(mItems.get(position), mOnClickListener);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public void setItems(List<VideoRubric> items) {
        // The contents are replaced in place and the end items re-appended, so items [A, B] with
        // end items [X] give [A, B, X]. A null items list makes addAll throw a
        // NullPointerException.
        mItems.clear();
        mItems.addAll(items);
        if (mItemsAtEnd != null) {
            mItems.addAll(mItemsAtEnd);
        }
        notifyDataSetChanged();
    }

    public void setListener(VideoRubricsListener listener) {
        mListener = listener;
    }

    public void setItemsAtEnd(List<VideoRubric> itemsAtEnd) {
        mItemsAtEnd = itemsAtEnd;
        // This appends to the current list right away instead of rebuilding it, and the stored
        // reference is what later setItems calls re-append.
        mItems.addAll(itemsAtEnd);
        notifyDataSetChanged();
    }

    @Override
    public void onVideoThumbnailClicked(VideoThumbnail videoThumbnail) {
        if (mListener != null) {
            mListener.onVideoThumbnailClicked(videoThumbnail);
        }
    }

    @Override
    public void onSeeAllClicked(VideoRubric videoRubric) {
        if (mListener != null) {
            mListener.onVideoRubricsClicked(videoRubric);
        }
    }

    static class VideoRubricsViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        View mAll;
        RecyclerView mVideoThumbnails;
        VideoThumbnailAdapter mAdapter;

        VideoRubricsViewHolder(View view, Picasso picasso, VideoThumbnailAdapter.VideoThumbnailListener listener) {
            super(view);
            mTitle = (TextView) view.findViewById(R.id.title);
            mAll = view.findViewById(R.id.all);

            mVideoThumbnails = (RecyclerView) view.findViewById(R.id.video_thumbnails);
            mVideoThumbnails.setNestedScrollingEnabled(false);
            // Each holder builds its thumbnail adapter and horizontal layout once, and bind only
            // swaps the rubric, so recycled rows reuse them.
            mAdapter = new VideoThumbnailAdapter(picasso);
            mAdapter.setListener(listener);
            mVideoThumbnails.setLayoutManager(new LinearLayoutManager(mVideoThumbnails.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mVideoThumbnails.setAdapter(mAdapter);
        }

        public void bind(VideoRubric videoRubrics, View.OnClickListener listener) {
            // Both the title and the see-all view carry the rubric as a tag, which
            // mOnClickListener reads back on click.
            mAll.setOnClickListener(listener);
            mAll.setTag(videoRubrics);
            mTitle.setText(videoRubrics.getTitle());
            mTitle.setOnClickListener(listener);
            mTitle.setTag(videoRubrics);
            mAdapter.setItems(videoRubrics);
        }
    }

    public interface VideoRubricsListener {
        /**
         * cette méthode est appelée lorsqu'on appui sur une rubrique ou un tout pour accéder à la
         * page plus détaillée.
         *
         * @param videoRubric rubrique concernée
         */
        void onVideoRubricsClicked(VideoRubric videoRubric);

        /**
         * cette méthode est appelée lorsqu'on appui sur une miniature de vidéo pour accéder à la
         * page de lancement de lecture.
         *
         * @param videoThumbnail miniature concernée
         */
        void onVideoThumbnailClicked(VideoThumbnail videoThumbnail);
    }
}
