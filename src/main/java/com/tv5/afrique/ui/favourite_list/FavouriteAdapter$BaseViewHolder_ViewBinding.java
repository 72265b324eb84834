/*
 * Butter Knife binding shared by both favourites row types. It finds the delete checkbox ImageView
 * in the row and stores it on the holder; unbind clears it.
 */
package com.tv5.afrique.ui.favourite_list;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tv5.afrique.R;

public class FavouriteAdapter$BaseViewHolder_ViewBinding implements Unbinder {
  private FavouriteAdapter.BaseViewHolder target;

  public FavouriteAdapter$BaseViewHolder_ViewBinding(FavouriteAdapter.BaseViewHolder target,
      View source) {
    this.target = target;

    target.deleteCheckbox = Utils.findRequiredViewAsType(source, R.id.delete_checkbox, "field 'deleteCheckbox'", ImageView.class);
  }

  @Override
  public void unbind() {
    FavouriteAdapter.BaseViewHolder target = this.target;
    // A repeat unbind is caught because target is cleared straight after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deleteCheckbox = null;
  }
}
