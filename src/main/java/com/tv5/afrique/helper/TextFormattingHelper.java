/*
 * Joins several text pieces into one Spannable and gives each piece its own color and font. format
 * first walks the settings to build the joined string, recording each piece's start offset and
 * loaded typeface on its TextSettings. It then applies spans over the recorded ranges, leaving the
 * delimiters between pieces unstyled.
 */
package com.tv5.afrique.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.tv5.afrique.ui.widget.CustomTypefaceSpan;

public class TextFormattingHelper {

    /**
     * Example: the texts "Hello" and "World" with delimiter " | " give "Hello | World", with
     * ranges 0–5 and 8–13. The settings objects are mutated, so reusing one in another call
     * overwrites its start and typeface.
     */
    public static Spannable format(Context context, String delimiter, TextSettings... textsSettings) {
        //retrieves typefaces and calculates starting span indexes for all texts
        String text = "";
        AssetManager assetManager = context.getAssets();
        for (int i = 0; i < textsSettings.length; i++) {
            TextSettings textSettings = textsSettings[i];
            textSettings.setStart(text.length());
            text += textSettings.getText() + (i < textsSettings.length - 1 ? delimiter : "");
            // The font is a string resource that holds an asset path; the typeface is loaded from
            // assets on every call.
            textSettings.setTypeface(Typeface.createFromAsset(assetManager, context.getString(textSettings.getFont())));
        }
        //formats
        Spannable spannable = new SpannableStringBuilder(text);
        for (TextSettings textSettings : textsSettings) {
            // Exclusive at both ends, so text later inserted at a piece's edges isn't styled.
            spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, textSettings.getColor())), textSettings.getStart(), textSettings.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new CustomTypefaceSpan("", textSettings.getTypeface()), textSettings.getStart(), textSettings.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Input for one piece; format fills in the start and the typeface.
     */
    public static class TextSettings {
        private String mText;
        private int mFont;
        private int mColor;

        private int mStart;

        private Typeface mTypeface;

        public TextSettings(String text, int font, int color) {
            mText = text;
            mFont = font;
            mColor = color;
            mStart = 0;
        }

        public String getText() {
            return mText;
        }

        public int getFont() {
            return mFont;
        }

        public int getColor() {
            return mColor;
        }

        public Typeface getTypeface() {
            return mTypeface;
        }

        public void setTypeface(Typeface typeface) {
            mTypeface = typeface;
        }

        public int getStart() {
            return mStart;
        }

        public void setStart(int start) {
            mStart = start;
        }

        /**
         * Valid only after format has set the start.
         */
        public int getEnd() {
            return mStart + mText.length();
        }
    }
}
