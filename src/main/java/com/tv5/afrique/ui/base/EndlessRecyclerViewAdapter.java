/*
 * Positions 0 to n-1, where n is the wrapped adapter's count, map straight onto the wrapped
 * adapter. Position n is the footer only while mKeepOnAppending is true. mDataPending is set when
 * the footer is bound and cleared by onDataReady, so one request is outstanding at a time.
 */
package com.tv5.afrique.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter and, while more pages may come, adds a pending footer after its items. Binding
 * the footer asks the listener for the next page once; onDataReady ends that wait and says
 * whether the footer stays.
 */
public class EndlessRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The wrapped adapter must never return this value from getItemViewType, or its rows would be
     * inflated from mPendingViewId.
     */
    private static final int TYPE_PENDING = Integer.MAX_VALUE;

    private final RecyclerView.Adapter mWrappedAdapter;
    private final RequestToLoadMoreListener mRequestToLoadMoreListener;
    private boolean mKeepOnAppending;
    private boolean mDataPending;
    /**
     * Must be set through setPendingViewId before the footer is first created, since the default 0
     * is not a layout.
     */
    private int mPendingViewId;

    public EndlessRecyclerViewAdapter(RecyclerView.Adapter wrappedAdapter, RequestToLoadMoreListener requestToLoadMoreListener, boolean keepOnAppending) {
        mWrappedAdapter = wrappedAdapter;
        mRequestToLoadMoreListener = requestToLoadMoreListener;
        mKeepOnAppending = keepOnAppending;
        // Registering in the constructor means every change the wrapped adapter reports is relayed
        // by this adapter from the start.
        mWrappedAdapter.registerAdapterDataObserver(mWrappedAdapterObserver);
    }

    public void setPendingViewId(@LayoutRes int pendingViewId) {
        mPendingViewId = pendingViewId;
    }

    /**
     * Called when a requested page arrived (or failed): true keeps the footer, which asks for the
     * next page when it is shown again.
     */
    public void onDataReady(boolean keepOnAppending) {
        mDataPending = false;
        mKeepOnAppending = keepOnAppending;
        // A full refresh, because the footer may appear or vanish along with the change in item
        // count.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 20 wrapped items and appending on, this returns 21 and the footer sits at 20; after
        // onDataReady(false) it returns 20.
        return mWrappedAdapter.getItemCount() + (mKeepOnAppending ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return isPendingPosition(position) ? TYPE_PENDING : mWrappedAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_PENDING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(mPendingViewId, parent, false);
            return new RecyclerView.ViewHolder(view) {};
        }
        return mWrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (isPendingPosition(position)) {
            // Only the first bind of the footer in each wait triggers a request. Later binds, such
            // as after scrolling it off and back, do nothing until onDataReady clears the flag.
            if (!mDataPending) {
                mDataPending = true;
                mRequestToLoadMoreListener.onLoadMoreRequested();
            }
        } else {
            // The position passes unchanged because nothing is placed before the wrapped items.
            mWrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    private boolean isPendingPosition(int position) {
        return mKeepOnAppending && position == mWrappedAdapter.getItemCount();
    }

    /**
     * Positions of the wrapped items are the same here, so its notifications pass through as they
     * are.
     */
    private final RecyclerView.AdapterDataObserver mWrappedAdapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            // RecyclerView reports moves one item at a time, so itemCount is 1 and a single
            // notifyItemMoved covers it.
            notifyItemMoved(fromPosition, toPosition);
        }
    };

    public interface RequestToLoadMoreListener {

        void onLoadMoreRequested();
    }
}
