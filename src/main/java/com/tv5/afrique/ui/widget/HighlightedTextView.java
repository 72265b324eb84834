/*
 * Shows text on a solid coloured block that reaches past the glyphs by a padding. init takes
 * colours, padding, upper-casing and the initial text from XML attributes over defaults, sets the
 * horizontal padding and text colour, then calls setHighlightText. setHighlightText wraps the
 * whole string in one PaddingBackgroundColorSpan built from the current fields. The colour,
 * padding and case setters only change those fields, so their effect appears with the next
 * setHighlightText call.
 */
package com.tv5.afrique.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.tv5.afrique.R;

public class HighlightedTextView extends AppCompatTextView {

    private int mHighlightColor;
    private int mHighlightTextColor;
    private int mHighlightPadding;
    private boolean mTextUpperCase;

    public HighlightedTextView(Context context) {
        super(context);
        init(null);
    }

    public HighlightedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HighlightedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Stays empty when there are no XML attributes, so the view starts with an empty
        // highlighted text.
        String highlightText = "";

        mHighlightColor = Color.BLACK;
        mHighlightTextColor = Color.WHITE;
        mHighlightPadding = getContext().getResources().getDimensionPixelSize(R.dimen.highlighted_default_text_padding);
        mTextUpperCase = false;

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                    R.styleable.HighlightedTextView);

            // Attributes are read by their position in the HighlightedTextView styleable array;
            // any unset attribute keeps the default assigned above.
            mHighlightColor = typedArray.getColor(1, mHighlightColor);
            mHighlightTextColor = typedArray.getColor(3, mHighlightTextColor);
            mHighlightPadding = typedArray.getDimensionPixelSize(0, mHighlightPadding);
            mTextUpperCase = typedArray.getBoolean(4, mTextUpperCase);
            highlightText = typedArray.getString(2);
            typedArray.recycle();

            int[] systemTextAppearanceAttr = new int[] {
                    android.R.attr.textColor
            };

            getContext().obtainStyledAttributes(attrs, systemTextAppearanceAttr).recycle();
        }

        // The shadow colour is transparent, so nothing visible is drawn; its radius follows the
        // highlight padding.
        setShadowLayer(mHighlightPadding, 0, 0, Color.TRANSPARENT);

        // The span draws its block a full padding before the text and after its end, so a positive
        // padding is copied into the horizontal view padding to keep the block inside the view.
        if (mHighlightPadding > 0) {
            setPadding(mHighlightPadding, getPaddingTop(), mHighlightPadding, getPaddingBottom());
        } else {
            setPadding(getPaddingStart(), getPaddingTop(), getPaddingEnd(), getPaddingBottom());
        }
        setHighlightText(highlightText);
        setTextColor(mHighlightTextColor);
    }

    public void setHighlightedColor(@ColorRes int color) {
        mHighlightColor = ContextCompat.getColor(getContext(), color);
    }

    public void setHighlightedColor(String color) {
        mHighlightColor = Color.parseColor(color);
    }

    public void setHighlightPadding(int padding) {
        mHighlightPadding = padding;
    }

    public void setTextUpperCase(boolean textUpperCase) {
        mTextUpperCase = textUpperCase;
    }

    public void setFontPath(int path) {
        setFontPath(path, Typeface.NORMAL);
    }

    /**
     * path is a string resource id whose value names a font file in the app assets; style is
     * passed on to setTypeface.
     */
    public void setFontPath(int path, int style) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), getContext().getString(path));
        setTypeface(typeface, style);
    }

    public void setTextColorRes(@ColorRes int color) {
        setTextColor(ContextCompat.getColor(getContext(), color));
    }

    /**
     * A negative argument keeps that side's current margin, e.g. setMargins(-1, 8, -1, -1) changes
     * only the top margin. Nothing happens while there are no layout params, and params that are
     * not MarginLayoutParams make the cast throw.
     */
    public void setMargins(int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (marginLayoutParams != null) {
            marginLayoutParams.setMargins(left > -1 ? left : marginLayoutParams.leftMargin,
                top > -1 ? top : marginLayoutParams.topMargin,
                right > -1 ? right : marginLayoutParams.rightMargin,
                bottom > -1 ? bottom : marginLayoutParams.bottomMargin);
            setLayoutParams(marginLayoutParams);
        }
    }

    /**
     * A null text is ignored and the current text stays. The span covers the whole string, from 0
     * to its length, using the colours and padding held at the moment of the call; upper-casing
     * follows the default locale.
     */
    public void setHighlightText(String text) {
        if (text != null) {
            if (mTextUpperCase) {
                text = text.toUpperCase();
            }
            Spannable spannableStringBuilder = new SpannableStringBuilder(text);
            spannableStringBuilder.setSpan(new PaddingBackgroundColorSpan(mHighlightColor, mHighlightPadding, mHighlightTextColor), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableStringBuilder);
        }
    }
}
