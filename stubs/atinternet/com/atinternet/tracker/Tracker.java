// Stand-in for the AT Internet tracker, which no registry serves: keeps its configuration and the
// names of the hits it is asked to send, in order, and sends nothing.
package com.atinternet.tracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final Map<String, Object> mConfig = new HashMap<>();
    private final List<String> mSentHits = new ArrayList<>();
    private final Screens mScreens = new Screens(this);
    private final MediaPlayers mPlayers = new MediaPlayers(this);

    Tracker() {
    }

    public void setConfig(Map<String, Object> config, SetConfigCallback callback) {
        mConfig.putAll(config);
        if (callback != null) callback.setConfigEnd();
    }

    public Map<String, Object> getConfig() {
        return mConfig;
    }

    public Screens Screens() {
        return mScreens;
    }

    public MediaPlayers Players() {
        return mPlayers;
    }

    /** Screen hits are named chapters::name; rich media hits action:name. */
    public List<String> getSentHits() {
        return mSentHits;
    }

    void send(String hitName) {
        mSentHits.add(hitName);
    }
}
