/*
 * Supplies a ViewPager with one fragment per media item, choosing a video or image fragment by the
 * item's type. setItems stores the list, and setFullScreenPlayerHolder stores a player holder that
 * is handed to each video fragment created afterwards; both refresh the pager.
 */
package com.tv5.afrique.ui.article_detail;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tv5.afrique.model.Media;
import com.tv5.afrique.model.MediaImage;
import com.tv5.afrique.model.MediaVideo;
import com.tv5.afrique.ui.article_detail.media.ImageMediaFragment;
import com.tv5.afrique.ui.article_detail.media.VideoMediaFragment;
import com.tv5.afrique.ui.player.fullscreen.PlayerViewHolder;

import java.util.List;

public class MediaPagerAdapter extends FragmentPagerAdapter {

    private List<Media> mMedia;

    @Nullable
    private PlayerViewHolder mFullScreenPlayerHolder;

    public MediaPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setItems(List<Media> items) {
        mMedia = items;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A MediaVideo gets a video fragment carrying the full-screen holder, which may be null;
        // every other item is cast to MediaImage.
        if (mMedia.get(position) instanceof MediaVideo) {
            VideoMediaFragment videoMediaFragment = VideoMediaFragment.newInstance((MediaVideo) mMedia.get(position));
            videoMediaFragment.setFullScreenPlayerHolder(mFullScreenPlayerHolder);
            return videoMediaFragment;
        }
        else {
            return ImageMediaFragment.newInstance((MediaImage) mMedia.get(position));
        }
    }

    @Override
    public int getCount() {
        // Before setItems, or after it receives null, the pager shows no pages.
        return mMedia != null ? mMedia.size() : 0;
    }

    public void setFullScreenPlayerHolder(@Nullable PlayerViewHolder playerHolder) {
        mFullScreenPlayerHolder = playerHolder;
        notifyDataSetChanged();
    }
}
