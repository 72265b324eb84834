/*
 * Sends an in-process broadcast, through the application context, telling local receivers that
 * download data changed.
 */
package com.tv5.afrique.helper;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tv5.afrique.root.TV5Application;

public class BroadcastHelper {

    public static final String BROADCAST_DOWNLOAD_UPDATED = "BROADCAST_DOWNLOAD_UPDATED";

    public static void sendDownloadUpdated(){
        Intent intent = new Intent(BROADCAST_DOWNLOAD_UPDATED);
        LocalBroadcastManager.getInstance(TV5Application.getApplication().getApplicationContext()).sendBroadcast(intent);
    }
}
