/*
 * Ties a presenter to a fragment's lifecycle, after BaseFragment's own setup in onActivityCreated.
 * The subclass's presenter is fetched once and given its view, disposed in onStop and detached in
 * onDestroyView. The null checks cover teardown that comes before setup.
 */
package com.tv5.afrique.ui.base;

import android.os.Bundle;

public abstract class AbstractPresenterFragment extends BaseFragment {

    private BaseMVP.Presenter mPresenter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mPresenter = getPresenter();
        mPresenter.setView(getMVPView());
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mPresenter != null) {
            mPresenter.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    public abstract BaseMVP.Presenter getPresenter();

    public abstract BaseMVP.View getMVPView();
}
