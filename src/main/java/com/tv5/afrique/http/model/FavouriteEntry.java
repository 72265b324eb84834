/*
 * Plain data holder for a favourite, with get and set pairs and no logic. It records which content
 * is favourited and what kind of favourite it is. It also keeps what is needed to show the entry
 * without loading that content: title, cover url, displayed type, publish time, duration, and
 * movie and video-article flags. Because it extends BaseModel, instances carry DBFlow's save and
 * delete operations.
 */
package com.tv5.afrique.http.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Entry in the DB with general content fav information
 */
public class FavouriteEntry extends BaseModel {

    /**
     * This is the entry's own key, separate from referencedEntryId. Being a Long, it is null until
     * it is set.
     */
    private Long id;

    /**
     * Id of the favourited content itself, read together with favouriteType to tell which kind of
     * item it refers to.
     */
    private String referencedEntryId;

    private FavouriteType favouriteType;

    private String displayedType;

    private String title;
    //the cover's url
    private String imageUrl;

    private boolean movie;
    private long publishTimestamp;
    /**
     * An Integer rather than an int, so an unknown duration can stay null, unlike the primitive
     * fields, which default to 0 or false.
     */
    private Integer durationSeconds;

    private boolean videoArticle;

    public FavouriteEntry() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReferencedEntryId() {
        return referencedEntryId;
    }

    public void setReferencedEntryId(String referencedEntryId) {
        this.referencedEntryId = referencedEntryId;
    }

    public FavouriteType getFavouriteType() {
        return favouriteType;
    }

    public void setFavouriteType(FavouriteType favouriteType) {
        this.favouriteType = favouriteType;
    }

    public String getDisplayedType() {
        return displayedType;
    }

    public void setDisplayedType(String displayedType) {
        this.displayedType = displayedType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean isMovie() {
        return movie;
    }

    public void setMovie(boolean movie) {
        this.movie = movie;
    }

    public long getPublishTimestamp() {
        return publishTimestamp;
    }

    public void setPublishTimestamp(long publishTimestamp) {
        this.publishTimestamp = publishTimestamp;
    }

    public Integer getDurationSeconds() {
        return durationSeconds;
    }

    public void setDurationSeconds(Integer durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public boolean isVideoArticle() {
        return videoArticle;
    }

    public void setVideoArticle(boolean videoArticle) {
        this.videoArticle = videoArticle;
    }
}
