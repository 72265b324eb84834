/*
 * Extends Article with author, body, related articles, a last-update date and hub ids. It
 * classifies the article by its media list: no media or a single non-video item counts as IMAGE, a
 * single MediaVideo as VIDEO, and two or more items as MULTIPLE.
 */
package com.tv5.afrique.model;

import java.util.Date;
import java.util.List;
import java.util.Set;

public class FullArticle extends Article {
    public enum Type {
        VIDEO, IMAGE, MULTIPLE
    }

    private String mAuthor;
    private String mBody;
    private List<Article> mRelatedArticles;
    private Date mLastUpdate;
    private Set<String> mHubIds;

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public String getBody() {
        return mBody;
    }

    public void setBody(String body) {
        mBody = body;
    }

    public List<Article> getRelatedArticles() {
        return mRelatedArticles;
    }

    public void setRelatedArticles(List<Article> relatedArticles) {
        mRelatedArticles = relatedArticles;
    }

    /**
     * Copies only the id, type, title, published date, summary and url from the source article.
     * Media, author, body and the other fields must be set separately.
     */
    public FullArticle(Article article) {
        mId = article.mId;
        mType = article.mType;
        mTitle = article.mTitle;
        mPublishedDate = article.mPublishedDate;
        mSummary = article.mSummary;
        mUrl = article.mUrl;
    }

    public Type getFullArticleType() {
        // A null or empty media list falls back to IMAGE rather than a separate empty type.
        if (mMedia == null || mMedia.isEmpty()) {
            return Type.IMAGE;
        }
        if (mMedia.size() == 1) {
            return mMedia.get(0) instanceof MediaVideo ? Type.VIDEO : Type.IMAGE;
        } else {
            return Type.MULTIPLE;
        }
    }

    public void setLastUpdate(Date lastUpdate) {
        mLastUpdate = lastUpdate;
    }

    public Date getLastUpdate() {
        return mLastUpdate;
    }

    public Set<String> getHubIds() {
        return this.mHubIds;
    }

    public void setHubIds(Set<String> mHubIds) {
        this.mHubIds = mHubIds;
    }
}
