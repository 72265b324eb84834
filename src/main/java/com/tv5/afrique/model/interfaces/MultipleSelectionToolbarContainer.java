package com.tv5.afrique.model.interfaces;

/**
 * Defines methods that create/populate a Toolbar to edit multiple selected items.
 * Also allow displaying/hiding that Toolbar.
 *
 */

public interface MultipleSelectionToolbarContainer {
    void displayMultipleSelectionToolbar();
    void displayToolbar();
    void displayEditIcon();
    void hideEditIcon();
    /**
     * Called with the current count of selected items shown by the selection toolbar.
     */
    void updateSelectedItemsNumber(int selectedItems);
}
