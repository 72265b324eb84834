/*
 * Callback for a click on a chapter row, passing the chapter bound to that row.
 */
package com.tv5.afrique.ui.base;

import com.tv5.afrique.model.Chapter;

public interface OnChapterClickListener {
    void onChapterItemClick(Chapter chapter);
}
