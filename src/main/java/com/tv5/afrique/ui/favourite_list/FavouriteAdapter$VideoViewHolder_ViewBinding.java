/*
 * Butter Knife binding for the video row. After the base binding has set the delete checkbox, it
 * finds the thumbnail, play icon, duration, type and title views by id and stores them on the
 * holder. unbind clears these fields before the base unbind runs.
 */
package com.tv5.afrique.ui.favourite_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tv5.afrique.R;

public class FavouriteAdapter$VideoViewHolder_ViewBinding extends FavouriteAdapter$BaseViewHolder_ViewBinding {
  private FavouriteAdapter.VideoViewHolder target;

  public FavouriteAdapter$VideoViewHolder_ViewBinding(FavouriteAdapter.VideoViewHolder target,
      View source) {
    // The base constructor runs first, so the delete checkbox is already bound by the time the
    // video fields are looked up.
    super(target, source);

    this.target = target;

    target.thumbnailImage = Utils.findRequiredViewAsType(source, R.id.thumbnail_image, "field 'thumbnailImage'", ImageView.class);
    target.playThumbnail = Utils.findRequiredViewAsType(source, R.id.play_thumbnail, "field 'playThumbnail'", ImageView.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'durationText'", TextView.class);
    target.videoTypeText = Utils.findRequiredViewAsType(source, R.id.video_type_text, "field 'videoTypeText'", TextView.class);
    target.videoTitleText = Utils.findRequiredViewAsType(source, R.id.video_title_text, "field 'videoTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    FavouriteAdapter.VideoViewHolder target = this.target;
    // Each binding keeps its own target field, so the base class checks its own field separately
    // when super.unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnailImage = null;
    target.playThumbnail = null;
    target.durationText = null;
    target.videoTypeText = null;
    target.videoTitleText = null;

    super.unbind();
  }
}
