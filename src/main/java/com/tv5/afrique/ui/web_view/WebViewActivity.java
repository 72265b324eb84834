/*
 * Hosts a WebViewFragment for one of three kinds of input, and un-pauses InAppAutomation when
 * UAirship is flying. Each startActivity overload puts the item under ARG_ITEM together with two
 * flags: whether the add-to-favourite action shows and whether the options menu shows.
 */
package com.tv5.afrique.ui.web_view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tv5.afrique.model.Article;
import com.tv5.afrique.model.WebViewItem;
import com.tv5.afrique.ui.favourite.BaseFavouriteDetailActivity;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

public class WebViewActivity extends BaseFavouriteDetailActivity {

    private static final String ARG_IS_SHAREABLE = "ARG_IS_SHAREABLE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (UAirship.isFlying()) {
            InAppAutomation.shared().setPaused(false);
        }
    }

    /**
     * A WebViewItem carries its own URL and title; neither the favourite action nor the share menu
     * is shown.
     */
    public static void startActivity(Context context, WebViewItem item) {
        final Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("ARG_ITEM", item);
        intent.putExtra("ARG_SHOW_ADD_TO_FAVORITE", false);
        intent.putExtra(ARG_IS_SHAREABLE, false);
        context.startActivity(intent);
    }

    /**
     * A plain string item: the options menu is shown, but the item is not offered as a favourite.
     */
    public static void startActivity(Context context, String url) {
        final Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("ARG_ITEM", url);
        intent.putExtra("ARG_SHOW_ADD_TO_FAVORITE", false);
        intent.putExtra(ARG_IS_SHAREABLE, true);
        context.startActivity(intent);
    }

    /**
     * Only the article's id is passed, and the fragment loads the full article later; both the
     * favourite and share options are on.
     */
    public static void startActivity(final Context context, Article item) {
        final Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("ARG_ITEM", item.getId());
        intent.putExtra("ARG_SHOW_ADD_TO_FAVORITE", true);
        intent.putExtra(ARG_IS_SHAREABLE, true);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment(Object item) {
        if (item instanceof WebViewItem) {
            return WebViewFragment.newInstance((WebViewItem) item);
        } else {
            return WebViewFragment.newInstance((String) item);
        }
    }

    @Override
    protected boolean displayOptionsMenu() {
        return getIntent().getBooleanExtra(ARG_IS_SHAREABLE, true);
    }
}
