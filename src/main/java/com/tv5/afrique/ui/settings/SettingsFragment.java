/*
 * Shows and edits the app's settings: three switches, storage usage, a version line, and links to
 * the system app settings, a feedback email and text size. The fragment injects itself in
 * onCreate. In onCreateView it binds views, hands itself to SettingsPresenter as the view, and
 * lets the presenter push current values before listeners are attached. Switch changes go both to
 * the presenter, which stores them and re-pushes state, and to the tag manager. Each resume also
 * reports a page visit.
 */
package com.tv5.afrique.ui.settings;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.StorageFormatHelper;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.BaseFragment;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment implements SettingsMVP.View {

    public static final String TAG = "SettingsFragment";

    @Inject
    SettingsPresenter mPresenter;

    @Inject
    TagManager mTagManager;

    @Inject
    ATI ati;

    /**
     * Created in onCreateView, and every view callback reaches the widgets only through it, so no
     * callback may run before the view is inflated.
     */
    private ViewHolder mViewHolder;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, which dereferences mPresenter.
        injectDependencies();
    }

    private void injectDependencies() {
        DaggerSettingsComponent.builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle b) {
        View view = layoutInflater.inflate(R.layout.settings_fragment, container, false);
        mViewHolder = new ViewHolder(view);
        // setView comes before start because start immediately calls back into the view.
        mPresenter.setView(this);
        mPresenter.start();
        // Listeners are attached after start, so the presenter's initial setChecked calls do not
        // trigger toggles or tag-manager calls.
        setupListeners();
        setupProgressColor();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only on first display, so coming back from the text size
        // screen or the system settings is reported again.
        mTagManager.onVisitedPage(TagManager.VisitedPage.SETTINGS);
        ati.sendSettingsHit();
    }

    private void setupProgressColor() {
        mViewHolder.usedStorageProgress.getIndeterminateDrawable()
                .setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    public void showNotificationInformation(boolean notificationInformation) {
        mViewHolder.notificationInformationSwitch.setChecked(notificationInformation);
    }

    @Override
    public void showNotificationPrograms(boolean notificationPrograms) {
        mViewHolder.notificationProgramSwitch.setChecked(notificationPrograms);
    }

    @Override
    public void showNotificationDownloadWifi(boolean notificationDownloadWifi) {
        mViewHolder.downloadWifiOnlySwitch.setChecked(notificationDownloadWifi);
    }

    @Override
    public void showVersion(String version) {
        CharSequence versionFormat = getResources().getString(R.string.settings_version_format, version);
        mViewHolder.versionText.setText(versionFormat);
    }

    private void setupListeners() {
        // Each toggle updates the presenter and the tag manager with the same value. The presenter
        // then re-pushes all three switch states. Where a stored value matches the switch,
        // setChecked fires no change and the listeners do not run again.
        mViewHolder.notificationInformationSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.informationToggled(isChecked);
            mTagManager.subscribeToInformation(isChecked);
        });
        mViewHolder.notificationProgramSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.programsToggled(isChecked);
            mTagManager.subscribeToPrograms(isChecked);
        });
        mViewHolder.downloadWifiOnlySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mPresenter.downloadToggled(isChecked);
            mTagManager.setWifiOnly(isChecked);
        });

        mViewHolder.geolocButton.setOnClickListener(v -> openSettings());
        mViewHolder.feedbackText.setOnClickListener(v -> launchEmailAppWithFeedback());
        mViewHolder.textSizeText.setOnClickListener(v -> launchTextSizeSettings());
    }

    private void openSettings() {
        // Opens the system details screen for this app's own package through a package: URI.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getContext().getPackageName());
        intent.setData(uri);
        getActivity().startActivity(intent);
    }

    private void launchEmailAppWithFeedback() {
        // Sends through a chooser so the user picks the mail app. The recipient goes in a
        // one-element array, which is the form EXTRA_EMAIL takes.
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("plain/text");
        //recipient
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getContext().getString(R.string.settings_feedback_email)});
        //subject
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getContext().getString(R.string.settings_feedback_title));
        getContext().startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email)));
    }

    private void launchTextSizeSettings() {
        Intent textSizeSettingsIntent = new Intent(getActivity(), TextSizeSettingsActivity.class);
        getActivity().startActivity(textSizeSettingsIntent);
    }

    @Override
    public void showStorage(long totalBytes, long availableBytes) {
        // Visibility is restored here because hideStorageInfo may have set it to GONE.
        mViewHolder.storageInfoContainer.setVisibility(View.VISIBLE);

        mViewHolder.totalSpaceText.setText(StorageFormatHelper.formatStorageBytes(totalBytes));
        mViewHolder.availableSpaceText.setText(StorageFormatHelper.formatStorageBytes(availableBytes));
        // Gives the used share as a percentage: 64 GB total with 16 GB free yields 48/64*100 = 75.
        // Casting to float before dividing keeps the fraction. With totalBytes and availableBytes
        // both 0, the result is NaN, which the int cast turns into 0.
        float percent = ((float)(totalBytes - availableBytes)) / totalBytes * 100;
        mViewHolder.usedStorageProgress.setProgress((int) percent);

    }

    @Override
    public void hideStorageInfo() {
        mViewHolder.storageInfoContainer.setVisibility(View.GONE);
    }

    /**
     * Looks each widget up once per inflated view, so later callbacks avoid repeated findViewById
     * calls.
     */
    private static class ViewHolder {

        private final TextView feedbackText;
        private final TextView versionText;
        private final SwitchCompat notificationInformationSwitch;
        private final SwitchCompat notificationProgramSwitch;
        private final SwitchCompat downloadWifiOnlySwitch;
        private final TextView availableSpaceText;
        private final TextView totalSpaceText;
        private final View storageInfoContainer;
        private final ProgressBar usedStorageProgress;
        private final View textSizeText;
        private final View geolocButton;

        private ViewHolder(View view) {
            notificationInformationSwitch = (SwitchCompat) view.findViewById(R.id.notification_information_switch);
            notificationProgramSwitch = (SwitchCompat) view.findViewById(R.id.notification_programms_switch);
            downloadWifiOnlySwitch = (SwitchCompat) view.findViewById(R.id.download_wifi_only_switch);
            availableSpaceText = (TextView) view.findViewById(R.id.available_space_text);
            totalSpaceText = (TextView) view.findViewById(R.id.total_space_text);
            usedStorageProgress = (ProgressBar) view.findViewById(R.id.used_storage_progress);
            storageInfoContainer = view.findViewById(R.id.storage_info_container);
            feedbackText = (TextView) view.findViewById(R.id.feedback);
            textSizeText = view.findViewById(R.id.text_size_button);
            geolocButton = view.findViewById(R.id.geoloc_button);
            versionText = (TextView) view.findViewById(R.id.version);
        }
    }
}
