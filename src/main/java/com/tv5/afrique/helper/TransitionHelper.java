/*
 * Turns off the animation of an activity switch.
 */
package com.tv5.afrique.helper;

import android.app.Activity;

public class TransitionHelper {

    /**
     * Passing 0 for both the enter and exit animations disables them. It applies to the transition
     * just started or finished, so call it right after startActivity or finish.
     */
    public static void noTransition(Activity activity) {
        activity.overridePendingTransition(0, 0);
    }

}
