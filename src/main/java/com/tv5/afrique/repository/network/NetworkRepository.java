/*
 * Declares the hasOrangeDataCard carrier check and a lookup of the current NetworkState.
 */
package com.tv5.afrique.repository.network;

import com.tv5.afrique.model.enums.NetworkState;

public interface NetworkRepository {

    boolean hasOrangeDataCard();
    NetworkState getNetworkState();
}
