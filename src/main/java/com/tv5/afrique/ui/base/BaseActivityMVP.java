/*
 * Contracts for the base activity: the presenter answers whether notifying is permitted by asking
 * the model.
 */
package com.tv5.afrique.ui.base;

public interface BaseActivityMVP {

    interface View {
    }

    interface Presenter {

        void setView(View view);

        Boolean isNotifyingPermitted();

        void dispose();
    }

    interface Model {

        Boolean isNoifyingPermitted();
    }
}
