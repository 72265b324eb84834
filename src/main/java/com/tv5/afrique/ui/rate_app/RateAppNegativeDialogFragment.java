/*
 * Follow-up dialog shown after a no on the first rate-app question, offering to send feedback. Yes
 * dismisses the dialog and opens a chooser for an email to the feedback address with a preset
 * subject; no only dismisses it. As in the other dialogs, the view holder exists between
 * onCreateView and onDestroyView, and on teardown the answer is reported to the presenter.
 */
package com.tv5.afrique.ui.rate_app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tv5.afrique.R;

public class RateAppNegativeDialogFragment extends BaseRateAppAnswerFragment {

    public static final String TAG = "RateAppNegativeDialogFragment";

    private ViewHolder mViewHolder;

    public static RateAppNegativeDialogFragment newInstance() {
        return new RateAppNegativeDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rate_app_negative_dialog_fragment, container);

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
        mPresenter.onUserAnswered(getContext());

        mViewHolder = null;
    }

    private View.OnClickListener YesClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is dismissed before the chooser is launched, so the rate dialog is not
            // left open behind it.
            dismiss();
            launchEmailAppWithFeedback();
        }
    };

    private View.OnClickListener NoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private void launchEmailAppWithFeedback() {
        // EXTRA_EMAIL takes a one-element array as the recipient list. Wrapping the intent in
        // createChooser lists the matching apps instead of going straight to a default app.
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("plain/text");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{getContext().getString(R.string.settings_feedback_email)});
        email.putExtra(Intent.EXTRA_SUBJECT, getContext().getString(R.string.settings_feedback_title));
        getContext().startActivity(Intent.createChooser(email, getString(R.string.send_email)));
    }

    private static class ViewHolder {

        private ImageView ivYes;
        private ImageView ivNo;

        public ViewHolder(View view) {
            ivYes = view.findViewById(R.id.ivYes);
            ivNo = view.findViewById(R.id.ivNo);
        }
    }
}
