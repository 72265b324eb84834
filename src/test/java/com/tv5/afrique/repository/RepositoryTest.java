/*
 * Tests of the repositories held by the application's Dagger component, run against the local
 * server that AppDriver.startServer launches. Each call returns an RxJava single. blockingGet
 * waits for the result, and for the not-found case a TestObserver collects the error. The first
 * paging call starts at the first page and the next one continues from it.
 */
package com.tv5.afrique.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.tv5.afrique.AppDriver;
import com.tv5.afrique.helper.HttpErrorHelper;
import com.tv5.afrique.http.model.ArticleResponse;
import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.enums.OrderBy;
import com.tv5.afrique.root.ApplicationComponent;
import com.tv5.afrique.root.TV5Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The Dagger graph's repositories, through Retrofit, against the content stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

  private ApplicationComponent mComponent;

  /**
   * Starts the server before the component is fetched, so no repository call runs before anything
   * is listening.
   */
  @Before
  public void setUp() {
    AppDriver.startServer();
    mComponent = TV5Application.getComponent();
  }

  @Test
  public void pagesOfArticlesFollowEachOther() {
    // The leading true asks for the first page of two articles, most recent first.
    PaginatedData<List<ArticleResponse>> first = mComponent.articleRepository()
        .getPaginatedArticles(true, false, null, OrderBy.MOST_RECENT, 2, null).blockingGet();
    assertTrue(first.isFirstPage());
    assertEquals(2, first.getData().size());
    // false continues from the page just loaded; it is not a first page, and its first article
    // differs from the first page's.
    PaginatedData<List<ArticleResponse>> second = mComponent.articleRepository()
        .getPaginatedArticles(false, false, null, OrderBy.MOST_RECENT, 2, null).blockingGet();
    assertFalse(second.isFirstPage());
    assertFalse(second.getData().get(0).toArticle().getId().equals(first.getData().get(0).toArticle().getId()));
  }

  @Test
  public void searchFindsVideosByTitle() {
    // A one-letter query matches at least one title, and a query no title contains gives an empty
    // page rather than an error.
    assertFalse(mComponent.videoRepository().getPaginatedSearchVideosResult("a", true)
        .blockingGet().getData().isEmpty());
    assertTrue(mComponent.videoRepository().getPaginatedSearchVideosResult("zzzqqq", true)
        .blockingGet().getData().isEmpty());
  }

  @Test
  public void unknownVideoIsANotFoundError() {
    // Waits up to ten seconds. get(0) throws if no error came, so a successful response for this
    // id fails the test too.
    Throwable error = mComponent.videoRepository().getVideoResponse("no-such-video")
        .test().awaitDone(10, java.util.concurrent.TimeUnit.SECONDS).errors().get(0);
    assertNotNull(error);
    // The repository passes on the HTTP error, and HttpErrorHelper classifies it as not found.
    assertTrue(HttpErrorHelper.isNotFoundError(error));
  }
}
