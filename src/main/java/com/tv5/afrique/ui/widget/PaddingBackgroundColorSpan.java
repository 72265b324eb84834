/*
 * Line background span that paints a rectangle behind each line's text, sized to the measured
 * width of that line's characters plus a padding, and leaves the paint set to the text colour.
 */
package com.tv5.afrique.ui.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.LineBackgroundSpan;

public class PaddingBackgroundColorSpan implements LineBackgroundSpan {

    private Rect mBgRect;
    private int mPadding;
    private int mBackgroundColor;
    private int mTextColor;

    public PaddingBackgroundColorSpan(int backgroundColor, int padding, int textColor) {
        mBackgroundColor = backgroundColor;
        mPadding = padding;
        mTextColor = textColor;
        mBgRect = new Rect();
    }

    @Override
    public void drawBackground(Canvas c, Paint p, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        // Measures only this line's characters, not the full width up to right; e.g. with left 0,
        // width 100 and padding 10 the block spans x -10 to 110 and reaches 5 above top and 5
        // below bottom.
        int textRight = Math.round(p.measureText(text, start, end));
        mBgRect.set(left - mPadding, top - mPadding / 2, left + textRight + mPadding, bottom + mPadding / 2);
        p.setColor(mBackgroundColor);
        c.drawRect(mBgRect, p);
        p.setColor(mTextColor);
    }
}
