// Stand-in for the AT Internet screens helper, which no registry serves: makes screens bound to the tracker.
package com.atinternet.tracker;

public class Screens {

    private final Tracker mTracker;

    Screens(Tracker tracker) {
        mTracker = tracker;
    }

    public Screen add(String name, String... chapters) {
        return new Screen(mTracker, name, chapters);
    }
}
