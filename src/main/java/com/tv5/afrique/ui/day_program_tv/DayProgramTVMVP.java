/*
 * Groups the empty View, Presenter and Model contracts that tie the day programme fragment to its
 * presenter.
 */
package com.tv5.afrique.ui.day_program_tv;

import com.tv5.afrique.ui.base.BaseMVP;

public interface DayProgramTVMVP {
    interface View extends BaseMVP.View {
    }

    interface Presenter extends BaseMVP.Presenter<DayProgramTVMVP.View> {
    }

    interface Model {
    }
}
