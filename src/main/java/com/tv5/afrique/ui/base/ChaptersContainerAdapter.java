/*
 * Abstract RecyclerView adapter that lists chapters and keeps track of the one in progress by
 * remembering its time code, where -1 means none. Subclasses give the number of rows placed before
 * the first chapter and decide which position is the last chapter. The selection changes in two
 * ways: a row click goes through the holder to mOnChapterInProgressChangeListener and then
 * updateChapterPosition, and playback calls setCurrentPosition with a playhead time. Highlight
 * changes are sent as integer payloads, so rows only switch state instead of rebinding title,
 * summary and image.
 */
package com.tv5.afrique.ui.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Chapter;
import com.tv5.afrique.root.Picasso;

import java.util.List;

public abstract class ChaptersContainerAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    /**
     * Payload values read by the three-argument onBindViewHolder: 1 clears a row's highlight and 2
     * sets it.
     */
    private static final int PAYLOAD_UNSELECTED = 1;
    private static final int PAYLOAD_SELECTED = 2;

    protected List<Chapter> mChapters;
    protected Picasso mPicasso;
    private OnChapterClickListener mOnChapterClickListener;

    /**
     * Passed to every holder. It only updates the stored time code and unselects the old row, and
     * the clicked holder highlights itself.
     */
    protected OnChapterInProgressChangeListener mOnChapterInProgressChangeListener = new OnChapterInProgressChangeListener() {
        @Override
        public void onChapterInProgressChange(long currentTimeCode) {
            updateChapterPosition(currentTimeCode);
        }
    };

    /**
     * Compared for exact equality with chapter time codes. If two chapters share one time code,
     * the first of them is treated as in progress.
     */
    private long mInProgressChapterTimeCode;
    private boolean mIsTvnews;

    public ChaptersContainerAdapter(Picasso picasso) {
        mPicasso = picasso;
        mInProgressChapterTimeCode = -1;
    }

    public void setChapters(List<Chapter> chapters, boolean isTvNews) {
        mChapters = chapters;
        mIsTvnews = isTvNews;
        // A full rebind of every row recomputes each highlight from the stored time code, which is
        // not reset for the new list.
        notifyDataSetChanged();
    }

    public void setOnChapterClickListener(OnChapterClickListener onChapterClickListener) {
        mOnChapterClickListener = onChapterClickListener;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return (T) new ChapterViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.chapter_item, parent, false), mPicasso, mOnChapterClickListener,
                mOnChapterInProgressChangeListener);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        if (holder instanceof ChapterViewHolder) {
            // Adapter positions include the offset. For example, with offset 1, the chapter at
            // list index 2 sits at position 3 and is read with mChapters.get(3 - 1).
            boolean isInProgress = mInProgressChapterTimeCode > -1
                    && (getChapterPositionByExactTimeCode(mInProgressChapterTimeCode) == position);
            ((ChapterViewHolder) holder).bind(mChapters.get(position - getChapterPositionOffset()),
                    isInProgress, isLastChapter(position), mIsTvnews);
        }
    }

    @Override
    public void onBindViewHolder(T holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise the first Integer payload equal to
        // 1 or 2 decides the state, and any later payloads merged into the same update are
        // ignored.
        if (payloads != null && !payloads.isEmpty()) {
            if (holder instanceof ChapterViewHolder) {
                for (Object payload : payloads) {
                    if (payload instanceof Integer) {
                        int mode = (int) payload;
                        if (mode == PAYLOAD_UNSELECTED) {
                            ((ChapterViewHolder) holder).manageProgress(false);
                            break;
                        } else if (mode == PAYLOAD_SELECTED) {
                            ((ChapterViewHolder) holder).manageProgress(true);
                            break;
                        }
                    }
                }
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    /**
     * Number of adapter rows that come before the first chapter; it is added to a list index to
     * get an adapter position.
     */
    protected abstract int getChapterPositionOffset();

    protected abstract boolean isLastChapter(int position);

    /**
     * Returns the adapter position (index plus offset) of the first chapter whose time code equals
     * the argument, or -1 when the list is null, empty or has no match.
     */
    private int getChapterPositionByExactTimeCode(long currentTimeCode) {
        if (mChapters != null && !mChapters.isEmpty()) {
            Chapter chapter;
            for (int i = 0; i < mChapters.size(); i++) {
                chapter = mChapters.get(i);
                if (currentTimeCode == chapter.getTimeCode()) {
                    return i + getChapterPositionOffset();
                }
            }
        }

        return -1;
    }

    /**
     * Finds the chapter containing the time. With time codes 0, 60 and 120, a time of 90 stops at
     * index 2 and picks index 1. A time of 150 reaches the last index and picks 2. A time below
     * the first time code picks 0. Returns null for a null or empty list.
     */
    private Pair<Chapter, Integer> getChapterByCurrentTimeCode(long currentTimeCode) {
        if (mChapters != null && !mChapters.isEmpty()) {
            Chapter chapter;
            int chapterPosition = 0;
            for (int i = 0; i < mChapters.size(); i++) {
                chapter = mChapters.get(i);
                if (currentTimeCode < chapter.getTimeCode()) {
                    chapterPosition = i > 0 ? i - 1 : 0;
                    break;
                } else if (i == mChapters.size() - 1) {
                    chapterPosition = mChapters.size() - 1;
                }
            }

            return new Pair<>(mChapters.get(chapterPosition), chapterPosition + getChapterPositionOffset());
        }

        return null;
    }

    private void updateChapterPosition(long currentTimeCode) {
        // Repeating the same time code does nothing, so no needless unselect update is sent.
        if (mInProgressChapterTimeCode != currentTimeCode) {
            if (mInProgressChapterTimeCode > -1) {
                notifyItemChanged(getChapterPositionByExactTimeCode(mInProgressChapterTimeCode), PAYLOAD_UNSELECTED);
            }
            mInProgressChapterTimeCode = currentTimeCode;
        }
    }


    public void setCurrentPosition(long currentTimeCode) {
        // Negative times are ignored, which leaves the current highlight as it is.
        if (currentTimeCode > -1) {
            Pair<Chapter, Integer> chapterPair = getChapterByCurrentTimeCode(currentTimeCode);

            // While the playhead stays inside the same chapter, no updates are sent. On a change
            // the old row is unselected first and then the new row gets the select payload.
            if (chapterPair != null && mInProgressChapterTimeCode != chapterPair.first.getTimeCode()) {
                updateChapterPosition(chapterPair.first.getTimeCode());
                notifyItemChanged(chapterPair.second, PAYLOAD_SELECTED);
            }
        }
    }

    public interface OnChapterInProgressChangeListener {
        void onChapterInProgressChange(long currentTimeCode);
    }
}
