// Stand-in for an AT Internet video, which no registry serves: rich media with a duration in seconds.
package com.atinternet.tracker;

public class Video extends RichMedia {

    private final int mDuration;

    Video(Tracker tracker, String name, int duration) {
        super(tracker, name);
        mDuration = duration;
    }

    public int getDuration() {
        return mDuration;
    }
}
