package com.tv5.afrique.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationHelper {

    /**
     * Country code of the last successful lookup, kept for the process. Null until a lookup
     * succeeds or after a reset.
     */
    private static String sLastKnownCountryCode;

    /**
     * Country code (e.g. "SN") of the device's last known location, resolved by the Geocoder.
     * The caller must hold the location permission. Returns null when no provider has a location
     * or the Geocoder finds no address; the last known code is then left unchanged.
     */
    @SuppressLint("MissingPermission")
    public static String retrieveCountryCode(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        for (String provider : locationManager.getProviders(true)) {
            Location providerLocation = locationManager.getLastKnownLocation(provider);
            // The most recent fix of all enabled providers is used.
            if (providerLocation != null && (location == null || providerLocation.getTime() > location.getTime())) {
                location = providerLocation;
            }
        }
        if (location == null) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getCountryCode() != null) {
                sLastKnownCountryCode = addresses.get(0).getCountryCode();
                return sLastKnownCountryCode;
            }
        } catch (IOException e) {
            // No network or no geocoder service: the country stays unknown.
        }
        return null;
    }

    public static String getLastKnownCountryCode() {
        return sLastKnownCountryCode;
    }

    public static void resetLastKnownCountryCode() {
        sLastKnownCountryCode = null;
    }
}
