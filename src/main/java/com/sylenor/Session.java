/*
 * Holds the SDK session settings: app id, keys, a data string, the device's ANDROID_ID and four
 * feature flags that other code reads directly as public fields, such as ve_ab, which gates the
 * visual-editor code.
 */
package com.sylenor;

import android.provider.Settings;


public class Session {
    public String deviceId;
    public int appId;
    public String secretKey;
    public String apiKey;

    public String datapack;
    public boolean ht ;

    public boolean ma ;

    public boolean  me ;

    public boolean  ve_ab ;


    public Session(int apId,String sKey,String apiK,int ht1,int ma1,int me1,int ve_ab1,String Datap) {

        ht = true;
        ma = true;
        me = true;
        ve_ab = true;
        deviceId = Settings.Secure.getString(Sylenor.getInstance().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        this.appId = apId;
        this.secretKey = sKey;
        this.apiKey = apiK;
        this.datapack = Datap;
        // Each int flag becomes true only when it equals 1, so 0, 2 or -1 all give false.
        ht = (ht1 == 1);
        ma = (ma1 == 1);
        me = (me1 == 1);
        ve_ab = (ve_ab1 == 1);
    }

    public Session() {

        // Ends with all four flags false and every other field at its default, null or 0.
        ht = true;
        ma = true;
        me = true;
        ve_ab = true;
        ht = false;
        ma = false;
        me = false;
        ve_ab = false;
    }


    public Session(String Datap) {

        // Here the flags stay true, while appId stays 0 and both keys stay null.
        ht = true;
        ma = true;
        me = true;
        ve_ab = true;
        deviceId = Settings.Secure.getString(Sylenor.getInstance().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        this.datapack = Datap;
    }

    public int getAppId() {
        return appId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
