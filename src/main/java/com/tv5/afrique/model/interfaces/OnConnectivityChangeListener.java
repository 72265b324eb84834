package com.tv5.afrique.model.interfaces;

import com.tv5.afrique.model.enums.NetworkState;

/**
 * Interface definition for a callback to be invoked when connectivity state changes.
 */
public interface OnConnectivityChangeListener {

    /**
     * Method invoked with the connectivity state at startup.
     *
     * @param newConnectivityState state representing connectivity to take into account.
     */
    void onConnectivityStartupState(NetworkState newConnectivityState);

    /**
     * Method invoked when connectivity changes.
     *
     * @param oldConnectivityState state representing the previous connectivity.
     * @param newConnectivityState state representing connectivity to take into account.
     */
    void onConnectivityChange(NetworkState oldConnectivityState, NetworkState newConnectivityState);
}
