/*
 * Shows a list of timestamp strings as rows, each with an hour and a localized day. The owner
 * hands over the list with setItems, and RecyclerView then asks getItemCount and inflates a
 * program_details_hour_item row for each view holder. onBindViewHolder passes each string to
 * ViewHolder.bind. bind parses the string once for the day label and gives the raw string to
 * ProgramTvHelper.getFormattedHour for the hour label.
 */
package com.tv5.afrique.ui.program_tv_details.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.ProgramTvHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class HoursAdapter extends RecyclerView.Adapter<HoursAdapter.ViewHolder> {

    /**
     * Full day-of-week name, two-digit day of month and full month name. With an English default
     * locale this gives a date label such as "Monday 05 March".
     */
    private static final String DATE_PATTERN = "EEEE dd MMMM";

    private Context mContext;
    private List<String> mItems;

    public HoursAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public HoursAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                                  .inflate(R.layout.program_details_hour_item, parent, false);

        return new HoursAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HoursAdapter.ViewHolder holder, int position) {
        holder.bind(mItems.get(position));
    }

    @Override
    public int getItemCount() {
        // Until setItems is first called the list is null, so the adapter reports zero rows
        // instead of failing; passing null later clears the rows the same way.
        return mItems != null ? mItems.size() : 0;
    }

    public void setItems(List<String> items) {
        // The caller's list is held by reference, so later changes to it only show after another
        // setItems call. notifyDataSetChanged then redraws every row, since no finer change events
        // are sent.
        mItems = items;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mHour;
        TextView mDate;

        public ViewHolder(View itemView) {
            super(itemView);
            mHour = itemView.findViewById(R.id.tvHour);
            mDate = itemView.findViewById(R.id.tvDate);
        }

        public void bind(String item) {

            // translate string to date
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            // The pattern quotes 'T' and 'Z' as literals, so the trailing Z (UTC) is set as the
            // parsing zone; the day is then shown in the device's zone, as the hour is.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            // If parsing fails, the stack trace is printed and date stays null. The date label
            // then shows an empty string, while the hour label is still set from the raw string.
            Date date = null;
            try {
                date = sdf.parse(item);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            mHour.setText(ProgramTvHelper.getFormattedHour(item));

            // format date
            SimpleDateFormat dayFormat = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());
            mDate.setText(date != null ? dayFormat.format(date) : "");
        }
    }
}
