/*
 * Robolectric tests of the news screens, each starting from HomeActivity through home(), which
 * opens it and accepts the "Autoriser" prompt. They cover paging of the news feed and of a hub
 * list, an article's media, related topics and text size, and the web view for AFP articles and
 * drawer links. They also cover the share sheet and the offline banner. scrollToEnd serves both
 * paging tests: it returns the item count before the scroll, so the caller can check that the list
 * grew. Assertions read driver.texts(), a list of whole strings, so contains matches a complete
 * text, not a fragment.
 */
package com.tv5.afrique.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tv5.afrique.AppDriver;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.ui.article_detail.ArticleDetailActivity;
import com.tv5.afrique.ui.home.HomeActivity;
import com.tv5.afrique.ui.hub_articles.HubArticlesActivity;
import com.tv5.afrique.ui.web_view.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The news jobs through the app's screens, from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

  /**
   * This title is both the text tapped to open the article and the text find uses to reach its
   * title view.
   */
  private static final String SUMMIT = "Sommet de l'Union africaine : les chefs d'État réunis à Addis-Abeba";

  /**
   * Every test begins here, so each one starts past the home screen's prompt.
   */
  private static AppDriver home() {
    AppDriver driver = new AppDriver()
        .open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    return driver.tap("Autoriser");
  }

  /** Scrolls the list to its end; returns its item count before the scroll. */
  private static int scrollToEnd(AppDriver driver) {
    // Both paging screens hold their list under the name "articles".
    RecyclerView list = (RecyclerView) driver.find("articles");
    int count = list.getAdapter().getItemCount();
    // Reaching the last item asks for the next page; settle lets it arrive before the count is
    // read again.
    list.scrollToPosition(count - 1);
    driver.settle();
    // Scrolls to the new end, recounted, so the last page's items are bound and their texts can be
    // seen; e.g. a first page of 10 returns 10 and the caller asserts more than 10.
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    driver.settle();
    return count;
  }

  @Test
  public void newsFeedLoadsTheNextPageAtTheEndOfTheList() {
    // Opens the full feed, whose "Info" label and first page are checked before paging.
    AppDriver driver = home().tap("Toutes les actualités");
    assertTrue(driver.texts().contains("Info"));
    assertTrue(driver.texts().contains(SUMMIT));
    int firstPage = scrollToEnd(driver);
    RecyclerView list = (RecyclerView) driver.find("articles");
    assertTrue(list.getAdapter().getItemCount() > firstPage);
    // The oldest article is on the second and last page.
    assertTrue(driver.texts().contains("Reportage : une journée au marché de Dantokpa"));
  }

  @Test
  public void hubShowsItsArticlesPageAfterPage() {
    // A hub's name on home opens HubArticlesActivity, with that hub's subtitle and its own pages
    // of articles.
    AppDriver driver = home().tap("Afrique");
    assertTrue(driver.current() instanceof HubArticlesActivity);
    assertTrue(driver.texts().contains("Toute l'actualité du continent"));
    assertTrue(driver.texts().contains(SUMMIT));
    int firstPage = scrollToEnd(driver);
    assertTrue(((RecyclerView) driver.find("articles")).getAdapter().getItemCount() > firstPage);
    assertTrue(driver.texts().contains("Environnement : la Grande Muraille verte progresse au Niger"));
  }

  @Test
  public void articleShowsItsMediaRelatedTopicsAndTheChosenTextSize() {
    // The setting is stored before the article opens, so the detail screen reads BIG when it lays
    // out its title.
    new SettingsService(RuntimeEnvironment.getApplication()).setDefaultTextSize(DefaultTextSize.BIG);
    AppDriver driver = home().tap(SUMMIT);
    assertTrue(driver.current() instanceof ArticleDetailActivity);
    List<String> texts = driver.texts();
    assertTrue(texts.contains("La salle plénière du sommet © la rédaction"));
    assertTrue(texts.contains("Sujet associé"));
    assertTrue(texts.contains("Élections au Ghana : la participation en hausse"));
    // find locates the view by its text. BIG is checked as 30sp, turned into pixels with the
    // screen's display metrics and compared within 0.01 px.
    TextView title = (TextView) driver.find(SUMMIT);
    assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30,
        title.getResources().getDisplayMetrics()), title.getTextSize(), 0.01f);

    // An article with an image and a video: both in the media pager.
    ArticleDetailActivity.startActivity(driver.current(), "123");
    driver.settle();
    ViewPager pager = (ViewPager) driver.find("pager");
    // Two pages: one for the image and one for the video.
    assertEquals(2, pager.getAdapter().getCount());
    assertTrue(driver.texts().contains("Les étals du marché au petit matin © la rédaction"));

    // A related topic opens its hub.
    driver.tap("Monde");
    // The related topic "Monde" opens its hub, identified by its subtitle.
    assertTrue(driver.current() instanceof HubArticlesActivity);
    assertTrue(driver.texts().contains("L'actualité internationale"));
  }

  @Test
  public void afpArticlesAndDrawerLinksOpenInTheWebView() {
    // This title belongs to an AFP article, which opens in WebViewActivity rather than the detail
    // screen.
    AppDriver driver = home().tap("Élections au Ghana : la participation en hausse");
    assertTrue(driver.current() instanceof WebViewActivity);
    // The page comes in, as the phone's web engine tells the app: the loading view gives way to it.
    assertTrue(driver.texts().contains(
        "web page: http://localhost:" + AppDriver.SERVER_PORT + "/pages/article/102"));

    // The drawer's web links open in the same web view.
    driver.back().tap("Menu").tap("Mentions légales");
    // A drawer link lands in the same activity; the expected URL is built from the driver's server
    // port.
    assertTrue(driver.current() instanceof WebViewActivity);
    assertTrue(driver.texts().contains(
        "web page: http://localhost:" + AppDriver.SERVER_PORT + "/pages/legal_mentions"));
  }

  @Test
  public void shareHandsTheArticleToTheShareSheet() {
    // Tapping share sends an intent out of the app, which the driver records in externalIntents;
    // the last one is the chooser.
    AppDriver driver = home().tap(SUMMIT).tap("menu_item_share");
    Intent chooser = driver.externalIntents.get(driver.externalIntents.size() - 1);
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The chooser wraps the share intent under EXTRA_INTENT; its text joins a fixed prefix, the
    // title and the article's page URL (id 101).
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("À lire sur l’application : " + SUMMIT + " http://localhost:"
        + AppDriver.SERVER_PORT + "/pages/article/101", share.getStringExtra(Intent.EXTRA_TEXT));
  }

  @Test
  public void withoutNetworkTheBannerShowsAndKeptArticlesStillOpen() {
    AppDriver driver = home().tap("Toutes les actualités");
    assertFalse(driver.texts().contains("Pas de connexion internet"));
    // Cutting the network shows the banner on the open feed, without reloading it.
    driver.network(false);
    assertTrue(driver.texts().contains("Pas de connexion internet"));
    // The article kept for offline opens from the database.
    driver.tap(SUMMIT);
    assertTrue(driver.current() instanceof ArticleDetailActivity);
    List<String> texts = driver.texts();
    assertTrue(texts.contains("Les dirigeants du continent se retrouvent pour deux jours de discussions."));
    // Its one image, though three lists of the feed kept it at once.
    assertEquals(1, java.util.Collections.frequency(texts, "La salle plénière du sommet © la rédaction"));
    driver.back();
    // An AFP article is read on its web page only: without network the dialog answers.
    ((RecyclerView) driver.find("articles")).scrollToPosition(3);
    driver.settle().tap("Élections au Ghana : la participation en hausse");
    assertTrue(driver.texts().contains("Pas de connexion internet. Les contenus hors ligne restent disponibles."));
    driver.tap("OK");
    // The dialog text is a different string from the banner, so after OK the dialog is gone while
    // the banner is only cleared at the next step.
    assertFalse(driver.texts().contains("Pas de connexion internet. Les contenus hors ligne restent disponibles."));
    driver.network(true);
    assertFalse(driver.texts().contains("Pas de connexion internet"));
  }
}
