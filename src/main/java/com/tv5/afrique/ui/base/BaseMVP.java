/*
 * Generic MVP contract: a presenter is given a view, releases it with detachView, and is disposed
 * separately.
 */
package com.tv5.afrique.ui.base;

public interface BaseMVP {

    interface View {
    }

    interface Presenter<T extends View> {

        void setView(T view);

        void detachView();

        void dispose();
    }
}
