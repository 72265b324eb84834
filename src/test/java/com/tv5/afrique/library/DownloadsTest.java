package com.tv5.afrique.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.liulishuo.filedownloader.FileDownloader;
import com.tv5.afrique.AppDriver;
import com.tv5.afrique.model.Download;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.ui.fullscreen_video.FullscreenVideoActivity;
import com.tv5.afrique.ui.home.HomeActivity;
import com.tv5.afrique.ui.movie.MovieActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** Downloads: the movie's download dialog, then the downloads screen. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {

  private static final String WIFI_ONLY =
      "Téléchargement possible en Wi-Fi uniquement (voir les paramètres)";
  private static final String STORAGE_FULL = "Espace de stockage insuffisant";

  @Before
  public void setUp() {
    // What the phone grants at install time (the downloader checks it) and its free storage.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.ACCESS_NETWORK_STATE);
    AppDriver.giveStorage(1L << 30);
    // A new app process: the downloader's service connection left by an earlier test goes.
    if (FileDownloader.getImpl().isServiceConnected()) {
      FileDownloader.getImpl().unBindService();
    }
  }

  /** A downloadable movie's screen, as the app's lists open it. */
  private static AppDriver movie(String videoId) {
    return new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(),
        MovieActivity.class).putExtra("ARG_ITEM", videoId));
  }

  /** The movie's download button, the last (lowest) quality as chosen, then Télécharger. */
  private static AppDriver download(String videoId) {
    AppDriver driver = movie(videoId).tap("download");
    assertTrue(driver.texts().containsAll(java.util.Arrays.asList(
        "Haute qualité", "Qualité moyenne", "Basse qualité", "Télécharger")));
    return driver.tap("Télécharger");
  }

  /** The downloads screen from the home screen's drawer. */
  private static AppDriver downloadsScreen(AppDriver driver) {
    return driver.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class))
        .tap("navigation").tap("Mes téléchargements");
  }

  /** Lets time pass as the user waits, until the condition holds; at most 30 seconds. */
  private static void waitUntil(AppDriver driver, java.util.function.BooleanSupplier condition) {
    for (int i = 0; i < 30 && !condition.getAsBoolean(); i++) {
      driver.waitMs(1000);
    }
    assertTrue(condition.getAsBoolean());
  }

  private static int progress(AppDriver driver) {
    return ((android.widget.ProgressBar) driver.find("download_progress")).getProgress();
  }

  /**
   * While a download runs: the downloads screen follows its progress; paused, the
   * progress stays; resumed, the server's low-quality file completes where the app keeps it and
   * the movie screen offers it. A second download stopped while it runs leaves no row nor file.
   */
  @Test
  public void runningDownloadPausesResumesCompletesOrStops() {
    // A slow network, so that the download is still running on the downloads screen.
    System.setProperty("contentserver.pace", String.valueOf(16 * 1024));
    AppDriver driver = downloadsScreen(download("1001"));
    waitUntil(driver, () -> driver.texts().stream().anyMatch(text -> text.startsWith("Temps restant")));
    driver.tap("pause_download");
    assertTrue(driver.texts().contains("En pause"));
    int paused = progress(driver);
    assertTrue(paused > 0 && paused < 100);
    assertEquals(paused, progress(driver.waitMs(2000)));
    assertTrue(Download.getDownloadById("1001").isDownloadPaused());

    System.clearProperty("contentserver.pace");
    driver.tap("play_download");
    waitUntil(driver, () -> Download.getDownloadById("1001").isDownloadingDone());
    Download download = Download.getDownloadById("1001");
    assertTrue(download.isDownloadingDone());
    assertFalse(download.isInErrorState());
    assertTrue(download.getDownloadUrl().contains("/files/1001_200k.mp4?dltkn="));
    File file = new File(download.getFileLocalUrl());
    assertTrue(file.getPath().endsWith("/files/downloads/1001_le_voyage_de_kemi.mp4"));
    assertEquals(400 * 1024, file.length());
    assertTrue(movie("1001").find("downloaded").isShown());

    System.setProperty("contentserver.pace", String.valueOf(16 * 1024));
    downloadsScreen(download("1003")).tap("delete").tap("Oui");
    System.clearProperty("contentserver.pace");
    assertEquals(null, Download.getDownloadById("1003"));
    assertEquals(java.util.List.of(file.getName()), java.util.List.of(file.getParentFile().list()));
  }

  /**
   * The download dialog's checks: with Wi-Fi only on, a mobile connection shows the Wi-Fi error
   * and blocks the download; with too little room for the chosen quality the storage error blocks
   * it too.
   */
  @Test
  public void wifiOnlyAndStorageCheckBlockTheDownload() {
    AppDriver driver = movie("1001").network("mobile");
    driver.tap("download");
    assertTrue(driver.texts().contains(WIFI_ONLY));
    driver.tap("Télécharger");
    assertTrue(driver.texts().contains(WIFI_ONLY));
    assertEquals(null, Download.getDownloadById("1001"));
    driver.tap("Annuler");

    driver.network(true);
    AppDriver.giveStorage(1024 * 1024);
    driver.tap("download");
    assertFalse(driver.texts().contains(STORAGE_FULL));
    driver.tap("Haute qualité");
    assertTrue(driver.texts().contains(STORAGE_FULL));
    driver.tap("Télécharger");
    assertEquals(null, Download.getDownloadById("1001"));
    driver.tap("Basse qualité");
    assertFalse(driver.texts().contains(STORAGE_FULL));
  }

  /**
   * The downloads screen lists a finished download, plays its local file in the fullscreen
   * player, and the toolbar's selection deletes the row and the file.
   */
  @Test
  public void downloadsScreenPlaysOfflineAndDeletesTheSelection() throws Exception {
    // A finished download, as the downloader leaves it: its row and its file.
    AppDriver.startServer();
    Video video = TV5Application.getComponent().videoRepository().getVideoResponse("1001")
        .blockingGet().toVideo();
    video.setVideoType(VideoType.VIDEO);
    File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "downloads/1001.mp4");
    file.getParentFile().mkdirs();
    java.nio.file.Files.write(file.toPath(), new byte[12 * 1024]);
    Download row = video.toDownload(12 * 1024, video.getDuration(), file.getPath(), "");
    row.setDownloadingDone(true);
    row.save();

    AppDriver driver = new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(),
        HomeActivity.class)).tap("Autoriser").tap("navigation").tap("Mes téléchargements");
    assertTrue(driver.texts().contains("Le Voyage de Kemi"));
    driver.tap("right_view").tap("Le Voyage de Kemi").tap("multiple_selection_delete").tap("Non");
    assertEquals(1, Download.getAllDownloads().size());

    driver.tap("multiple_selection_close").touch("Le Voyage de Kemi");
    assertTrue(driver.current() instanceof FullscreenVideoActivity);
    Download playing = driver.current().getIntent().getParcelableExtra("ARG_INTENT_PARCELABLE");
    assertEquals(file.getPath(), playing.getVideoUri(false));

    driver.back().tap("right_view").tap("Le Voyage de Kemi").tap("multiple_selection_delete").tap("Oui");
    assertTrue(driver.texts().contains("Aucun téléchargement"));
    assertTrue(Download.getAllDownloads().isEmpty());
    assertFalse(file.exists());
  }
}
