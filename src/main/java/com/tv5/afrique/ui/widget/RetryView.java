/*
 * Message with one button for empty, error and not-found states. The button works in two modes
 * told apart only by its label: when it reads the "return" string, a click goes to the return
 * listener if one is set, otherwise to the retry listener. setNoAvailableContent enters return
 * mode and setError leaves it; setError(Throwable) picks one of them by asking HttpErrorHelper
 * whether the error is a not-found error.
 */
package com.tv5.afrique.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.HttpErrorHelper;

public class RetryView extends FrameLayout {

    private View.OnClickListener mListener;
    private View.OnClickListener mOnReturnClickListener;

    private ViewHolder mViewHolder;

    public RetryView(Context context) {
        super(context);
        init();
    }

    public RetryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RetryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        View rootView = inflate(getContext(), R.layout.retry, this);

        mViewHolder = new ViewHolder();
        mViewHolder.text = rootView.findViewById(R.id.text);
        mViewHolder.button = rootView.findViewById(R.id.retry_button);
        mViewHolder.button.setOnClickListener(onButtonClickListener);

    }

    /**
     * In return mode with no return listener set, the click falls through to the retry listener.
     */
    private OnClickListener onButtonClickListener = v -> {
        if (isNoAvailableContentLayout() && mOnReturnClickListener != null) {
            mOnReturnClickListener.onClick(v);
        } else if (mListener != null) {
            mListener.onClick(v);
        }
    };

    /**
     * Keeps the listener for the button only and does not make the whole view clickable.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        mListener = l;
    }

    public void setOnClickListener(OnClickListener l, OnClickListener onReturnClickListener) {
        mListener = l;
        mOnReturnClickListener = onReturnClickListener;
    }

    /**
     * Only the message changes; the button keeps its current label and so its mode.
     */
    public void setEmpty() {
        mViewHolder.text.setText(getContext().getString(R.string.common_empty_list));
    }

    public void setError(Throwable error) {
        if (HttpErrorHelper.isNotFoundError(error)) {
            setNoAvailableContent();
        } else {
            setError();
        }
    }

    public void setError() {
        mViewHolder.text.setText(getContext().getString(R.string.common_error_retry_message));
        mViewHolder.button.setText(getContext().getString(R.string.common_retry));
    }

    public void setNoAvailableContent() {
        mViewHolder.text.setText(getContext().getString(R.string.common_no_content_available));
        mViewHolder.button.setText(getContext().getString(R.string.common_return));
    }

    public void displayRetryButton(boolean display) {
        mViewHolder.button.setVisibility(display ? View.VISIBLE : View.GONE);
    }

    /**
     * Compares the button label with the "return" string, so any code that sets that label changes
     * where clicks go.
     */
    public boolean isNoAvailableContentLayout() {
        return mViewHolder.button.getText().equals(getContext().getString(R.string.common_return));
    }

    private static class ViewHolder {

        private TextView text;
        private Button button;
    }
}
