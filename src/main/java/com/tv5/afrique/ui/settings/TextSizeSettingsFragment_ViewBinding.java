/*
 * ButterKnife binding for TextSizeSettingsFragment. The constructor finds the three size buttons
 * and two preview texts under source, stores them in the fragment's fields and wires each button's
 * click to the matching fragment method. Each required lookup throws if the id is absent or the
 * view has another type. The three view fields keep the buttons only so that unbind can remove
 * their listeners.
 */
package com.tv5.afrique.ui.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tv5.afrique.R;

public class TextSizeSettingsFragment_ViewBinding implements Unbinder {
  private TextSizeSettingsFragment target;

  private View view7f0a02c4;

  private View view7f0a02c5;

  private View view7f0a02c6;

  @UiThread
  public TextSizeSettingsFragment_ViewBinding(final TextSizeSettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.small_text_button, "field 'smallTextButton' and method 'smallTextClicked'");
    target.smallTextButton = Utils.castView(view, R.id.small_text_button, "field 'smallTextButton'", Button.class);
    view7f0a02c4 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run once after
    // the first click, so a quick double tap calls smallTextClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smallTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.normal_text_button, "field 'normalTextButton' and method 'normalTextClicked'");
    target.normalTextButton = Utils.castView(view, R.id.normal_text_button, "field 'normalTextButton'", Button.class);
    view7f0a02c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.normalTextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.big_text_button, "field 'bigTextButton' and method 'bigTextClicked'");
    target.bigTextButton = Utils.castView(view, R.id.big_text_button, "field 'bigTextButton'", Button.class);
    view7f0a02c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigTextClicked();
      }
    });
    target.previewTitle = Utils.findRequiredViewAsType(source, R.id.preview_title, "field 'previewTitle'", TextView.class);
    target.previewText = Utils.findRequiredViewAsType(source, R.id.preview_text, "field 'previewText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextSizeSettingsFragment target = this.target;
    // target is nulled by the first unbind, so a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smallTextButton = null;
    target.normalTextButton = null;
    target.bigTextButton = null;
    target.previewTitle = null;
    target.previewText = null;

    // Clearing the listeners stops the views from holding the fragment through their anonymous
    // click listeners.
    view7f0a02c4.setOnClickListener(null);
    view7f0a02c4 = null;
    view7f0a02c5.setOnClickListener(null);
    view7f0a02c5 = null;
    view7f0a02c6.setOnClickListener(null);
    view7f0a02c6 = null;
  }
}
