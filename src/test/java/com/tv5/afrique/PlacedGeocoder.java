package com.tv5.afrique;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Every Geocoder the app builds answers with the address AppDriver.placeIn gave the phone
 * (Robolectric's own shadow answers only on the instance it was told about). Named in
 * robolectric.properties.
 */
@Implements(Geocoder.class)
public class PlacedGeocoder {

  static final List<Address> sAddresses = new ArrayList<>();

  @Implementation
  protected static boolean isPresent() {
    return true;
  }

  @Implementation
  protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
    return new ArrayList<>(sAddresses.subList(0, Math.min(maxResults, sAddresses.size())));
  }
}
