/*
 * Checks that the vendor consent answer reaches the saved settings, AT Internet's visitor mode and
 * Airship's push and privacy switches. The accept answer is given on the consent screen at first
 * run; the refuse answer is given later from the home drawer's privacy entry on the same driver,
 * overriding the first.
 */
package com.tv5.afrique.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.atinternet.tracker.Privacy;
import com.tv5.afrique.AppDriver;
import com.tv5.afrique.helper.PreferencesHelper;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.ui.consent.ConsentActivity;
import com.tv5.afrique.ui.home.HomeActivity;
import com.tv5.afrique.ui.interstitial.InterstitialActivity;
import com.urbanairship.UAirship;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The vendor consent reaches Airship and AT Internet, at first run and again from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class VendorConsentTest {

  @Test
  public void theConsentChoiceReachesTheVendorSwitches() {
    Application app = RuntimeEnvironment.getApplication();
    // Only the permissions-screen flag is set, so the start lands on the consent screen.
    PreferencesHelper.setConsentsDisplayed(app);
    AppDriver driver = new AppDriver().start();
    assertEquals(ConsentActivity.class, driver.current().getClass());
    driver.tap("Accepter");

    SettingsService settings = new SettingsService(app);
    assertTrue(settings.isDidomiSeen());
    assertTrue(settings.isATIAccepted());
    assertEquals(Privacy.VisitorMode.OptIn, Privacy.getVisitorMode());
    assertTrue(UAirship.shared().getPushManager().getUserNotificationsEnabled());
    // Any non-zero feature mask means at least one Airship feature is on.
    assertTrue(UAirship.shared().getPrivacyManager().getEnabledFeatures() != 0);
    assertEquals(InterstitialActivity.class, driver.current().getClass());

    // Home, as the interstitial opens it; its phone-state prompt, then the drawer's privacy entry.
    driver.open(new Intent(app, HomeActivity.class)).tap("Refuser").tap("Menu").tap("privacy");
    driver.tap("Refuser");

    assertFalse(new SettingsService(app).isATIAccepted());
    assertEquals(Privacy.VisitorMode.Exempt, Privacy.getVisitorMode());
    assertFalse(UAirship.shared().getPushManager().getUserNotificationsEnabled());
    // A zero mask means every Airship feature is off.
    assertEquals(0, UAirship.shared().getPrivacyManager().getEnabledFeatures());
    // Back home, without the first run's way on to the interstitial.
    assertEquals(HomeActivity.class, driver.current().getClass());
  }
}
