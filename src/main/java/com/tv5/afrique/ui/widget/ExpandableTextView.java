/*
 * Collapses text to three lines with an end ellipsis and lets a separate "read more" view toggle
 * between three lines and no limit, telling a listener which state it entered. setExpendableText
 * stores and shows the text. Every text change posts a task that collapses the view and, once a
 * layout exists, shows the read-more view only when the text fills three or more lines. The
 * overridden setMaxLines records each limit so the click handler can tell the two states apart
 * through getMyMaxLines.
 */
package com.tv5.afrique.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class ExpandableTextView extends AppCompatTextView {

    public interface OnExpandChangeListener {
        void onExpandChange(boolean isExpanded);
    }

    private static final int MAX_LINES = 3;

    private String mText;
    private View mReadMoreView;

    /**
     * Starts as unlimited, which reads as "expanded" until the first setMaxLines call.
     */
    private int mCurrentMaxLines = Integer.MAX_VALUE;

    private OnExpandChangeListener mOnExpandChangeListener;

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passed to the listener: true after expanding to no limit, false after collapsing to
            // three lines.
            boolean isExpandable = false;
            if (getMyMaxLines() == Integer.MAX_VALUE) {
                setMaxLines(MAX_LINES);
            } else {
                isExpandable = true;
                setMaxLines(Integer.MAX_VALUE);
            }
            if (mOnExpandChangeListener != null) {
                mOnExpandChangeListener.onExpandChange(isExpandable);
            }

        }
    };

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }


    private void init() {
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setReadMoreView(View readMoreView) {
        mReadMoreView = readMoreView;
        readMoreView.setOnClickListener(mOnClickListener);
    }

    public void setOnExpandChangeListener(OnExpandChangeListener onExpandChangeListener) {
        mOnExpandChangeListener = onExpandChangeListener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Posted so it runs after the current change has been handled and a layout can exist; it
        // also resets the view to collapsed after each text change.
        post(new Runnable() {

            @Override
            public void run() {
                setMaxLines(MAX_LINES);

                // Text set through plain setText leaves mText null, so no read-more decision is
                // made for it; when mText is set, the read-more view must already be given.
                if (null == mText || getLayout() == null) {
                    return;
                }

                // E.g. a two-line layout hides the read-more view, while three or more lines show
                // it.
                mReadMoreView.setVisibility(getLayout().getLineCount() >= MAX_LINES ? VISIBLE : GONE);

            }
        });

    }

    public void setExpendableText(String text) {
        mText = text;
        super.setText(mText);
    }

    @Override
    public void setMaxLines(int maxLines) {
        mCurrentMaxLines = maxLines;
        super.setMaxLines(maxLines);
    }

    public int getMyMaxLines() {
        return mCurrentMaxLines;
    }
}
