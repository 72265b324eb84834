/*
 * Bundles a series, a video rubric and the season and episode positions chosen inside that series.
 */
package com.tv5.afrique.model;

/**
 * Holds a series and a video rubric together with season and episode indexes.
 */
public class SeriesAndVideoRubric {

    private Series mSeries;
    private VideoRubric mVideoRubric;
    /**
     * Nothing here checks these indexes against the size of the series' season or episode lists.
     * The no-argument constructor leaves both at 0 and the references null.
     */
    private int mSeasonIndex;
    private int mEpisodeIndex;

    public SeriesAndVideoRubric() {
    }

    public SeriesAndVideoRubric(Series series, VideoRubric videoRubric, int seasonIndex, int episodeIndex) {
        this.mSeries = series;
        this.mVideoRubric = videoRubric;
        this.mSeasonIndex = seasonIndex;
        this.mEpisodeIndex = episodeIndex;
    }

    public Series getSeries() {
        return mSeries;
    }

    public void setSeries(Series series) {
        mSeries = series;
    }

    public VideoRubric getVideoRubric() {
        return mVideoRubric;
    }

    public void setVideoRubric(VideoRubric videoRubric) {
        mVideoRubric = videoRubric;
    }

    public int getSeasonIndex() {
        return mSeasonIndex;
    }

    public void setSeasonIndex(int seasonIndex) {
        this.mSeasonIndex = seasonIndex;
    }

    public int getEpisodeIndex() {
        return mEpisodeIndex;
    }

    public void setEpisodeIndex(int episodeIndex) {
        this.mEpisodeIndex = episodeIndex;
    }
}
