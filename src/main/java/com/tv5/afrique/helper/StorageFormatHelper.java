/*
 * Formats a byte count in binary units with one decimal place.
 */
package com.tv5.afrique.helper;

public class StorageFormatHelper {
    public static String formatStorageBytes(long value) {
        int unit = 1024;
        if (value < unit) return value + " B";
        // Example: for 1536, log(1536)/log(1024) ≈ 1.06, so exp is 1, the prefix is K, and
        // 1536/1024 prints as 1.5 KB.
        int exp = (int) (Math.log(value) / Math.log(unit));
        String pre = (String.valueOf("KMGTPE".charAt(exp - 1)));
        return String.format("%.1f %sB", value / Math.pow(unit, exp), pre);
    }
}
