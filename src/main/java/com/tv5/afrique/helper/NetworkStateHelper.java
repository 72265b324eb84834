package com.tv5.afrique.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tv5.afrique.model.enums.NetworkState;

public class NetworkStateHelper {

    /**
     * Reads the active network: none or not connected gives NO_CONNECTION, Wi-Fi gives WIFI,
     * mobile data gives MOBILE and any other connected network (ethernet, VPN...) gives UNKNOWN.
     */
    public static NetworkState getCurrentNetworkState(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnected()) {
            return NetworkState.NO_CONNECTION;
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkState.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkState.MOBILE;
            default:
                return NetworkState.UNKNOWN;
        }
    }
}
