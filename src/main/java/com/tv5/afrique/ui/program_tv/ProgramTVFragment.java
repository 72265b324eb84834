/*
 * Shows the TV program as a day-by-day ViewPager. onCreate builds a fresh component and injects
 * the presenter, ATI and the tablet flag. onActivityCreated asks the presenter to load once the
 * view exists, and the presenter calls back through the View methods to toggle the progress bar
 * and pager and to deliver the data. The adapter is created on the first delivery and reused
 * afterwards; it and the view holder are both dropped when the view is destroyed.
 */
package com.tv5.afrique.ui.program_tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.AbstractPresenterFragment;
import com.tv5.afrique.ui.base.BaseMVP;

import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class ProgramTVFragment extends AbstractPresenterFragment implements ProgramTVMVP.View {

    private ProgramTVFragment.ViewHolder mViewHolder;

    @Inject
    ProgramTVMVP.Presenter mPresenter;
    @Inject
    ATI ati;
    @Inject
    boolean mIsTablet;
    private ProgramDaysFragmentAdapter mAdapter;

    public static Fragment newInstance() {
        return new ProgramTVFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must finish before the next line, since ati is null until then. Building a new
        // component on each onCreate also means each fragment instance gets its own presenter.
        DaggerProgramTVComponent.builder()
                                .applicationComponent(TV5Application.getComponent())
                                .build()
                                .inject(this);
        ati.sendTVProgram();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.program_tv_fragment, container, false);
        mViewHolder = new ProgramTVFragment.ViewHolder(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading here, after onCreateView, matters because the presenter's callbacks touch
        // mViewHolder straight away.
        mPresenter.loadData();
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewHolder = null;
        // Clearing the adapter forces createFragmentAdapter to build a new one and attach it to
        // the next inflated ViewPager, instead of reusing one tied to the old view.
        mAdapter = null;
    }

    @Override
    public void handleReceivingData(@NonNull LinkedHashMap<String, List<ProgramTVResponse>> data) {
        createFragmentAdapter(data);
    }

    /**
     * Like changeViewPagerVisibility, this is only valid between onCreateView and onDestroyView,
     * since mViewHolder is null outside that window.
     */
    @Override
    public void changeLoadingVisibility(boolean visible) {
        if (visible) {
            mViewHolder.mLoading.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void changeViewPagerVisibility(boolean visible) {
        if (visible) {
            mViewHolder.mProgramDayPager.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mProgramDayPager.setVisibility(View.GONE);
        }
    }

    private void createFragmentAdapter(@NonNull LinkedHashMap<String, List<ProgramTVResponse>> data) {
        if (mAdapter == null) {
            mAdapter = new ProgramDaysFragmentAdapter(getChildFragmentManager(), getContext(), data);
            mViewHolder.mProgramDayPager.setAdapter(mAdapter);
        } else {
            mAdapter.setItems(data);
        }
        mAdapter.notifyDataSetChanged();

        // Jumps to today's page, or to the adapter's fallback index when today is not among the
        // keys.
        mViewHolder.mProgramDayPager.setCurrentItem(mAdapter.getCurrentDayId());
    }

    private static class ViewHolder {
        private ViewPager mProgramDayPager;
        private ProgressBar mLoading;

        public ViewHolder(View view) {
            mProgramDayPager = view.findViewById(R.id.vpProgramDayPager);
            mLoading = view.findViewById(R.id.loadingIndicator);
        }
    }
}
