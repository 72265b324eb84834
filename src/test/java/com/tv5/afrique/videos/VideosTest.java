/*
 * Drives the video section: reached from the home drawer, then through rubrics, search, sorting,
 * movie, series and magazine pages, a deep link and a failed search. The tall screen set by the
 * qualifier lets lists lay out more rows at once, so texts are found without scrolling. Helpers
 * read the driver's visible texts: assertShows checks presence, before checks order, and screen
 * names the current activity.
 */
package com.tv5.afrique.videos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tv5.afrique.AppDriver;
import com.tv5.afrique.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The video jobs, from the home screen's drawer entry "Vidéos". */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class VideosTest {

  /** The home screen, then the video home from the drawer. */
  private static AppDriver videoHome() {
    // Home first asks for a permission, answered "Autoriser", before the drawer's "Vidéos" entry
    // is tapped.
    return new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class))
        .tap("Autoriser").tap("Vidéos");
  }

  private static void assertShows(AppDriver driver, String... texts) {
    List<String> shown = driver.texts();
    for (String text : texts) {
      // The message lists all shown texts so a miss shows what was there instead.
      assertTrue(text + " not among " + shown, shown.contains(text));
    }
  }

  private static String screen(AppDriver driver) {
    return driver.current().getClass().getSimpleName();
  }

  /** Whether the first text comes before the second on the screen. */
  private static boolean before(AppDriver driver, String first, String second) {
    List<String> shown = driver.texts();
    // A missing text gives -1: with the first at index 2 and the second missing, 2 < -1 is false,
    // so an absent second text also fails.
    return shown.indexOf(first) >= 0 && shown.indexOf(first) < shown.indexOf(second);
  }

  @Test
  public void videoHomeShowsCarouselAndRubricsAndOpensOne() {
    AppDriver driver = videoHome();
    assertShows(driver, "Le Voyage de Kemi", "La sélection de la semaine", "Cinéma", "Musique",
        "Rythmes d'Abidjan", "Les plus populaires", "Les plus récentes", "Vidéos téléchargeables");
    // "Tout voir" opens the full list of the carousel's first rubric.
    driver.tap("Tout voir");
    assertEquals("VideoRubricActivity", screen(driver));
    assertShows(driver, "La sélection de la semaine", "Nouveau départ");
  }

  @Test
  public void searchSuggestsThenListsResultsThatOpen() {
    AppDriver driver = videoHome().tap("fabSearch");
    assertEquals("VideoSearchActivity", screen(driver));
    // A "Le " prefix brings suggestions that mix a movie title and an episode title.
    driver.type("video_search_input", "Le ");
    assertShows(driver, "Le Voyage de Kemi", "Le secret");
    driver.tap("Le secret");
    assertShows(driver, "Saison 1 - Épisode 2 - Le secret");
    // Picking an episode result opens its series on that episode.
    driver.tap("Saison 1 - Épisode 2 - Le secret");
    assertEquals("VideoSeriesActivity", screen(driver));
    assertShows(driver, "Les Héritiers de Bamako", "Saison 1 - Épisode 2");
  }

  @Test
  public void rubricIsSortedAsPicked() {
    AppDriver driver = videoHome().tap("Musique");
    assertEquals("VideoRubricActivity", screen(driver));
    assertShows(driver, "Musique", "Les plus récentes");
    // The rubric opens sorted by most recent, with Rythmes d'Abidjan first.
    assertTrue(before(driver, "Rythmes d'Abidjan", "Kinshasa en mouvement"));
    // The order already in force leaves the list as it is.
    driver.tap("sort_by").tap("Les plus récentes");
    assertTrue(before(driver, "Rythmes d'Abidjan", "Kinshasa en mouvement"));
    driver.tap("sort_by").tap("Les plus populaires");
    assertShows(driver, "Les plus populaires");
    // Sorting by popularity reverses the two titles' order.
    assertTrue(before(driver, "Kinshasa en mouvement", "Rythmes d'Abidjan"));
  }

  @Test
  public void movieShowsItsDetailsAndRelatedVideos() {
    AppDriver driver = videoHome().tap("Le Voyage de Kemi");
    assertEquals("MovieActivity", screen(driver));
    assertShows(driver, "Le Voyage de Kemi", "Une jeune femme traverse le continent pour retrouver son frère.",
        "Vous aimerez aussi", "Lumières de Dakar");
  }

  @Test
  public void seriesShowsSeasonsEpisodesAndMoreInformation() {
    AppDriver driver = videoHome().tap("Les Héritiers de Bamako");
    assertEquals("VideoSeriesActivity", screen(driver));
    assertShows(driver, "Saison 1 - Épisode 1", "1 - Le retour", "2 - Le secret", "3 - L'héritage");
    // Tapping "2" switches the episode list to the second season.
    driver.tap("2");
    assertShows(driver, "1 - Nouveau départ", "2 - La rivale");
    // The info button shows the selected episode's title and summary.
    driver.tap("info_right");
    assertShows(driver, "Nouveau départ", "Un an plus tard, Awa dirige l'entreprise familiale.");
  }

  @Test
  public void magazineShowsChaptersAndTheTvNewsItsEditions() {
    AppDriver driver = videoHome().tap("Afrique Hebdo");
    assertEquals("MagazineActivity", screen(driver));
    driver.tap("chapters_section");
    assertShows(driver, "Dernière édition", "Afrique Hebdo - les femmes entrepreneures", "Ouverture",
        "Reportage");
    // Back to the video home; the TV news entry opens MagazineActivity listing its past editions.
    driver.back().tap("Le Journal Afrique - édition du soir");
    assertEquals("MagazineActivity", screen(driver));
    assertShows(driver, "Le Journal Afrique", "Le Journal Afrique - édition de la veille");
  }

  @Test
  public void downloadableListShowsTheOrderItIsSortedBy() {
    // The downloadable videos come sorted by popularity until another order is picked.
    AppDriver driver = videoHome().tap("Vidéos téléchargeables");
    assertShows(driver, "Les plus populaires");
    // Popularity order puts the movie ahead of the magazine episode.
    assertTrue(before(driver, "Le Voyage de Kemi", "Afrique Hebdo - les femmes entrepreneures"));
    driver.tap("sort_by").tap("Les plus récentes");
    assertShows(driver, "Les plus récentes");
    // Most recent order puts the magazine episode first.
    assertTrue(before(driver, "Afrique Hebdo - les femmes entrepreneures", "Le Voyage de Kemi"));
  }

  @Test
  public void rubricOpenedByADeepLinkTakesItsTitleFromTheLoadedRubric() {
    // The deep link carries the id alone: the toolbar starts empty and the rubric names itself.
    AppDriver driver = new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(),
        HomeActivity.class).setData(android.net.Uri.parse("afrique://playlist/22")));
    assertEquals("VideoRubricActivity", screen(driver));
    assertShows(driver, "À télécharger", "Kinshasa en mouvement");
  }

  @Test
  public void searchThatFailsSaysSo() {
    AppDriver driver = videoHome().tap("fabSearch");
    driver.type("video_search_input", "Le ");
    // The network is cut before the suggestion is tapped, so the search request fails and a toast
    // appears, read among texts with a "toast: " prefix.
    driver.network(false).tap("Le secret");
    assertShows(driver, "toast: La recherche a échoué. Veuillez réessayer.");
  }
}
