// Stand-in for Urban Airship's InAppAutomation, which no registry serves: keeps the paused flag and
// the message manager; no in-app message is ever scheduled or shown.
package com.urbanairship.automation;

import com.urbanairship.iam.InAppMessageManager;

public class InAppAutomation {

    private static final InAppAutomation sInstance = new InAppAutomation();

    private boolean mPaused;
    private final InAppMessageManager mInAppMessageManager = new InAppMessageManager();

    public static InAppAutomation shared() {
        return sInstance;
    }

    public void setPaused(boolean paused) {
        mPaused = paused;
    }

    public boolean isPaused() {
        return mPaused;
    }

    public InAppMessageManager getInAppMessageManager() {
        return mInAppMessageManager;
    }
}
