/*
 * ButterKnife binding for the list fragment. The constructor looks up five views by id, assigns
 * them to the fragment's fields, and hooks the cancel and confirm buttons to the fragment's click
 * methods through debouncing listeners. It keeps the two buttons so that unbind can detach their
 * listeners. unbind reverses everything and nulls the target, so a second call throws.
 */
package com.tv5.afrique.ui.favourite_list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tv5.afrique.R;

public class FavouritesListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null as the marker that the binding was
   * already cleared.
   */
  private FavouritesListFragment target;

  /**
   * Cancel button, kept only so unbind can remove its listener.
   */
  private View view7f090114;

  /**
   * Confirm button, kept for the same reason as the cancel button.
   */
  private View view7f090116;

  @UiThread
  public FavouritesListFragment_ViewBinding(final FavouritesListFragment target, View source) {
    this.target = target;

    // The findRequired lookups fail with the quoted field name if the id is absent from the
    // inflated layout or has the wrong view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.noItemsContainer = Utils.findRequiredView(source, R.id.no_items_container, "field 'noItemsContainer'");
    target.notItemsImage = Utils.findRequiredViewAsType(source, R.id.no_items_image, "field 'notItemsImage'", ImageView.class);
    target.noItemsText = Utils.findRequiredViewAsType(source, R.id.no_items_text, "field 'noItemsText'", TextView.class);
    target.deleteConfirmContainer = Utils.findRequiredView(source, R.id.delete_confirmation_container, "field 'deleteConfirmContainer'");
    View view;
    view = Utils.findRequiredView(source, R.id.delete_cancel_button, "method 'cancelConfirmButtonClicked'");
    view7f090114 = view;
    // The debouncing listener collapses rapid repeated taps, so the fragment method runs once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelConfirmButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_confirm_button, "method 'deleteConfirmButtonClicked'");
    view7f090116 = view;
    // The confirm button routes to the fragment method that hides the panel and runs the stored
    // callback.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteConfirmButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritesListFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.noItemsContainer = null;
    target.notItemsImage = null;
    target.noItemsText = null;
    target.deleteConfirmContainer = null;

    // Removing the listeners stops the buttons from holding the fragment through the anonymous
    // classes.
    view7f090114.setOnClickListener(null);
    view7f090114 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
