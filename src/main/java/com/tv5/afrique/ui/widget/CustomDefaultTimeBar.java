package com.tv5.afrique.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

/**
 * Override DefaultTimeBar to provide a method to be able to modify the progress color outside
 */
public class CustomDefaultTimeBar extends DefaultTimeBar {
    public CustomDefaultTimeBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes a color resource id, not a color value; the played bar and the scrubber get the same
     * color.
     */
    public void updateProgressColor(@ColorRes int color) {
        int progressColor = ContextCompat.getColor(getContext(), color);
        setPlayedColor(progressColor);
        setScrubberColor(progressColor);
    }
}
