/*
 * Shared base for screens that show a no-internet banner and a running-downloads banner, found by
 * id in the fragment's view. Between onStart and onStop it listens for system connectivity changes
 * and local download-update broadcasts. Both paths lead to manageDownloadInProgressBanner, which
 * also asks the downloader about each in-progress download and recreates any it reports as unknown
 * or failed. The last connection state is cached for isConnected. A static NextScreen value lets
 * the fragment request a screen after closing DetailActivity.
 */
package com.tv5.afrique.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.liulishuo.filedownloader.FileDownloader;
import com.tv5.afrique.R;
import com.tv5.afrique.model.Download;
import com.tv5.afrique.model.enums.LeftMenuItem;
import com.tv5.afrique.model.enums.NetworkState;
import com.tv5.afrique.model.interfaces.OnConnectivityChangeListener;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.ui.detail.DetailActivity;
import com.tv5.afrique.ui.left_menu.LeftMenuFragment;
import com.tv5.afrique.ui.my_downloads.MyDownloadsFragment;
import com.tv5.afrique.ui.settings.SettingsActivity;

public abstract class BaseFragment extends Fragment implements OnConnectivityChangeListener, OnUnavailableItemListener {

    /**
     * Static, so the value is shared by all fragments and outlives the activity that set it.
     */
    protected static NextScreen mNextScreen;

    /**
     * Updated on every connectivity callback, even in LeftMenuFragment; false until the first
     * callback arrives.
     */
    protected boolean mIsConnected;

    private ConnectivityChangeBroadcastReceiver mConnectivityChangeBroadcastReceiver;

