/*
 * Contract between VideoMediaFragment and VideoMediaPresenter: the presenter loads a video's
 * caption and sends the formatted text and the user's text size to the view, and it also receives
 * play and pause events from the player.
 */
package com.tv5.afrique.ui.article_detail.media;

import android.content.Context;
import android.text.Spanned;

import com.tv5.afrique.model.MediaVideo;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.player.PlayerFragment;

public interface VideoMediaMVP {

    interface View extends BaseMVP.View {

        void showVideoDescription(Spanned formattedCaption);

        void setupFontSizes(DefaultTextSize defaultTextSize);
    }

    /**
     * Has no methods; it only gives a type to the model object the presenter receives.
     */
    interface Model {
    }

    interface Presenter extends BaseMVP.Presenter<View>, PlayerFragment.OnPlayerStateChangeListener {

        void loadContent(MediaVideo mediaModel, Context context);
    }
}
