/*
 * Shows today's programme schedule, drawing the first row as the live programme and the rest as
 * later ones. getItemViewType returns type 0 for position 0 and 1 otherwise, and
 * onCreateViewHolder inflates home_feed_program_live or home_feed_program_later to match. Each
 * holder wires its click listeners once in its constructor. bind stores the program as the row's
 * tag, and a tap on the row reads it back and forwards it to the ProgramClickListener, while a tap
 * on the live icon calls onLiveIconClick.
 */
package com.tv5.afrique.ui.home_feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.ProgramTvHelper;
import com.tv5.afrique.http.model.TodayProgramResponse;

import java.util.List;

public class ProgramAdapter extends RecyclerView.Adapter<ProgramAdapter.ViewHolder> {

    /**
     * Program items.
     */
    protected List<TodayProgramResponse> mItems;

    private ProgramClickListener programItemClickListener;

    /**
     * Replaces the whole list and rebinds every row; passing null empties the list, since
     * getItemCount then returns 0.
     */
    public void setItems(List<TodayProgramResponse> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    public void setOnVideoClickListener(ProgramClickListener listener) {
        programItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            // First item is a "LIVE"
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_feed_program_live, parent, false));
        } else {
            // other items are "LATER"
            return new ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_feed_program_later, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems != null ? mItems.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with five programs, position 0 gives type 0 (live layout) and positions 1 to 4
        // give type 1 (later layout).
        if (position == 0) {
            // First item is a "LIVE"
            return 0;
        } else {
            // other items are "LATER"
            return 1;
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private View mItemView;
        private ImageView mLive;
        private TextView mHour;
        private TextView mTitle;

        /**
         * The program is read from the row's tag rather than captured, so this one listener, made
         * when the holder is created, stays correct after the holder is rebound to another
         * program.
         */
        private View.OnClickListener onProgramClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter's listener field is read at click time, so a listener set after rows
                // are bound still receives taps.
                if (programItemClickListener != null) {
                    programItemClickListener.onProgramClick((TodayProgramResponse) view.getTag());
                }
            }
        };

        private View.OnClickListener onLiveClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (programItemClickListener != null) {
                    programItemClickListener.onLiveIconClick();
                }
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mLive = itemView.findViewById(R.id.icLive);
            mHour = itemView.findViewById(R.id.tvHour);
            mTitle = itemView.findViewById(R.id.tvTitle);

            this.mItemView.setOnClickListener(onProgramClickListener);
            // findViewById returns null when the inflated layout has no icLive view, so only
            // layouts that contain the icon get the live-icon listener.
            if (this.mLive != null) {
                this.mLive.setOnClickListener(onLiveClickListener);
            }
        }

        public void bind(final TodayProgramResponse program) {
            // The tag must be set before any tap, since onProgramClickListener casts it back to
            // TodayProgramResponse.
            mItemView.setTag(program);

            mHour.setText(ProgramTvHelper.getFormattedHour(program.getBeginTime()));
            mTitle.setText(program.getTitle());
        }
    }

    public interface ProgramClickListener {
        void onProgramClick(TodayProgramResponse program);

        void onLiveIconClick();
    }
}
