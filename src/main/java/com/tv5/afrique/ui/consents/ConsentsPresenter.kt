/*
 * Keeps the consent choices in memory while the screen is open, setting one flag per toggle
 * callback. It saves all of them through the model only on validation, and skips the screen when
 * consents were already displayed.
 */
package com.tv5.afrique.ui.consents

import android.content.Context

import com.tv5.afrique.helper.PreferencesHelper
import com.tv5.afrique.model.PermissionsSettings
import com.tv5.afrique.root.TV5Application

class ConsentsPresenter(val context: Context, val model: ConsentsMVP.Model) : ConsentsMVP.Presenter {

    /**
     * All four flags start false. getPermissions returns this same instance, which the activity's
     * listeners compare against.
     */
    private val permissions: PermissionsSettings = PermissionsSettings(false, false, false, false)
    private var view: ConsentsMVP.View? = null

    override fun getPermissions() = permissions

    override fun onCreate(context: Context) {
        if (PreferencesHelper.wereConsentsDisplayed(context)) {
            // With no view attached, the safe call does nothing.
            view?.goForward()
        }
    }

    override fun onGeolocToggled(value: Boolean) {
        permissions.geolocationEnabled = value
    }

    override fun onGeneralNotificationsToggled(value: Boolean) {
        permissions.generalNotificationsEnabled = value
    }

    override fun onNewsNotificationsToggled(value: Boolean) {
        permissions.newsNotificationsEnabled = value
    }

    override fun onProgramsNotificationsToggled(value: Boolean) {
        permissions.programsNotificationsEnabled = value
    }

    /**
     * Saves the flags, updates accepted vendors, marks consents as displayed, then navigates.
     * After this, a later onCreate goes forward at once.
     */
    override fun onValidateClicked(context: Context) {
        model.savePermissions(permissions)
        TV5Application.getApplication().updateAcceptedVendors()
        PreferencesHelper.setConsentsDisplayed(context)
        view?.goForward()
    }

    override fun setView(view: ConsentsMVP.View) {
        this.view = view
    }

    override fun dispose() {
    }

    override fun detachView() {
        this.view = null
    }
}
