/*
 * A Firebase messaging service that hands each new push token and incoming message straight to
 * Airship.
 */
package com.tv5.afrique.helper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.urbanairship.push.fcm.AirshipFirebaseIntegration;

/**
 * Custom FCM callbacks, forwarded to UrbanAirship
 */
public class FirebaseMessagingServiceImpl extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        // The application context is passed so Airship's registration does not hold on to the
        // service.
        AirshipFirebaseIntegration.processNewToken(getApplicationContext(), token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The sync variant handles the message within this callback.
        AirshipFirebaseIntegration.processMessageSync(getApplicationContext(), remoteMessage);
    }
}
