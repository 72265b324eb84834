/*
 * Configures an activity's toolbar through chained calls that each return the same helper. The
 * constructor installs the toolbar as the support action bar, so later calls act on that bar. The
 * methods that change action bar flags, or the toolbar's icons and insets, do nothing if the
 * activity reports no support action bar.
 */
package com.tv5.afrique.helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.tv5.afrique.R;

public class ToolbarHelper {

    private AppCompatActivity mActivity;
    private Toolbar mToolbar;

    public ToolbarHelper(AppCompatActivity activity, Toolbar toolbar) {
        mActivity = activity;
        mToolbar = toolbar;
        activity.setSupportActionBar(toolbar);
    }

    /**
     * Hides the action bar's title display, whereas removeTitle keeps the title shown but empties
     * its text.
     */
    public ToolbarHelper removeDefaultTitle() {
        if (mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
        return this;
    }

    public ToolbarHelper setTitle(String title) {
        mToolbar.setTitle(title);
        return this;
    }

    public ToolbarHelper setTitle(int title) {
        mToolbar.setTitle(title);
        return this;
    }

    public ToolbarHelper removeTitle() {
        mToolbar.setTitle("");
        return this;
    }

    /**
     * Enables the up affordance with the default indicator; displayCloseButton also swaps the
     * indicator drawable.
     */
    public ToolbarHelper displayBackButton() {
        if (mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        return this;
    }

    public ToolbarHelper displayMenuButton() {
        if (mActivity.getSupportActionBar() != null) {
            mToolbar.setNavigationIcon(R.drawable.ic_menu);
            mToolbar.setContentInsetsRelative(0, 0);
        }
        return this;
    }

    public ToolbarHelper displayLogo() {
        if (mActivity.getSupportActionBar() != null) {
            mToolbar.setLogo(R.drawable.tv5_monde_afrique_logo);
        }
        return this;
    }

    public ToolbarHelper displayCloseButton() {
        if (mActivity.getSupportActionBar() != null) {
            mActivity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
            mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        return this;
    }

    public ToolbarHelper hideMenuButton() {
        if (mActivity.getSupportActionBar() != null) {
            mToolbar.setNavigationIcon(null);
            // With the navigation icon removed, the content is pushed in by a fixed start inset of
            // 170 pixels.
            mToolbar.setContentInsetsRelative(170, 0);
        }
        return this;
    }
}
