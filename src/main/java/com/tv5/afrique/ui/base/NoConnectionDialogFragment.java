/*
 * Dialog fragment that shows the no-connection layout with a single "got it" view that dismisses
 * it. onCreateView inflates the layout and collects the view into a small holder, and
 * onActivityCreated attaches the dismiss listener afterwards.
 */
package com.tv5.afrique.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tv5.afrique.R;

public class NoConnectionDialogFragment extends BaseDialogFragment {

    public static final String TAG = "NoConnectionDialogFragment";

    private ViewHolder mViewHolder;

    /**
     * The instance is built without an arguments bundle, because the dialog needs no data.
     */
    public static NoConnectionDialogFragment newInstance() {
        NoConnectionDialogFragment dialogFragment = new NoConnectionDialogFragment();
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.no_connection_dialog_fragment, container);
        mViewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView runs before onActivityCreated, so mViewHolder is already set when the
        // listener is attached.
        mViewHolder.mGotIt.setOnClickListener(mOnGotItClickListener);
    }

    private View.OnClickListener mOnGotItClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    private static class ViewHolder {
        private View mGotIt;

        public ViewHolder(View views) {
            mGotIt = views.findViewById(R.id.got_it);
        }
    }
}
