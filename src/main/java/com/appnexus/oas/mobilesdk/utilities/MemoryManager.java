/*
 * Reads a one-time snapshot of the device's memory figures from the system activity service and
 * judges low memory against a threshold raised by the SDK. The constructor fills `memoryInfo`
 * once, so every getter and `isOnLowMemory` report that snapshot, not live values.
 */
package com.appnexus.oas.mobilesdk.utilities;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryManager  {

    private ActivityManager activityManager;
    private ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();

    public MemoryManager(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The figures are captured here only; to get current values, build a new instance.
        activityManager.getMemoryInfo(memoryInfo);
    }

    public Long getThresholdMemory() {
        return memoryInfo.threshold;
    }

    public Long getAvailableMemory() {
        return memoryInfo.availMem;
    }

    public Long getTotalMemory() {
        return memoryInfo.totalMem;
    }

    public boolean isOnLowMemory() {
        // This is low when free memory is under 110% of the system threshold. For example, with a
        // 100 MB threshold, 105 MB free already counts as low.
        return getAvailableMemory() < getSDKThreshold(getThresholdMemory());
    }

    //Raises the given threshold by 10%.
    public Long getSDKThreshold (Long threshold){
        // The result is truncated toward zero by the cast, so a threshold of 15 bytes gives 16,
        // not 16.5.
        Long newThreshold = (long)((double)threshold + (double)threshold * (double)0.10);
        return newThreshold;
    }

}
