package com.tv5.afrique.news;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.tv5.afrique.AppDriver;
import com.tv5.afrique.helper.OfflineHelper;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.enums.OfflineType;
import com.tv5.afrique.model.enums.OrderBy;
import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.root.Database;
import com.tv5.afrique.root.TV5Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The offline article cache behind OfflineHelper, in the app's SQLite database file. */
@RunWith(RobolectricTestRunner.class)
public class OfflineCacheTest {

  private static List<String> ids(List<Article> articles) {
    List<String> ids = new ArrayList<>();
    for (Article article : articles) {
      ids.add(article.getId());
    }
    return ids;
  }

  /** The ids among these with a row in the table, read from the database file; waits for the
   *  full articles, which the repository saves in the background. */
  private static List<String> rows(String table, int expected, String... ids) {
    List<String> found = new ArrayList<>();
    for (int i = 0; i < 100 && found.size() != expected; i++) {
      // A real wait: under Robolectric SystemClock.sleep only moves the fake clock on, which
      // gives the background save no time.
      try {
        Thread.sleep(100);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
      found.clear();
      SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
          .getDatabasePath(Database.NAME + ".db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
      for (String id : ids) {
        try (Cursor cursor = db.rawQuery("SELECT mId FROM " + table + " WHERE mId = ?", new String[] {id})) {
          if (cursor.moveToFirst()) {
            found.add(cursor.getString(0));
          }
        }
      }
      db.close();
    }
    return found;
  }

  private ArticleRepository mRepository;

  /** The news feed's top articles come in, kept for offline. */
  @Before
  public void keepTopArticles() {
    AppDriver.startServer();
    mRepository = TV5Application.getComponent().articleRepository();
    mRepository.getArticles(false, null, OrderBy.MOST_POPULAR, 5, OfflineType.HOME_INFO_TOP_ARTICLE)
        .blockingGet();
  }

  @Test
  public void keptArticlesAreSavedAndReadBackNewestFirst() {
    // AFP articles are kept as list rows, the others as full articles.
    assertEquals(Arrays.asList("101", "103", "106", "108"),
        rows("FullArticleResponse", 4, "101", "103", "106", "108"));
    assertEquals(Arrays.asList("102"), rows("ArticleResponse", 1, "102"));
    assertEquals(Arrays.asList("101", "102", "103", "106", "108"),
        ids(OfflineHelper.getRecordedArticles(OfflineType.HOME_INFO_TOP_ARTICLE)));
  }

  @Test
  public void aNewFirstPageDropsArticlesNoOtherListKeeps() {
    mRepository.getArticles(false, null, OrderBy.MOST_RECENT, 2, OfflineType.HOME_ARTICLE)
        .blockingGet();
    rows("FullArticleResponse", 4, "101", "103", "106", "108");
    // The top list now holds one article: 103 and 108 go, 101 and 102 stay for the home list.
    mRepository.getArticles(false, null, OrderBy.MOST_POPULAR, 1, OfflineType.HOME_INFO_TOP_ARTICLE)
        .blockingGet();
    assertEquals(Arrays.asList("106"), ids(OfflineHelper.getRecordedArticles(OfflineType.HOME_INFO_TOP_ARTICLE)));
    assertEquals(Arrays.asList("101", "106"), rows("FullArticleResponse", 2, "101", "103", "106", "108"));
    assertEquals(Arrays.asList("101", "102"), ids(OfflineHelper.getRecordedArticles(OfflineType.HOME_ARTICLE)));
  }
}
