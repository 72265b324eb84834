/*
 * Sets span sizes for a three-column grid. Positions in the other-items set, and the position
 * equal to the adapter's item count, take all NB_OF_COLUMNS columns, and every other position
 * takes one.
 */
package com.tv5.afrique.ui.home_info_feed;

import androidx.collection.ArraySet;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpanSizeLookup extends GridLayoutManager.SpanSizeLookup
{
    private RecyclerView.Adapter mAdapter;
    private ArraySet<Integer> mOtherItemsPositions;

    public static final int NB_OF_COLUMNS = 3;

    public SpanSizeLookup(RecyclerView.Adapter adapter, ArraySet<Integer> otherItemsPositions)
    {
        mAdapter = adapter;
        mOtherItemsPositions = otherItemsPositions;
    }

    @Override
    public int getSpanSize(int position)
    {
        // For example, with 10 items position 10 spans 3 columns, while position 4 (if not in the
        // set) spans 1.
        return mOtherItemsPositions.contains(position) || position == mAdapter.getItemCount() ? NB_OF_COLUMNS : 1;
    }
}
