/*
 * Base for the rate-app dialogs. It injects the presenter in onCreate, caps the dialog width once
 * the activity exists, and on view teardown reports the user's answer to the presenter and
 * detaches it. Subclasses inflate their own layouts and buttons. They must call through to these
 * overrides so that injection, sizing and answer recording still happen.
 */
package com.tv5.afrique.ui.rate_app;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.tv5.afrique.R;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.ui.base.BaseDialogFragment;

import javax.inject.Inject;

abstract class BaseRateAppAnswerFragment extends BaseDialogFragment {

    @Inject RateAppMVP.Presenter mPresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before any view callback, so mPresenter is already set when
        // onDestroyView uses it.
        injectDependencies();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupDialogWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.onUserAnswered(getContext());
        mPresenter.detachView();
    }

    private void injectDependencies() {
        DaggerRateAppComponent.builder()
                              .applicationComponent(TV5Application.getComponent())
                              .build()
                              .inject(this);
    }

    private void setupDialogWidth() {
        Handler handler = new Handler();
        // Posting to the current thread's looper runs the sizing after the current lifecycle
        // callback has returned, rather than inside it.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() != null && getDialog().getWindow() != null) {
                    int widthLandscape = getResources().getDimensionPixelSize(R.dimen.rate_app_dialog_width);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                    // The fixed width applies only when it is narrower than the screen. A 600px
                    // dimension on a 1080px-wide display sets the window to 600px, while on a
                    // 480px-wide display the default width is kept. The height always wraps the
                    // content.
                    if (widthLandscape < displayMetrics.widthPixels) {
                        getDialog().getWindow().setLayout(widthLandscape, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                }
            }
        });
    }
}
