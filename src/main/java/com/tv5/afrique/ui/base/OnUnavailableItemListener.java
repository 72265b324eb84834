/*
 * Callback with no arguments for a click on an item marked unavailable.
 */
package com.tv5.afrique.ui.base;

public interface OnUnavailableItemListener {
    void onUnavailableItemClick();
}
