// Stand-in for Urban Airship's UAirship, which no registry serves: takeOff makes one in-process
// instance whose push manager, channel and privacy manager keep what the app tells them. Nothing is sent.
package com.urbanairship;

import android.app.Application;

import com.urbanairship.analytics.CustomEvent;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public class UAirship {

    public interface OnReadyCallback {
        void onAirshipReady(UAirship airship);
    }

    private static UAirship sInstance;

    private final AirshipConfigOptions mConfigOptions;
    private final PushManager mPushManager = new PushManager();
    private final AirshipChannel mChannel = new AirshipChannel();
    private final PrivacyManager mPrivacyManager = new PrivacyManager();
    private final List<CustomEvent> mTrackedEvents = new ArrayList<>();

    private UAirship(AirshipConfigOptions configOptions) {
        mConfigOptions = configOptions;
    }

    /**
     * Takes off at once, on the calling thread: isFlying() is true before the callback runs.
     * Later calls are ignored, as the SDK takes off once per process.
     */
    public static void takeOff(Application application, AirshipConfigOptions options, OnReadyCallback readyCallback) {
        if (sInstance != null) return;
        sInstance = new UAirship(options);
        if (readyCallback != null) readyCallback.onAirshipReady(sInstance);
    }

    public static boolean isFlying() {
        return sInstance != null;
    }

    public static UAirship shared() {
        return sInstance;
    }

    public AirshipConfigOptions getAirshipConfigOptions() {
        return mConfigOptions;
    }

    public PushManager getPushManager() {
        return mPushManager;
    }

    public AirshipChannel getChannel() {
        return mChannel;
    }

    public PrivacyManager getPrivacyManager() {
        return mPrivacyManager;
    }

    /** Custom events tracked since takeoff, oldest first. */
    public List<CustomEvent> getTrackedEvents() {
        return mTrackedEvents;
    }
}
