/*
 * Keeps the Model given at construction and a View reference that setView stores and detachView
 * clears to null; dispose does nothing.
 */
package com.tv5.afrique.ui.day_program_tv;

public class DayProgramTVPresenter implements DayProgramTVMVP.Presenter {

    private DayProgramTVMVP.Model mModel;
    private DayProgramTVMVP.View mView;

    public DayProgramTVPresenter(DayProgramTVMVP.Model model) {
        this.mModel = model;
    }

    @Override
    public void setView(DayProgramTVMVP.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        this.mView = null;
    }

    @Override
    public void dispose() {

    }
}
