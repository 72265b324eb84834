/*
 * Fetches the home info feed's data from the article, hub and video repositories and converts the
 * response objects into model objects, returned as RxJava Singles. getArticlesFromHubs chains two
 * hub requests so that both results end up in one list. getEndlessArticles keeps state between
 * calls. Its first-page load fetches highlighted articles, then sizes the page of other articles
 * so the two together reach a fixed total, and stores that page size in mNbOfItemsPerPage for
 * later pages. If it is called with loadFromBeginning false before any first page has completed,
 * it falls back to a full first-page load.
 */
package com.tv5.afrique.ui.home_info_feed;

import com.tv5.afrique.helper.HubsHelper;
import com.tv5.afrique.http.model.ArticleResponse;
import com.tv5.afrique.http.model.HubResponse;
import com.tv5.afrique.http.model.VideoResponse;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.enums.OfflineType;
import com.tv5.afrique.model.enums.OrderBy;
import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.hub.HubRepository;
import com.tv5.afrique.repository.video.VideoRepository;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeInfoFeedModel implements HomeInfoFeedMVP.Model {

    // 5 top featured articles
    private static final int NB_OF_TOP_RANKED_ARTICLES = 5;

    // 5 Articles for each Hubs
    private static final int NB_OF_HUB_ARTICLES = 5;

    // Highlighted articles + other articles
    private static final int NB_MAX_OF_HIGHLIGHTED_ARTICLES = 5;
    /**
     * This is the target count for the first page, highlighted articles plus other articles. Later
     * pages request only other articles, at the size left after the highlighted count is
     * subtracted.
     */
    private static final int NB_OF_IN_CONTINUOUS_ARTICLES = 20;

    private HubRepository mHubRepository;
    private ArticleRepository mArticleRepository;
    private VideoRepository mVideoRepository;

    /**
     * Holds the page size for the other articles, or -1 while no first page has loaded. It is
     * written inside the first-page chain and read by later getEndlessArticles calls.
     */
    private int mNbOfItemsPerPage;

    public HomeInfoFeedModel(ArticleRepository articleRepo,
                             HubRepository hubRepo,
                             VideoRepository videoRepository) {
        mArticleRepository = articleRepo;
        mHubRepository = hubRepo;
        mVideoRepository = videoRepository;
        mNbOfItemsPerPage = -1;
    }

    @Override
    public Single<List<Hub>> getHubs() {
        // Maps the whole response list in one call to HubsHelper.convertToTrendingHubs instead of
        // converting each item here.
        return mHubRepository.getHubs().map(new Function<List<HubResponse>, List<Hub>>() {
            @Override
            public List<Hub> apply(List<HubResponse> hubResponses)
                    throws Exception {
                return HubsHelper.convertToTrendingHubs(hubResponses);
            }
        });
    }

    @Override
    public Single<List<Hub>> getArticlesFromHubs(final Hub firstHub, final Hub secondHub) {
        // Start by retrieving first Hub's latest articles
        return mHubRepository.getHubArticles(true, false, null, OrderBy.MOST_RECENT,
                        NB_OF_HUB_ARTICLES, firstHub.getId())
                .flatMap(new Function<List<ArticleResponse>, SingleSource<? extends List<Hub>>>() {
                    @Override
                    public SingleSource<? extends List<Hub>> apply(
                            final List<ArticleResponse> firstHubArticles)
                            throws Exception {
                        // Retrieve second Hub's articles
                        return mHubRepository.getHubArticles(true, false, null,
                                OrderBy.MOST_RECENT,
                                NB_OF_HUB_ARTICLES, secondHub.getId())
                                .map(new Function<List<ArticleResponse>, List<Hub>>() {
                                    @Override
                                    public List<Hub> apply(
                                            List<ArticleResponse> secondHubArticles)
                                            throws Exception {
                                        // The Hub objects passed in are changed in place:
                                        // setArticles replaces whatever articles they held, so the
                                        // caller's references see the new lists too. The returned
                                        // list holds those same two objects, with the first hub
                                        // first.
                                        List<Article> articles = new ArrayList<>();
                                        for (ArticleResponse response : firstHubArticles) {
                                            articles.add(response.toArticle());
                                        }
                                        firstHub.setArticles(articles);

                                        articles = new ArrayList<>();
                                        for (ArticleResponse response : secondHubArticles) {
                                            articles.add(response.toArticle());
                                        }
                                        secondHub.setArticles(articles);

                                        List<Hub> hubs = new ArrayList<>(
                                                Arrays.asList(firstHub, secondHub)
                                        );
                                        return hubs;
                                    }
                                });
                    }
                });
    }

    @Override
    public Single<List<Article>> getTopArticles() {
        // Asks for the five most popular articles and converts each response with toArticle,
        // keeping the repository's order. An empty response gives an empty list.
        return mArticleRepository.getArticles(false, null, OrderBy.MOST_POPULAR,
                NB_OF_TOP_RANKED_ARTICLES, OfflineType.HOME_INFO_TOP_ARTICLE).map(
                new Function<List<ArticleResponse>, List<Article>>() {
                    @Override
                    public List<Article> apply(List<ArticleResponse> articleResponses)
                            throws Exception {
                        List<Article> articles = new ArrayList<>();
                        for (ArticleResponse response : articleResponses) {
                            articles.add(response.toArticle());
                        }
                        return articles;
                    }
                });
    }

    @Override
    public Single<Video> getLastTvNewsItem() {
        return mVideoRepository.getTvNewsResponse().map(new Function<List<VideoResponse>, Video>() {
            @Override
            public Video apply(List<VideoResponse> videoResponses)
                    throws Exception {
                // Only the first video of the response list is kept. If the list is empty, get(0)
                // throws IndexOutOfBoundsException, which the map operator delivers as an error of
                // the Single.
                return videoResponses.get(0).toVideo();
            }
        });
    }

    @Override
    public Single<PaginatedData<List<Article>>> getEndlessArticles(boolean loadFromBeginning) {
        // Next pages only fetch the other articles
        if ((!loadFromBeginning) && (mNbOfItemsPerPage != -1)) {
            // Next pages reuse the page size computed on the first load. For example, if 3
            // highlighted articles came back, mNbOfItemsPerPage is 17, so each later request asks
            // for 17 other articles. This call passes false as its first argument, where the
            // first-page path passes true.
            return mArticleRepository.getPaginatedArticles(false, false, null, OrderBy.MOST_RECENT,
                    mNbOfItemsPerPage, OfflineType.HOME_INFO_OTHER_ARTICLE)
                    .map(new Function<PaginatedData<List<ArticleResponse>>,
                            PaginatedData<List<Article>>>() {
                        @Override
                        public PaginatedData<List<Article>> apply(
                                PaginatedData<List<ArticleResponse>> listPaginatedData)
                                throws Exception {
                            List<Article> articles = new ArrayList<>();
                            for (ArticleResponse response : listPaginatedData.getData()) {
                                articles.add(response.toArticle());
                            }
                            // The result carries only the converted other articles, wrapped
                            // together with the repository's PaginatedData.
                            return new PaginatedData<>(articles, listPaginatedData);
                        }
                    });
        }

        // Start by retrieving highlighted articles
        return mArticleRepository.getArticles(true, null, OrderBy.MOST_RECENT,
                NB_MAX_OF_HIGHLIGHTED_ARTICLES, OfflineType.HOME_INFO_HIGHLIGHTED_ARTICLE)
                .flatMap(new Function
                        <List<ArticleResponse>, SingleSource<? extends PaginatedData<List<Article>>>>() {
                    @Override
                    public SingleSource<? extends PaginatedData<List<Article>>> apply(
                            final List<ArticleResponse> highlightedArticles)
                            throws Exception {
                        // The size is computed from the count actually returned, not from the
                        // maximum of five: 5 highlighted gives 15, 2 gives 18, and none gives 20.
                        // This write is what sends later calls down the next-page path.
                        mNbOfItemsPerPage = NB_OF_IN_CONTINUOUS_ARTICLES - highlightedArticles.size();
                        // Reach 20 article items for each page
                        return mArticleRepository.getPaginatedArticles(true, false, null,
                                OrderBy.MOST_RECENT, mNbOfItemsPerPage, OfflineType.HOME_INFO_OTHER_ARTICLE)
                                .map(new Function<PaginatedData<List<ArticleResponse>>,
                                        PaginatedData<List<Article>>>() {
                                    @Override
                                    public PaginatedData<List<Article>> apply(
                                            PaginatedData<List<ArticleResponse>> listPaginatedData)
                                            throws Exception {

                                        // Grab all articles together
                                        List<Article> articles = new ArrayList<>();

                                        // Convert all articles
                                        for (ArticleResponse response : highlightedArticles) {
                                            articles.add(response.toArticle());
                                        }
                                        // Highlighted articles come first, then the page of other
                                        // articles, so a first page holds, for example, 5 + 15 =
                                        // 20 items. Its paging info comes from the second request
                                        // only.
                                        for (ArticleResponse response : listPaginatedData.getData()) {
                                            articles.add(response.toArticle());
                                        }
                                        return new PaginatedData<>(articles, listPaginatedData);
                                    }
                                });
                    }
                });
    }
}
