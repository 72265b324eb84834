/*
 * Builds tracking labels from free text. normalise turns the listed punctuation and spaces into
 * underscores, collapses runs of underscores, strips accents, trims one trailing underscore and
 * lowercases. join applies normalise to each list item.
 */
package com.tv5.afrique.root.atinternet;

import android.text.TextUtils;

import java.text.Normalizer;
import java.util.List;

public class TrackingData {

    static String join(List<String> list, String separator) {
        final StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            stringBuilder.append(TrackingData.normalise(list.get(i)));
            // The separator goes only between items, so an empty list yields an empty string.
            if (i < list.size() - 1) stringBuilder.append(separator);
        }
        return stringBuilder.toString();
    }

    public static String normalise(String toNormalise) {
        // Null or empty input is returned as it is.
        if (TextUtils.isEmpty(toNormalise)) return toNormalise;
        final String first = toNormalise.replace(" ", "_")
                .replace("?", "_")
                .replace("!", "_")
                .replace(",", "_")
                .replace("`", "_")
                .replace(";", "_")
                .replace(":", "_")
                .replace("«", "_")
                .replace("»", "_")
                .replace("(", "_")
                .replace(")", "_")
                .replace("\\", "_")
                .replace("-", "_")
                .replace("'", "_");
        final String second = removeDoubleUnderscore(first);
        final String asciiString = Normalizer.normalize(second, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
        // For example, "Été, 2?" becomes "Été__2_", then "Été_2_", then "Ete_2_", then "Ete_2" and
        // finally "ete_2". Only one trailing underscore is removed, and leading underscores stay.
        final String third = (TextUtils.isEmpty(asciiString) == false) && asciiString.endsWith("_")
                ? asciiString.substring(0, asciiString.length() - 1) : asciiString;
        return third.toLowerCase();
    }

    private static String removeDoubleUnderscore(final String toUpdate) {
        String result = toUpdate;
        while (result.contains("__")) {
            result = result.replace("__", "_");
        }
        return result;
    }
}
