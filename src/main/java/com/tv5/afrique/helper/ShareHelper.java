/*
 * Opens a share chooser in which each app that accepts plain text gets its own intent with a
 * message suited to it, then reports the share through ATI. Building the chooser from per-app
 * intents, rather than one generic intent, lets each target's text differ. Message templates come
 * from string resources and are formatted with the item id and the URL.
 */
package com.tv5.afrique.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Parcelable;

import com.tv5.afrique.R;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.atinternet.ATI;

import java.util.ArrayList;
import java.util.List;

public class ShareHelper {

    /**
     * When no activity handles ACTION_SEND for text/plain, nothing is shown and nothing is
     * tracked.
     */
    public static void shareUrl(Context context, ShareType type, String id, String url, ATI ati) {
        final Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        final List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(shareIntent, 0);
        final List shareIntents = new ArrayList();
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                final String packageName = info.activityInfo.packageName;
                String shareBody;

                // Targets are matched by package prefix: the first prefix receives only the URL,
                // the second its own template, and every other app gets the template of the share
                // type.
                if (packageName.toLowerCase().startsWith("com.facebook.katana")) {
                    //facebook
                    shareBody = url;
                } else if (packageName.toLowerCase().startsWith("com.twitter.android")) {
                    //Twitter
                    shareBody = getTwitterMessage(id, url);
                } else {
                    shareBody = getFormattedMessage(type, id, url);
                }

                final Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage(packageName);
                intent.putExtra(Intent.EXTRA_TEXT, shareBody);
                shareIntents.add(intent);
            }
            if (!shareIntents.isEmpty()) {
                // The first targeted intent becomes the chooser's base and the rest are added as
                // extra initial entries, so each app appears with its own text.
                final Intent chooser = Intent.createChooser((Intent) shareIntents.remove(0), context.getString(R.string.common_share));
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, (Parcelable[]) shareIntents.toArray(new Parcelable[shareIntents.size()]));
                context.startActivity(chooser);
                // Tracking fires once the chooser is launched, not when the user picks an app.
                ati.sendShareOnSocialMedia();
            }
        }

    }

    static String getFormattedMessage(ShareType type, String id, String url) {
        // Resolves the template through the application context rather than the caller's context.
        return TV5Application.getApplication().getString(type.getStringRes(), id, url);
    }

    static String getTwitterMessage(String id, String url) {
        return TV5Application.getApplication().getString(R.string.share_item_twitter, id, url);

    }

    /**
     * Each type names the string template used for apps without a dedicated message; it is
     * formatted with the id first and then the URL.
     */
    public enum ShareType {
        ARTICLE(R.string.share_article),
        HUB(R.string.share_hub),
        MOVIE(R.string.share_movie),
        SERIES(R.string.share_series),
        MAGAZINE(R.string.share_magazine),
        TV_PROGRAMME(R.string.share_tv_grid_item),
        EVENT(R.string.share_event);

        private int mStringRes;

        ShareType(int stringRes) {
            mStringRes = stringRes;
        }

        public int getStringRes() {
            return mStringRes;
        }
    }
}
