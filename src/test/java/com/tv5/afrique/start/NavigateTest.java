package com.tv5.afrique.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.tv5.afrique.AppDriver;
import com.tv5.afrique.R;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.ui.home.HomeActivity;
import com.tv5.afrique.ui.home_info_feed.HomeInfoFeedFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home screen's drawer, its location-dependent entries, and back twice to quit. */
@RunWith(RobolectricTestRunner.class)
public class NavigateTest {

  private static AppDriver openHome(boolean locationPermitted) {
    Application app = RuntimeEnvironment.getApplication();
    new SettingsService(app).setLocationPermitted(locationPermitted);
    return new AppDriver().open(new Intent(app, HomeActivity.class));
  }

  @Test
  public void theDrawerOpensASection() {
    AppDriver driver = openHome(true);
    // Location was allowed at first run: home asks for the permission, then checks the country.
    driver.tap("Autoriser").tap("Menu");
    assertTrue(driver.texts().contains("Programmes TV"));
    driver.tap("Info");

    FragmentActivity home = (FragmentActivity) driver.current();
    assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.container)
        instanceof HomeInfoFeedFragment);
    assertEquals("Info", driver.texts().get(0));
    // Two backs in a row leave the app.
    driver.back().back();
    assertTrue(driver.finished());
  }

  @Test
  public void outsideTheServedCountriesTheScheduleStaysHiddenAndSlowBacksStay()
      throws InterruptedException {
    AppDriver.placeIn(48.85, 2.35, "FR");
    AppDriver driver = openHome(false);
    driver.tap("Refuser").tap("Menu");
    assertFalse(driver.texts().contains("Programmes TV"));
    // The two backs' window is read on the wall clock.
    driver.back();
    Thread.sleep(2100);
    driver.back();
    assertFalse(driver.finished());
  }
}
