/*
 * Gson fills an article from JSON and DBFlow stores it as a row, persisting only the @Column
 * fields. Media go to their own MediaResponse table, keyed by the article id. save writes the
 * article once, getRecordedFullArticle and getMedia read it back, and toFullArticle or
 * toArticleResponse turn it into the app's model objects. Hubs, web URL and related articles have
 * no column, so an article read back from the database has them null.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tv5.afrique.helper.HtmlHelper;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.FullArticle;
import com.tv5.afrique.model.Media;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;

@Table(database = com.tv5.afrique.root.Database.class)
public class FullArticleResponse extends AbstractArticleResponse {

    @SerializedName("author")
    @Column
    String mAuthor;

    @SerializedName("body")
    @Column
    String mBody;

    @SerializedName("header")
    @Column
    String mHeader;

    @SerializedName("hubs")
    private List<String> mHubsIds;

    @SerializedName("media")
    List<MediaResponse> mMedia;

    @SerializedName("published_date")
    @Column
    long mPublishedDate;

    @SerializedName("web_url")
    private String mWebUrl;

    @SerializedName("related_articles")
    private List<ArticleResponse> mRelatedArticles;

    @SerializedName("updated_at")
    @Column
    long mUpdatedAt;

    public List<MediaResponse> getMedia() {
        // A null or empty list triggers a lookup by mId in the media table, and the result
        // replaces mMedia. An article with no stored media therefore queries again on every call.
        if (mMedia == null || mMedia.isEmpty()) {
            mMedia = SQLite.select().from(MediaResponse.class).where(MediaResponse_Table.mArticleId.eq(mId)).queryList();
        }
        return mMedia;
    }

    /**
     * Uses mMedia as it stands rather than getMedia. For an article loaded from the database, call
     * getMedia first or its media are left out.
     */
    public FullArticle toFullArticle() {
        FullArticle fullArticle = new FullArticle(createArticle());
        fullArticle.setAuthor(mAuthor);
        fullArticle.setBody(mBody);
        fullArticle.setSummary(HtmlHelper.removeHtmlTags(mHeader));
        // Dates arrive as Unix seconds, and multiplying by 1000 gives the milliseconds Date
        // expects, e.g. 1500000000 becomes 1500000000000.
        fullArticle.setPublishedDate(new Date(mPublishedDate * 1000));
        fullArticle.setLastUpdate(new Date(mUpdatedAt * 1000));
        fullArticle.setUrl(mWebUrl);

        // TreeSet sorts the ids and drops duplicates; null hubs give an empty set rather than
        // null.
        TreeSet<String> hubIds = new TreeSet<>();
        if (mHubsIds != null) {
            hubIds.addAll(mHubsIds);
        }
        fullArticle.setHubIds(hubIds);

        if (mMedia != null) {
            List<Media> medias = new ArrayList<>();
            for (MediaResponse mediaResponse : mMedia) {
                medias.add(mediaResponse.toMedia(fullArticle));
            }
            fullArticle.setMedia(medias);
        }

        // Related articles are set only when there is at least one, while media are set even when
        // the list is empty.
        if (mRelatedArticles != null && !mRelatedArticles.isEmpty()) {
            List<Article> articles = new ArrayList<>();
            for (ArticleResponse articleResponse : mRelatedArticles) {
                articles.add(articleResponse.toArticle());
            }
            fullArticle.setRelatedArticles(articles);
        }

        return fullArticle;
    }

    @Override
    public boolean save() {
        // Only the first save writes anything. An existing row is left unchanged and false is
        // returned. Media get mId before saving so getMedia can find them later. The lists kept
        // for offline save on threads of their own: one save at a time, or two lists holding the
        // same article would both find no row and save its media twice.
        synchronized (FullArticleResponse.class) {
            if (!exists()) {
                if (mMedia != null) {
                    for (MediaResponse mediaResponse : mMedia) {
                        mediaResponse.setArticleId(mId);
                        mediaResponse.save();
                    }
                }
                return super.save();
            }
            return false;
        }
    }

    public ArticleResponse toArticleResponse() {
        ArticleResponse articleResponse = new ArticleResponse();
        articleResponse.mId = mId;
        articleResponse.mType = mType;
        articleResponse.mTitle = mTitle;
        articleResponse.mPublishedDate = mPublishedDate;
        // The raw header, HTML included, becomes the summary, unlike toFullArticle, which strips
        // tags. The media list is shared, not copied.
        articleResponse.mSummary = mHeader;
        articleResponse.mMedia = mMedia;
        return articleResponse;
    }

    public static FullArticleResponse getRecordedFullArticle(String articleId) {
        // querySingle gives null when no article with that id is stored.
        return SQLite.select().from(FullArticleResponse.class)
                     .where(FullArticleResponse_Table.mId.eq(articleId))
                     .querySingle();
    }

    @Override
    public long getDate() {
        // Returns seconds, not the milliseconds used in toFullArticle.
        return mPublishedDate;
    }

    public static long getNumberOfRecordedArticles() {
        // Counts mId over every stored article, with an empty where.
        return SQLite.select(Method.count(FullArticleResponse_Table.mId))
                .from(FullArticleResponse.class)
                .where()
                .count();
    }
}
