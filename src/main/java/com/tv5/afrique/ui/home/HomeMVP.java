/*
 * Declares the View, Presenter and Model contracts of the home screen. The Presenter reacts to
 * permission results, country codes and deep-link Uris. It asks the Model about stored location
 * state, then calls View methods that request permissions, show or hide location-dependent views,
 * or open screens through the DeepLinkManager.
 */
package com.tv5.afrique.ui.home;

import android.net.Uri;

import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.home.deeplink.DeepLinkManager;

public interface HomeMVP {
    interface View extends BaseMVP.View {
        void checkLocationIsGrantedAndValid();
        void displayLocationDependentViews(boolean display);
        void askLocationPermission();
        void askOtherPermissions();

        void showDirectTV();
        void showDefaultFragment();
        DeepLinkManager getDeepLinkManager();
    }

    interface Presenter extends BaseMVP.Presenter<View> {
        void handleLocationPermission();
        void onLocationPermissionGranted(boolean isGranted);
        void onCountryCodeRetrieved(String countryCode);
        void manageDeepLink(Uri uri);
    }

    interface Model {
        boolean shouldAskLocationPermission();
        boolean isLocationPermitted();
        void onLocationAsked();
        boolean isCountryCodeValid(String countryCode);
    }
}
