/*
 * Contracts for the consents screen: the view forwards switch changes to the presenter, which
 * saves through the model on validation and then tells the view to go forward.
 */
package com.tv5.afrique.ui.consents

import android.content.Context

import com.tv5.afrique.model.PermissionsSettings
import com.tv5.afrique.ui.base.BaseMVP

interface ConsentsMVP {

    interface View : BaseMVP.View {
        fun goForward()
    }

    interface Model {
        fun isNotificationPermissionGranted(): Boolean
        fun savePermissions(permissions: PermissionsSettings)
    }

    interface Presenter : BaseMVP.Presenter<View> {
        fun getPermissions(): PermissionsSettings
        fun onCreate(context: Context)
        fun onValidateClicked(context: Context)
        fun onGeolocToggled(value: Boolean)
        fun onGeneralNotificationsToggled(value: Boolean)
        fun onNewsNotificationsToggled(value: Boolean)
        fun onProgramsNotificationsToggled(value: Boolean)
    }

}
