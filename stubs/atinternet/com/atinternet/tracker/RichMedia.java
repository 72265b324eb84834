// Stand-in for AT Internet rich media, which no registry serves: each action is recorded on the
// tracker as "action:name" (play, pause, stop) with the themes kept on the media.
package com.atinternet.tracker;

public class RichMedia {

    public enum Action {
        Play, Pause, Stop
    }

    private final Tracker mTracker;
    private final String mName;
    private int mMediaLevel2;
    private String mMediaTheme1;
    private String mMediaTheme2;
    private String mMediaTheme3;

    RichMedia(Tracker tracker, String name) {
        mTracker = tracker;
        mName = name;
    }

    public void setMediaLevel2(int mediaLevel2) {
        mMediaLevel2 = mediaLevel2;
    }

    public void setMediaTheme1(String mediaTheme1) {
        mMediaTheme1 = mediaTheme1;
    }

    public void setMediaTheme2(String mediaTheme2) {
        mMediaTheme2 = mediaTheme2;
    }

    public void setMediaTheme3(String mediaTheme3) {
        mMediaTheme3 = mediaTheme3;
    }

    public void sendPlay() {
        send(Action.Play);
    }

    public void sendPause() {
        send(Action.Pause);
    }

    public void sendStop() {
        send(Action.Stop);
    }

    private void send(Action action) {
        mTracker.send(action.name().toLowerCase() + ":" + mName);
    }
}
