// Stand-in for the AT Internet videos of a player, which no registry serves.
package com.atinternet.tracker;

public class Videos {

    private final Tracker mTracker;

    Videos(Tracker tracker) {
        mTracker = tracker;
    }

    /** The duration is in seconds. */
    public Video add(String name, int duration) {
        return new Video(mTracker, name, duration);
    }
}
