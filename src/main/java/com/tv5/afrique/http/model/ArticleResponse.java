/*
 * Article list entry with a publish time in seconds and a list of media. On its first save it
 * stores the media too, tagged with this article's id. When its media list is null or empty it
 * reloads it from the MediaResponse table. toArticle builds an Article whose image comes from the
 * first media item.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.Media;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ArticleResponse extends AbstractArticleResponse {

    @SerializedName("created_at")
    public long mPublishedDate;

    @SerializedName("media")
    public List<MediaResponse> mMedia;

    public ArticleResponse() {
    }

    public List<MediaResponse> getMedia() {
        // The load is lazy. It runs only when no media are held in memory, and it queries rows by
        // mId, so mId must be set before calling.
        if (mMedia == null || mMedia.isEmpty()) {
            mMedia = SQLite.select()
                    .from(MediaResponse.class)
                    .where(MediaResponse_Table.mArticleId.eq(mId))
                    .queryList();
        }
        return mMedia;
    }

    @Override
    public boolean save() {
        // Only a new id is written. An id that already exists returns false without any update.
        // Each media item gets mId before it is saved, so getMedia can find it again later.
        if (!exists()) {
            if (mMedia != null) {
                for (MediaResponse media : mMedia) {
                    media.setArticleId(mId);
                    media.save();
                }
            }
            return super.save();
        }
        return false;
    }

    public Article toArticle() {
        Article article = createArticle();

        // The value is converted from seconds to milliseconds, so 1500000000 becomes
        // 1500000000000. A missing field stays 0 and gives the epoch.
        article.setPublishedDate(new Date(mPublishedDate * 1000));
        if (mMedia != null && !mMedia.isEmpty()) {
            Media media = mMedia.get(0).toMedia(article);
            if (media != null) {
                article.setImageUrl(media.getThumbNail());
                article.setMedia(Collections.singletonList(media));
            }
        }

        return article;
    }

    @Override
    public long getDate() {
        return mPublishedDate;
    }
}
