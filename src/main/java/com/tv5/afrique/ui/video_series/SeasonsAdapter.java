/*
 * Shows a row of season numbers with one position marked as selected: that row gets a visible
 * indicator and a bold font, and the others get a hidden indicator and a light font. setSeasons
 * replaces the list, optionally moves the selection, and rebinds every row. When an unselected row
 * is tapped, the old selected row gets a PAYLOAD_UNSELECTED partial update, mSelectedSeason moves
 * to the tapped position, and the tapped row is restyled in place. The tapped Season then goes to
 * the listener. mSelectedSeason is shared between the adapter and its view holders, which read and
 * write it directly.
 */
package com.tv5.afrique.ui.video_series;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.model.Season;

import java.util.List;

public class SeasonsAdapter extends RecyclerView.Adapter<SeasonsAdapter.SeasonViewHolder> {

    /**
     * Partial-update payload that only clears the selection styling, so the season number text is
     * not bound again.
     */
    private static final int PAYLOAD_UNSELECTED = 1;

    /**
     * Adapter position of the selected row; it starts at 0, so the first season is selected until
     * told otherwise.
     */
    private int mSelectedSeason = 0;
    private List<Season> mSeasons;

    private OnSeasonClickListener mOnSeasonClickListener;

    public void setSeasons(List<Season> mSeasons, int selectedSeasonIndex) {
        this.mSeasons = mSeasons;
        // A negative index keeps the current selection, so setSeasons(list, -1) swaps the data and
        // leaves the same position highlighted.
        if (selectedSeasonIndex > -1) {
            this.mSelectedSeason = selectedSeasonIndex;
        }
        notifyDataSetChanged();
    }

    public void setOnSeasonClickListener(OnSeasonClickListener mOnSeasonClickListener) {
        this.mOnSeasonClickListener = mOnSeasonClickListener;
    }

    @Override
    public SeasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SeasonViewHolder(LayoutInflater.from(parent.getContext()).
                inflate(R.layout.season_number_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SeasonViewHolder holder, int position) {
        holder.bind(mSeasons.get(position), mSelectedSeason == position);
    }

    @Override
    public void onBindViewHolder(SeasonViewHolder holder, int position, List<Object> payloads) {
        // With no payload this is a full rebind, which sets both the number and the selection
        // state.
        if (payloads == null || payloads.isEmpty()) {
            this.onBindViewHolder(holder, position);
            return;
        }

        for (Object payload : payloads) {
            // Only the first PAYLOAD_UNSELECTED matters. Any other payload is ignored and leaves
            // the row as it is.
            if (payload instanceof Integer && ((Integer) payload) == PAYLOAD_UNSELECTED) {
                holder.manageSelection(false);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mSeasons != null ? mSeasons.size() : 0;
    }

    class SeasonViewHolder extends RecyclerView.ViewHolder {

        private TextView mNumber;
        private View mSelectionIndicator;

        private View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAdapterPosition() != mSelectedSeason) {
                    //If current user selection is !currently selected! season -> do nothing
                    notifyItemChanged(mSelectedSeason, PAYLOAD_UNSELECTED);

                    // The old row was notified before this assignment, so it was still deselected
                    // by its own position. The tapped row is styled here directly instead of
                    // through a notify.
                    mSelectedSeason = getAdapterPosition();
                    manageSelection(true);

                    if (mOnSeasonClickListener != null) {
                        // The Season comes from the tag that bind stored on the number view, so it
                        // is always the one last bound to this row.
                        mOnSeasonClickListener.onSeasonClick((Season) mNumber.getTag());
                    }
                }
            }
        };

        public SeasonViewHolder(View itemView) {
            super(itemView);

            mNumber = (TextView) itemView.findViewById(R.id.number);
            mSelectionIndicator = itemView.findViewById(R.id.selection_indicator);

            itemView.setOnClickListener(mOnClickListener);
        }

        public void bind(Season season, boolean active) {
            mNumber.setTag(season);
            mNumber.setText(String.valueOf(season.getNumber()));

            manageSelection(active);
        }

        public void manageSelection(boolean active) {
            mSelectionIndicator.setVisibility(active ? View.VISIBLE : View.INVISIBLE);

            // The font asset path is read from a string resource, and the Typeface is loaded from
            // assets again on every selection change.
            mNumber.setTypeface(Typeface.createFromAsset(mNumber.getContext().getAssets(), mNumber.getContext().getString(active ? R.string.font_roboto_bold : R.string.font_roboto_light)), Typeface.NORMAL);
        }
    }

    public interface OnSeasonClickListener {
         void onSeasonClick(Season season);
    }
}
