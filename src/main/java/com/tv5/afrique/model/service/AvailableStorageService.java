package com.tv5.afrique.model.service;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import javax.inject.Inject;

public class AvailableStorageService {
    @Inject
    public AvailableStorageService() {
    }

    /**
     * Check if getAvailableBytes() method can be correctly and safely called on this platform.
     *
     * @return true if the method can be called, false otherwise.
     */
    public boolean canCheckAvailableStorage() {
        // StatFs.getTotalBytes and getAvailableBytes exist only from API 18, Jelly Bean MR2.
        return android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }

    /**
     * Return the number of bytes the local storage has in total.
     * Note that this is not the total storage size since only Data is considered.
     * This value corresponds to the amount of data the user put on her/his device, plus the amount of free space available.
     *
     * @return a value in bytes
     */
    public long getTotalBytes() {
        if (!canCheckAvailableStorage()) {
            // Zero here means unknown, not a full disk, so check canCheckAvailableStorage before
            // treating it as no space.
            return 0;
        }
        // Only the data partition is measured, not external storage.
        final File path = Environment.getDataDirectory();
        final StatFs stat = new StatFs(path.getPath());
        return stat.getTotalBytes();
    }

    /**
     * Return the number of bytes the local storage has available
     * @return a value in bytes, or 0 if it cannot be checked
     */
    public long getAvailableBytes() {
        if (!canCheckAvailableStorage()) {
            return 0;
        }
        final File path = Environment.getDataDirectory();
        final StatFs stat = new StatFs(path.getPath());
        // Counts only space usable by applications, excluding blocks reserved for root.
        return stat.getAvailableBytes();
    }

}
