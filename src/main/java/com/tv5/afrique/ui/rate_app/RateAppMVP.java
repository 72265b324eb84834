/*
 * Groups the contracts of the rate-app feature. The model counts down, checks and records the
 * rate-screen state for a context. The presenter forwards answers. The view adds nothing to the
 * base view.
 */
package com.tv5.afrique.ui.rate_app;

import android.content.Context;

import com.tv5.afrique.ui.base.BaseMVP;

public interface RateAppMVP {

    interface Model {

        void decreaseRemainingScreensToShowRateAppScreen(Context context);

        boolean shouldShowRateAppScreen(Context context);

        void onUserAnswered(Context context);
    }

    interface View extends BaseMVP.View {

    }

    interface Presenter extends BaseMVP.Presenter<View> {

        void onUserAnswered(Context context);
    }
}
