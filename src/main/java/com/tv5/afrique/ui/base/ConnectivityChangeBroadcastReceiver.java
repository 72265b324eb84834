/*
 * Reports network state changes to one listener. The constructor reads the current state and hands
 * it at once to onConnectivityStartupState, so the listener must be ready before the receiver is
 * built. Each later broadcast reads the state again and calls onConnectivityChange with the old
 * and new state only when they differ, then remembers the new state.
 */
package com.tv5.afrique.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tv5.afrique.helper.NetworkStateHelper;
import com.tv5.afrique.model.enums.NetworkState;
import com.tv5.afrique.model.interfaces.OnConnectivityChangeListener;

public class ConnectivityChangeBroadcastReceiver extends BroadcastReceiver {

    private OnConnectivityChangeListener mOnConnectivityChangeListener;
    private NetworkState mLastConnectedNetworkState;

    public ConnectivityChangeBroadcastReceiver(Context context, OnConnectivityChangeListener onConnectivityChangeListener) {
        mOnConnectivityChangeListener = onConnectivityChangeListener;

        // This baseline decides whether the first broadcast counts as a change.
        mLastConnectedNetworkState = NetworkStateHelper.getCurrentNetworkState(context);
        sendLaunchingState();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        sendState(context, false);
    }

    private void sendLaunchingState() {
        if (mOnConnectivityChangeListener != null) {
            mOnConnectivityChangeListener.onConnectivityStartupState(mLastConnectedNetworkState);
        }
    }

    private void sendState(Context context, boolean isStartupState) {
        NetworkState currentNetworkState = NetworkStateHelper.getCurrentNetworkState(context);

        // Unchanged states are dropped, so repeated broadcasts for the same network do not reach
        // the listener.
        if (currentNetworkState != mLastConnectedNetworkState || isStartupState) {
            if (mOnConnectivityChangeListener != null) {
                mOnConnectivityChangeListener.onConnectivityChange(mLastConnectedNetworkState, currentNetworkState);
            }

            mLastConnectedNetworkState = currentNetworkState;
        }
    }
}
