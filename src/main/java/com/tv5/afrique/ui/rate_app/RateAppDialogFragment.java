/*
 * First rate-app dialog, with a yes and a no button. Either button dismisses it and opens a
 * follow-up dialog, positive or negative, through the activity's fragment manager. The view holder
 * is created with the view, and the listeners are attached in onActivityCreated, once the view
 * exists. The holder is released in onDestroyView. Because the base onDestroyView also runs,
 * closing this dialog already reports an answer to the presenter.
 */
package com.tv5.afrique.ui.rate_app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tv5.afrique.R;

public class RateAppDialogFragment extends BaseRateAppAnswerFragment {

    public static final String TAG = "RateAppDialogFragment";

    private ViewHolder mViewHolder;

    public static RateAppDialogFragment newInstance() {
        return new RateAppDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rate_app_dialog_fragment, container);

        mViewHolder = new ViewHolder(view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewHolder.ivYes.setOnClickListener(YesClickListener);
        mViewHolder.ivNo.setOnClickListener(NoClickListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing the holder drops its references to the destroyed image views.
        mViewHolder = null;
    }

    private View.OnClickListener YesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The follow-up is shown through the activity's fragment manager, not this fragment's,
            // because this fragment is being dismissed.
            dismiss();
            RateAppPositiveDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(),
                                                              RateAppPositiveDialogFragment.TAG);
        }
    };

    private View.OnClickListener NoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A no follows the same order: dismiss first, then show the negative follow-up dialog
            // under its TAG.
            dismiss();

            RateAppNegativeDialogFragment.newInstance().show(getActivity().getSupportFragmentManager(),
                                                                                 RateAppNegativeDialogFragment.TAG);
        }
    };

    private static class ViewHolder {

        private ImageView ivYes;
        private ImageView ivNo;

        public ViewHolder(View view) {
            ivYes = view.findViewById(R.id.ivYes);
            ivNo = view.findViewById(R.id.ivNo);
        }
    }
}
