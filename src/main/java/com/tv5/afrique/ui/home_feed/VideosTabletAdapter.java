/*
 * Sizes each genre section so that three sit side by side in the parent; creation is the only
 * override, so binding and clicks come unchanged from VideosAdapter.
 */
package com.tv5.afrique.ui.home_feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tv5.afrique.R;
import com.tv5.afrique.root.Picasso;

public class VideosTabletAdapter extends VideosAdapter {

    public VideosTabletAdapter(final Picasso picasso) {
        super(picasso);
    }

    @Override
    public VideosViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_feed_horizontal_video_section, parent, false);

        // Three sections per row, minus the margins on both sides.
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Example: a parent measured at 1200 px with a 16 px margin gives 1200 / 3 - 16 * 2 = 368
        // px; integer division drops any remainder.
        layoutParams.width = parent.getMeasuredWidth() / 3 - parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_feed_videos_margin) * 2;

        return new VideosViewHolder(view);
    }
}
