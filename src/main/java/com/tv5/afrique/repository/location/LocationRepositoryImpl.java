/*
 * Answers two questions: whether the location prompt has already been shown, which is stored
 * through PreferencesHelper, and whether a country code is in the authorized list. That list is
 * read once from the authorized_countries string array in the constructor and kept in a set, so
 * later changes to the resources are not seen by an existing instance. The country check
 * upper-cases its input before looking it up, so the array entries must be upper-case to ever
 * match.
 */
package com.tv5.afrique.repository.location;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.collection.ArraySet;

import com.raizlabs.android.dbflow.StringUtils;
import com.tv5.afrique.R;
import com.tv5.afrique.helper.PreferencesHelper;

import java.util.Arrays;
import java.util.Locale;
import java.util.Set;

public class LocationRepositoryImpl implements LocationRepository {

    private Context mContext;
    private Set<String> mCountrySet;

    public LocationRepositoryImpl(Context context) {
        mContext=context;
        String[] countries=mContext.getResources().getStringArray(R.array.authorized_countries);
        mCountrySet=new ArraySet<>(Arrays.asList(countries));
    }

    @Override
    public boolean isLocationAsked() {
        return PreferencesHelper.isLocationAsked(mContext);
    }

    @Override
    public void setLocationAsked(boolean isLocationAsked) {
        PreferencesHelper.saveIsLocationAsked(mContext, isLocationAsked);
    }

    @Override
    public boolean isCountryCodeValid(@Nullable String countryCode) {
        if (StringUtils.isNullOrEmpty(countryCode)) {
            return false;
        }

        // Locale.ROOT makes the upper-casing independent of the device language, so "fr" always
        // becomes "FR" before the set lookup; null and "" return false above.
        return mCountrySet.contains(countryCode.toUpperCase(Locale.ROOT));
    }
}
