/*
 * Shows the chapter list with chapters starting at position 0, so with four chapters position 3 is
 * reported as the last one; a null list gives zero items.
 */
package com.tv5.afrique.ui.magazine;

import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.base.ChapterViewHolder;
import com.tv5.afrique.ui.base.ChaptersContainerAdapter;

public class ChaptersAdapter extends ChaptersContainerAdapter<ChapterViewHolder> {

    public ChaptersAdapter(Picasso picasso) {
        super(picasso);
    }

    @Override
    public int getItemCount() {
        return mChapters != null ? mChapters.size() : 0;
    }

    @Override
    protected boolean isLastChapter(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    protected int getChapterPositionOffset() {
        return 0;
    }

}
