/*
 * Renders one horizontal strip of genre videos. Each row shows a title and an image that mPicasso
 * is asked to load, with a placeholder drawable, and a tap reports the row's GenreVideoResponse to
 * the VideosAdapter.OnVideoClickListener passed in. VideosAdapter builds one of these per genre
 * section from that section's content list.
 */
package com.tv5.afrique.ui.home_feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.GenreVideoResponse;
import com.tv5.afrique.root.Picasso;

import java.util.List;

public class HorizontalVideosAdapter extends RecyclerView.Adapter<HorizontalVideosAdapter.HorizontalVideosViewHolder> {

    protected VideosAdapter.OnVideoClickListener mOnVideoClickListener;

    /**
     * The list is held as given, not copied; a null list shows zero rows through getItemCount.
     */
    protected List<GenreVideoResponse> mVideos;

    protected Picasso mPicasso;

    public HorizontalVideosAdapter(final Picasso picasso, List<GenreVideoResponse> content, final VideosAdapter.OnVideoClickListener onVideoClickListener) {
        mVideos = content;
        mPicasso = picasso;
        mOnVideoClickListener = onVideoClickListener;
    }

    class HorizontalVideosViewHolder extends RecyclerView.ViewHolder {

        private View mItemView;
        private ImageView mImage;
        private TextView mTitle;

        public HorizontalVideosViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.home_feed_horizontal_video_row_text);
            mImage = itemView.findViewById(R.id.home_feed_horizontal_video_row_image);
            mItemView = itemView;
        }

        /**
         * Runs on every bind, so a recycled holder gets a new click listener that captures the
         * video now shown, and a tap on a reused row reports its current item.
         */
        public void bind(final GenreVideoResponse video) {
            mTitle.setText(video.getTitle());
            mPicasso
                    .load(video.getImageUrl())
                    .placeholder(R.drawable.placeholder)
                    .into(mImage);
            mItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is checked at tap time because the section may have been built
                    // with a null listener.
                    if (mOnVideoClickListener != null) {
                        mOnVideoClickListener.onVideoItemClick(video);
                    }
                }
            });
        }
    }

    @Override
    public HorizontalVideosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HorizontalVideosViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_feed_horizontal_video_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(HorizontalVideosViewHolder holder, int position) {
        // No null check is needed here, because RecyclerView only asks for positions below
        // getItemCount, which is zero when mVideos is null.
        holder.bind(mVideos.get(position));
    }

    @Override
    public int getItemCount() {
        return mVideos != null ? mVideos.size() : 0;
    }
}
