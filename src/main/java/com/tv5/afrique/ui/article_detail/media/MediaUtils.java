/*
 * Builds the caption shown under a media item from an optional description and optional credits,
 * as plain text or as formatted HTML.
 */
package com.tv5.afrique.ui.article_detail.media;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.tv5.afrique.R;

import javax.inject.Inject;

public class MediaUtils {

    @Inject
    public MediaUtils() {
    }

    /**
     * With empty credits it returns the description as plain text, or an empty span if the
     * description is null or empty; with credits, both go into the caption_formatting resource and
     * the result is parsed as HTML.
     */
    public Spanned getFormattedCaption(final Context context, String description, final String credits) {
        if (TextUtils.isEmpty(credits)) {
            if (TextUtils.isEmpty(description)) {
                description = "";
            }

            return new SpannableString(description);
        }

        // Without this, a null description would be formatted into the caption as the text "null".
        if (description == null) {
            description = "";
        }

        // The flagged overload exists only from API 24; older devices use the one-argument form
        // with its default paragraph handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(context.getString(R.string.caption_formatting, description, credits), Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(context.getString(R.string.caption_formatting, description, credits));
        }
    }
}
