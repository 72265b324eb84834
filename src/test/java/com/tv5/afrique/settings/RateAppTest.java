/*
 * Reads one article again and again over the settings screen and checks that the rate-app question
 * first appears on the eighth read, then follows its yes and no answers. readArticle starts the
 * article on top of the current screen, settles, and reports whether the question text shows.
 * eightArticlesRead backs out after each of the first seven reads, so only one article is ever
 * stacked over settings. The answers are checked through the intents the driver records in
 * externalIntents.
 */
package com.tv5.afrique.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.tv5.afrique.AppDriver;
import com.tv5.afrique.ui.article_detail.ArticleDetailActivity;
import com.tv5.afrique.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rate-app question after eight detail screens, and its two answers. */
@RunWith(RobolectricTestRunner.class)
public class RateAppTest {

  /**
   * The question uses a curly apostrophe; the text must match exactly.
   */
  private static final String QUESTION = "Vous aimez l’application ?";

  /** Opens an article over the current screen and returns whether the rate-app question shows. */
  private static boolean readArticle(AppDriver driver) {
    ArticleDetailActivity.startActivity(driver.current(), "101");
    driver.settle();
    return driver.texts().contains(QUESTION);
  }

  private static AppDriver eightArticlesRead() {
    AppDriver driver = new AppDriver().open(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
    // i runs from 1 to 7, so seven reads pass without the question and the eighth, after the loop,
    // must show it.
    for (int i = 1; i < 8; i++) {
      assertFalse(readArticle(driver));
      driver.back();
    }
    assertTrue(readArticle(driver));
    return driver;
  }

  @Test
  public void likingTheAppOpensItsStorePage() {
    AppDriver driver = eightArticlesRead().tap("ivYes");
    assertTrue(driver.texts().contains("Donnez-nous une note sur le store ?"));
    driver.tap("ivYes");
    // A fresh driver has recorded nothing before, so the store link is the first external intent.
    Intent store = driver.externalIntents.get(0);
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals(Uri.parse("market://details?id=com.tv5.afrique&hl=en"), store.getData());
  }

  @Test
  public void dislikingTheAppOffersAMailAndTheQuestionStops() {
    // No to liking, then yes to the follow-up, sends out a mail intent wrapped under EXTRA_INTENT.
    AppDriver driver = eightArticlesRead().tap("ivNo").tap("ivYes");
    Intent mail = driver.externalIntents.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, mail.getAction());
    assertArrayEquals(new String[] {"contact@example.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    driver.back();
    // After the no answer, a ninth read no longer shows the question.
    assertFalse(readArticle(driver));
  }
}
