/*
 * Fetches a hub and pages of its articles from the HubRepository and turns the response objects
 * into app models. Each method maps the repository's Single, so the conversion runs when that
 * Single emits, and a failure during it reaches the subscriber's onError.
 */
package com.tv5.afrique.ui.hub_articles;

import com.tv5.afrique.http.model.ArticleResponse;
import com.tv5.afrique.http.model.HubResponse;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.PaginatedData;
import com.tv5.afrique.model.enums.OrderBy;
import com.tv5.afrique.repository.hub.HubRepository;

import io.reactivex.Single;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class HubArticlesModel implements HubArticlesMVP.Model {

    private HubRepository mHubRepository;

    public HubArticlesModel(HubRepository hubRepository) {
        mHubRepository = hubRepository;
    }

    @Override
    public Single<Hub> getHub(String id) {
        return mHubRepository.getHub(id).map(new Function<HubResponse, Hub>() {

            @Override
            public Hub apply(HubResponse hub) throws Exception {
                return hub.toHub();
            }
        });
    }

    @Override
    public Single<PaginatedData<List<Article>>> getHubArticles(String hubId, boolean nextPage) {
        // Pages hold 10 articles ordered most recent first. nextPage is passed through unchanged,
        // and no page index is kept in this class.
        return mHubRepository.getPaginatedHubArticles(nextPage, false, null, OrderBy.MOST_RECENT, 10, hubId).map(new Function<PaginatedData<List<ArticleResponse>>, PaginatedData<List<Article>>>() {
            @Override
            public PaginatedData<List<Article>> apply(@NonNull PaginatedData<List<ArticleResponse>> data) throws Exception {
                // Builds a new list in the same order as the response. An empty page gives an
                // empty list, and a null list would throw inside the map and fail the Single.
                List<Article> articles = new ArrayList<>();
                for (ArticleResponse article : data.getData()) {
                    articles.add(article.toArticle());
                }
                return new PaginatedData<List<Article>>(articles, data);
            }
        });
    }
}
