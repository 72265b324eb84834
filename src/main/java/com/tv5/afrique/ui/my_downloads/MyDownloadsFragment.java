/*
 * Shows the user's downloads, switching between empty, content and loading views as the presenter
 * reports results. Dagger fills the presenter, adapter and tracking fields in onCreate.
 * onActivityCreated wires a MultiChoiceHelper and this fragment as callback into the adapter,
 * attaches it and starts loading. Presenter results arrive through updateDownloads and
 * onEmptyList, which also adjust the host activity's toolbar. Row actions and the multi-delete
 * action open yes/no dialogs, and their request code and payload decide in onYesClick what the
 * presenter deletes.
 */
package com.tv5.afrique.ui.my_downloads;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.MultiChoiceHelper;
import com.tv5.afrique.model.Download;
import com.tv5.afrique.model.interfaces.MultipleSelectionToolbarContainer;
import com.tv5.afrique.model.interfaces.SelectableItemsContainer;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.AbstractPresenterFragment;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.base.YesNoDialogFragment;
import com.tv5.afrique.ui.fullscreen_video.FullscreenVideoActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Downloads tab fragment class
 */

public class MyDownloadsFragment extends AbstractPresenterFragment implements MyDownloadsMVP.View,
        SelectableItemsContainer, YesNoDialogFragment.OnYesNoDialogClickListener, MyDownloadsAdapter.OnDownloadStateUpdate {
    /**
     * Child indexes of the layout's ViewAnimator, by position.
     */
    private static final int VIEW_EMPTY = 0;
    private static final int VIEW_CONTENT = 1;
    private static final int VIEW_LOADING = 2;

    /**
     * Request codes that tell onYesClick which dialog answered.
     */
    private static final int REQUEST_DELETE_DOWNLOAD = 111;
    private static final int REQUEST_STOP_DOWNLOAD = 222;
    private static final int REQUEST_CANCEL_DOWNLOAD = 333;

    @Inject
    TagManager mTagManager;
    @Inject
    ATI ati;
    @Inject
    MyDownloadsAdapter mMyDownloadsAdapter;
    @Inject
    MyDownloadsMVP.Presenter mPresenter;

    private ViewHolder mViewHolder;
    private MultiChoiceHelper mMultiChoiceHelper;

    public static MyDownloadsFragment newInstance() {
        return new MyDownloadsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs here, before any view callback, so every @Inject field is ready by
        // onActivityCreated.
        DaggerMyDownloadsComponent.builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_downloads_fragment, container, false);
        // Holds the switcher and list views until onDestroyView clears it.
        mViewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The helper and callback reach the adapter before setAdapter, because holders take both
        // when they are created.
        mMultiChoiceHelper = new MultiChoiceHelper((AppCompatActivity) getActivity(), mMyDownloadsAdapter);
        mMultiChoiceHelper.setMultiChoiceModeListener(mMultiChoiceModeListener);
        mMyDownloadsAdapter.setMultiChoiceHelper(mMultiChoiceHelper);
        mMyDownloadsAdapter.setOnDownloadStateUpdate(this);

        mViewHolder.mDownloads.setAdapter(mMyDownloadsAdapter);
        mViewHolder.mDownloads.setLayoutManager(new LinearLayoutManager(getContext()));

        // Loading stays shown until the presenter answers with updateDownloads or onEmptyList.
        mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);
        mPresenter.loadDownloads();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The page visit and the analytics hit are both sent on each resume, not only the first.
        mTagManager.onVisitedPage(TagManager.VisitedPage.MY_DOWNLOADS);
        ati.sendMyDownloadsHit();
    }

    @Override
    public void updateDownloads(List<Download> downloadsInProgress, List<Download> downloads) {
        // The host's edit icon and toolbar are changed only when the host implements
        // MultipleSelectionToolbarContainer.
        if (getActivity() instanceof MultipleSelectionToolbarContainer) {
            ((MultipleSelectionToolbarContainer) getActivity()).displayEditIcon();
            ((MultipleSelectionToolbarContainer) getActivity()).displayToolbar();
        }
        mMyDownloadsAdapter.setDownloads(downloadsInProgress, downloads);
        mViewHolder.mSwitcher.setDisplayedChild(VIEW_CONTENT);
    }

    @Override
    public void onEmptyList() {
        // With no items there is nothing to edit, so the edit icon is hidden while the toolbar
        // stays shown.
        if (getActivity() instanceof MultipleSelectionToolbarContainer) {
            ((MultipleSelectionToolbarContainer) getActivity()).hideEditIcon();
            ((MultipleSelectionToolbarContainer) getActivity()).displayToolbar();
        }
        mViewHolder.mSwitcher.setDisplayedChild(VIEW_EMPTY);
    }

    @Override
    public void enableMultiSelection() {
        manageMultiSelection(true);
    }

    @Override
    public void disableMultiSelection() {
        manageMultiSelection(false);
    }

    @Override
    public void onActionItemClicked() {
        // Nothing happens when no item is selected. Selected positions are mapped to downloads,
        // which are paused before the confirmation dialog appears. The list travels as the dialog
        // payload and is deleted only on Yes. On No the dialog is just dismissed, and this class
        // does not resume the paused downloads.
        if (mMultiChoiceHelper.getCheckedItemCount() > 0) {
            final List<Download> downloads
                    = mMyDownloadsAdapter.getDownloadsByPositions(mMultiChoiceHelper.getCheckedItemPositions());
            mPresenter.pauseDownloads(downloads);

            YesNoDialogFragment.newInstance(this, R.drawable.ic_big_clean,
                    R.string.delete_download_header, R.string.delete_download_text)
                    .setRequestCode(REQUEST_DELETE_DOWNLOAD)
                    .setPayload(downloads)
                    .show(getActivity().getSupportFragmentManager(), "YesNoDialogFragment");
        }
    }

    private MultiChoiceHelper.MultiChoiceModeListener mMultiChoiceModeListener =
            new MultiChoiceHelper.MultiChoiceModeListener() {
        @Override
        public void onItemCheckedStateChanged(int position, long id, boolean checked) {
            // Each check change updates that row through a payload and refreshes the selected
            // count on the host toolbar.
            mMyDownloadsAdapter.manageItemSelection(position, checked);

            if (getActivity() instanceof MultipleSelectionToolbarContainer) {
                ((MultipleSelectionToolbarContainer)getActivity())
                        .updateSelectedItemsNumber(mMultiChoiceHelper.getCheckedItemCount());
            }
        }
    };

    /**
     * Edit mode rebinds all rows. Choices are cleared on both entering and leaving, so a previous
     * selection never carries over. The helper can still be null before onActivityCreated, hence
     * the check.
     */
    private void manageMultiSelection(boolean isEnabled) {
        mMyDownloadsAdapter.setEditMode(isEnabled);

        if (mMultiChoiceHelper != null) {
            mMultiChoiceHelper.clearChoices();
            mMultiChoiceHelper.setMultiChoiceActive(isEnabled);
        }
    }

    @Override
    public void onYesClick(YesNoDialogFragment dialogFragment, int requestCode) {
        // Delete carries a list payload and removes all selected downloads. Stop and cancel each
        // carry one Download and both end in deleteDownload. A payload of the wrong type is
        // ignored, and the dialog is dismissed in every case.
        switch (requestCode) {
            case REQUEST_DELETE_DOWNLOAD:
                if (dialogFragment.getPayload() instanceof List) {
                    mPresenter.deleteDownloads((List<Download>)dialogFragment.getPayload());
                }
                break;
            case REQUEST_CANCEL_DOWNLOAD:
            case REQUEST_STOP_DOWNLOAD:
                if (dialogFragment.getPayload() instanceof Download) {
                    mPresenter.deleteDownload((Download)dialogFragment.getPayload());
                }
                break;
        }

        dialogFragment.dismiss();
    }

    @Override
    public void onNoClick(YesNoDialogFragment dialogFragment, int requestCode) {
        dialogFragment.dismiss();
    }

    @Override
    public void onDownloadStateUpdate() {
        // A state change reported by a row reloads the whole list from the presenter.
        mPresenter.loadDownloads();
    }

    @Override
    public void onDownloadRestart(Download download) {
        // Restart asks the presenter to download the file again.
        mPresenter.downloadFile(download);
    }

    @Override
    public void onDownloadStop(Download download) {
        // Stop and cancel only ask for confirmation here. The download itself is removed in
        // onYesClick.
        YesNoDialogFragment.newInstance(this, R.drawable.ic_big_delete,
                R.string.stop_download_header, R.string.stop_download_text)
                .setRequestCode(REQUEST_STOP_DOWNLOAD)
                .setPayload(download)
                .show(getActivity().getSupportFragmentManager(), "YesNoDialogFragment");
    }

    @Override
    public void onDownloadCancel(Download download) {
        YesNoDialogFragment.newInstance(this, R.drawable.ic_big_delete,
                R.string.cancel_download_header, R.string.cancel_download_text)
                .setRequestCode(REQUEST_CANCEL_DOWNLOAD)
                .setPayload(download)
                .show(getActivity().getSupportFragmentManager(), "YesNoDialogFragment");
    }

    @Override
    public void onDownloadPlay(Download download) {
        // Opens full-screen playback for the tapped download.
        FullscreenVideoActivity.startActivity(getContext(), download);
    }

    @Override
    protected void onDownloadsRecreated() {
        // Base fragment hook, answered by reloading the list.
        mPresenter.loadDownloads();
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references. A new ViewHolder is built in the next onCreateView.
        mViewHolder = null;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    /**
     * Plain holder for the fragment's two views, looked up once per created view.
     */
    private static class ViewHolder {
        private ViewAnimator mSwitcher;
        private RecyclerView mDownloads;

        public ViewHolder(View view) {
            mSwitcher = (ViewAnimator) view.findViewById(R.id.switcher);
            mDownloads = (RecyclerView) view.findViewById(R.id.downloads);
        }
    }
}
