/*
 * Callbacks to switch multi-selection on or off and handle an action click.
 */
package com.tv5.afrique.model.interfaces;

public interface SelectableItemsContainer {
    void enableMultiSelection();
    void disableMultiSelection();
    void onActionItemClicked();
}
