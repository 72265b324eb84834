/*
 * Decides whether a playable should get a preroll ad and builds the ad request address. The
 * address differs only in the page value, chosen by the tablet flag.
 */
package com.tv5.afrique.helper;

import com.tv5.afrique.model.interfaces.Playable;

public class AppNexusHelper {

    private static final long MIN_VIDEO_DURATION_TO_DISPLAY_AD = 5 * 60 * 1000; // 5 min in ms

    public static boolean shouldPlayAd(Playable playable) {
        if (playable == null) {
            return false;
        }

        // The cutoff is strict: exactly 300000 ms gives no ad, while 300001 ms does. A duration of
        // exactly -2 also qualifies.
        return playable.getDuration() > MIN_VIDEO_DURATION_TO_DISPLAY_AD ||
                playable.getDuration() == -2L;
    }

    public static String provideLink(boolean isTvaProducction) {
        StringBuilder builder = new StringBuilder();

        builder.append("ad2play.ftv-publicite.fr/prerollapp.json?");
        builder.append("sitepage=");
        if (isTvaProducction) {
            builder.append("www.androidtablettetv5monde.com/webtvafrique/video");
        } else {
            builder.append("www.androidmobiletv5monde.com/webtvafrique/video");
        }

        return builder.toString();
    }
}
