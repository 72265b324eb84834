/*
 * Model that answers whether notifying is permitted by delegating straight to the SettingsService
 * given at construction.
 */
package com.tv5.afrique.ui.base;

import com.tv5.afrique.model.service.SettingsService;

public class BaseActivityModel implements BaseActivityMVP.Model {

    private SettingsService mSettingsService;

    public BaseActivityModel(SettingsService settingsService) {
        mSettingsService = settingsService;
    }

    @Override
    public Boolean isNoifyingPermitted() {
        return mSettingsService.isNotifyingPermitted();
    }
}
