// Stand-in for the consents screen's expandable layout, whose library no registry serves: a
// vertical LinearLayout whose first child is the header; a tap on it shows or hides the other
// children, and the listener hears the new state.
package com.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {

    private boolean mExpanded;
    private OnExpandListener mOnExpandListener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        getChildAt(0).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpand(!mExpanded);
            }
        });
        setExpand(mExpanded);
    }

    public void setExpand(boolean expand) {
        mExpanded = expand;
        for (int i = 1; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(expand ? VISIBLE : GONE);
        }
        if (mOnExpandListener != null) {
            mOnExpandListener.onExpand(expand);
        }
    }

    public void setOnExpandListener(OnExpandListener listener) {
        mOnExpandListener = listener;
    }

    public interface OnExpandListener {
        void onExpand(boolean expanded);
    }
}
