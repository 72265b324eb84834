/*
 * Expandable question row: tapping the title shows or hides an HTML-rendered answer below it, and
 * an up or down arrow shows the state. setFaqItem stores the item and draws the view from its
 * extended flag. A title tap flips that flag on the item and notifies the listener; the view is
 * redrawn only when setFaqItem is called again. All three constructors inflate the row layout into
 * this LinearLayout.
 */
package com.tv5.afrique.ui.faq;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.FaqItem;

public class FaqItemView extends LinearLayout {

    private TextView mTitleText;
    private TextView mContentText;
    private FaqItem mFaqItem;
    private FaqItemActionListener mFaqItemActionListener;

    public FaqItemView(Context context) {
        super(context);
        init();
    }

    public FaqItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FaqItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaching to this view makes the inflated children part of this LinearLayout, so lookups
        // on the returned view find them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_faq_item, this, true);
        mTitleText = view.findViewById(R.id.title);
        mContentText = view.findViewById(R.id.content);

        mTitleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleContentVisibility();
            }
        });
    }

    /**
     * The item is held by reference, so a toggle changes the same object the adapter keeps in its
     * list.
     */
    public void setFaqItem(FaqItem faqItem) {
        mFaqItem = faqItem;
        mTitleText.setText(faqItem.getTitle());
        Spanned text = getSpannedText(faqItem);
        mContentText.setText(text);
        updateContentVisibility();
    }

    @SuppressWarnings("deprecation")
    private Spanned getSpannedText(FaqItem faqItem) {
        // From API 24 the overload that takes a mode flag is used. Older versions use the
        // deprecated form with a TagHandler, which is what the deprecation suppression covers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(faqItem.getContentHtml(), Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(faqItem.getContentHtml(), null, new TagHandler());
        }
    }

    private void updateContentVisibility() {
        mContentText.setVisibility(mFaqItem.isExtended() ? VISIBLE : GONE);
        // The arrow drawable sits at the end of the title, pointing up while extended and down
        // while collapsed.
        mTitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, mFaqItem.isExtended() ? R.drawable.ic_black_arrow_up : R.drawable.ic_black_arrow_down, 0);
    }

    private void toggleContentVisibility() {
        // Only the model changes here; unless the listener triggers a rebind, the content and the
        // arrow stay as they were.
        mFaqItem.setExtended(!mFaqItem.isExtended());

        if (mFaqItemActionListener != null) {
            mFaqItemActionListener.contentToggled(mFaqItem);
        }
    }

    public void setFaqItemActionListener(FaqItemActionListener faqItemActionListener) {
        mFaqItemActionListener = faqItemActionListener;
    }

    public interface FaqItemActionListener {
        void contentToggled(FaqItem faqItem);
    }
}
