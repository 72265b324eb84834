/*
 * Contract between the left menu's layers: the presenter loads hubs and video rubrics from the
 * model as RxJava Singles and hands the finished lists to the view.
 */
package com.tv5.afrique.ui.left_menu;

import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.ui.base.BaseMVP;

import io.reactivex.Single;

import java.util.List;

public interface LeftMenuMVP {

    interface View extends BaseMVP.View {
        void displayInformationHubs(List<Hub> hubs);

        void displayVideoRubrics(List<VideoRubric> rubrics);
    }

    interface Presenter extends BaseMVP.Presenter<LeftMenuMVP.View> {
        void loadInformationHubs();

        void loadVideoRubrics();
    }

    /**
     * Each Single emits the complete list once, or an error.
     */
    interface Model {
        Single<List<Hub>> getInformationHubs();

        Single<List<VideoRubric>> getVideoRubrics();

    }

}
