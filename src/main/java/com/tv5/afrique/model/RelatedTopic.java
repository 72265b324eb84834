package com.tv5.afrique.model;

/**
 * A hub shown as a topic under an article: the hub id and the name displayed on its tag.
 */
public class RelatedTopic {

    private String mId;
    private String mName;

    public RelatedTopic(String id, String name) {
        mId = id;
        mName = name;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }
}
