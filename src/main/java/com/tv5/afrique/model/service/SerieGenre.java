package com.tv5.afrique.model.service;

import com.google.gson.annotations.SerializedName;
import com.tv5.afrique.http.model.GenreVideoResponse;

import java.util.List;

/**
 * A video genre as received in JSON, used as is by the app. The sous_genres list gives the
 * genres without content; sousgenre/{id} gives one genre with its videos in content.
 */
public class SerieGenre {

    @SerializedName("id")
    private String mId;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("content")
    private List<GenreVideoResponse> mContent;

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<GenreVideoResponse> getContent() {
        return mContent;
    }

    public void setContent(List<GenreVideoResponse> content) {
        mContent = content;
    }
}
