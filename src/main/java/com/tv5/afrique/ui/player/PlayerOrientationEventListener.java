package com.tv5.afrique.ui.player;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import java.lang.ref.WeakReference;

/**
 * One-shot listener that hands orientation back to the sensor once the device is held sideways.
 * The weak reference keeps it from holding the Activity alive.
 */
public class PlayerOrientationEventListener extends OrientationEventListener {

    private WeakReference<Activity> mActivityWeakReference;

    public PlayerOrientationEventListener(Activity activity, int refreshRate) {
        super(activity, refreshRate);
        mActivityWeakReference = new WeakReference<>(activity);
    }

    /**
     * degree is 0 to 359, or -1 when the device lies flat, which falls outside both windows. The
     * windows are 5 degrees either side of 90 and 270.
     */
    @Override
    public void onOrientationChanged(int degree) {
        //According to the current degree rotation we might wanna activate landscape mode
        if ((degree >= 85 && degree <= 95) || (degree >= 265 && degree <= 275)) {
            //Let the sensor drive the orientation again
            if (mActivityWeakReference != null && mActivityWeakReference.get() != null) {
                // If the Activity is already gone, the listener stays enabled and keeps firing.
                mActivityWeakReference.get().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                //If we change the current state of the view, then disable this listener so it doesn't continue to fire
                disable();
            }
        }
    }
}
