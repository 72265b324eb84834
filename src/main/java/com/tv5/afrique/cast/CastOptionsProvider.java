/*
 * Supplies the Cast framework with its options: a fixed receiver application id, plus media
 * options whose notification and expanded controller both open `HomeActivity`. The notification
 * gets four control buttons and a 30-second skip step. No extra session providers are offered.
 */
package com.tv5.afrique.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.MediaIntentReceiver;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.tv5.afrique.ui.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CastOptionsProvider implements OptionsProvider {

    /**
     * Seconds moved by the notification's rewind and forward buttons; it is turned into
     * milliseconds before use.
     */
    public static final int SKIP_STEP = 30;

    @Override
    public CastOptions getCastOptions(Context context) {
        NotificationOptions notificationOptions = getNotificationOptions();
        CastMediaOptions mediaOptions = new CastMediaOptions.Builder()
                .setNotificationOptions(notificationOptions)
                .setExpandedControllerActivityClassName(HomeActivity.class.getName())
                .build();

        return new CastOptions.Builder()
                .setReceiverApplicationId("CC1AD845")
                .setCastMediaOptions(mediaOptions)
                .build();
    }

    private NotificationOptions getNotificationOptions() {
        List<String> buttonActions = new ArrayList<>();
        buttonActions.add(MediaIntentReceiver.ACTION_REWIND);
        buttonActions.add(MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK);
        buttonActions.add(MediaIntentReceiver.ACTION_FORWARD);
        buttonActions.add(MediaIntentReceiver.ACTION_STOP_CASTING);

        // The indices pick entries from `buttonActions` for the compact notification. Index 1 is
        // toggle playback and index 3 is stop casting, so reordering the list changes which
        // buttons show when collapsed.
        return new NotificationOptions.Builder()
                .setActions(buttonActions, new int[] {1, 3})
                .setSkipStepMs(TimeUnit.SECONDS.toMillis(SKIP_STEP))
                .setTargetActivityClassName(HomeActivity.class.getName())
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Returning null means only the default Cast session provider is used.
        return null;
    }
}
