/*
 * Contract for the TV program screen. The Model supplies one asynchronous map from day keys to
 * program lists, the Presenter starts loading, and the View toggles loading and pager visibility
 * and receives the map.
 */
package com.tv5.afrique.ui.program_tv;

import androidx.annotation.NonNull;

import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.ui.base.BaseMVP;

import io.reactivex.Single;

import java.util.LinkedHashMap;
import java.util.List;

public interface ProgramTVMVP {

    interface Model {
        Single<LinkedHashMap<String, List<ProgramTVResponse>>> getProgramTV();
    }

    interface Presenter extends BaseMVP.Presenter<View> {
        void loadData();
    }

    interface View extends BaseMVP.View {
        void handleReceivingData(@NonNull LinkedHashMap<String, List<ProgramTVResponse>> data);

        void changeLoadingVisibility(boolean isVisible);

        void changeViewPagerVisibility(boolean isVisible);
    }

}
