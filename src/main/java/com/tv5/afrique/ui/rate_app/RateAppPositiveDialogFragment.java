/*
 * Follow-up dialog shown after a yes on the first question, asking the user to rate the app in the
 * store. When the device's manufacturer name contains a given string, the title is swapped for the
 * non_gms text. Yes dismisses the dialog and opens the app's store listing; no only dismisses it.
 * The view holder and answer reporting work as in the other dialogs.
 */
package com.tv5.afrique.ui.rate_app;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tv5.afrique.R;

public class RateAppPositiveDialogFragment extends BaseRateAppAnswerFragment {

    public static final String TAG = "RateAppPositiveDialogFragment";

    private ViewHolder mViewHolder;

    public static RateAppPositiveDialogFragment newInstance() {
        return new RateAppPositiveDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rate_app_positive_dialog_fragment, container);
        Log.d("MANUFACTURER","MANUFACTURER: "+ Build.MANUFACTURER.toLowerCase());
        // The manufacturer name is lowercased before the substring test, so the match ignores
        // case. Only the title text changes; the buttons behave the same.
        if (Build.MANUFACTURER.toLowerCase().contains("huawei")){
            ((TextView) view.findViewById(R.id.rateAppTitle)).setText(R.string.rate_app_positive_title_non_gms);
        }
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
            dismiss();
            openPlayStoreSite();
        }
    };

    private View.OnClickListener NoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    private void openPlayStoreSite() {
        // The market: scheme is opened by an installed store app. The hl parameter asks for the
        // listing in English.
        Uri uri = Uri.parse("market://details?id=com.tv5.afrique&hl=en");
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

        try {
            // If no app handles market:, ActivityNotFoundException is caught and the same listing
            // is opened over https instead.
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.tv5.afrique&hl=en")));
        }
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
