/*
 * Presenter for a single embedded video. loadContent formats the caption through MediaUtils and
 * sends it to the view together with the text size from SettingsService. The player callbacks and
 * dispose do nothing.
 */
package com.tv5.afrique.ui.article_detail.media;

import android.content.Context;

import com.tv5.afrique.model.MediaVideo;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.model.service.SettingsService;

import javax.inject.Inject;

class VideoMediaPresenter implements VideoMediaMVP.Presenter {

    private VideoMediaMVP.Model mModel;
    private SettingsService mSettingsService;

    private VideoMediaMVP.View mView;
    private MediaUtils mMediaUtils;
    private MediaVideo mediaVideo;

    @Inject
    public VideoMediaPresenter(VideoMediaMVP.Model model,
                               MediaUtils mediaUtils,
                               SettingsService settingsService) {
        mModel = model;
        mMediaUtils = mediaUtils;
        mSettingsService = settingsService;
    }

    @Override
    public void setView(VideoMediaMVP.View view) {
        // loadContent dereferences mView, so it may only run between setView and detachView.
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void loadContent(MediaVideo mediaVideo, Context context) {
        this.mediaVideo = mediaVideo;
        // getFormattedCaption handles a null description or null credits, but a null mediaVideo
        // throws here.
        mView.showVideoDescription(
                mMediaUtils.getFormattedCaption(context, mediaVideo.getDescription(), mediaVideo.getCredits()));
        mView.setupFontSizes(mSettingsService.getDefaultTextSize());
    }

    /**
     * Play and pause events are accepted but ignored.
     */
    @Override
    public void onPlay(Playable playable, int current, int duration) {
    }

    @Override
    public void onPause(Playable playable, int current, int duration) {
    }

    @Override
    public void dispose() {

    }
}
