/*
 * Wraps the player area, where a ViewAnimator switches between a cover image, the PlayerView and
 * an ad container. The constructor extracts the views from the root first and then wires the cover
 * play button to the Listener set through setListener. update fills the cover image and its labels
 * from a Playable, and showCover, showPlayer and showAdView pick the visible child by a fixed
 * position.
 */
package com.tv5.afrique.ui.player;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.android.exoplayer2.ui.PlayerView;
import com.tv5.afrique.R;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.root.Picasso;

/**
 * Holds the whole display of the player (Covers and Views).
 */
public class PlayerCoverHolder {

    /**
     * Child positions in the cover switcher, used by showCover, showPlayer and showAdView.
     */
    private static final int VIEW_COVER = 0;
    private static final int VIEW_PLAYER = 1;
    private static final int VIEW_AD = 2;

    private ViewAnimator mSwitcher;

    private ImageView mPreviewImage;

    private ImageView mCover;

    private View mCoverPlay;

    private PlayerView mPlayerView;

    private TextView mBottomSubtitle;

    private TextView mLastEdition;

    private FrameLayout mAdView;

    private RelativeLayout mAdContainer;

    private Picasso mPicasso;

    public interface Listener {
        void onPlayClick();
    }

    private Listener mListener;

    public PlayerView getPlayerView() {
        return mPlayerView;
    }

    public View getCover() {
        return mCover;
    }

    public FrameLayout getAdView() {
        return mAdView;
    }

    /**
     * The cover loads with a placeholder until the image arrives. The last-edition label shows
     * only when the playable is flagged, and the bottom subtitle shows for every type except
     * VideoType.VIDEO; its text is set even when hidden.
     */
    public void update(Playable playable) {
        mPicasso.load(playable.getCoverUrl())
                .placeholder(R.drawable.placeholder)
                .into(mCover);

        mLastEdition.setVisibility(playable.isLastEdition() ? View.VISIBLE : View.GONE);
        mBottomSubtitle.setVisibility(playable.getVideoType() == VideoType.VIDEO ?
                View.GONE : View.VISIBLE);
        mBottomSubtitle.setText(playable.getCoverTitle());
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * When no listener is set, clicks on the cover play button do nothing.
     */
    private final View.OnClickListener mOnPlayClickListener = new View
            .OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onPlayClick();
            }
        }
    };

    /**
     * Views have to be extracted before the click listener can be attached to mCoverPlay.
     */
    public PlayerCoverHolder(Picasso picasso, View root) {
        mPicasso = picasso;
        extractViews(root);
        mCoverPlay.setOnClickListener(mOnPlayClickListener);
    }

    public void extractViews(View root) {
        mLastEdition = (TextView) root.findViewById(R.id.last_edition);
        mBottomSubtitle = (TextView) root.findViewById(R.id.bottom_subtitle);
        mSwitcher = (ViewAnimator) root.findViewById(R.id.cover_switcher);
        mCover = (ImageView) root.findViewById(R.id.cover);
        mCoverPlay = root.findViewById(R.id.cover_play);
        mPlayerView = (PlayerView) root.findViewById(R.id.player);
        mAdView = (FrameLayout) root.findViewById(R.id.ad_view);
        mAdContainer = (RelativeLayout) root.findViewById(R.id.ad_container);
        mPreviewImage = (ImageView) root.findViewById(R.id.preview_cover);
    }

    public void showPlayer() {
        mSwitcher.setDisplayedChild(VIEW_PLAYER);
    }

    /**
     * Hides or shows the whole switcher without changing which child it displays.
     */
    public void setVisibility(int visibility) {
        mSwitcher.setVisibility(visibility);
    }

    public void showCover() {
        mSwitcher.setDisplayedChild(VIEW_COVER);
    }

    public void showAdView() {
        mSwitcher.setDisplayedChild(VIEW_AD);
    }

    public RelativeLayout getAdContainer() {
        return mAdContainer;
    }

    /**
     * INVISIBLE keeps the preview image's layout space while it is hidden.
     */
    public void showNextPlayablePreview(boolean show) {
        mPreviewImage.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
