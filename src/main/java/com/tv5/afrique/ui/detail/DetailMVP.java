/*
 * Contract between the detail activity, presenter and model. The presenter asks the model to count
 * down and check the rate-app condition, then tells the view to show the dialog.
 */
package com.tv5.afrique.ui.detail;

import android.content.Context;

import com.tv5.afrique.ui.base.BaseMVP;

/**
 * MVP
 */
public interface DetailMVP {

    interface View extends BaseMVP.View {

        void showRateAppDialog();
    }

    interface Presenter extends BaseMVP.Presenter<View> {

        void handleShowRateAppScreenIfNeed(Context context);
    }

    interface Model {

        void decreaseRemainingScreensToShowRateAppScreen(Context context);

        boolean shouldShowRateAppScreen(Context context);
    }
}
