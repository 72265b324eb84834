/*
 * Shows one day's TV programme list in a RecyclerView and routes item clicks to the replay, live,
 * details and trailer screens. newInstance puts the list into the fragment's arguments as a
 * parcelable. onCreate injects the presenter, adapter, tablet flag and Picasso through a new
 * DaggerDayProgramTVComponent. onCreateView then hands the list to the adapter and scrolls to the
 * live item. Each click handler does nothing unless isConnected() returns true.
 */
package com.tv5.afrique.ui.day_program_tv;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.ProgramTvHelper;
import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.model.TrailerModel;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.ui.base.AbstractPresenterFragment;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.fullscreen_video.FullscreenVideoActivity;
import com.tv5.afrique.ui.home.HomeActivity;
import com.tv5.afrique.ui.live.LiveActivity;
import com.tv5.afrique.ui.program_tv_details.ProgramDetailsDialogFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public class DayProgramTVFragment extends AbstractPresenterFragment
        implements DayProgramTVMVP.View, DayProgramTvAdapter.ProgramTvItemClickListener {

    private static final String DATA_ID = "DATA_ID";

    private ArrayList<ProgramTVResponse> mData;

    @Inject
    DayProgramTVMVP.Presenter mPresenter;

    @Inject
    DayProgramTvAdapter mDayProgramTvAdapter;

    private DayProgramTVFragment.ViewHolder mViewHolder;

    @Inject
    boolean mIsTablet;

    @Inject
    Picasso mPicasso;

    /**
     * Stores the list in the fragment's arguments rather than in a field, so it survives the
     * system recreating the fragment. onCreateView reads it back.
     */
    public static Fragment newInstance(ArrayList<ProgramTVResponse> programTvResponse) {

        final DayProgramTVFragment fragment = new DayProgramTVFragment();

        final Bundle args = new Bundle();
        args.putParcelableArrayList(DATA_ID, programTvResponse);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView uses mDayProgramTvAdapter; otherwise
        // the adapter would still be null there.
        DaggerDayProgramTVComponent.builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View root = inflater.inflate(R.layout.day_program_tv_fragment, container, false);
        mViewHolder = new DayProgramTVFragment.ViewHolder(root);

        mData = getArguments().getParcelableArrayList(DATA_ID);

        // This fragment is the listener, so adapter clicks arrive in the four on...Click methods
        // below.
        mDayProgramTvAdapter.setItems(mData);
        mDayProgramTvAdapter.setListener(this);

        mViewHolder.mRVProgramTvItems.setAdapter(mDayProgramTvAdapter);
        mViewHolder.mRVProgramTvItems.setLayoutManager(new LinearLayoutManager(getContext()));
        mViewHolder.mRVProgramTvItems.setNestedScrollingEnabled(false);

        // Runs after the adapter and layout manager are attached, because RecyclerView cannot
        // scroll to a position without a layout manager.
        scrollToLiveItem();

        return root;
    }

    private void scrollToLiveItem() {
        // An index of -1 is taken to mean there is no item to scroll to, and then no scrolling
        // happens.
        int position = mDayProgramTvAdapter.getmLiveItemId();
        if (position != -1) {
            mViewHolder.mRVProgramTvItems.scrollToPosition(position);
        }
    }

    @Override public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the holder releases the RecyclerView reference once the view is gone.
        // onCreateView builds a fresh holder if the view is recreated.
        mViewHolder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is cleared only when the whole fragment is destroyed, so a view recreated
        // after onDestroyView reuses the same injected adapter.
        mDayProgramTvAdapter = null;
    }

    @Override
    public void onReplayClick(ProgramTVResponse programTVResponse) {
        /* Handle replay link click */
        if (isConnected()) {
            ProgramTvHelper.handleViewReplayClick(getContext(), programTVResponse);
        }
    }

    @Override
    public void onLiveStreamClick(ProgramTVResponse programTVResponse) {
        /* Handle live link click */
        if (isConnected()) {
            // Stays 0 when the host activity is not a HomeActivity, since the current program id
            // is read only from a HomeActivity host.
            int currentProgramId = 0;
            if (getActivity() instanceof HomeActivity) {
                currentProgramId = ((HomeActivity) getActivity()).getCurrentProgramId();
            }
            LiveActivity.startActivity(getContext(), currentProgramId);
        }
    }

    @Override
    public void onProgramItemClick(ProgramTVResponse programTVResponse) {
        /* Show program details */
        if (isConnected()) {
            ProgramDetailsDialogFragment f = ProgramDetailsDialogFragment.newInstance(programTVResponse);
            // The dialog is attached to the host activity's fragment manager under a fixed tag.
            f.show(getActivity().getSupportFragmentManager(), "ProgramDetailsDialogFragment");
        }
    }

    @Override
    public void onTrailerItemClick(ProgramTVResponse programTVResponse) {
        /* Handle Trailer Play */
        if (isConnected()) {
            FullscreenVideoActivity.startActivity(getContext(), new TrailerModel(programTVResponse));
        }
    }

    @Override public BaseMVP.View getMVPView() {
        return this;
    }

    private static class ViewHolder {
        private RecyclerView mRVProgramTvItems;

        public ViewHolder(View v) {
            mRVProgramTvItems = (RecyclerView) v.findViewById(R.id.rvProgramTvItems);
        }
    }
}
