// Stand-in for Urban Airship's AirshipConfigOptions, which no registry serves: holds the options the app builds.
package com.urbanairship;

/**
 * Builder setters write into one options object that build() returns as is, so later setter calls
 * still change it; the Airship SDK's build() makes a new one.
 */
public class AirshipConfigOptions {

    public String appKey;
    public String appSecret;
    public boolean inProduction;
    public String site;
    public int notificationIcon;
    public int notificationAccentColor;
    public String[] urlAllowList;
    public int logLevel;

    public static class Builder {

        private final AirshipConfigOptions mOptions = new AirshipConfigOptions();

        public Builder setAppKey(String appKey) {
            mOptions.appKey = appKey;
            return this;
        }

        public Builder setAppSecret(String appSecret) {
            mOptions.appSecret = appSecret;
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            mOptions.inProduction = inProduction;
            return this;
        }

        public Builder setSite(String site) {
            mOptions.site = site;
            return this;
        }

        public Builder setNotificationIcon(int notificationIcon) {
            mOptions.notificationIcon = notificationIcon;
            return this;
        }

        public Builder setNotificationAccentColor(int notificationAccentColor) {
            mOptions.notificationAccentColor = notificationAccentColor;
            return this;
        }

        public Builder setUrlAllowList(String[] urlAllowList) {
            mOptions.urlAllowList = urlAllowList;
            return this;
        }

        public Builder setLogLevel(int logLevel) {
            mOptions.logLevel = logLevel;
            return this;
        }

        public AirshipConfigOptions build() {
            return mOptions;
        }
    }
}
