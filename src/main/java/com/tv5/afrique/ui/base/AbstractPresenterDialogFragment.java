/*
 * Ties a presenter to a dialog fragment's lifecycle. The subclass's presenter is fetched and given
 * the subclass's view once the activity is created. It is disposed on stop and detached from its
 * view on view destruction.
 */
package com.tv5.afrique.ui.base;

import android.os.Bundle;

public abstract class AbstractPresenterDialogFragment extends BaseDialogFragment {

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

        // Null when the fragment stops before onActivityCreated has assigned it.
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
