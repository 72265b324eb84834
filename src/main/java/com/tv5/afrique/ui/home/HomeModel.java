/*
 * Answers the home presenter's location questions by reading and writing LocationRepository and
 * SettingsService.
 */
package com.tv5.afrique.ui.home;

import com.tv5.afrique.helper.logger.Loggers;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.repository.location.LocationRepository;

public class HomeModel implements HomeMVP.Model {
    SettingsService mSettingsService;
    LocationRepository mLocationRepository;
    Loggers mLoggers;

    public HomeModel(SettingsService mSettingsService, LocationRepository mLocationRepository, Loggers loggers) {
        this.mSettingsService = mSettingsService;
        this.mLocationRepository = mLocationRepository;
        this.mLoggers = loggers;
    }

    /**
     * Returns true while the repository's asked flag is false; onLocationAsked sets that flag to
     * true, which flips this result.
     */
    @Override
    public boolean shouldAskLocationPermission() {
        return !mLocationRepository.isLocationAsked();
    }

    @Override
    public void onLocationAsked() {
        mLocationRepository.setLocationAsked(true);
    }

    /**
     * Validation is delegated entirely to the repository; the model adds no null or format checks
     * of its own.
     */
    @Override
    public boolean isCountryCodeValid(String countryCode) {
        return mLocationRepository.isCountryCodeValid(countryCode);
    }

    @Override
    public boolean isLocationPermitted() {
        return mSettingsService.isLocationPermitted();
    }
}
