/*
 * Rebuilds the list of articles saved for offline reading. The ids kept for each offline type in
 * preferences are used to select rows from both the full and the partial article tables, and each
 * row becomes an Article. getRecordedArticles handles one type and sorts its result.
 * getAllTypesRecordedArticles joins four of those lists in a fixed order.
 */
package com.tv5.afrique.helper;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tv5.afrique.http.model.ArticleResponse;
import com.tv5.afrique.http.model.ArticleResponse_Table;
import com.tv5.afrique.http.model.FullArticleResponse;
import com.tv5.afrique.http.model.FullArticleResponse_Table;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.enums.OfflineType;
import com.tv5.afrique.root.TV5Application;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OfflineHelper {

    /**
     * Obtention des articles enregistrés pour le mode offline pour un type donné
     *
     * @return Liste d'articles
     */
    public static List<Article> getRecordedArticles(OfflineType offlineType) {
        // A null type yields null rather than an empty list, so callers that pass a possibly null
        // type must check the result.
        if (offlineType == null) {
            return null;
        }
        Set<ArticleResponse> articles = new HashSet<>();

        Set<String> idArticles = PreferencesHelper.getArticlesIds(TV5Application.getApplication().getApplicationContext(), offlineType);
        if (!idArticles.isEmpty()) {

            // retrieving full articles
            List<FullArticleResponse> fullArticles = SQLite.select()
                    .from(FullArticleResponse.class)
                    .where(FullArticleResponse_Table.mId.in(idArticles))
                    .queryList();
            // Full articles go into the set first because HashSet.add keeps an element that is
            // already there. So if ArticleResponse equality matches a partial row, the converted
            // full version is the one kept.
            for (FullArticleResponse fullArticlesResponse : fullArticles) {
                articles.add(fullArticlesResponse.toArticleResponse());
            }

            // retrieving not full articles
            List<ArticleResponse> partialArticles = SQLite.select()
                    .from(ArticleResponse.class)
                    .where(ArticleResponse_Table.mId.in(idArticles))
                    .queryList();

            for (ArticleResponse article : partialArticles) {
                articles.add(article);
            }
        }

        List<ArticleResponse> articlesResponseList = new ArrayList<>(articles);


        // Sorting follows ArticleResponse's natural ordering, since the set itself has no defined
        // order.
        Collections.sort(articlesResponseList);

        List<Article> articlesList = new ArrayList<>();
        if (!articlesResponseList.isEmpty()) {
            for (ArticleResponse articleResponse : articlesResponseList) {
                articlesList.add(articleResponse.toArticle());
            }
        }

        return articlesList;
    }

    public static List<Article> getAllTypesRecordedArticles() {
        List<Article> allTypesArticleList = new ArrayList<>();

        // Each type is fetched and sorted on its own, so the result is grouped by type in this
        // order rather than sorted overall. An id stored under two types appears once for each
        // type.
        allTypesArticleList.addAll(getRecordedArticles(OfflineType.HOME_ARTICLE));
        allTypesArticleList.addAll(getRecordedArticles(OfflineType.HOME_INFO_HIGHLIGHTED_ARTICLE));
        allTypesArticleList.addAll(getRecordedArticles(OfflineType.HOME_INFO_OTHER_ARTICLE));
        allTypesArticleList.addAll(getRecordedArticles(OfflineType.HOME_INFO_TOP_ARTICLE));

        return allTypesArticleList;
    }

}
