package com.tv5.afrique.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tv5.afrique.AppDriver;
import com.tv5.afrique.helper.LocationHelper;
import com.tv5.afrique.root.TV5Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The TV schedule and a programme's details (J22, J23), from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScheduleTest {

  private static AppDriver home() {
    return new AppDriver().start().tap("Tout accepter").tap("Accepter").waitMs(60000).tap("Autoriser");
  }

  @Test
  public void scheduleOpensOnTodayAndGoesLive() throws Exception {
    AppDriver driver = home();
    android.location.LocationManager lm = (android.location.LocationManager) driver.current().getSystemService(android.content.Context.LOCATION_SERVICE);
    System.out.println("DEBUG providers=" + lm.getProviders(true) + " last=" + lm.getLastKnownLocation("gps"));
    try {
      System.out.println("DEBUG geo=" + new android.location.Geocoder(driver.current(), java.util.Locale.getDefault()).getFromLocation(14.69, -17.44, 1));
    } catch (Exception e) { e.printStackTrace(); }
    System.out.println("DEBUG country=" + LocationHelper.retrieveCountryCode(driver.current())
        + " valid=" + TV5Application.getComponent().geolocManager().isLocationValid());
    driver.tap("Menu");
    try { for (int i = 0; i < 3; i++) { driver.screenshot(new java.io.File("target/schedule-drawer.png")); driver.waitMs(300);} } catch (Exception e) { throw new RuntimeException(e); }
    java.util.List<String> t = driver.texts();
    System.out.println("DEBUG " + t.subList(Math.max(0, t.size() - 20), t.size()) + " find=" + driver.find("Menu"));
    androidx.drawerlayout.widget.DrawerLayout dl = driver.current().findViewById(com.tv5.afrique.R.id.drawer);
    System.out.println("DEBUG open=" + dl.isDrawerOpen(android.view.Gravity.START));
    driver.tap("Programmes TV");
    System.out.println("DEBUG " + driver.current().getClass() + driver.texts());
    driver.tap("Direct");
    System.out.println("DEBUG " + driver.current().getClass() + driver.texts());
    driver.back();
    driver.tap("Revoir");
    System.out.println("DEBUG " + driver.current().getClass() + driver.texts());
  }
}
