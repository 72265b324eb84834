// Stand-in for DBFlow's StringUtils, which no registry serves: null-or-empty checks on strings.
package com.raizlabs.android.dbflow;

public class StringUtils {

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }

    public static boolean isNotNullOrEmpty(String string) {
        return !isNullOrEmpty(string);
    }
}
