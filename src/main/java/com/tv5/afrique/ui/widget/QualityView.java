/*
 * Row showing one download quality option. bind fills in the quality label and a readable file
 * size from a FileUrl and clears the check mark; updateSelection switches the label colour and the
 * check mark. Selection is not stored on its own: isViewSelected reads it back from the check
 * mark's visibility, so each bind leaves the row unselected.
 */
package com.tv5.afrique.ui.widget;

import android.content.Context;
import android.text.format.Formatter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tv5.afrique.R;
import com.tv5.afrique.model.FileUrl;

public class QualityView extends FrameLayout {

    private FileUrl mFileUrl;

    private ViewHolder mViewHolder;

    public QualityView(@NonNull Context context) {
        super(context);
        init();
    }

    public QualityView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QualityView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates the row layout into this view itself, so the holder finds the children inside
        // it.
        View rootView = inflate(getContext(), R.layout.download_quality_item, this);

        mViewHolder = new ViewHolder(rootView);
    }

    /**
     * Null until bind has been called.
     */
    public FileUrl getFileUrl() {
        return mFileUrl;
    }

    public void bind(FileUrl fileUrl) {
        mFileUrl = fileUrl;

        mViewHolder.mQuality.setText(mFileUrl.getQuality());
        // The byte count becomes a short string with a size unit, as chosen by the platform
        // formatter.
        mViewHolder.mSize.setText(Formatter.formatFileSize(getContext(), mFileUrl.getSize()));
        mViewHolder.mCheck.setVisibility(View.INVISIBLE);
    }

    public void updateSelection(boolean isSelected) {
        mViewHolder.mQuality.setTextColor(ContextCompat.getColor(getContext(), isSelected ? R.color.primaryBlack : R.color.primaryGrey));
        mViewHolder.mCheck.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }

    public boolean isViewSelected() {
        return mViewHolder.mCheck.getVisibility() == View.VISIBLE;
    }

    private static class ViewHolder {

        private TextView mQuality;
        private TextView mSize;
        private View mCheck;

        public ViewHolder(View rootView) {
            mQuality = rootView.findViewById(R.id.quality);
            mSize = rootView.findViewById(R.id.size);
            mCheck = rootView.findViewById(R.id.check);
        }
    }
}
