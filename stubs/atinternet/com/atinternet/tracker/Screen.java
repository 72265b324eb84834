// Stand-in for an AT Internet screen, which no registry serves: sendView() records the hit on the tracker.
package com.atinternet.tracker;

public class Screen {

    private final Tracker mTracker;
    private final String mName;
    private final String[] mChapters;
    private final CustomObjects mCustomObjects = new CustomObjects();
    private int mLevel2;

    Screen(Tracker tracker, String name, String[] chapters) {
        mTracker = tracker;
        mName = name;
        mChapters = chapters;
    }

    public void setLevel2(int level2) {
        mLevel2 = level2;
    }

    public int getLevel2() {
        return mLevel2;
    }

    public CustomObjects CustomObjects() {
        return mCustomObjects;
    }

    /** The hit name joins the chapters and the name with "::", e.g. "info::afrique::accueil". */
    public void sendView() {
        StringBuilder hitName = new StringBuilder();
        for (String chapter : mChapters) hitName.append(chapter).append("::");
        mTracker.send(hitName.append(mName).toString());
    }
}
