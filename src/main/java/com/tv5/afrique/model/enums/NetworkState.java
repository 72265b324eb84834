/*
 * Every state except NO_CONNECTION, UNKNOWN included, counts as connected.
 */
package com.tv5.afrique.model.enums;

public enum NetworkState {
    MOBILE, WIFI, NO_CONNECTION, UNKNOWN;

    public boolean isConnected() {
        return this != NO_CONNECTION;
    }
}
