/*
 * Holds strings describing a watched video: the video, its rubric, season, season name, episode
 * number and share URL. Each constructor fills a different subset and leaves the rest null.
 */
package com.tv5.afrique.ui.magazine;

public class VideoTagInfoHolder {

  private String mWatchedVideo;
  private String mWatchedVideoRubric;
  private String mShareUrl;
  private String mWatchedVideoSeason;
  private String mWatchedSeasonName;
  private String mWatchedVideoEpisodeNumber;


  /**
   * Leaves the season, season name and episode number null.
   */
  public VideoTagInfoHolder(String watchedVideo, String watchedVideoRubric, String shareUrl) {
    this.mWatchedVideo = watchedVideo;
    this.mWatchedVideoRubric = watchedVideoRubric;
    this.mShareUrl = shareUrl;
  }

  public VideoTagInfoHolder(String watchedVideo, String watchedVideoRubric) {
    this.mWatchedVideo = watchedVideo;
    this.mWatchedVideoRubric = watchedVideoRubric;
  }


  /**
   * Leaves the share URL and season name null, and no setter can fill them later.
   */
  public VideoTagInfoHolder(String watchedVideo, String watchedVideoRubric,
      String watchedVideoSeason, String watchedVideoEpisodeNumber) {
    this.mWatchedVideo = watchedVideo;
    this.mWatchedVideoRubric = watchedVideoRubric;
    this.mWatchedVideoSeason = watchedVideoSeason;
    this.mWatchedVideoEpisodeNumber = watchedVideoEpisodeNumber;
  }


  /**
   * Only this constructor sets the season name, which comes second here, before the rubric, unlike
   * in the other constructors.
   */
  public VideoTagInfoHolder(String watchedVideo, String watchedSeasonName,
      String watchedVideoRubric, String watchedVideoSeason, String watchedVideoEpisodeNumber, String shareUrl) {
    this.mWatchedVideo = watchedVideo;
    this.mWatchedSeasonName = watchedSeasonName;
    this.mWatchedVideoRubric = watchedVideoRubric;
    this.mWatchedVideoSeason = watchedVideoSeason;
    this.mWatchedVideoEpisodeNumber = watchedVideoEpisodeNumber;
    this.mShareUrl = shareUrl;
  }

  /**
   * Setters exist for four fields only; the share URL and season name are fixed at construction.
   */
  public void setWatchedVideo(String watchedVideo) {
    this.mWatchedVideo = watchedVideo;
  }

  public void setWatchedVideoRubric(String watchedVideoRubric) {
    this.mWatchedVideoRubric = watchedVideoRubric;
  }

  public void setWatchedVideoSeason(String watchedVideoSeason) {
    this.mWatchedVideoSeason = watchedVideoSeason;
  }

  public void setWatchedVideoEpisodeNumber(String watchedVideoEpisodeNumber) {
    this.mWatchedVideoEpisodeNumber = watchedVideoEpisodeNumber;
  }


  public String getWatchedVideo() {
    return mWatchedVideo;
  }

  public String getWatchedVideoRubric() {
    return mWatchedVideoRubric;
  }

  public String getWatchedVideoSeason() {
    return mWatchedVideoSeason;
  }

  /**
   * Returns null unless the six-argument constructor was used, since no setter assigns this field.
   */
  public String getmWatchedSeasonName() {
    return mWatchedSeasonName;
  }

  public String getWatchedVideoEpisodeNumber() {
    return mWatchedVideoEpisodeNumber;
  }

  public String getShareUrl() {
    return mShareUrl;
  }
}
