/*
 * Lists video genre sections, each with a title and its own horizontal RecyclerView of videos.
 * setItems supplies the SerieGenre list. Every bind gives the nested list a horizontal
 * LinearLayoutManager and a new HorizontalVideosAdapter built from the genre's content, the shared
 * mPicasso and the click listener current at that moment.
 */
package com.tv5.afrique.ui.home_feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.GenreVideoResponse;
import com.tv5.afrique.model.service.SerieGenre;
import com.tv5.afrique.root.Picasso;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.VideosViewHolder> {
    protected List<SerieGenre> mSerieGenres;
    private OnVideoClickListener mOnVideoClickListener;
    private Picasso mPicasso;

    public VideosAdapter(final Picasso picasso) {
        mPicasso = picasso;
    }

    public void setItems(List<SerieGenre> categories) {
        mSerieGenres = categories;
        notifyDataSetChanged();
    }

    /**
     * The listener is copied into each HorizontalVideosAdapter when its section is bound, so
     * sections bound before this call keep the old listener until they are rebound.
     */
    public void setOnVideoClickListener(OnVideoClickListener listener) {
        mOnVideoClickListener = listener;
    }

    @Override
    public VideosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideosViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_feed_horizontal_video_section, parent, false));
    }

    @Override
    public void onBindViewHolder(VideosViewHolder holder, int position) {
        holder.bind(mSerieGenres.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero sections, so onBindViewHolder is never called with a missing
        // list.
        return mSerieGenres != null ? mSerieGenres.size() : 0;
    }

    class VideosViewHolder extends RecyclerView.ViewHolder {
        private TextView mGenre;
        private RecyclerView mVideos;
        private HorizontalVideosAdapter mHorizontalVideosAdapter;

        public VideosViewHolder(View view) {
            super(view);
            mGenre = view.findViewById(R.id.home_feed_horizontal_video_row_title);
            mVideos = view.findViewById(R.id.home_feed_horizontal_video_row);
        }

        public void bind(SerieGenre item) {
            mGenre.setText(item.getTitle());
            // A new layout manager and child adapter are created on every bind, so a recycled
            // section never keeps the previous genre's videos or scroll state.
            mVideos.setLayoutManager(new LinearLayoutManager(mVideos.getContext(), RecyclerView.HORIZONTAL, false));
            mHorizontalVideosAdapter = new HorizontalVideosAdapter(mPicasso, item.getContent(), mOnVideoClickListener);
            mVideos.setAdapter(mHorizontalVideosAdapter);

        }
    }

    public interface OnVideoClickListener {
        void onVideoItemClick(GenreVideoResponse item);
    }

}
