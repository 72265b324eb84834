package com.tv5.afrique.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.tv5.afrique.AppDriver;
import com.tv5.afrique.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavigateTest {

  @Test
  public void debug() {
    AppDriver.placeIn(14.69, -17.44, "SN");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.INTERNET);
    AppDriver driver = new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    android.location.LocationManager lm = (android.location.LocationManager) driver.current().getSystemService(android.content.Context.LOCATION_SERVICE);
    System.out.println("P " + lm.getProviders(true) + " " + lm.getLastKnownLocation("gps"));
    try { System.out.println("G " + new android.location.Geocoder(driver.current(), java.util.Locale.getDefault()).getFromLocation(1, 1, 1)); } catch (Exception e) { e.printStackTrace(); }
    System.out.println("CC " + com.tv5.afrique.helper.LocationHelper.retrieveCountryCode(driver.current()));
    System.out.println(driver.texts());
    driver.tap("Menu");
    System.out.println(driver.texts());
  }
}
