/*
 * Contract for the live screen. The model fetches program details by id and turns a response into
 * a Playable, the view plays a Playable, and the presenter is asked to play by program id.
 */
package com.tv5.afrique.ui.live;

import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.ui.base.BaseMVP;

import io.reactivex.Single;

public interface LiveMVP {
    interface View extends BaseMVP.View {
        void playLiveFeed(Playable playable);
    }

    interface Presenter extends BaseMVP.Presenter<View> {
        void playLiveFeed(int programId);
    }

    interface Model {
        Single<ProgramTVResponse> getProgramDetails(int programId);
        Playable getPlayable(ProgramTVResponse responseTrayItem);
    }
}
