/*
 * Fetches a full article from the article repository and keeps the last converted result, so
 * callers can read it later without another request.
 */
package com.tv5.afrique.ui.web_view;

import com.tv5.afrique.http.model.FullArticleResponse;
import com.tv5.afrique.model.FullArticle;
import com.tv5.afrique.repository.article.ArticleRepository;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class WebViewModel implements WebViewMVP.Model {
    private ArticleRepository mArticleRepository;
    /**
     * Stays null until a response has been mapped successfully. It is set on whatever thread the
     * map step runs on.
     */
    private FullArticle downloadedFullArticle;

    public WebViewModel(ArticleRepository articleRepository) {
        mArticleRepository = articleRepository;
    }

    @Override
    public Single<FullArticle> getFullArticle(String articleId) {
        return mArticleRepository
                .getFullArticle(articleId)
                .map(new Function<FullArticleResponse, FullArticle>() {
                    @Override
                    public FullArticle apply(FullArticleResponse fullArticleResponse) throws Exception {
                        // The cached article and the emitted article come from two separate
                        // toFullArticle calls on the same response.
                        setDownloadedFullArticle(fullArticleResponse.toFullArticle());
                        return fullArticleResponse.toFullArticle();
                    }
                });
    }

    private void setDownloadedFullArticle(FullArticle downloadedFullArticle) {
        this.downloadedFullArticle = downloadedFullArticle;
    }

    @Override
    public FullArticle getDownloadedFullArticle() {
        // Returns null if no fetch has succeeded yet.
        return downloadedFullArticle;
    }
}
