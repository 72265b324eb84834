/*
 * Reads and writes settings through SettingsService and reports storage figures from
 * AvailableStorageService, pushing the results to a SettingsMVP.View. setView must be called
 * before start or any toggle method, since each of them ends by calling the view. After each
 * toggle the presenter writes the new value, then re-reads all three flags and pushes them back.
 */
package com.tv5.afrique.ui.settings;

import android.content.Context;

import com.tv5.afrique.model.service.AvailableStorageService;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.TV5Application;

import javax.inject.Inject;

public class SettingsPresenter {

    /**
     * Package-private and null until setView is called; this class never clears it.
     */
    SettingsMVP.View mView;

    private final SettingsService mSettingsService;
    private final AvailableStorageService mAvailableStorageService;
    private final Context mContext;

    @Inject
    public SettingsPresenter(SettingsService settingsService, AvailableStorageService availableStorageService, Context context) {
        this.mSettingsService = settingsService;
        this.mAvailableStorageService = availableStorageService;
        this.mContext = context;
    }

    public void start(){
        refreshSwitchStatus();
        reloadStorageInfo();
        displayVersion();
    }

    private void refreshSwitchStatus() {
        mView.showNotificationInformation(mSettingsService.getNotificationInformation());
        mView.showNotificationPrograms(mSettingsService.getNotificationPrograms());
        mView.showNotificationDownloadWifi(mSettingsService.getDownloadOnlyWifi());
    }

    /**
     * When storage cannot be checked, the view hides the section and no byte counts are read.
     */
    private void reloadStorageInfo() {
        if (!mAvailableStorageService.canCheckAvailableStorage()) {
            mView.hideStorageInfo();
            return;
        }

        long totalBytes = mAvailableStorageService.getTotalBytes();
        long availableBytes = mAvailableStorageService.getAvailableBytes();
        mView.showStorage(totalBytes, availableBytes);
    }

    private void displayVersion() {
        mView.showVersion("2.7");
    }

    public void informationToggled(boolean value) {
        mSettingsService.setNotificationInformation(value);
        // Notifying permission is the OR of both getters, read after the write. Information on
        // with programs off gives true, and both off gives false. updateAcceptedVendors then runs
        // on the application.
        mSettingsService.setNotifyingPermitted(mSettingsService.getNotificationInformation() || mSettingsService.getNotificationPrograms());
        TV5Application.getApplication().updateAcceptedVendors();
        refreshSwitchStatus();
    }

    public void programsToggled(boolean value) {
        mSettingsService.setNotificationPrograms(value);
        mSettingsService.setNotifyingPermitted(mSettingsService.getNotificationInformation() || mSettingsService.getNotificationPrograms());
        TV5Application.getApplication().updateAcceptedVendors();
        refreshSwitchStatus();
    }

    /**
     * Unlike the notification toggles, this one leaves the notifying permission and the vendors
     * untouched.
     */
    public void downloadToggled(boolean value) {
        mSettingsService.setDownloadOnlyWifi(value);
        refreshSwitchStatus();
    }

    public void setView(SettingsMVP.View view) {
        this.mView = view;
    }
}
