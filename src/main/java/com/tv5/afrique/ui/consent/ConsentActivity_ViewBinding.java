/*
 * Binds ConsentActivity's progress bar. The constructor looks up R.id.consentProgress under the
 * given root, the window's decor view by default, and throws if the view is missing or is not a
 * ProgressBar. unbind clears the field and throws if it is called a second time.
 */
package com.tv5.afrique.ui.consent;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tv5.afrique.R;

public class ConsentActivity_ViewBinding implements Unbinder {
  private ConsentActivity target;

  public ConsentActivity_ViewBinding(ConsentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConsentActivity_ViewBinding(ConsentActivity target, View source) {
    this.target = target;

    target.consentProgress = Utils.findRequiredViewAsType(source, R.id.consentProgress, "field 'consentProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ConsentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.consentProgress = null;
  }
}
