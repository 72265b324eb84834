/*
 * Covers the first-run permissions screen that a fresh start shows: the tests tap its switches and
 * validate. The saved choices are then read through a new SettingsService and through
 * PreferencesHelper. Validating moves on to ConsentActivity and records that the permissions
 * screen was shown. That is why a second AppDriver started afterwards opens ConsentActivity
 * straight away. The second test checks how the child notification switches and the main switch
 * drive each other, and that "Tout accepter" saves every permission.
 */
package com.tv5.afrique.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tv5.afrique.AppDriver;
import com.tv5.afrique.helper.PreferencesHelper;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.ui.consent.ConsentActivity;
import com.tv5.afrique.ui.consents.ConsentsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first-run permissions screen saves the switches' choices, and later starts skip it. */
@RunWith(RobolectricTestRunner.class)
public class FirstRunPermissionsTest {

  @Test
  public void choicesAreSavedAndTheNextStartSkipsTheScreen() {
    Application app = RuntimeEnvironment.getApplication();
    AppDriver driver = new AppDriver().start();
    // With no saved flag, the start opens the permissions screen.
    assertEquals(ConsentsActivity.class, driver.current().getClass());

    // The news switch alone turns the main switch on, but not the programmes switch.
    driver.tap("geoloc_switch").tap("notifications_news_switch").tap("validateButton");

    SettingsService settings = new SettingsService(app);
    // The location switch is saved as location permitted.
    assertTrue(settings.isLocationPermitted());
    assertTrue(settings.isNotifyingPermitted());
    assertTrue(settings.getNotificationInformation());
    assertFalse(settings.getNotificationPrograms());
    // This flag is what the next start reads to skip the screen.
    assertTrue(PreferencesHelper.wereConsentsDisplayed(app));
    assertEquals(ConsentActivity.class, driver.current().getClass());

    // A second start over the same saved state goes straight to the consent screen.
    AppDriver next = new AppDriver().start();
    assertEquals(ConsentActivity.class, next.current().getClass());
  }

  @Test
  public void childSwitchesDriveTheMainOneAndAcceptAllValidatesEverything() {
    Application app = RuntimeEnvironment.getApplication();
    AppDriver driver = new AppDriver().start();
    // Both children off turns the main switch off again; the main switch on turns both on.
    driver.tap("notifications_program_switch").tap("notifications_program_switch");
    assertFalse(((android.widget.CompoundButton) driver.find("notifications_main_switch")).isChecked());
    driver.tap("notifications_main_switch");
    assertTrue(((android.widget.CompoundButton) driver.find("notifications_news_switch")).isChecked());
    assertTrue(((android.widget.CompoundButton) driver.find("notifications_program_switch")).isChecked());
    // The main switch is turned off before "Tout accepter", which still saves every choice as
    // granted.
    driver.tap("notifications_main_switch").tap("Tout accepter");

    SettingsService settings = new SettingsService(app);
    assertTrue(settings.isLocationPermitted());
    assertTrue(settings.isNotifyingPermitted());
    assertTrue(settings.getNotificationInformation());
    assertTrue(settings.getNotificationPrograms());
    // Accepting all moves on to the consent screen just as validating does.
    assertEquals(ConsentActivity.class, driver.current().getClass());
  }
}
