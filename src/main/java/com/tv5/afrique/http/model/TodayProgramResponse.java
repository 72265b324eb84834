/*
 * Holds one program of today's schedule as Gson fills it from JSON; the getters only read. The
 * @Expose marks keep every field readable by a Gson that skips unexposed fields.
 */
package com.tv5.afrique.http.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of one program of today's schedule. begin_time is in seconds.
 */
public class TodayProgramResponse
{
    @Expose
    @SerializedName("program_id")
    private int programId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Seconds, so multiply by 1000 for millisecond APIs, e.g. 3600 becomes 3600000.
     */
    @Expose
    @SerializedName("begin_time")
    private long beginTime;

    public int getProgramId()
    {
        return programId;
    }

    public String getTitle()
    {
        return title;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public long getBeginTime()
    {
        return beginTime;
    }
}
