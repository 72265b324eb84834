/*
 * Names four offline article groups, each bound to a distinct fixed key string that getKey
 * returns; HOME_ARTICLE, for example, yields PREFS_HOME_ARTICLES_IDS.
 */
package com.tv5.afrique.model.enums;

public enum OfflineType {

    HOME_ARTICLE("PREFS_HOME_ARTICLES_IDS"),
    HOME_INFO_TOP_ARTICLE("PREFS_HOME_INFO_TOP_ARTICLES_IDS"),
    HOME_INFO_HIGHLIGHTED_ARTICLE("PREFS_HOME_INFO_HIGHLIGHTED_ARTICLES_IDS"),
    HOME_INFO_OTHER_ARTICLE("PREFS_HOME_INFO_OTHER_ARTICLES_IDS");

    private String mKey;

    OfflineType(String key) {
        mKey = key;
    }

    public String getKey() {
        return mKey;
    }
}
