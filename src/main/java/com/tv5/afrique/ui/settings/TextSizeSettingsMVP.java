/*
 * Holds only the View side of the contract. The presenter is a concrete class that pushes the same
 * DefaultTextSize to both view methods.
 */
package com.tv5.afrique.ui.settings;

import com.tv5.afrique.model.enums.DefaultTextSize;

/**
 * The contract TextSizeSettingsPresenter uses to update TextSizeSettingsFragment.
 */
public interface TextSizeSettingsMVP {

    interface View {
        void updateButtonSelection(DefaultTextSize selectedDefaultTextSize);

        void updatePreviewTextSize(DefaultTextSize defaultTextSize);
    }
}
