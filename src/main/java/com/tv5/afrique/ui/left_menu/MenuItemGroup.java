/*
 * Expandable menu group wrapping a LeftMenuItem, with SubMenuItem children held by the
 * ExpandableGroup base. The title and icon are looked up from the item's resource ids through the
 * stored Context on every call, not cached.
 */
package com.tv5.afrique.ui.left_menu;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.tv5.afrique.model.enums.LeftMenuItem;

import java.util.ArrayList;
import java.util.List;

public class MenuItemGroup extends ExpandableGroup<SubMenuItem> {
    private LeftMenuItem mLeftMenuItem;
    private Context mContext;

    public MenuItemGroup(Context context, LeftMenuItem leftMenuItem) {
        // Starts with an empty child list.
        this(context, leftMenuItem, new ArrayList());
    }

    public MenuItemGroup(Context context, LeftMenuItem leftMenuItem, List<SubMenuItem> items) {
        // With a null context, the base class gets an empty title instead of a resource lookup.
        super((context != null ) ? context.getString(leftMenuItem.getTitle()) : "", items);
        this.mLeftMenuItem = leftMenuItem;
        this.mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public String getTitle() {
        return mContext.getString(mLeftMenuItem.getTitle());
    }

    public Drawable getIcon() {
        return ContextCompat.getDrawable(mContext, mLeftMenuItem.getDrawable());
    }

    public LeftMenuItem getLeftMenuItem() {
        return mLeftMenuItem;
    }
}
