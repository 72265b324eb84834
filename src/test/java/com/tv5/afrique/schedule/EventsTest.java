/*
 * Robolectric tests with native graphics that go from the app's first start to the events list
 * through Home.menu. They check the order of highlighted events, other events and partners by the
 * index of each title in the on-screen texts. Events and partners that lead outside the app are
 * checked through the last intent the driver recorded. An event's own page is checked for its
 * summary text, the HTML it loads into its web view, its visible media and its share text.
 * lastExternal reads the most recent intent recorded in externalIntents.
 */
package com.tv5.afrique.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.tv5.afrique.AppDriver;
import com.tv5.afrique.R;
import com.tv5.afrique.ui.event_detail.EventDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Events and partners, and an event's page, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EventsTest {

  @Test
  public void eventsListHighlightedOthersAndPartnersAndLeaveForExternalOnes() {
    // Home.menu runs the first-run screens, the wait and the location prompt before opening this
    // drawer entry.
    AppDriver driver = Home.menu("Événements");
    List<String> texts = driver.texts();
    // Highlighted first, then the others, then the partners.
    assertTrue(texts.toString(), texts.indexOf("FESPACO 2027") < texts.indexOf("Salon du livre de Yaoundé"));
    assertTrue(texts.toString(), texts.indexOf("Salon du livre de Yaoundé") < texts.indexOf("Dak'Art"));

    // An event tapped here leaves the app, and the recorded intent's data is the event's page URL.
    driver.tap("Marathon de Kigali");
    assertEquals("http://localhost:8089/pages/marathon", lastExternal(driver).getDataString());
    driver.tap("FEMUA");
    assertEquals("http://localhost:8089/pages/partner/3", lastExternal(driver).getDataString());
  }

  @Test
  public void eventPageShowsItsTextMediaAndShares() {
    AppDriver driver = Home.menu("Événements").tap("FESPACO 2027");
    assertTrue(driver.current() instanceof EventDetailActivity);
    assertTrue(driver.texts().toString(), driver.texts().contains("Le festival panafricain du cinéma fête le septième art africain."));
    // The body is HTML loaded with a base URL, not text views, so its content is read from the
    // shadow's last loadDataWithBaseURL call.
    WebView body = driver.current().findViewById(R.id.web_view);
    assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("diffuse les cérémonies en direct"));
    assertEquals(View.VISIBLE, driver.current().findViewById(R.id.media).getVisibility());

    driver.tap("menu_item_share");
    // Share sends a chooser, and the intent it wraps under EXTRA_INTENT holds the text with the
    // event's page URL.
    Intent sent = lastExternal(driver).getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("http://localhost:8089/pages/event/1"));
  }

  /**
   * The latest intent the app sent out; it throws when none was recorded.
   */
  private static Intent lastExternal(AppDriver driver) {
    return driver.externalIntents.get(driver.externalIntents.size() - 1);
  }
}
