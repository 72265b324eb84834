/*
 * Dialog that shows a video's title, availability and downloadable qualities, then asks the
 * presenter to start the download. The video either arrives in the arguments or is loaded by id.
 * The presenter then reports file sizes, storage checks and download start back through the View
 * callbacks. A ViewAnimator shows loading until the sizes arrive. The chosen Video rides on the
 * download button's tag. A Wi-Fi-only setting, reloaded on every resume, registers a connectivity
 * receiver whose callbacks show or hide an error. That error, the storage error, an empty list and
 * the loading state all block the download click.
 */
package com.tv5.afrique.ui.my_downloads.download_file_info;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.SizeHelper;
import com.tv5.afrique.model.FileUrl;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.enums.NetworkState;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.model.interfaces.OnConnectivityChangeListener;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.AbstractPresenterDialogFragment;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.base.ConnectivityChangeBroadcastReceiver;
import com.tv5.afrique.ui.magazine.VideoTagInfoHolder;
import com.tv5.afrique.ui.widget.QualityView;

import java.util.List;

import javax.inject.Inject;

public class DownloadFileInfoDialogFragment extends AbstractPresenterDialogFragment
        implements DownloadFileInfoMVP.View, OnConnectivityChangeListener {

    private static final String ARG_VIDEO_TYPE = "ARG_VIDEO_TYPE";
    private static final String ARG_VIDEO = "ARG_VIDEO";
    private static final String ARG_VIDEO_ID = "ARG_VIDEO_ID";
    private static final String ARG_SERIES_TITLE = "ARG_SERIES_TITLE";
    private static final String ARG_SEASON_NUMBER = "ARG_SEASON_NUMBER";
    private static final String ARG_EPISODE_NUMBER = "ARG_EPISODE_NUMBER";

    /**
     * Child indices of the switcher: content and loading.
     */
    private static final int VIEW_CONTENT = 0;
    private static final int VIEW_LOADING = 1;

    public static final String TAG = "DownloadFileInfoDialogFragment";
    @Inject
    DownloadFileInfoMVP.Presenter mPresenter;
    @Inject
    boolean mIsTablet;
    @Inject
    TagManager mTagManager;
    @Inject
    ATI ati;


    private ViewHolder mViewHolder;
    private boolean mIsWiFiOnlyParameterEnabled;
    private ConnectivityChangeBroadcastReceiver mConnectivityChangeBroadcastReceiver;
    /**
     * True only while a receiver is registered, so it is never unregistered twice.
     */
    private boolean mShouldUnregisterReceiver;
    private View.OnClickListener mOnConnectivityTypeErrorClickListener;

    private RunningDownloadListener mRunningDownloadListener;
    private VideoTagInfoHolder mVideoTagInfo;

    /**
     * Clicking an unselected quality makes it the only selected one and re-runs the storage check
     * for its file. Clicking the selected one does nothing.
     */
    private View.OnClickListener mOnQualityViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!((QualityView) v).isViewSelected()) {
                for (int i = 0; i < mViewHolder.mQualitiesContainer.getChildCount(); i++) {
                    View view = mViewHolder.mQualitiesContainer.getChildAt(i);
                    if (view instanceof QualityView && view.getTag() != null) {
                        // Tags are the boxed indices set in updateFilesSizes. The clicked view is
                        // one of these children, so its own tag object matches, and every other
                        // child is deselected.
                        boolean isSelected = view.getTag() == v.getTag();
                        QualityView qualityView = (QualityView) view;
                        qualityView.updateSelection(isSelected);
                        if (isSelected) {
                            mPresenter.checkStorage(qualityView.getFileUrl());
                        }
                    }
                }
            }
        }
    };
    private View.OnClickListener mOnCancelClickListener = v -> dismiss();
    private View.OnClickListener mOnDownloadClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The download goes ahead only when content is shown, at least one quality exists, and
            // neither the connectivity error nor the storage-full error is visible.
            if (mViewHolder.mSwitcher.getDisplayedChild() == VIEW_CONTENT &&
                    mViewHolder.mQualitiesContainer.getChildCount() > 0 &&
                    mViewHolder.mConnectivityTypeError.getVisibility() != View.VISIBLE &&
                    mViewHolder.mStorageFullError.getVisibility() != View.VISIBLE) {
                for (int i = 0; i < mViewHolder.mQualitiesContainer.getChildCount(); i++) {
                    View view = mViewHolder.mQualitiesContainer.getChildAt(i);
                    if (view instanceof QualityView) {
                        QualityView qualityView = (QualityView) view;
                        if (qualityView.isViewSelected()) {
                            // The Video was stored on the download button's tag by updateVideo.
                            mPresenter.downloadFile(mRunningDownloadListener, (Video) mViewHolder.mDownload.getTag(), qualityView.getFileUrl());
                        }
                    }
                }
            }
        }
    };

    /**
     * Builds the dialog for a Video that is already loaded. updateVideo is then called directly in
     * onActivityCreated.
     */
    public static DownloadFileInfoDialogFragment newInstance(VideoType videoType, Video video) {
        DownloadFileInfoDialogFragment fragment = new DownloadFileInfoDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_VIDEO_TYPE, videoType);
        args.putParcelable(ARG_VIDEO, video);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the dialog from an id, so the presenter must load the video. The series, season and
     * episode values are applied to it in updateVideo.
     */
    public static DownloadFileInfoDialogFragment newInstance(VideoType videoType,
                                                             String videoId,
                                                             String seriesTitle,
                                                             String seasonNumber,
                                                             String episodeNumber) {
        DownloadFileInfoDialogFragment fragment = new DownloadFileInfoDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_VIDEO_TYPE, videoType);
        args.putString(ARG_VIDEO_ID, videoId);
        args.putString(ARG_SERIES_TITLE, seriesTitle);
        // Season is stored only when non-null, so updateVideo skips it. The episode key is always
        // written, even with a null value, so updateVideo always calls setNumber.
        if (seasonNumber != null) {
            args.putString(ARG_SEASON_NUMBER, seasonNumber);
        }
        args.putString(ARG_EPISODE_NUMBER, episodeNumber);
        fragment.setArguments(args);
        return fragment;
    }

    public void setRunningDownloadListener(RunningDownloadListener runningDownloadListener) {
        mRunningDownloadListener = runningDownloadListener;
    }

    public void setOnConnectivityTypeErrorClickListener(View.OnClickListener onConnectivityTypeErrorClickListener) {
        mOnConnectivityTypeErrorClickListener = onConnectivityTypeErrorClickListener;
    }

    public void setVideoTagInfo(VideoTagInfoHolder videoTagInfo) {
        mVideoTagInfo = videoTagInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection must happen here, before onActivityCreated and onResume use mPresenter.
        super.onCreate(savedInstanceState);
        ApplicationComponent applicationComponent = TV5Application.getComponent();
        DaggerDownloadFileInfoComponent.builder()
                .applicationComponent(applicationComponent)
                .build()
                .inject(this);
        mIsWiFiOnlyParameterEnabled = false;
        mShouldUnregisterReceiver = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.download_file_info_dialog_fragment, container);
        mViewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both branches end in updateVideo: immediately for a passed Video, or as a presenter
        // callback after loadVideo.
        if (getArguments().containsKey(ARG_VIDEO)) {
            updateVideo((Video) getArguments().getParcelable(ARG_VIDEO));
        } else {
            mPresenter.loadVideo(getArguments().getString(ARG_VIDEO_ID));
        }
        if (mOnConnectivityTypeErrorClickListener != null) {
            mViewHolder.mConnectivityTypeError.setOnClickListener(mOnConnectivityTypeErrorClickListener);
        }
        mViewHolder.mCancel.setOnClickListener(mOnCancelClickListener);
        mViewHolder.mDownload.setOnClickListener(mOnDownloadClickListener);
        // Set last, so the dialog shows loading until updateFilesSizes switches to content.
        mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a changed setting takes effect and the receiver is
        // re-registered after onStop removed it.
        mPresenter.loadWiFiOnlyParameter();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            if (mIsTablet) {
                // Tablets get 4/5 of the width and 3/5 of the height. For example, 1000x800 gives
                // 1000-200=800 wide and 800-320=480 high. Phones fill the screen.
                int width = SizeHelper.calculateScreenWidth(getContext());
                int widthDecrement = width / 5;
                double height = SizeHelper.calculateScreenHeight(getContext());
                double heightDecrement = height / 2.5;
                getDialog().getWindow().setLayout(width - widthDecrement, (int) (height - heightDecrement));
            } else {
                getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregister the connectivity receiver when it's no longer needed
        if (mConnectivityChangeBroadcastReceiver != null && mShouldUnregisterReceiver) {
            getActivity().unregisterReceiver(mConnectivityChangeBroadcastReceiver);
            mShouldUnregisterReceiver = false;
        }
    }

    @Override
    public void updateWifiOnlyParameter(boolean enabled) {
        mIsWiFiOnlyParameterEnabled = enabled;
        if (mIsWiFiOnlyParameterEnabled) {
            if (mConnectivityChangeBroadcastReceiver != null && mShouldUnregisterReceiver) {
                getActivity().unregisterReceiver(mConnectivityChangeBroadcastReceiver);
            }
            mConnectivityChangeBroadcastReceiver = new ConnectivityChangeBroadcastReceiver(getContext(), DownloadFileInfoDialogFragment.this);
            getActivity().registerReceiver(mConnectivityChangeBroadcastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            mShouldUnregisterReceiver = true;
        } else {
            mViewHolder.mConnectivityTypeError.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateVideo(Video video) {
        // The video type always comes from the arguments, whichever way the Video was obtained.
        video.setVideoType((VideoType) getArguments().getParcelable(ARG_VIDEO_TYPE));
        mViewHolder.mDownload.setTag(video);
        mViewHolder.mTitle.setText(video.getTitle());
        if (getArguments().containsKey(ARG_SERIES_TITLE)) {
            video.setSeriesTitle(getArguments().getString(ARG_SERIES_TITLE));
            mViewHolder.mSubTitle.setText(video.getSeriesTitle());
            mViewHolder.mSubTitle.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mSubTitle.setVisibility(View.GONE);
        }
        if (getArguments().containsKey(ARG_SEASON_NUMBER)) {
            video.setSeasonNumber(getArguments().getString(ARG_SEASON_NUMBER));
        }
        if (getArguments().containsKey(ARG_EPISODE_NUMBER)) {
            video.setNumber(getArguments().getString(ARG_EPISODE_NUMBER));
        }
        if (video.getDownloadAvailabilityDate() != null) {
            // The plural suffix depends on the day count: 1 gives "", 3 gives "s".
            mViewHolder.mAvailability.setText(getString(R.string.days, String.valueOf(video.getAllowedDaysViewing()), video.getAllowedDaysViewing() > 1 ? "s" : ""));
            mViewHolder.mAvailabilityContainer.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mAvailabilityContainer.setVisibility(View.GONE);
        }
        mPresenter.loadFilesSizes(video.getFileUrls());
    }

    @Override
    public void updateFilesSizes(List<FileUrl> fileUrlList) {
        // With a null or empty list no quality views are built, but content is still shown. The
        // download guard then blocks on the zero child count.
        if (fileUrlList != null && !fileUrlList.isEmpty()) {
            mViewHolder.mQualitiesContainer.removeAllViews();
            for (int i = 0; i < fileUrlList.size(); i++) {
                QualityView qualityView = new QualityView(getContext());
                qualityView.setTag(i);
                qualityView.bind(fileUrlList.get(i));
                qualityView.setOnClickListener(mOnQualityViewClickListener);
                mViewHolder.mQualitiesContainer.addView(qualityView);
            }
            // The last entry is preselected and its storage is checked at once, so the storage
            // error reflects the default choice.
            QualityView qualityView = (QualityView) mViewHolder.mQualitiesContainer.getChildAt(mViewHolder.mQualitiesContainer.getChildCount() - 1);
            qualityView.updateSelection(true);
            mPresenter.checkStorage(qualityView.getFileUrl());
        }
        mViewHolder.mSwitcher.setDisplayedChild(VIEW_CONTENT);
    }

    @Override
    public void onStorageChecked(boolean isSuccess) {
        mViewHolder.mStorageFullError.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDownloadStarted() {
        // Analytics are sent only when tag info was supplied. The dialog closes either way.
        if (mVideoTagInfo != null) {
            mTagManager.onVideoDownloaded(mVideoTagInfo);
            if (mViewHolder.mDownload.getTag() instanceof Video) {
                Video video = (Video) mViewHolder.mDownload.getTag();
                ati.sendVideoDownloadEvent(video);
            }
        }
        dismiss();
    }

    @Override
    public void onError() {
    }

    @Override
    public void onConnectivityStartupState(NetworkState startupNetworkState) {
        // Any state other than WiFi shows the error, which also blocks the download click.
        mViewHolder.mConnectivityTypeError.setVisibility(NetworkState.WIFI == startupNetworkState ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onConnectivityChange(NetworkState previousState, NetworkState currentState) {
        mViewHolder.mConnectivityTypeError.setVisibility(NetworkState.WIFI == currentState ? View.GONE : View.VISIBLE);
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    /**
     * Caches the layout's views once, in onCreateView, so later callbacks avoid repeated lookups.
     */
    private static class ViewHolder {
        private TextView mTitle;
        private TextView mSubTitle;
        private View mConnectivityTypeError;
        private View mStorageFullError;
        private View mAvailabilityContainer;
        private TextView mAvailability;
        private ViewAnimator mSwitcher;
        private ViewGroup mQualitiesContainer;
        private View mCancel;
        private View mDownload;

        public ViewHolder(View view) {
            mTitle = (TextView) view.findViewById(R.id.title);
            mSubTitle = (TextView) view.findViewById(R.id.sub_title);
            mConnectivityTypeError = view.findViewById(R.id.connectivity_type_error);
            mStorageFullError = view.findViewById(R.id.storage_full_error);
            mAvailabilityContainer = view.findViewById(R.id.availability_container);
            mAvailability = (TextView) view.findViewById(R.id.availability);
            mSwitcher = (ViewAnimator) view.findViewById(R.id.switcher);
            mQualitiesContainer = (ViewGroup) view.findViewById(R.id.qualities_container);
            mCancel = view.findViewById(R.id.cancel);
            mDownload = view.findViewById(R.id.download);
        }
    }
}