    private ViewHolder mViewHolder;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Banner views are looked up once. Either banner may be null when a subclass layout lacks
        // its id, and later uses check for that.
        if (getView() != null) {
            mViewHolder = new ViewHolder(getView());
            if (mViewHolder.mDownloadInProgressBanner != null) {
                mViewHolder.mDownloadInProgressBanner.setOnClickListener(mOnDownloadInProgressBannerClickListener);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A new receiver is made on every start, with this fragment as its connectivity listener.
        // onStop unregisters this same instance.
        mConnectivityChangeBroadcastReceiver = new ConnectivityChangeBroadcastReceiver(getContext(), this);

        getActivity().registerReceiver(mConnectivityChangeBroadcastReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));

        // Refreshes at once, because download updates sent while stopped were not received.
        manageDownloadInProgressBanner();

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mOnDownloadUpdatedBroadcastReceiver, new IntentFilter("BROADCAST_DOWNLOAD_UPDATED"));
    }

    @Override
    public void onStop() {
        super.onStop();

        // Must pair with the two registrations made in onStart.
        getActivity().unregisterReceiver(mConnectivityChangeBroadcastReceiver);

        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mOnDownloadUpdatedBroadcastReceiver);
    }

    @Override
    public void onConnectivityStartupState(@NonNull NetworkState networkState) {
        manageNoInternetBannerDisplay(networkState);
    }

    @Override
    public void onConnectivityChange(@NonNull NetworkState previousNetworkState, @NonNull NetworkState networkState) {
        manageNoInternetBannerDisplay(networkState);
    }

    /**
     * Hook for subclasses, called at most once per banner refresh when at least one download was
     * recreated; does nothing here.
     */
    protected void onDownloadsRecreated() {

    }

    protected void goToMyDownloadsScreen() {
        // From the detail screen the activity is closed and My Downloads is left in the static
        // field. Elsewhere the left menu fragment, if found, is driven as if its item were
        // clicked.
        if (getActivity() instanceof DetailActivity) {
            getActivity().finish();
            mNextScreen = NextScreen.MY_DOWNLOADS;
        } else {
            Fragment leftMenuFragment = getFragmentManager().findFragmentById(R.id.left_menu);
            if (leftMenuFragment instanceof LeftMenuFragment) {
                ((LeftMenuFragment) leftMenuFragment).onLeftMenuItemClick(LeftMenuItem.MY_DOWNLOADS);
            }
        }
    }

    protected void launchSettingsScreen() {
        SettingsActivity.startActivity(getContext());
    }

    private void manageNoInternetBannerDisplay(NetworkState networkState) {
        mIsConnected = networkState.isConnected();

        // The left menu shows no banners, and a detached fragment is not updated.
        if (!(this instanceof LeftMenuFragment) && !isDetached()) {
            if ((mViewHolder != null) && (mViewHolder.mNoInternetBanner != null)) {
                mViewHolder.mNoInternetBanner.setVisibility(mIsConnected ? View.GONE : View.VISIBLE);
            }

            // Coming back online also refreshes the downloads banner and recreates broken
            // downloads.
            if (mIsConnected) {
                manageDownloadInProgressBanner();
            }
        }
    }

    protected void hideDownloadInProgressBanner() {
        if ((mViewHolder != null) && (mViewHolder.mDownloadInProgressBanner != null)) {
            mViewHolder.mDownloadInProgressBanner.setVisibility(View.GONE);
        }
    }

    protected void manageDownloadInProgressBanner() {
        if (!(this instanceof LeftMenuFragment) && !isDetached()) {
            long downloadsCount = Download.getDownloadsInProgressCount();

            if ((mViewHolder != null) && (mViewHolder.mDownloadInProgressBanner != null)) {
                // The My Downloads screen leaves this banner untouched.
                if (!(this instanceof MyDownloadsFragment) && (getContext() != null)) {
                    // The error state wins: the banner turns orange with the error text. Otherwise
                    // it is black and shows the count with "s" added above one, so 3 gives "3" and
                    // "s" while 1 gives "1" and "".
                    if (Download.hasDownloadsInErrorState()) {
                        mViewHolder.mDownloadInProgressBanner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.orange));
                        mViewHolder.mDownloadInProgressText.setText(R.string.download_error);
                    } else {
                        mViewHolder.mDownloadInProgressBanner.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primaryBlack));
                        mViewHolder.mDownloadInProgressText.setText(getString(R.string.download_running, String.valueOf(downloadsCount), ((downloadsCount > 1) ? "s" : "")));
                    }
                    // Visibility depends only on the count, so an error banner stays hidden when
                    // nothing is in progress.
                    mViewHolder.mDownloadInProgressBanner.setVisibility(downloadsCount > 0 ? View.VISIBLE : View.GONE);
                }
            }

            // Recreation runs even when the banner views are absent or the screen is My Downloads.
            if (downloadsCount > 0) {
                boolean hasRecreatedDownloads = false;

                for (Download download : Download.getDownloadsInProgress()) {
                    byte downloadStatus = FileDownloader.getImpl().getStatus(download.getDownloadId(), download.getFileLocalUrl());

                    // Downloads unknown to the downloader or in error are recreated
                    if ((downloadStatus == 0) || (-1 == downloadStatus)) {
                        TV5Application.getComponent()
                                .downloadHelper()
                                .recreateDownload(download);

                        hasRecreatedDownloads = true;
                    }
                }

                // Called once, after every download has been checked.
                if (hasRecreatedDownloads) {
                    onDownloadsRecreated();
                }
            }
        }
    }

    /**
     * When offline this also shows the no-connection dialog, so one call both gates an action and
     * informs the user.
     */
    protected boolean isConnected() {
        if (!mIsConnected) {
            onUnavailableItemClick();
        }
        return mIsConnected;
    }

    private View.OnClickListener mOnDownloadInProgressBannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            goToMyDownloadsScreen();
        }
    };

    /**
     * For subclasses to attach to a connectivity-type error view; opens the settings screen.
     */
    protected View.OnClickListener mOnConnectivityTypeErrorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            launchSettingsScreen();
        }
    };

    private BroadcastReceiver mOnDownloadUpdatedBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            manageDownloadInProgressBanner();
        }
    };

    /**
     * For subclasses to attach to a view that should close the host activity.
     */
    protected View.OnClickListener mOnReturnFromCurrentActivityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().finish();
        }
    };

    @Override
    public void onUnavailableItemClick() {
        // Shown through the child fragment manager, so the dialog belongs to this fragment.
        NoConnectionDialogFragment.newInstance()
                .show(getChildFragmentManager(), "NoConnectionDialogFragment");
    }

    private static class ViewHolder {

        View mNoInternetBanner;
        View mDownloadInProgressBanner;
        TextView mDownloadInProgressText;

        public ViewHolder(View view) {
            mNoInternetBanner = view.findViewById(R.id.no_internet_banner);
            mDownloadInProgressBanner = view.findViewById(R.id.download_in_progress_banner);
            mDownloadInProgressText = view.findViewById(R.id.download_in_progress_text);
        }
    }

    public enum NextScreen {
        MY_DOWNLOADS, SETTINGS
    }
}
