/*
 * Holds one flag for whether the current location counts as valid, starting as false, and pushes
 * every update to registered listeners. All methods lock the instance, and each setter call
 * notifies every listener synchronously on the caller's thread, even when the value is unchanged.
 */
package com.tv5.afrique.root;

import java.util.ArrayList;
import java.util.List;

public class GeoLocManager {
  private List<Listener> mListeners = new ArrayList<>();

  private boolean mValidLocation;

  public synchronized void setLocalizationIsValid(boolean isValid) {
    mValidLocation = isValid;

    for (Listener listener: mListeners) {
      listener.onGeoLocIsValid(mValidLocation);
    }
  }

  public synchronized boolean isLocationValid() {
    return mValidLocation;
  }

  public synchronized void addListener(Listener listener) {
    this.mListeners.add(listener);
  }

  public synchronized void removeListener(Listener listener) {
    this.mListeners.remove(listener);
  }

  public interface Listener {
    void onGeoLocIsValid(boolean isValid);
  }
}
