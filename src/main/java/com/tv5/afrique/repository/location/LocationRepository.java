package com.tv5.afrique.repository.location;

import androidx.annotation.Nullable;

/**
 * Contract for the location-permission flag and for checking a country against the authorized
 * list.
 */
public interface LocationRepository {

    /**
     * Whether location has already been asked; the shown implementation persists this flag in
     * preferences.
     */
    boolean isLocationAsked();

    void setLocationAsked(boolean isLocationAsked);

    /**
     * True if the country code is in the list of the countries in which TV5 is available for streaming.
     * The list of the valid country code is in the string array authorized_countries.
     * @param countryCode The country code to check.
     * @return **true** if the country is valid, else **false**
     */
    boolean isCountryCodeValid(@Nullable String countryCode);
}
