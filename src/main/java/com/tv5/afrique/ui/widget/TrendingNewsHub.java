/*
 * Horizontal group of tappable chips, one per Hub, with a loading state. The view starts on the
 * loading child of a ViewAnimator; bind with a non-empty list rebuilds the chips, switches to the
 * content child and makes the view visible, while a null or empty list hides the whole view. Each
 * chip carries its Hub as its tag, and one shared click handler sends that Hub to the listener's
 * onInfoClick.
 */
package com.tv5.afrique.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.tv5.afrique.R;
import com.tv5.afrique.helper.ResourceHelper;
import com.tv5.afrique.helper.TextFormattingHelper;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.ui.base.OnHubClickListener;

import java.util.List;

public class TrendingNewsHub extends FrameLayout {

    /**
     * Child indices inside the ViewAnimator; they must match the order of its children in the
     * layout.
     */
    private final static int VIEW_CONTENT = 0;
    private final static int VIEW_LOADING = 1;

    private List<Hub> mTags;
    private OnHubClickListener mOnHubClickListener;

    private ViewHolder mViewHolder;

    public TrendingNewsHub(@NonNull Context context) {
        super(context);
        init(context);
    }

    public TrendingNewsHub(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TrendingNewsHub(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View rootView = inflate(getContext(), R.layout.trending_news_hub, this);

        mTags = null;
        mViewHolder = new ViewHolder(rootView);
        // The loading child stays shown until bind receives data.
        mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);
    }

    public void setOnHubClickListener(OnHubClickListener onHubClickListener) {
        mOnHubClickListener = onHubClickListener;
    }

    public void bind(List<Hub> tags) {
        // A null or empty list hides the view without leaving the loading child, so isLoading
        // stays true until some bind brings data.
        if (tags != null && !tags.isEmpty()) {
            mTags = tags;
            mViewHolder.mTagsContainer.removeAllViews();

            LayoutInflater layoutInflater = LayoutInflater.from(mViewHolder.mTagsContainer.getContext());

            //The layout params for a chip
            int horizontalPadding = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10,
                    getResources().getDisplayMetrics()
            );
            // Dip values are turned into pixels by the screen density, e.g. at density 2.0 the 10
            // dip padding becomes 20 px and the 30 dip height 60 px.
            int height = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 30,
                    getResources().getDisplayMetrics()
            );

            for (Hub tag : mTags) {
                // Inflated without attaching so the chip group supplies the layout params; the
                // chip is added after styling.
                Chip chip = (Chip) layoutInflater.inflate(R.layout.chip_item, mViewHolder.mTagsContainer, false);
                // The chip text is built by TextFormattingHelper from the hub's short title, a
                // font string resource and the black colour.
                chip.setText(TextFormattingHelper.format(
                        getContext(), "",
                        new TextFormattingHelper.TextSettings(tag.getShortTitle(), R.string.font_roboto_medium, R.color.black)
                ));
                // The Hub rides on the chip so the shared click listener knows which one was
                // tapped.
                chip.setTag(tag);
                chip.setChipStartPadding(horizontalPadding);
                chip.setChipEndPadding(horizontalPadding);
                chip.setHeight(height);
                // Given in scaled pixels, so the size follows the user's font scale.
                chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                chip.setOnClickListener(mOnItemClickListener);
                chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.yellow)));

                // The icon field holds a resource name that ResourceHelper turns into an id for
                // ContextCompat to load; a null or empty name leaves the chip without an icon.
                if (!TextUtils.isEmpty(tag.getIcon())) {
                    Drawable icon = ContextCompat.getDrawable(
                            getContext(),
                            ResourceHelper.getResourceIdentifier(tag.getIcon(), getContext())
                    );
                    chip.setChipIcon(icon);
                }

                mViewHolder.mTagsContainer.addView(chip);
            }

            // Content is shown only once every chip has been added.
            mViewHolder.mSwitcher.setDisplayedChild(VIEW_CONTENT);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }

    private final View.OnClickListener mOnItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (mOnHubClickListener != null) {
                mOnHubClickListener.onInfoClick((Hub) v.getTag());
            }
        }
    };

    /**
     * True from creation until a bind with a non-empty list.
     */
    public boolean isLoading() {
        return mViewHolder != null && mViewHolder.mSwitcher.getDisplayedChild() == VIEW_LOADING;
    }

    private static class ViewHolder {

        private final ViewAnimator mSwitcher;
        private final ChipGroup mTagsContainer;

        public ViewHolder(View rootView) {
            mSwitcher = rootView.findViewById(R.id.switcher);
            mTagsContainer = rootView.findViewById(R.id.tags_container);
        }
    }
}
