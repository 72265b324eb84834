/*
 * Immutable snapshot of a video and a playback position, taken once at construction, that supplies
 * the fields an AT Internet player-interaction hit needs. Two constructors map different video
 * models onto the same fields. The getters only return what was stored, so the values are fixed
 * once the object is built.
 */
package com.tv5.afrique.root.atinternet;

import android.text.TextUtils;

import com.tv5.afrique.model.MediaVideo;
import com.tv5.afrique.model.Video;

import java.util.Date;

/**
 * Contains the data required to build AT internet hits related to the user interaction with a video
 * player.
 */
public class PlayerInteractionData {

	public static final String INFORMATION = "information";
	private final String contentId;
	private final String videoTitle;
	private final String topic;
	private final Date publicationDate;
	private final int durationSeconds;
	private final int currentPosition;
	private final String providingMode;
	private final String serie;
	private final String episode;
	private final String rubricLabel;

	/**
	 * For article media, topic is always INFORMATION and providing mode is null. Serie is the
	 * fixed label "articles", and both the title and the episode are the full-screen title.
	 */
	public PlayerInteractionData(MediaVideo video, int currentPosition) {
		this.contentId = video.getId();
		this.videoTitle = video.getFullScreenTitle();
		this.topic = PlayerInteractionData.INFORMATION;
		this.publicationDate = video.getPublicationDate();
		this.durationSeconds = video.getDurationSeconds();
		this.currentPosition = currentPosition;
		this.providingMode = null;
		this.serie = "articles";
		this.episode = video.getFullScreenTitle();
		this.rubricLabel = video.getRubricLabel();
	}

	public PlayerInteractionData(Video video, String topic, int durationSeconds, int currentPosition) {
		this.contentId = video.getId();
		this.videoTitle = video.getTitle();
		this.topic = topic;
		this.publicationDate = video.getPublishedDate();
		this.durationSeconds = durationSeconds;
		this.currentPosition = currentPosition;
		this.providingMode = video.getProvidingMode();
		// Serie falls back to the video title when the series title is null or empty, so a video
		// titled "X" with no series gives serie "X" and episode "X". The duration comes from the
		// caller, not from the video.
		this.serie = (!TextUtils.isEmpty(video.getSeriesTitle())) ? video.getSeriesTitle() : video.getTitle();
		this.episode = video.getTitle();
		this.rubricLabel = video.getRubricLabel();
	}

	public String getContentId() {
		return contentId;
	}

	public String getVideoTitle() {
		return videoTitle;
	}

	public String getTopic() {
		return topic;
	}

	public Date getPublicationDate() {
		return publicationDate;
	}

	public int getDurationSeconds() {
		return durationSeconds;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public String getProvidingMode() {
		return providingMode;
	}

	public String getSerie() {
		return serie;
	}

	public String getEpisode() {
		return episode;
	}

	public String getRubricLabel() {
		return rubricLabel;
	}
}
