/*
 * Shows a row of tappable chips, one per video rubric, inside a switcher that starts on a loading
 * view and flips to the content view once bind receives a non-empty list. Each chip carries its
 * rubric as its view tag, and one shared click listener reads that tag back and hands it to the
 * hub listener. A null or empty list hides the whole view instead. isLoading tells callers whether
 * the switcher is still on the loading view.
 */
package com.tv5.afrique.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.tv5.afrique.R;
import com.tv5.afrique.helper.TextFormattingHelper;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.ui.base.OnHubClickListener;

import java.util.List;

public class VideoShortcutHub extends FrameLayout {

    /**
     * Child indexes in the switcher layout: 0 is the chip content, 1 the loading view.
     */
    private static final int VIEW_CONTENT = 0;

    private static final int VIEW_LOADING = 1;

    private OnHubClickListener mOnHubClickListener;

    private ViewHolder mViewHolder;

    private List<VideoRubric> mTags;

    /**
     * Every chip shares this listener; the cast relies on each chip's tag being the VideoRubric
     * set in bind.
     */
    private final OnClickListener mOnItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnHubClickListener != null) {
                mOnHubClickListener.onVideoShortcutHubClick((VideoRubric) v.getTag());
            }
        }
    };

    public VideoShortcutHub(Context context) {
        super(context);
        init(context);
    }

    public VideoShortcutHub(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoShortcutHub(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View root = inflate(getContext(), R.layout.video_shortcut_hub, this);
        mViewHolder = new ViewHolder(root);
        // Starts on the loading child, so isLoading stays true until a non-empty bind.
        mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);
    }

    public void setOnHubClickListener(OnHubClickListener hubClickListener) {
        mOnHubClickListener = hubClickListener;
    }

    public void bind(List<VideoRubric> tags) {
        // Returns before touching the switcher, so an empty first bind leaves it on the loading
        // child while the whole view is GONE.
        if (tags == null || tags.isEmpty()) {
            setVisibility(GONE);
            return;
        }

        mTags = tags;
        // Clears the chips from any earlier bind so that repeated binds do not pile up duplicates.
        mViewHolder.mTagsContainer.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(mViewHolder.mTagsContainer.getContext());
        // Converts dp to pixels for the current density and truncates; e.g. at density 2.0 padding
        // is 20 px and height 60 px, and at 1.5 they are 15 px and 45 px.
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        final int chipHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                getResources().getDisplayMetrics());

        for (VideoRubric tag : mTags) {
            // Inflated with the container as parent but not attached, so the layout params from
            // chip_item apply and addView below does the attaching.
            Chip chip = (Chip) inflater.inflate(R.layout.chip_item, mViewHolder.mTagsContainer, false);
            chip.setText(TextFormattingHelper.format(getContext(), "", new TextFormattingHelper.TextSettings(tag.getMenuTitle(),
                    R.string.font_roboto_medium, R.color.white)));
            chip.setTag(tag);
            chip.setChipStartPadding(padding);
            chip.setChipEndPadding(padding);
            chip.setHeight(chipHeight);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            chip.setOnClickListener(mOnItemClickListener);
            chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green2)));
            mViewHolder.mTagsContainer.addView(chip);
        }

        mViewHolder.mSwitcher.setDisplayedChild(VIEW_CONTENT);
        // Restores visibility in case an earlier empty bind set the view to GONE.
        setVisibility(VISIBLE);
    }

    public boolean isLoading() {
        // The null check covers calls made before the holder exists.
        return mViewHolder != null && mViewHolder.mSwitcher.getDisplayedChild() == VIEW_LOADING;
    }

    private static class ViewHolder {
        private final ViewAnimator mSwitcher;

        private final ChipGroup mTagsContainer;

        public ViewHolder(View root) {
            mSwitcher = root.findViewById(R.id.switcher);
            mTagsContainer = root.findViewById(R.id.tags_container);
        }
    }
}
