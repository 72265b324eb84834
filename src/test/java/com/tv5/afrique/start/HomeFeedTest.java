/*
 * Opens the home screen with fine location granted and checks that texts from each home section
 * and the live-programmes list appear. The texts are read once right after opening, so every check
 * runs against the same snapshot.
 */
package com.tv5.afrique.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.AppDriver;
import com.tv5.afrique.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/** The home feed shows what the server serves. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

  @Test
  public void theHomeFeedShowsTheServersItems() {
    Application app = RuntimeEnvironment.getApplication();
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    AppDriver driver = new AppDriver().open(new Intent(app, HomeActivity.class));
    List<String> texts = driver.texts();
    // Carousel, articles, TV news, video genres and their series, today's programmes (the starred
    // one, then what airs from now on).
    assertTrue(texts.contains("SÉRIES"));
    assertTrue(texts.contains("CAN : les Lions de la Teranga qualifiés pour les demi-finales"));
    assertTrue(texts.contains("Le journal afrique - édition du soir"));
    assertTrue(texts.contains("Drames"));
    assertTrue(texts.contains("Les Héritiers de Bamako"));
    // find is used only as a presence check on the starred programme's view.
    assertNotNull(driver.find("program_starred_item"));
    // The live list only has to be non-empty, since what airs from now on changes with the time of
    // day.
    assertTrue(((RecyclerView) driver.find("recycler_live")).getAdapter().getItemCount() > 0);
  }
}
