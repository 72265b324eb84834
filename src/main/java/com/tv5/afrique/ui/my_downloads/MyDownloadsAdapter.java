/*
 * Feeds the downloads list as one flat sequence of positions. When any download is in progress,
 * position 0 is a header, the in-progress items follow, and finished downloads come after. With no
 * in-progress items, finished downloads start at position 0. getItemViewType, onBindViewHolder and
 * getDownloadsByPositions share this position arithmetic, and getDownloadsInProgressCount gives
 * the header-plus-in-progress offset. Edit-mode and data changes rebind every row, while selection
 * changes use a payload that updates only the check box.
 */
package com.tv5.afrique.ui.my_downloads;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.MultiChoiceHelper;
import com.tv5.afrique.http.download.DownloadManager;
import com.tv5.afrique.model.Download;
import com.tv5.afrique.root.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloads tab list adapter
 */

public class MyDownloadsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types. The header row carries no data, and its holder binds nothing.
     */
    private static final int TYPE_DOWNLOAD_IN_PROGRESS_HEADER = 0;
    private static final int TYPE_DOWNLOAD_IN_PROGRESS = 1;
    private static final int TYPE_DOWNLOADED = 2;

    /**
     * Tag in the payload pair posted by manageItemSelection, recognised by the payload bind.
     */
    private static final int PAYLOAD_SELECTION_UPDATE = 30;

    private List<Download> mDownloadsInProgress;
    private List<Download> mDownloads;
    private Picasso mPicasso;
    private DownloadManager mDownloadManager;
    /**
     * Edit mode flag passed to every bind. It is false until setEditMode is called.
     */
    private boolean mIsEditMode;
    private MultiChoiceHelper mMultiChoiceHelper;

    private OnDownloadStateUpdate mOnDownloadStateUpdate;

    public MyDownloadsAdapter(Picasso picasso, DownloadManager downloadManager) {
        mPicasso = picasso;
        mDownloadManager = downloadManager;
        mIsEditMode = false;
    }

    /**
     * Both lists are kept as given and the whole list is redrawn. Either may be null, and the
     * counting methods then treat it as empty.
     */
    public void setDownloads(List<Download> downloadsInProgress, List<Download> downloads) {
        mDownloadsInProgress = downloadsInProgress;
        mDownloads = downloads;
        notifyDataSetChanged();
    }

    public void setEditMode(boolean isEditMode) {
        mIsEditMode = isEditMode;
        notifyDataSetChanged();
    }

    public void setMultiChoiceHelper(MultiChoiceHelper multiChoiceHelper) {
        mMultiChoiceHelper = multiChoiceHelper;
    }

    public void setOnDownloadStateUpdate(OnDownloadStateUpdate onDownloadStateUpdate) {
        mOnDownloadStateUpdate = onDownloadStateUpdate;
    }

    public void manageItemSelection(int position, boolean isChecked) {
        // Posts a partial change carrying (PAYLOAD_SELECTION_UPDATE, isChecked), so the row
        // updates its check box instead of being fully rebound.
        notifyItemChanged(position, new Pair<>(PAYLOAD_SELECTION_UPDATE, isChecked));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        // Unknown view types fall back to the finished-download holder. Both item holders receive
        // the helper and callback held at creation time, so those must be set before any rows are
        // created.
        switch (viewType) {
            case TYPE_DOWNLOAD_IN_PROGRESS_HEADER:
                holder = new DownloadHeaderViewHolder(inflater.inflate(
                        R.layout.download_header_item, parent, false));
                break;
            case TYPE_DOWNLOAD_IN_PROGRESS:
                holder = new DownloadInProgressViewHolder(inflater.inflate(
                        R.layout.download_item, parent, false), mDownloadManager, mOnDownloadStateUpdate, mMultiChoiceHelper);
                break;
            case TYPE_DOWNLOADED:
            default:
                holder = new DownloadViewHolder(inflater.inflate(
                        R.layout.download_item, parent, false), mOnDownloadStateUpdate, mMultiChoiceHelper);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // In-progress rows skip the header with position - 1. Finished rows subtract the header
        // and the in-progress count. With 2 in progress and 3 finished, position 1 maps to
        // in-progress item 0 and position 3 to finished item 0.
        if (viewHolder instanceof DownloadInProgressViewHolder) {
            ((DownloadViewHolder) viewHolder)
                    .bind(mMultiChoiceHelper, mPicasso, mDownloadsInProgress.get(position - 1), mIsEditMode);
        } else if (viewHolder instanceof DownloadViewHolder) {
            ((DownloadViewHolder) viewHolder)
                    .bind(mMultiChoiceHelper, mPicasso, mDownloads.get(position - getDownloadsInProgressCount()), mIsEditMode);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // No payload means a full bind. Otherwise the first Pair payload on an item holder decides
        // the update.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            for(Object object : payloads) {
                if (object instanceof Pair<?, ?> && holder instanceof DownloadViewHolder) {
                    Pair<Integer, Object> payload = (Pair<Integer, Object>)object;

                    switch(payload.first) {
                        case PAYLOAD_SELECTION_UPDATE:
                            ((DownloadViewHolder)holder).manageSelection((Boolean)payload.second);
                            break;
                    }
                    // only the first matching payload is handled
                    return;
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 in progress, position 0 is the header, 1 and 2 are in progress, and 3 onward are
        // finished. With none in progress, every position is a finished download.
        int result = TYPE_DOWNLOADED;

        if (hasDownloadsInProgress()) {
            if (position == 0) {
                result = TYPE_DOWNLOAD_IN_PROGRESS_HEADER;
            } else if (isDownloadInProgressPosition(position)) {
                result = TYPE_DOWNLOAD_IN_PROGRESS;
            }
        }

        return result;
    }

    /**
     * Offset of the first finished download: the in-progress count plus one for the header, or 0
     * when nothing is in progress. For example, 2 in progress gives 3.
     */
    private int getDownloadsInProgressCount() {
        int downloadInProgress = hasDownloadsInProgress() ? mDownloadsInProgress.size() : 0;
        return downloadInProgress > 0 ? downloadInProgress + 1 : downloadInProgress;
    }

    private boolean hasDownloadsInProgress() {
        return mDownloadsInProgress != null && !mDownloadsInProgress.isEmpty();
    }

    /**
     * True for positions 1 up to the in-progress count, since position 0 is the header.
     */
    private boolean isDownloadInProgressPosition(int position) {
        return hasDownloadsInProgress()
                && position != 0
                && position <= mDownloadsInProgress.size();
    }

    /**
     * Obtain download file objects by adapter positions
     *
     * @param positions adapter position
     * @return list of download files
     */
    public List<Download> getDownloadsByPositions(SparseBooleanArray positions) {
        // Keys of the sparse array are adapter positions. Only keys mapped to true are collected,
        // in key order. Each is converted with the same arithmetic as onBindViewHolder, and
        // without in-progress items the key is the finished-list index directly. A null argument
        // gives an empty list.
        List<Download> downloads = new ArrayList<>();
        if (positions != null) {
            boolean hasDownloadsInProgress = hasDownloadsInProgress();
            int key;
            for (int index = 0; index < positions.size(); index++) {
                if (positions.get(key = positions.keyAt(index))) {
                    if (hasDownloadsInProgress) {
                        if (isDownloadInProgressPosition(key)) {
                            downloads.add(mDownloadsInProgress.get(key - 1));
                        } else {
                            downloads.add(mDownloads.get(key - getDownloadsInProgressCount()));
                        }
                    } else {
                        downloads.add(mDownloads.get(key));
                    }
                }
            }
        }

        return downloads;
    }

    @Override
    public int getItemCount() {
        // Header plus in-progress items when there are any, plus finished downloads. For example,
        // 2 in progress and 3 finished give 6.
        int count = 0;
        if (hasDownloadsInProgress()) {
            count = mDownloadsInProgress.size() + 1;
        }

        count = count + (mDownloads == null ? 0 : mDownloads.size());

        return count;
    }

    /**
     * Row actions reported back to the list's owner. Here the fragment implements them, and
     * DownloadViewHolder raises onDownloadPlay.
     */
    public interface OnDownloadStateUpdate {
        void onDownloadStateUpdate();

        void onDownloadRestart(Download download);

        void onDownloadStop(Download download);

        void onDownloadCancel(Download download);

        void onDownloadPlay(Download download);
    }

    private static class DownloadHeaderViewHolder extends RecyclerView.ViewHolder {
        public DownloadHeaderViewHolder(View view) {
            super(view);
        }
    }
}
