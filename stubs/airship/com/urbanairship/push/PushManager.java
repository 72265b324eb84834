// Stand-in for Urban Airship's PushManager, which no registry serves: keeps the notification switch,
// the FCM token and the push messages handed over by the app. Nothing is shown or sent.
package com.urbanairship.push;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

public class PushManager {

    private boolean mUserNotificationsEnabled;
    private String mPushToken;
    private final List<RemoteMessage> mReceivedMessages = new ArrayList<>();

    public void setUserNotificationsEnabled(boolean enabled) {
        mUserNotificationsEnabled = enabled;
    }

    public boolean getUserNotificationsEnabled() {
        return mUserNotificationsEnabled;
    }

    public void setPushToken(String token) {
        mPushToken = token;
    }

    public String getPushToken() {
        return mPushToken;
    }

    public List<RemoteMessage> getReceivedMessages() {
        return mReceivedMessages;
    }
}
