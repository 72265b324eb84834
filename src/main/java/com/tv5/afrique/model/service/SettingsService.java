/*
 * Stores user settings and flags in the shared preferences file of BaseSharedPreferenceService.
 * The constructor binds each field to a fixed key and default; every getter and setter then
 * delegates to that preference and nothing is cached in this class. Boolean and string writes
 * commit at once, while the text-size write is applied asynchronously.
 */
package com.tv5.afrique.model.service;

import android.content.Context;

import com.tv5.afrique.model.enums.DefaultTextSize;

import javax.inject.Inject;

public class SettingsService extends BaseSharedPreferenceService {
    private final BooleanPreference notificationGeneral;
    private final BooleanPreference notificationInformation;
    private final BooleanPreference notificationPrograms;
    private final BooleanPreference downloadOnlyWifi;
    private final BooleanPreference locationPermitted;
    private final EnumPreference<DefaultTextSize> defaultTextSize;
    /**
     * These flags default to false and the string to empty until a setter writes them.
     */
    private final BooleanPreference isDidomiSeen;
    private final BooleanPreference isGAAccepted;
    private final BooleanPreference isFreewheelAccepted;
    private final StringPreference freewheelConsentString;
    private final BooleanPreference isATIAccepted;
    private final BooleanPreference isFacebookAccepted;
    private final BooleanPreference isAirshipAccepted;
    private final BooleanPreference isGMAdsAccepted;

    @Inject
    public SettingsService(Context context) {
        super(context);
        // The key strings below are what is stored; renaming one makes saved values unreachable
        // and the default is returned instead.
        locationPermitted = new BooleanPreference("locationPermitted", false);
        notificationGeneral = new BooleanPreference("notificationGeneral", false);
        notificationInformation = new BooleanPreference("notificationInformation", false);
        notificationPrograms = new BooleanPreference("notificationPrograms", false);
        // The only boolean that reads true before anything is stored.
        downloadOnlyWifi = new BooleanPreference("downloadOnlyWifi", true);
        // An unknown stored name, as well as no stored value, yields NORMAL.
        defaultTextSize = new EnumPreference<>("defaultTextSize", DefaultTextSize.NORMAL, DefaultTextSize.class);
        isDidomiSeen = new BooleanPreference("isDidomiSeen", false);
        // The key spells "GAaccepted" with a lower-case a, unlike the field; it must stay as
        // written to read values saved under it.
        isGAAccepted = new BooleanPreference("isGAaccepted", false);
        isFreewheelAccepted = new BooleanPreference("isFreewheelAccepted", false);
        // Empty default, so getFreewheelConsentString returns "" until a value is set.
        freewheelConsentString = new StringPreference("freewheelConsentString", "");
        isATIAccepted = new BooleanPreference("isATIAccepted", false);
        isFacebookAccepted = new BooleanPreference("isFacebookAccepted", false);
        isAirshipAccepted = new BooleanPreference("isAirshipAccepted", false);
        isGMAdsAccepted = new BooleanPreference("isGMAdsAccepted", false);
    }

    public boolean getNotificationInformation() {
        // The Boolean from get() is unboxed here; getBoolean returns a primitive, so it is never
        // null.
        return notificationInformation.get();
    }

    public void setNotificationInformation(boolean notificationInformation) {
        this.notificationInformation.set(notificationInformation);
    }

    public boolean getNotificationPrograms() {
        return notificationPrograms.get();
    }

    public void setNotificationPrograms(boolean notificationPrograms) {
        this.notificationPrograms.set(notificationPrograms);
    }

    public boolean getDownloadOnlyWifi() {
        return downloadOnlyWifi.get();
    }

    public void setDownloadOnlyWifi(boolean downloadOnlyWifi) {
        this.downloadOnlyWifi.set(downloadOnlyWifi);
    }

    public boolean isNotifyingPermitted() {
        // Reads the "notificationGeneral" key, not a key named after this method.
        return notificationGeneral.get();
    }

    public void setNotifyingPermitted(boolean notifyingPermitted) {
        notificationGeneral.set(notifyingPermitted);
    }

    public boolean isLocationPermitted() {
        return locationPermitted.get();
    }

    public void setLocationPermitted(boolean locationPermitted) {
        this.locationPermitted.set(locationPermitted);
    }

    public DefaultTextSize getDefaultTextSize() {
        return defaultTextSize.get();
    }

    public void setDefaultTextSize(DefaultTextSize defaultTextSize) {
        // Unlike the boolean setters, this write goes through apply and completes in the
        // background; a null size throws NullPointerException in name().
        this.defaultTextSize.set(defaultTextSize);
    }

    /**
     * Each one-line accessor delegates to the preference of the matching field and reads
     * SharedPreferences on every call.
     */
    public boolean isDidomiSeen() {return this.isDidomiSeen.get();}
    public boolean isGAAccepted() {return this.isGAAccepted.get();}
    public boolean isATIAccepted() {return this.isATIAccepted.get();}
    public boolean isFacebookAccepted() {return this.isFacebookAccepted.get();}
    public boolean isAirshipAccepted() {return this.isAirshipAccepted.get();}
    public boolean isGMAdsAccepted() {return this.isGMAdsAccepted.get();}

    /**
     * Each setter commits synchronously through BooleanPreference before returning.
     */
    public void setDidomiSeen(boolean isDidomiSeen) {this.isDidomiSeen.set(isDidomiSeen);}
    public void setGAAccepted(boolean isGAAccepted) {this.isGAAccepted.set(isGAAccepted);}
    public void setATIAccepted(boolean isATIAccepted) {this.isATIAccepted.set(isATIAccepted);}
    public void setFacebookAccepted(boolean isFacebookAccepted) {this.isFacebookAccepted.set(isFacebookAccepted);}
    public void setAirshipAccepted(boolean isAirshipAccepted) {this.isAirshipAccepted.set(isAirshipAccepted);}
    public void setGMADSAccepted(boolean isGMADSAccepted) {this.isGMAdsAccepted.set(isGMADSAccepted);}
    public void setFreewheelAccepted(boolean isFreewheelAccepted){this.isFreewheelAccepted.set(isFreewheelAccepted);}
    public void setFreewheelConsentString(String consentString){this.freewheelConsentString.set(consentString);}
    public String getFreewheelConsentString(){return this.freewheelConsentString.get();}
}
