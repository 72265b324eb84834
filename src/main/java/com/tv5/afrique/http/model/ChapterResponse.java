/*
 * Chapter entry read from JSON, with its time code in seconds. toChapter converts it to a Chapter
 * with the time in milliseconds.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.SerializedName;
import com.tv5.afrique.model.Chapter;

public class ChapterResponse {

    @SerializedName("title")
    private String mTitle;

    @SerializedName("summary")
    private String mSummary;

    @SerializedName("timecode_in_seconds")
    private long mTimeCode;

    @SerializedName("image_url")
    private String mImageUrl;

    public ChapterResponse() {
    }

    public Chapter toChapter() {
        Chapter chapter = new Chapter();
        chapter.setTitle(mTitle);
        chapter.setSummary(mSummary);
        chapter.setImageUrl(mImageUrl);
        // Seconds are multiplied by 1000, so a time code of 90 becomes 90000.
        chapter.setTimeCode(mTimeCode * 1000);
        return chapter;
    }
}
