/*
 * Shows FaqItem entries as expandable FaqItemView rows. Each row reports a title tap back to this
 * adapter through FaqItemActionListener. The adapter then collapses every other item and rebinds
 * all rows, so after a tap only the tapped item can remain expanded.
 */
package com.tv5.afrique.ui.faq;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.model.FaqItem;

import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> implements FaqItemView.FaqItemActionListener {

    private final Context mContext;
    private final List<FaqItem> mItems;

    public FaqAdapter(Context context, List<FaqItem> items) {
        mContext = context;
        mItems = items;
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FaqItemView faqItemView = new FaqItemView(mContext);
        faqItemView.setFaqItemActionListener(this);
        return new FaqViewHolder(faqItemView);
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
        holder.faqItemView.setFaqItem(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public void contentToggled(FaqItem faqItem) {

        for (FaqItem mItem : mItems) {
            if (!mItem.equals(faqItem)) {
                mItem.setExtended(false);
            }
        }

        // Row views redraw only when setFaqItem runs again during the rebind. This call is
        // therefore what makes both the tapped row and the collapsed rows change on screen.
        notifyDataSetChanged();
    }

    public static class FaqViewHolder extends RecyclerView.ViewHolder {

        private final FaqItemView faqItemView;

        public FaqViewHolder(FaqItemView itemView) {
            super(itemView);
            this.faqItemView = itemView;
        }
    }
}
