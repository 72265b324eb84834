/*
 * Renders search results in a RecyclerView. Each row shows a Picasso-loaded thumbnail, the
 * duration, the rubric title, the title and a subtitle built from season and episode data. Every
 * row stores its item as the view tag, so one shared click listener can hand the item to
 * OnItemClickListener. setItems replaces the list and addItems extends it, and both redraw every
 * row.
 */
package com.tv5.afrique.ui.video_search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.VideoSearchResponse;
import com.tv5.afrique.http.model.VideoSearchSeasonResponse;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.root.Picasso;

import java.util.List;

public class VideoSearchAdapter extends RecyclerView.Adapter<VideoSearchAdapter.VideoSearchViewHolder> {

    /**
     * Kept by reference: addItems appends straight into the list object the caller gave setItems.
     */
    private List<VideoSearchResponse> mItems;
    private Picasso mPicasso;
    private OnItemClickListener mListener;
    /**
     * Taken from the row inflated in onCreateViewHolder, which runs before any bind of that
     * holder; bind uses it for the season and episode labels.
     */
    private Context mContext;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the item from the clicked row's tag, which bind sets on each call, so a
            // recycled row reports its current item.
            if (mListener != null) mListener.onItemClickListener((VideoSearchResponse) v.getTag());
        }
    };

    public VideoSearchAdapter(Picasso picasso) {
        mPicasso = picasso;
    }

    @NonNull
    @Override
    public VideoSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.video_search_item,
                parent, false);
        mContext = root.getContext();
        return new VideoSearchViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoSearchViewHolder holder, int position) {
        holder.bind(mItems.get(position), mOnClickListener, mPicasso, mContext);
    }

    @Override
    public int getItemCount() {
        // Before the first setItems the list is null and the adapter shows zero rows.
        return mItems == null ? 0 : mItems.size();
    }


    public void setItems(List<VideoSearchResponse> searchResponses) {
        mItems = searchResponses;
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }


    /**
     * Does nothing until setItems has supplied a list, so a page appended before any fresh result
     * is dropped.
     */
    public void addItems(List<VideoSearchResponse> searchResponses) {
        if (mItems == null) {
            return;
        }
        mItems.addAll(searchResponses);
        notifyDataSetChanged();
    }

    static class VideoSearchViewHolder extends RecyclerView.ViewHolder {

        ImageView mImage;
        ImageView mPlayThumbnail;
        TextView mDurationText;
        TextView mVideoTypeText;
        TextView mVideoTitleText;
        TextView mVideoSubtitleText;

        VideoSearchViewHolder(View view) {
            super(view);
            mImage = view.findViewById(R.id.thumbnail_image);
            mPlayThumbnail = view.findViewById(R.id.play_thumbnail);
            mDurationText = view.findViewById(R.id.duration_text);
            mVideoTypeText = view.findViewById(R.id.video_type_text);
            mVideoTitleText = view.findViewById(R.id.video_title_text);
            mVideoSubtitleText = view.findViewById(R.id.video_subtitle_text);
        }

        public void bind(VideoSearchResponse videoSearchResponse, View.OnClickListener clickListener, Picasso picasso, Context context) {
            // Tag and listener are reset on every bind because holders are reused for other items.
            itemView.setTag(videoSearchResponse);
            itemView.setOnClickListener(clickListener);

            picasso.load(videoSearchResponse.getImageUrl()).into(mImage);
            mDurationText.setText(videoSearchResponse.getDuration());

            // Rows without a rubric get an empty label so a recycled row does not keep the
            // previous item's rubric.
            if (videoSearchResponse.getRubric() != null)
                mVideoTypeText.setText(videoSearchResponse.getRubric().toVideoRubric().getTitle());
            else
                mVideoTypeText.setText("");

            mVideoTitleText.setText(videoSearchResponse.getTitle());

            VideoType videoType = VideoType.getTypeByString(videoSearchResponse.getType());
            // Series and magazines hide the play icon and the duration; every other type shows
            // them again, which also resets recycled rows.
            if (videoType == VideoType.SERIES || videoType == VideoType.MAGAZINE) {
                mPlayThumbnail.setVisibility(View.GONE);
                mDurationText.setVisibility(View.GONE);
            } else {
                mPlayThumbnail.setVisibility(View.VISIBLE);
                mDurationText.setVisibility(View.VISIBLE);
            }

            // For an item in season 2, episode 5 titled "X", the subtitle becomes the season
            // label, " 2 - ", the episode label, " 5 - X", and the title line switches to the
            // serie's title. Items without a serie keep an empty subtitle.
            String videoSubtitle = "";
            if (videoSearchResponse.getSerie() != null) {
                VideoSearchSeasonResponse season =
                        videoSearchResponse.getSerie().getSeason();
                if (season != null) {
                    videoSubtitle = context.getString(R.string.video_search_season) + " " + season.getNumber();
                    videoSubtitle += " - ";
                }

                String episode = context.getString(R.string.video_search_episode) + " " + videoSearchResponse.getEpisodeNumber();
                if (!TextUtils.isEmpty(episode)) {
                    videoSubtitle += episode;
                    videoSubtitle += " - ";
                }

                videoSubtitle += videoSearchResponse.getTitle();

                if (!TextUtils.isEmpty(videoSubtitle)) {
                    mVideoTitleText.setText(videoSearchResponse.getSerie().getTitle());
                }

            }
            // An empty subtitle hides the view, so recycled rows never show a stale subtitle.
            if (!TextUtils.isEmpty(videoSubtitle)) {
                mVideoSubtitleText.setVisibility(View.VISIBLE);
                mVideoSubtitleText.setText(videoSubtitle);
            } else {
                mVideoSubtitleText.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Receives the VideoSearchResponse stored on the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClickListener(VideoSearchResponse videoSearchResponse);
    }
}
