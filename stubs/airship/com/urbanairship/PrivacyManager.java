// Stand-in for Urban Airship's PrivacyManager, which no registry serves: keeps the enabled feature flags.
package com.urbanairship;

public class PrivacyManager {

    private int mEnabledFeatures;

    /** The given flags are or-ed together; no flag (or 0) leaves every feature off. */
    public void setEnabledFeatures(int... features) {
        int enabled = 0;
        for (int feature : features) enabled |= feature;
        mEnabledFeatures = enabled;
    }

    public int getEnabledFeatures() {
        return mEnabledFeatures;
    }
}
