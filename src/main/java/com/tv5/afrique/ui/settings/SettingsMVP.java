/*
 * Defines the callbacks SettingsPresenter uses to push settings state to its screen;
 * SettingsFragment implements View.
 */
package com.tv5.afrique.ui.settings;

public interface SettingsMVP {

    interface View{
        void showVersion(String versionName);

        void showNotificationInformation(boolean isEnabled);

        void showNotificationPrograms(boolean isEnabled);

        void showNotificationDownloadWifi(boolean isEnabled);

        void showStorage(long totalBytes, long freeBytes);

        void hideStorageInfo();
    }
}
