/*
 * ButterKnife binding that assigns the pager fragment's view pager and tab layout from the
 * inflated view. unbind nulls both fields and the target, and throws if called a second time.
 */
package com.tv5.afrique.ui.favourite_list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.tv5.afrique.R;

public class FavouritesListPagesFragment_ViewBinding implements Unbinder {
  private FavouritesListPagesFragment target;

  @UiThread
  public FavouritesListPagesFragment_ViewBinding(FavouritesListPagesFragment target, View source) {
    this.target = target;

    // Both lookups fail if the id is absent from the inflated layout or has the wrong view type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouritesListPagesFragment target = this.target;
    // Null means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
