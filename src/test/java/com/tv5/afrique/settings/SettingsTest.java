/*
 * Covers the settings screen's storage figures and switches, the switches' effect on saved
 * settings and Airship channel attributes, the text-size picker carried into article titles, and
 * the FAQ's list. mSettings reads the same stored preferences the screens write, so the assertions
 * check saved values after taps, not only view state. sp converts scale-independent sizes with the
 * app's display metrics so they compare with TextView sizes in pixels.
 */
package com.tv5.afrique.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.TypedValue;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tv5.afrique.AppDriver;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.ui.article_detail.ArticleDetailActivity;
import com.tv5.afrique.ui.faq.FaqActivity;
import com.tv5.afrique.ui.settings.SettingsActivity;
import com.urbanairship.UAirship;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

/** Settings, article text size and FAQ, on the screens the drawer opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

  /**
   * A separate SettingsService over the same application reads what the activities saved.
   */
  private final SettingsService mSettings = new SettingsService(RuntimeEnvironment.getApplication());

  private AppDriver openSettings() {
    return new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
  }

  @Test
  public void settingsReachSettingsServiceAndAirship() {
    // AppDriver's phone has 2 GB of storage, 1 GB of them free.
    AppDriver driver = openSettings();
    assertTrue(driver.texts().containsAll(List.of("1.0 GB", "2.0 GB", "Version 2.7")));
    // 1 GB used out of 2 GB gives 50 percent.
    assertEquals(50, ((ProgressBar) driver.find("used_storage_progress")).getProgress());
    assertTrue(((CompoundButton) driver.find("download_wifi_only_switch")).isChecked());

    // The information switch goes on, and the wifi-only switch, which starts checked, goes off.
    driver.tap("notification_information_switch").tap("download_wifi_only_switch");
    assertTrue(mSettings.getNotificationInformation());
    // One notification kind on is enough for notifying to count as permitted.
    assertTrue(mSettings.isNotifyingPermitted());
    assertFalse(mSettings.getDownloadOnlyWifi());
    Map<String, String> attributes = UAirship.shared().getChannel().getAttributes();
    // The channel stores the switches as the strings "true" and "false".
    assertEquals("true", attributes.get("push_information"));
    assertEquals("false", attributes.get("IS_WIFI_ONLY"));

    driver.tap("geoloc_button");
    // The location button's intent is the first recorded; the feedback mail is the second, at
    // index 1.
    Intent location = driver.externalIntents.get(0);
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, location.getAction());
    assertEquals(Uri.parse("package:com.tv5.afrique"), location.getData());

    driver.tap("feedback");
    Intent mail = driver.externalIntents.get(1).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, mail.getAction());
    assertArrayEquals(new String[] {"contact@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    assertEquals("Mon avis sur l’application", mail.getStringExtra(Intent.EXTRA_SUBJECT));
  }

  @Test
  public void notifyingStaysPermittedWhileOneNotificationIsOn() {
    AppDriver driver = openSettings();
    // Information on, programmes on, information off: only the programmes switch is left on, which
    // keeps notifying permitted.
    driver.tap("notification_information_switch").tap("notification_programms_switch")
        .tap("notification_information_switch");
    assertTrue(mSettings.isNotifyingPermitted());
    driver.tap("notification_programms_switch");
    // Turning the last switch off withdraws the permission and writes "false" for the programmes
    // attribute.
    assertFalse(mSettings.isNotifyingPermitted());
    assertEquals("false", UAirship.shared().getChannel().getAttributes().get("push_programme"));
  }

  @Test
  public void chosenTextSizeIsKeptAndUsedByArticles() {
    AppDriver driver = openSettings().tap("text_size_button");
    assertTrue(driver.find("normal_text_button").isSelected());
    driver.tap("big_text_button");
    assertEquals(DefaultTextSize.BIG, mSettings.getDefaultTextSize());
    assertTrue(driver.find("big_text_button").isSelected());
    assertFalse(driver.find("normal_text_button").isSelected());
    // The big size shows the preview title at 24 sp; a small tolerance absorbs float rounding.
    assertEquals(sp(24), ((TextView) driver.find("preview_title")).getTextSize(), 0.01);

    driver.back();
    // Back returns to settings, and the article is started over it to show the saved size in use.
    ArticleDetailActivity.startActivity(driver.current(), "101");
    driver.settle();
    TextView title = (TextView) driver.find("Sommet de l'Union africaine : les chefs d'État réunis à Addis-Abeba");
    // In an article, the big size gives titles 30 sp.
    assertEquals(sp(30), title.getTextSize(), 0.01);
  }

  @Test
  public void faqOpensOneAnswerAtATime() {
    AppDriver driver = new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(), FaqActivity.class));
    assertTrue(driver.texts().containsAll(List.of("Comment regarder la chaîne en direct ?",
        "Comment télécharger une vidéo ?", "Comment ajouter un contenu à mes favoris ?",
        "Comment changer la taille du texte des articles ?")));
    // Tapping a question opens its answer below it.
    driver.tap("Comment télécharger une vidéo ?");
    // The answer's HTML shows as text.
    assertTrue(driver.texts().stream().anyMatch(text -> text.startsWith("Sur la page d’une vidéo")
        && text.endsWith("Retrouvez vos vidéos dans Mes téléchargements, même sans connexion.")));
    driver.tap("Comment ajouter un contenu à mes favoris ?");
    // Opening a second question closes the first answer.
    assertFalse(driver.texts().stream().anyMatch(text -> text.startsWith("Sur la page d’une vidéo")));
    // The text count is fixed with one answer open, so a second open answer would raise it.
    assertEquals(6, driver.texts().size());
  }

  private static float sp(int value) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
        RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
  }
}
