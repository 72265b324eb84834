// Stand-in for Urban Airship's FCM integration, which no registry serves: hands the token and the
// messages to the push manager of the flying UAirship; before takeoff they are dropped.
package com.urbanairship.push.fcm;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.UAirship;

public class AirshipFirebaseIntegration {

    public static void processNewToken(Context context, String token) {
        if (UAirship.isFlying()) UAirship.shared().getPushManager().setPushToken(token);
    }

    public static void processMessageSync(Context context, RemoteMessage message) {
        if (UAirship.isFlying()) UAirship.shared().getPushManager().getReceivedMessages().add(message);
    }
}
