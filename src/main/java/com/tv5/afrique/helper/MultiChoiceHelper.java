package com.tv5.afrique.helper;

import android.util.SparseBooleanArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Multiple selection for a RecyclerView, by adapter position. While multi-choice is active, a tap
 * on a row bound through {@link ViewHolder} toggles its checked state and reports it to the
 * listener; otherwise taps are left to the row.
 */
public class MultiChoiceHelper {

    private final RecyclerView.Adapter mAdapter;
    private final SparseBooleanArray mCheckStates = new SparseBooleanArray();
    private int mCheckedItemCount;
    private boolean mMultiChoiceActive;
    private MultiChoiceModeListener mListener;

    /**
     * The activity is the host of the list; the selection toolbar is the host's own.
     */
    public MultiChoiceHelper(AppCompatActivity activity, RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    public void setMultiChoiceModeListener(MultiChoiceModeListener listener) {
        mListener = listener;
    }

    public void setMultiChoiceActive(boolean isActive) {
        mMultiChoiceActive = isActive;
    }

    public int getCheckedItemCount() {
        return mCheckedItemCount;
    }

    public boolean isItemChecked(int position) {
        return mCheckStates.get(position);
    }

    /**
     * The live array, keyed by adapter position; unchecked rows are absent.
     */
    public SparseBooleanArray getCheckedItemPositions() {
        return mCheckStates;
    }

    public void clearChoices() {
        mCheckStates.clear();
        mCheckedItemCount = 0;
    }

    private void toggleItemChecked(int position) {
        boolean checked = !isItemChecked(position);
        if (checked) {
            mCheckStates.put(position, true);
            mCheckedItemCount++;
        } else {
            mCheckStates.delete(position);
            mCheckedItemCount--;
        }
        if (mListener != null) {
            mListener.onItemCheckedStateChanged(position, mAdapter.getItemId(position), checked);
        }
    }

    public interface MultiChoiceModeListener {
        void onItemCheckedStateChanged(int position, long id, boolean checked);
    }

    /**
     * Row holder whose taps toggle the row's checked state while multi-choice is active.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private MultiChoiceHelper mMultiChoiceHelper;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it is right even after moves.
                    int position = getAdapterPosition();
                    if (mMultiChoiceHelper != null && mMultiChoiceHelper.mMultiChoiceActive
                            && position != RecyclerView.NO_POSITION) {
                        mMultiChoiceHelper.toggleItemChecked(position);
                    }
                }
            });
        }

        public void bind(MultiChoiceHelper multiChoiceHelper, int position) {
            mMultiChoiceHelper = multiChoiceHelper;
        }
    }
}
