/*
 * Tracks the largest height any pager page has reported and notifies listeners only when a new
 * maximum arrives, so the pager can grow but never shrinks.
 */
package com.tv5.afrique.ui.article_detail.media;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerHeightContainer {

    /**
     * Starts at 0, so reports of zero or negative heights never notify anyone.
     */
    private int mMaxFragmentHeight;
    private List<Listener> mListeners = new ArrayList<>();

    /**
     * For example, reports of 400, 350 and 500 notify with 400 and then 500; the 350 report, and
     * any repeat of the current maximum, change nothing.
     */
    public synchronized void reportFragmentHeight(int height) {
        Log.d("height", "reportFragmentHeight: " + height);
        if (height > mMaxFragmentHeight) {
            mMaxFragmentHeight = height;
            notifyListeners();
        }
    }

    /**
     * Called while holding the lock taken by reportFragmentHeight, and passes listeners the new
     * maximum.
     */
    private void notifyListeners() {
        for (Listener listener : mListeners) {
            listener.onMaxHeightUpdated(mMaxFragmentHeight);
        }
    }

    public synchronized int getMaxFragmentHeight() {
        return mMaxFragmentHeight;
    }

    /**
     * Duplicates are kept, so a listener added twice is notified twice.
     */
    public void addListener(Listener listener) {
        mListeners.add(listener);
    }

    public void removeListener(Listener listener) {
        mListeners.remove(listener);
    }

    public interface Listener {

        void onMaxHeightUpdated(int height);
    }
}
