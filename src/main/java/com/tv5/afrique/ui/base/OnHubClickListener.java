/*
 * Callbacks for a hub's video shortcut, passing a rubric, and for its info action.
 */
package com.tv5.afrique.ui.base;

import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.VideoRubric;

public interface OnHubClickListener {
    void onVideoShortcutHubClick(VideoRubric rubric);

    void onInfoClick(Hub hub);
}
