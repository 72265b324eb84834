package com.tv5.afrique.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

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
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

/** Downloads (J26, J27): the movie's download dialog, then the downloads screen. */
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

  /** The downloadable movie's screen, as the app's lists open it. */
  private static AppDriver movie() {
    return new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(),
        MovieActivity.class).putExtra("ARG_ITEM", "1001"));
  }

  /** The movie's download button, the last (lowest) quality as chosen, then Télécharger. */
  private static AppDriver downloadMovie() {
    AppDriver driver = movie().tap("download");
    assertTrue(driver.texts().containsAll(java.util.Arrays.asList(
        "Haute qualité", "Qualité moyenne", "Basse qualité", "Télécharger")));
    return driver.tap("Télécharger").waitMs(3000);
  }

  /**
   * J26: the download writes the server's low-quality file to the app's storage, its row
   * following.
   */
  @Test
  public void downloadWritesTheServersFileAndItsRow() {
    AppDriver driver = downloadMovie();
    Download download = Download.getDownloadById("1001");
    assertTrue(download.isDownloadingDone());
    assertFalse(download.isInErrorState());
    assertTrue(download.getDownloadUrl().contains("/files/1001_200k.mp4?dltkn="));
    File file = new File(download.getFileLocalUrl());
    assertTrue(file.getPath().endsWith("/files/downloads/1001_le_voyage_de_kemi.mp4"));
    assertEquals(12 * 1024, file.length());
    // The movie screen now offers the downloaded copy.
    assertTrue(driver.find("downloaded").isShown());
  }

  /**
   * J26's checks: with Wi-Fi only on, a mobile connection shows the Wi-Fi error and blocks the
   * download; with too little room for the chosen quality the storage error blocks it too.
   */
  @Test
  public void wifiOnlyAndStorageCheckBlockTheDownload() {
    AppDriver driver = movie();
    ConnectivityManager manager = (ConnectivityManager)
        RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
        NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
        NetworkInfo.State.CONNECTED));
    driver.tap("download");
    assertTrue(driver.texts().contains(WIFI_ONLY));
    driver.tap("Télécharger");
    assertTrue(driver.texts().contains(WIFI_ONLY));
    assertEquals(null, Download.getDownloadById("1001"));
    driver.tap("Annuler");

    driver.network(true);
    AppDriver.giveStorage(40 * 1024);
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
   * J27: the downloads screen lists a finished download, plays its local file in the fullscreen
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
        HomeActivity.class)).tap("navigation").tap("Mes téléchargements");
    assertTrue(driver.texts().contains("Le Voyage de Kemi"));
    driver.tap("right_view").tap("Le Voyage de Kemi").tap("multiple_selection_delete").tap("Non");
    assertEquals(1, Download.getAllDownloads().size());

    driver.tap("multiple_selection_close").touch("Le Voyage de Kemi");
    assertTrue(driver.current() instanceof FullscreenVideoActivity);
    Download playing = driver.current().getIntent().getParcelableExtra("ARG_INTENT_PARCELABLE");
    assertEquals(file.getPath(), playing.getVideoUri(false));

    driver.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class))
        .tap("navigation").tap("Mes téléchargements")
        .tap("right_view").tap("Le Voyage de Kemi").tap("multiple_selection_delete").tap("Oui");
    assertTrue(driver.texts().contains("Aucun téléchargement"));
    assertTrue(Download.getAllDownloads().isEmpty());
    assertFalse(file.exists());
  }
}
