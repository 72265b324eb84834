// Stand-in for the AT Internet rich media players list, which no registry serves.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayers {

    private final Tracker mTracker;
    private final List<MediaPlayer> mPlayers = new ArrayList<>();
    private int mNextId = 1;

    MediaPlayers(Tracker tracker) {
        mTracker = tracker;
    }

    /** A player with the next free automatic id. */
    public MediaPlayer add() {
        return add(mNextId++);
    }

    public MediaPlayer add(int playerId) {
        MediaPlayer player = new MediaPlayer(mTracker, playerId);
        mPlayers.add(player);
        return player;
    }

    public void removeAll() {
        mPlayers.clear();
    }

    public List<MediaPlayer> getAll() {
        return mPlayers;
    }
}
