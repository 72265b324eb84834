/*
 * Turns repository responses into the domain types the article screen uses: one full article by
 * id, and the list of all hubs. Both methods return lazy Single chains that only add a mapping
 * step, so no work runs until a subscriber attaches, and repository errors pass through unchanged.
 */
package com.tv5.afrique.ui.article_detail;

import com.tv5.afrique.http.model.FullArticleResponse;
import com.tv5.afrique.http.model.HubResponse;
import com.tv5.afrique.model.FullArticle;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.repository.article.ArticleRepository;
import com.tv5.afrique.repository.hub.HubRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailModel implements ArticleDetailMVP.Model {

    private ArticleRepository mArticleRepository;

    private HubRepository mHubRepository;

    public ArticleDetailModel(ArticleRepository articleRepository, HubRepository hubRepository) {
        mArticleRepository = articleRepository;
        mHubRepository = hubRepository;
    }

    @Override
    public Single<FullArticle> getArticle(String id) {
        return mArticleRepository.getFullArticle(id)
                .map(new Function<FullArticleResponse, FullArticle>() {
                    @Override
                    public FullArticle apply(FullArticleResponse fullArticleResponse) throws Exception {
                        return fullArticleResponse.toFullArticle();
                    }
                });
    }

    @Override
    public Single<List<Hub>> getHubs() {
        return mHubRepository.getHubs()
                .map(new Function<List<HubResponse>, List<Hub>>() {
                    @Override
                    public List<Hub> apply(List<HubResponse> responses) throws Exception {
                        // Returns an empty list rather than null when the repository gives null or
                        // no responses, so callers can iterate without a check. For example, two
                        // responses become a two-element list in the same order.
                        List<Hub> hubs = new ArrayList<>();
                        if (responses != null && !responses.isEmpty()){
                            for (HubResponse response : responses) {
                                hubs.add(response.toHub());
                            }
                        }
                        return hubs;
                    }
                });
    }
}
