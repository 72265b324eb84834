/*
 * Parcelable child entry of a menu group that supplies its own display title.
 */
package com.tv5.afrique.ui.left_menu;

import android.os.Parcelable;

public interface SubMenuItem extends Parcelable {
    String getMenuTitle();
}
