/*
 * Base for article records that Gson fills from JSON and DBFlow stores, with each subclass
 * supplying a date that orders them newest first. createArticle strips HTML from the title and
 * summary and copies the shared fields into an Article. Two static helpers work on id sets against
 * the stored tables. tryToDelete removes media, full-article and article rows for ids that no
 * other offline type still needs. getUnrecordedFullArticlesList returns the ids that are not
 * stored yet in either article table.
 */
package com.tv5.afrique.http.model;

import android.content.Context;

import androidx.collection.ArraySet;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.tv5.afrique.helper.HtmlHelper;
import com.tv5.afrique.helper.PreferencesHelper;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.enums.ArticleType;
import com.tv5.afrique.model.enums.OfflineType;

import java.util.List;
import java.util.Set;

public abstract class AbstractArticleResponse extends BaseModel implements Comparable<AbstractArticleResponse> {

    @SerializedName("id")
    public String mId;

    @SerializedName("type")
    public String mType;

    @SerializedName("title")
    public String mTitle;

    @SerializedName("summary")
    public String mSummary;

    @SerializedName("url")
    public String mUrl;

    /**
     * mTitle and mSummary are overwritten with the stripped text rather than copied, so a later
     * save of this object stores the stripped text and a second call strips text that is already
     * plain.
     */
    protected final Article createArticle() {
        Article article = new Article();

        mTitle = HtmlHelper.removeHtmlTags(mTitle);
        mSummary = HtmlHelper.removeHtmlTags(mSummary);

        article.setId(mId);
        article.setType(ArticleType.getTypeByString(mType));
        article.setTitle(mTitle);
        article.setSummary(mSummary);
        article.setUrl(mUrl);

        return article;
    }

    public static void tryToDelete(Context context, Set<String> idsList, OfflineType offlineTypeToDelete) {
        // A null or empty set does nothing. The preferences call receives the same set and may
        // shrink it, which is why emptiness is checked again before deleting.
        if (idsList != null && !idsList.isEmpty()) {
            //filter out ids which are referenced by another offline type
            PreferencesHelper.removeIdsReferencedByAnotherOfflineType(context, offlineTypeToDelete, idsList);

            //if ids remain after that cleanup then delete them
            if (!idsList.isEmpty()) {
                // Media rows are matched by their article id rather than their own id, so they are
                // removed together with both article tables for the same ids.
                SQLite.delete(MediaResponse.class)
                        .where(MediaResponse_Table.mArticleId.in(idsList)).execute();
                SQLite.delete(FullArticleResponse.class)
                        .where(FullArticleResponse_Table.mId.in(idsList)).execute();
                SQLite.delete(ArticleResponse.class)
                        .where(ArticleResponse_Table.mId.in(idsList)).execute();
            }
        }
    }

    /**
     * The ids of the given articles are collected into a set, so duplicates collapse, and then any
     * id found in either table is dropped. Example: for articles a, b and c, where b is stored as
     * FullArticleResponse and c as ArticleResponse, the result is {a}.
     */
    public static ArraySet<String> getUnrecordedFullArticlesList(List<? extends AbstractArticleResponse> articles) {
        ArraySet<String> idsList = new ArraySet<>();
        for (AbstractArticleResponse article : articles) {
            idsList.add(article.mId);
        }
        //remove from list all articles that are present as FullArticleResponse
        for (FullArticleResponse fullArticleResponseId : SQLite.select(FullArticleResponse_Table.mId)
                .from(FullArticleResponse.class).where(FullArticleResponse_Table.mId.in(idsList)).queryList()) {
            idsList.remove(fullArticleResponseId.mId);
        }
        //remove from list all articles that are present as ArticleResponse
        for (ArticleResponse articleResponseId : SQLite.select(ArticleResponse_Table.mId)
                .from(ArticleResponse.class).where(ArticleResponse_Table.mId.in(idsList)).queryList()) {
            idsList.remove(articleResponseId.mId);
        }
        return idsList;
    }

    public abstract long getDate();

    /**
     * The order is reversed: a date of 200 sorts before 100, so sorting gives the newest first.
     * Longs are compared directly rather than subtracted, so large values cannot overflow the int
     * result.
     */
    @Override
    public int compareTo(AbstractArticleResponse o) {
        if (o.getDate() > this.getDate()) {
            return 1;
        } else if (o.getDate() == this.getDate()) {
            return 0;
        } else {
            return -1;
        }
    }

}
