/*
 * Exposes the video type and the string id of an item holding a video.
 */
package com.tv5.afrique.ui.base;

import com.tv5.afrique.model.enums.VideoType;

public interface VideoTypeContainer {
    VideoType getType();

    String getId();
}
