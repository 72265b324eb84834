package com.tv5.afrique.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.tv5.afrique.AppDriver;
import com.tv5.afrique.helper.FirebaseMessagingServiceImpl;
import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Push messages and deep links, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class PushAndDeepLinkTest {

  @Test
  public void pushMessageAndTokenReachAirship() {
    // The app is started first so its start-up has run before the service is created and used.
    new AppDriver().start();
    FirebaseMessagingServiceImpl service = Robolectric.setupService(FirebaseMessagingServiceImpl.class);
    Bundle bundle = new Bundle();
    // A RemoteMessage is built from a plain Bundle: a message id plus an "alert" data entry, which
    // is then looked for on the Airship side.
    bundle.putString("google.message_id", "m-1");
    bundle.putString("alert", "Le Journal Afrique commence");
    RemoteMessage message = new RemoteMessage(bundle);
    service.onMessageReceived(message);
    service.onNewToken("token-1");
    PushManager push = UAirship.shared().getPushManager();
    List<RemoteMessage> received = push.getReceivedMessages();
    // Only the last received message is compared, so messages left from the app's start do not
    // matter.
    assertEquals("Le Journal Afrique commence", received.get(received.size() - 1).getData().get("alert"));
    assertEquals("token-1", push.getPushToken());
  }

  private final AppDriver mDriver = new AppDriver();

  /** Starts the app with the deep link and returns the screen it shows, with its texts. */
  private String open(String link) {
    mDriver.start(Uri.parse(link));
    // A List prints as "[a, b, ...]", giving strings such as "MovieActivity [Le Voyage de Kemi,
    // ...]".
    return mDriver.current().getClass().getSimpleName() + " " + mDriver.texts();
  }

  @Test
  public void eachDeepLinkOpensItsScreen() {
    assertTrue(open("afrique://hub/1").startsWith("HubArticlesActivity [Afrique, Toute l'actualité du continent"));
    assertTrue(open("afrique://article/101").startsWith(
        "ArticleDetailActivity [La salle plénière du sommet © la rédaction, Sommet de l'Union africaine"));
    // AFP articles open in a web view rather than the native article screen.
    assertTrue(open("afrique://article_AFP/102").startsWith("WebViewActivity"));
    // One that fails to load says so and offers a retry.
    assertTrue(open("afrique://article_AFP/999").startsWith(
        "WebViewActivity [Une erreur est survenue. Veuillez réessayer., Réessayer"));
    assertTrue(open("afrique://video/1001").startsWith("MovieActivity [Le Voyage de Kemi"));
    assertTrue(open("afrique://serie/501").startsWith("VideoSeriesActivity [Les Héritiers de Bamako, Saison 1 - Épisode 1"));
    // A season id selects that season, shown as "Saison 2"; adding an episode id selects that
    // episode within it.
    assertTrue(open("afrique://serie/501/season/5012").contains("Saison 2 - Épisode 1"));
    assertTrue(open("afrique://serie/501/season/5012/episode/2005").contains("Saison 2 - Épisode 2"));
    // A season the series no longer has falls back to its first.
    assertTrue(open("afrique://serie/501/season/9999").contains("Saison 1 - Épisode 1"));
    // A magazine link and the jta_list link both open MagazineActivity, each with its own title.
    assertTrue(open("afrique://magazine/601").startsWith("MagazineActivity [Afrique Hebdo"));
    assertTrue(open("afrique://jta_list").startsWith("MagazineActivity [Le Journal Afrique"));
    assertTrue(open("afrique://playlist/21").startsWith("VideoRubricActivity [La sélection de la semaine"));
    assertTrue(open("afrique://video_rubric/11").startsWith("VideoRubricActivity [Cinéma"));
    // The two home links open HomeActivity on different sections, told apart by their first text.
    assertTrue(open("afrique://home_video").startsWith("HomeActivity [Vidéos"));
    assertTrue(open("afrique://home_information").startsWith("HomeActivity [Info"));
    // An unknown form, or one without a host, opens the home feed.
    assertTrue(open("afrique://unknown/1").startsWith("HomeActivity [À la une"));
    assertTrue(open("afrique:/video/1001").startsWith("HomeActivity [À la une"));
    // Where the location allows it, the live TV link opens live TV.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    // The permission is granted on the shared application just before this link, after all the
    // other links have been opened.
    assertTrue(open("afrique://direct_tv").startsWith("LiveActivity"));
  }
}
