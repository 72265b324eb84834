// Stand-in for an AT Internet rich media player, which no registry serves: holds its videos.
package com.atinternet.tracker;

public class MediaPlayer {

    private final int mPlayerId;
    private final Videos mVideos;

    MediaPlayer(Tracker tracker, int playerId) {
        mPlayerId = playerId;
        mVideos = new Videos(tracker);
    }

    public int getPlayerId() {
        return mPlayerId;
    }

    public Videos Videos() {
        return mVideos;
    }
}
