/*
 * Presenter for the base activity that only forwards the notification-permission question to its
 * model. The model is fixed at construction and the view is stored when set.
 */
package com.tv5.afrique.ui.base;

public class BaseActivityPresenter implements BaseActivityMVP.Presenter {

    private BaseActivityMVP.Model mModel;
    private BaseActivityMVP.View mView;

    public BaseActivityPresenter(BaseActivityMVP.Model model) {
        mModel = model;
    }

    @Override
    public void setView(BaseActivityMVP.View view) {
        mView = view;
    }

    @Override
    public Boolean isNotifyingPermitted() {
        return mModel.isNoifyingPermitted();
    }

    @Override
    public void dispose() {

    }
}
