/*
 * Lists the subtitle tracks of a program, one row per AvailableSubtitleResponse, with its language
 * in one label and its typo value in the other. setItems replaces the list and redraws all rows.
 * RecyclerView builds holders from the program_details_subtitle_item layout and binds each entry
 * by its position.
 */
package com.tv5.afrique.ui.program_tv_details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.AvailableSubtitleResponse;

import java.util.List;

public class SubtitlesAdapter extends RecyclerView.Adapter<SubtitlesAdapter.ViewHolder> {

    private Context mContext;
    private List<AvailableSubtitleResponse> mItems;

    public SubtitlesAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public SubtitlesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.program_details_subtitle_item, parent, false);

        return new SubtitlesAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SubtitlesAdapter.ViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setItems or after setItems(null), gives an empty list view
        // rather than an exception.
        return mItems != null ? mItems.size() : 0;
    }

    public void setItems(List<AvailableSubtitleResponse> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mSubtitleCountry;
        TextView mInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            mSubtitleCountry = itemView.findViewById(R.id.tvSubtitleCountry);
            mInfo = itemView.findViewById(R.id.tvInfo);
        }

        /**
         * Both labels take the response's fields as they are, with no formatting. Each row is
         * rebound in full, so a recycled holder never keeps the previous entry's text.
         */
        public void bind(AvailableSubtitleResponse item) {
            mSubtitleCountry.setText(item.getLang());
            mInfo.setText(item.getTypo());
        }
    }
}
