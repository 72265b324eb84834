/*
 * Reads the display width and height in pixels from the display metrics of the given context's
 * resources.
 */
package com.tv5.afrique.helper;

import android.content.Context;

public class SizeHelper {

    public static int calculateScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int calculateScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
