/*
 * Row holder for a titled, horizontally scrolling strip of video thumbnails: the constructor
 * builds one thumbnail adapter and layout for the row, and bind only swaps the title and the
 * rubric shown in it.
 */
package com.tv5.afrique.ui.video_series;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.home_video.VideoThumbnailAdapter;

public class BottomHorizontalVideosViewHolder extends RecyclerView.ViewHolder {

    private VideoThumbnailAdapter mVideoThumbnailAdapter;

    private TextView mSectionTitle;

    private RecyclerView mList;

    public BottomHorizontalVideosViewHolder(View itemView, Picasso picasso,
            VideoThumbnailAdapter.VideoThumbnailListener listener) {
        super(itemView);

        mSectionTitle = itemView.findViewById(R.id.section_title);
        mList = itemView.findViewById(R.id.list);
        mVideoThumbnailAdapter = new VideoThumbnailAdapter(picasso, false, true);
        mList.setAdapter(mVideoThumbnailAdapter);
        // The listener is attached to the adapter once here, so every rebind of this holder keeps
        // reporting thumbnail events to it.
        mVideoThumbnailAdapter.setListener(listener);
        mList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public void bind(VideoRubric item, @StringRes int titleRes) {
        // The title comes from a string resource id, resolved with the view's own context.
        mSectionTitle.setText(mSectionTitle.getContext().getString(titleRes));
        mVideoThumbnailAdapter.setItems(item);
    }
}
