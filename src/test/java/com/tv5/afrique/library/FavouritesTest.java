/*
 * Robolectric tests that drive the favourite feature through AppDriver, which keeps one app
 * session across every open and tap in a test. A detail screen is opened with an explicit intent
 * carrying the item id under "ARG_ITEM". Each tap of its favourite menu item toggles the entry.
 * After each tap, the test checks the saved rows through a fresh FavouriteRepository and the
 * confirmation text on screen. The second test first saves two favourites, then reaches the
 * favourites screen from home, deletes one entry through the selection mode, and opens the other.
 */
package com.tv5.afrique.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tv5.afrique.AppDriver;
import com.tv5.afrique.http.model.FavouriteEntry;
import com.tv5.afrique.http.model.FavouriteType;
import com.tv5.afrique.model.repository.FavouriteRepository;
import com.tv5.afrique.ui.article_detail.ArticleDetailActivity;
import com.tv5.afrique.ui.home.HomeActivity;
import com.tv5.afrique.ui.movie.MovieActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Favourites: the detail screens' favourite button and the favourites screen. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

  /**
   * The same string is the intent's id and the external id looked up in the repository, so the
   * saved entry can be found by it; the title is what that article carries.
   */
  private static final String ARTICLE = "103";
  private static final String ARTICLE_TITLE = "Climat : une conférence internationale s'ouvre à Nairobi";

  /**
   * The test class's only way to open a detail screen: the activity class picks the screen, and
   * the id goes under "ARG_ITEM".
   */
  private static Intent detail(Class<?> activity, String id) {
    return new Intent(RuntimeEnvironment.getApplication(), activity).putExtra("ARG_ITEM", id);
  }

  /** The article's favourite button saves its entry in the database, a second tap removes it. */
  @Test
  public void favouriteButtonSavesThenRemovesTheArticle() {
    AppDriver driver = new AppDriver().open(detail(ArticleDetailActivity.class, ARTICLE));
    driver.tap("menu_item_favourite");
    // Returns null when nothing is saved, so a tap that saved nothing fails here with a null
    // pointer rather than at an assertion.
    FavouriteEntry entry = new FavouriteRepository().getByExternalId(ARTICLE);
    assertEquals(ARTICLE_TITLE, entry.getTitle());
    assertEquals(FavouriteType.ARTICLE, entry.getFavouriteType());
    assertTrue(driver.texts().contains("Ajouté à vos favoris"));

    driver.tap("menu_item_favourite");
    // The second tap on the same screen removes the entry, so the lookup by the same id now
    // returns null.
    assertNull(new FavouriteRepository().getByExternalId(ARTICLE));
    assertTrue(driver.texts().contains("Retiré de vos favoris"));
  }

  /**
   * A movie and an article made favourites fall in the videos and articles tabs; an entry
   * opens its screen; the toolbar's selection deletes the chosen one only.
   */
  @Test
  public void favouritesScreenListsOpensAndDeletesTheSelection() {
    AppDriver driver = new AppDriver().open(detail(MovieActivity.class, "1001"));
    driver.tap("menu_item_favourite");
    // open returns the driver, so the article screen comes up in the same session after the movie
    // screen and both favourites share one database.
    driver.open(detail(ArticleDetailActivity.class, ARTICLE)).tap("menu_item_favourite");

    // Home first shows a prompt that must be accepted with "Autoriser" before the drawer's
    // "navigation" control and its "Mes favoris" entry can be reached.
    driver.open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class))
        .tap("Autoriser").tap("navigation").tap("Mes favoris");
    // The movie's title is visible before any tab is tapped, which shows the videos tab comes up
    // first; on failure, the message lists every text on screen.
    assertTrue(driver.texts().toString(), driver.texts().contains("Le Voyage de Kemi"));
    driver.tap("Articles");
    assertTrue(driver.texts().contains(ARTICLE_TITLE));
    // Enters the toolbar's selection mode, checks the only article, asks for deletion and
    // confirms; without the last tap nothing would be removed.
    driver.tap("right_view").tap("delete_checkbox").tap("multiple_selection_delete")
        .tap("delete_confirm_button");
    assertTrue(driver.texts().contains("Vous n’avez aucun article en favori"));
    List<FavouriteEntry> left = new FavouriteRepository().getFavourites();
    assertEquals(1, left.size());
    // Exactly one entry left, and it has the movie's id "1001" and the video type: the deletion
    // took the selected article only.
    assertEquals("1001", left.get(0).getReferencedEntryId());
    assertEquals(FavouriteType.VIDEO_MOVIE, left.get(0).getFavouriteType());

    driver.tap("Vidéos").tap("Le Voyage de Kemi");
    // current() is the foreground activity, so tapping the remaining title must have opened the
    // movie screen.
    assertTrue(driver.current() instanceof MovieActivity);
  }
}
