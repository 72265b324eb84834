/*
 * Mirrors the default text size from SettingsService on the view. start shows the stored size, and
 * a selection stores the new size and then shows it. Both paths update the buttons first, then the
 * preview.
 */
package com.tv5.afrique.ui.settings;

import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.model.service.SettingsService;

import javax.inject.Inject;

/**
 * setView must be called before start or defaultTextSizeSelected, since both write to mView.
 */
public class TextSizeSettingsPresenter {

    TextSizeSettingsMVP.View mView;

    private final SettingsService mSettingsService;

    @Inject
    public TextSizeSettingsPresenter(SettingsService settingsService) {
        this.mSettingsService = settingsService;
    }

    public void start() {
        displayTextSize(mSettingsService.getDefaultTextSize());
    }

    public void defaultTextSizeSelected(DefaultTextSize defaultTextSize) {
        // Stored before display, so the view reflects a size the service already holds.
        mSettingsService.setDefaultTextSize(defaultTextSize);
        displayTextSize(defaultTextSize);
    }

    private void displayTextSize(DefaultTextSize defaultTextSize) {
        mView.updateButtonSelection(defaultTextSize);
        mView.updatePreviewTextSize(defaultTextSize);
    }

    public void setView(TextSizeSettingsMVP.View view) {
        this.mView = view;
    }
}
