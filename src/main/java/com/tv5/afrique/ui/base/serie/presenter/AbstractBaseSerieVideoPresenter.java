/*
 * Base presenter for series video playback that receives the player's play and pause callbacks.
 * Subclasses supply the topic and the model. Both callbacks are empty here.
 */
package com.tv5.afrique.ui.base.serie.presenter;

import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.root.atinternet.PlayerInteractionData;
import com.tv5.afrique.ui.base.serie.model.BaseVideoSerieModel;
import com.tv5.afrique.ui.player.PlayerFragment;

public abstract class AbstractBaseSerieVideoPresenter
    implements PlayerFragment.OnPlayerStateChangeListener {

  protected abstract String getTopic();

  protected abstract BaseVideoSerieModel getModel();

  /**
   * Combines the video, the subclass's topic, the current position and the duration into one
   * interaction record.
   */
  private PlayerInteractionData getPlayerInteractionData(int currentPosition, int duration,
      Video video) {
    return new PlayerInteractionData(video, getTopic(), currentPosition, duration);
  }

  /**
   * Nothing happens on play or pause unless a subclass overrides these.
   */
  @Override
  public void onPlay(Playable playable, int duration, int currentPosition) {

  }

  @Override
  public void onPause(Playable playable, int duration, int currentPosition) {

  }

}
