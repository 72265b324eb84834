package com.tv5.afrique.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;
import android.widget.ViewAnimator;

import com.atinternet.tracker.ATInternet;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.tv5.afrique.AppDriver;
import com.tv5.afrique.R;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.ui.home.HomeActivity;
import com.tv5.afrique.ui.live.LiveActivity;
import com.tv5.afrique.ui.movie.MovieActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** Live TV, a video's player (HLS, qualities, controls, fullscreen, preroll, tracking) and cast. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

  private static final String SERVER = "http://localhost:" + AppDriver.SERVER_PORT;

  private static Player player(AppDriver driver) {
    return ((PlayerView) driver.current().findViewById(R.id.player)).getPlayer();
  }

  private static String playing(AppDriver driver) {
    return player(driver).getCurrentMediaItem().playbackProperties.uri.toString();
  }

  /** Taps a player control, first tapping the video to bring the controls up when hidden. */
  private static void control(AppDriver driver, String name) {
    if (driver.find(name) == null) {
      driver.tap("player");
    }
    driver.tap(name);
  }

  /** Leaves the player with back, and gives the first AT Internet hit sent on the way out. */
  private static String stopHitOnLeaving(AppDriver driver) {
    List<String> hits = ATInternet.getInstance().getDefaultTracker().getSentHits();
    int before = hits.size();
    driver.back();
    return hits.get(before);
  }

  /** The live icon of home's programmes opens the live stream, with its token, in landscape. */
  @Test
  public void liveTvPlaysTheTokenisedStream() {
    new SettingsService(RuntimeEnvironment.getApplication()).setLocationPermitted(true);
    AppDriver driver = new AppDriver()
        .open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class))
        .tap("Autoriser").tap("icLive");
    assertTrue(driver.current() instanceof LiveActivity);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
        driver.current().getRequestedOrientation());
    assertTrue(playing(driver), playing(driver).matches(
        SERVER + "/live/master\\.m3u8\\?hdnea=st=\\d+~exp=\\d+~acl=/\\*~hmac=[0-9a-f]{64}"));
    // No preroll comes from the ad stand-in, so the stream goes on.
    assertTrue(player(driver).getPlayWhenReady());
    assertEquals(Player.STATE_BUFFERING, player(driver).getPlaybackState());
    assertEquals(View.INVISIBLE, driver.current().findViewById(R.id.media_route_button_container).getVisibility());
    // The stop hit carries the airing programme's start date (and "st" when it has subtitles).
    String stop = stopHitOnLeaving(driver);
    assertTrue(stop, stop.matches("stop:direct\\|\\d{4}_\\d{2}_\\d{2}\\|(st)?\\|pubable"));
    // Where the location allows live TV, the toolbar's live icon and the drawer's entry open it too.
    driver.tap("right_view");
    assertTrue(driver.current() instanceof LiveActivity);
    driver.back().tap("Menu").tap("Direct TV");
    assertTrue(driver.current() instanceof LiveActivity);
  }

  /** A video's HLS playlist plays after the preroll request, its qualities switch it. */
  @Test
  public void videoPlaysAndSwitchesQuality() {
    AppDriver driver = new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(),
        MovieActivity.class).putExtra("ARG_ITEM", "1001"));
    assertTrue(playing(driver), playing(driver).startsWith(SERVER + "/hls/1001/master.m3u8?hdnea=st="));
    assertFalse(player(driver).getPlayWhenReady());
    driver.tap("cover_play");
    assertTrue(player(driver).getPlayWhenReady());
    assertEquals(1, ((ViewAnimator) driver.current().findViewById(R.id.cover_switcher)).getDisplayedChild());

    control(driver, "quality_mini");
    assertTrue(driver.texts().containsAll(Arrays.asList("720p", "480p", "360p", "Auto")));
    driver.tap("360p");
    assertTrue(playing(driver), playing(driver).startsWith(SERVER + "/hls/1001/360/index.m3u8?hdnea=st="));
    assertFalse(driver.texts().contains("Auto"));

    control(driver, "go_fullscreen");
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, driver.current().getRequestedOrientation());
    // The phone turns to landscape as asked.
    assertEquals(Configuration.ORIENTATION_LANDSCAPE, driver.current().getResources().getConfiguration().orientation);
    assertTrue(driver.current().findViewById(R.id.exit_fullscreen).getVisibility() == View.VISIBLE);
    assertTrue(driver.current().findViewById(R.id.top_left_container).getVisibility() == View.VISIBLE);
    // The same player goes on in fullscreen.
    assertTrue(playing(driver).contains("/360/"));
    control(driver, "exit_fullscreen");
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, driver.current().getRequestedOrientation());
    assertEquals(Configuration.ORIENTATION_PORTRAIT, driver.current().getResources().getConfiguration().orientation);

    // A 95 minute film can carry ads: pubable.
    String stop = stopHitOnLeaving(driver);
    assertTrue(stop, stop.matches("stop:le_voyage_de_kemi\\|\\d{4}_\\d{2}_\\d{2}\\|\\|pubable"));
  }

  /** Without Google Play services the cast button stays hidden and playback stays local. */
  @Test
  public void castIsSkippedWithoutPlayServices() {
    AppDriver driver = new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(),
        MovieActivity.class).putExtra("ARG_ITEM", "1001"));
    driver.tap("cover_play");
    assertEquals(View.INVISIBLE, driver.current().findViewById(R.id.media_route_button_container).getVisibility());
    assertTrue(player(driver).getPlayWhenReady());
    // No Play services error dialog stands in the way.
    assertFalse(driver.texts().toString(), driver.texts().stream().anyMatch(t -> t.contains("Google Play")));
    assertNotNull(player(driver).getCurrentMediaItem());
  }

  /** A downloaded file plays from the phone; a file gone from it loads nothing. */
  @Test
  public void downloadedFilePlaysOffline() throws Exception {
    java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "1001.mp4");
    java.nio.file.Files.write(file.toPath(), new byte[1024]);
    com.tv5.afrique.model.Download download = new com.tv5.afrique.model.Download();
    download.setId("1001");
    download.setTitle("Le Voyage de Kemi");
    download.setDuration(60000);
    download.setFileLocalUrl(file.getPath());
    AppDriver driver = new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(),
        com.tv5.afrique.ui.fullscreen_video.FullscreenVideoActivity.class)
        .putExtra("ARG_INTENT_PARCELABLE", download));
    assertEquals(file.getPath(), playing(driver));
    assertTrue(player(driver).getPlayWhenReady());

    download.setFileLocalUrl(file.getPath() + ".gone");
    driver = new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(),
        com.tv5.afrique.ui.fullscreen_video.FullscreenVideoActivity.class)
        .putExtra("ARG_INTENT_PARCELABLE", download));
    assertEquals(null, player(driver).getCurrentMediaItem());
  }
}
