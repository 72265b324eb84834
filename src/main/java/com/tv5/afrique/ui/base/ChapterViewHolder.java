/*
 * Binds one chapter row of a list and lets it show whether that chapter is the one in progress.
 * bind fills the title, turns the HTML summary into plain text, loads the thumbnail, sets the
 * divider, stores the chapter as the row's tag and then calls manageProgress. manageProgress
 * changes the title colour and flips the ViewAnimator between its information child and its
 * in-progress child. A click reads the chapter back from the tag, so bind must run before any
 * click. The click reports the chapter's time code to the adapter's in-progress listener,
 * highlights this row itself and then forwards the chapter to the click listener.
 */
package com.tv5.afrique.ui.base;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Chapter;
import com.tv5.afrique.root.Picasso;

public class ChapterViewHolder extends RecyclerView.ViewHolder {

    /**
     * Child indices of the ViewAnimator switcher: 0 shows the chapter information and 1 shows the
     * in-progress state.
     */
    private static final int VIEW_INFORMATION = 0;
    private static final int VIEW_IN_PROGRESS = 1;

    private Picasso mPicasso;
    private TextView mTitle;
    private TextView mSummary;
    private ImageView mVideoThumbnail;
    private View mDuration;
    private View mVerticalDivider;
    private View mItemView;

    private ViewAnimator mSwitcher;
    private OnChapterClickListener mOnChapterClickListener;
    private ChaptersContainerAdapter.OnChapterInProgressChangeListener mOnChapterInProgressChangeListener;

    /**
     * Stored by bind because manageProgress has no parameter for it; payload-only updates
     * therefore keep the colour scheme chosen by the last full bind.
     */
    private boolean mIsTvNews;

    public ChapterViewHolder(View itemView, Picasso picasso, OnChapterClickListener onChapterClickListener,
                             ChaptersContainerAdapter.OnChapterInProgressChangeListener onChapterInProgressChangeListener) {
        super(itemView);

        mPicasso = picasso;
        mItemView = itemView;

        mTitle = (TextView) itemView.findViewById(R.id.title);
        mVideoThumbnail = (ImageView) itemView.findViewById(R.id.video_thumbnail);
        mDuration = itemView.findViewById(R.id.duration);
        mSummary = (TextView) itemView.findViewById(R.id.summary);
        mVerticalDivider = itemView.findViewById(R.id.vertical_divider);
        mSwitcher = (ViewAnimator) itemView.findViewById(R.id.switcher);

        // Nothing else in this class shows the duration view, so it stays hidden for every
        // chapter.
        mDuration.setVisibility(View.GONE);
        // mOnClickListener is a field initialised at its declaration, and field initialisers run
        // before the constructor body, so it is already non-null here.
        mItemView.setOnClickListener(mOnClickListener);

        mOnChapterClickListener = onChapterClickListener;
        mOnChapterInProgressChangeListener = onChapterInProgressChangeListener;
    }

    public void bind(Chapter chapter, boolean isInProgress, boolean isLastChapter, boolean isTvNews) {
        mTitle.setText(chapter.getTitle());

        String chapterDescription;
        // The two-argument fromHtml exists from API 24 (N) onward; both branches give a Spanned
        // whose toString keeps the text and drops the markup, for example "<b>Intro</b>" becomes
        // "Intro".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            chapterDescription = Html.fromHtml(chapter.getSummary(), Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            chapterDescription = Html.fromHtml(chapter.getSummary()).toString();
        }
        mSummary.setText(chapterDescription);

        mPicasso.load(chapter.getImageUrl())
                .placeholder(R.drawable.placeholder_landscape)
                .into(mVideoThumbnail);

        // INVISIBLE rather than GONE keeps the divider's space, so the last row keeps the same
        // layout as the others.
        mVerticalDivider.setVisibility(isLastChapter ? View.INVISIBLE : View.VISIBLE);
        // A recycled view keeps only the chapter from its latest bind, and that is the chapter the
        // click listener receives.
        mItemView.setTag(chapter);
        mIsTvNews = isTvNews;

        manageProgress(isInProgress);
    }

    public void manageProgress(boolean isInProgress) {
        Context context = mTitle.getContext();

        // In progress on TV news gives live_blue, in progress otherwise gives green, and not in
        // progress gives black whatever mIsTvNews is.
        mTitle.setTextColor(ContextCompat.getColor(context,
                isInProgress ? mIsTvNews ? R.color.live_blue : R.color.green : android.R.color.black));

        mSwitcher.setDisplayedChild(isInProgress ? VIEW_IN_PROGRESS : VIEW_INFORMATION);
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Chapter chapter = (Chapter) view.getTag();

            // The adapter's listener stores this time code and requests an unselect update for the
            // previously highlighted row, so at most one row stays marked.
            if (mOnChapterInProgressChangeListener != null) {
                mOnChapterInProgressChangeListener.onChapterInProgressChange(chapter.getTimeCode());
            }

            // The adapter's listener only unselects the old row and never sends a select update,
            // so the clicked row must switch itself to the in-progress state here.
            manageProgress(true);

            if (mOnChapterClickListener != null) {
                mOnChapterClickListener.onChapterItemClick(chapter);
            }
        }
    };
}
