/*
 * Contract for the program details screen: the presenter loads a program by id through the model's
 * Single and tells the view to show it or to offer a retry.
 */
package com.tv5.afrique.ui.program_tv_details;

import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.ui.base.BaseMVP;

import io.reactivex.Single;

public interface ProgramDetailsMVP {
    interface View extends BaseMVP.View {
        void updateContentView(ProgramTVResponse program);
        void showRetryView();
    }

    interface Presenter extends BaseMVP.Presenter<View> {
        void loadProgramDetails(int programId);
    }

    interface Model {
        Single<ProgramTVResponse> getProgramDetails(int programId);
    }
}
