/*
 * Copies the four consent flags onto SettingsService properties and reads back the general
 * notification flag.
 */
package com.tv5.afrique.ui.consents

import com.tv5.afrique.model.PermissionsSettings
import com.tv5.afrique.model.service.SettingsService

class ConsentsModel(private val settingsService: SettingsService) : ConsentsMVP.Model {

    /**
     * News maps to notificationInformation and programs to notificationPrograms; the other two map
     * by name.
     */
    override fun savePermissions(permissions: PermissionsSettings) {
        settingsService.isLocationPermitted = permissions.geolocationEnabled
        settingsService.isNotifyingPermitted = permissions.generalNotificationsEnabled
        settingsService.notificationInformation = permissions.newsNotificationsEnabled
        settingsService.notificationPrograms = permissions.programsNotificationsEnabled
    }

    override fun isNotificationPermissionGranted(): Boolean = settingsService.isNotifyingPermitted

}
