/*
 * Sets both consent flags beforehand so a start goes straight to the interstitial. The test then
 * polls until the interstitial gives way to the home screen, refuses home's prompt, and backs out
 * of the app.
 */
package com.tv5.afrique.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tv5.afrique.AppDriver;
import com.tv5.afrique.helper.PreferencesHelper;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.ui.home.HomeActivity;
import com.tv5.afrique.ui.interstitial.InterstitialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Once both consent screens were seen, the start shows the interstitial, then home. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

  @Test
  public void theAdFailsToLoadAndHomeFollows() {
    Application app = RuntimeEnvironment.getApplication();
    // With both flags set, the start skips both consent screens.
    PreferencesHelper.setConsentsDisplayed(app);
    new SettingsService(app).setDidomiSeen(true);
    AppDriver driver = new AppDriver().start();
    assertEquals(InterstitialActivity.class, driver.current().getClass());

    // Polls at most 90 times, 1000 ms each, and stops early once the interstitial has gone; if it
    // never leaves, the next assertion names the screen still showing.
    for (int i = 0; i < 90 && driver.current() instanceof InterstitialActivity; i++) {
      driver.waitMs(1000);
    }
    assertEquals(HomeActivity.class, driver.current().getClass());
    // The interstitial finished: after home's phone-state prompt, back twice leaves the app.
    driver.tap("Refuser").back().back();
    assertTrue(driver.finished());
  }
}
