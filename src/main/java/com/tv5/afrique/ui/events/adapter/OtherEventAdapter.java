/*
 * Binds a list of EventResponse items to compact RecyclerView rows from the other-event layout,
 * each showing an image, a date and location line and a title. setItems replaces the list and
 * redraws every row. Each bind stores the item in the row's tag and attaches one shared click
 * listener. On a tap, that listener reads the tag and passes the event to the
 * EventItemClickListener set through setListener.
 */
package com.tv5.afrique.ui.events.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.EventResponse;
import com.tv5.afrique.root.Picasso;

import java.util.List;
import java.util.Locale;

public class OtherEventAdapter extends RecyclerView.Adapter<OtherEventAdapter.ViewHolder> {

    private Context mContext;
    private Picasso mPicasso;
    private List<EventResponse> mItems = null;
    private EventItemClickListener mListener;
    /**
     * Shared by all rows: the tapped item comes from the view tag written in bind. With no
     * listener set, the tap does nothing.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                EventResponse eventResponse = (EventResponse) v.getTag();
                mListener.onEventItemClickListener(eventResponse);

            }
        }
    };

    public OtherEventAdapter(Context context, Picasso picasso) {

        mContext = context;
        mPicasso = picasso;
    }


    @Override
    public OtherEventAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.event_other_item, parent, false);

        return new OtherEventAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OtherEventAdapter.ViewHolder viewHolder, int position) {

        viewHolder.bind(mItems.get(position), mOnClickListener, mContext, mPicasso);
    }

    @Override
    public int getItemCount() {

        // Until setItems is called the list is null, and this reports zero rows so no bind is
        // attempted.
        return mItems != null ? mItems.size() : 0;
    }

    public void setListener(EventItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Stores the caller's list itself rather than a copy, then rebinds every visible row.
     */
    public void setItems(List<EventResponse> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mDate;
        TextView mTitle;
        ImageView mImage;

        public ViewHolder(View v) {
            super(v);

            mDate = v.findViewById(R.id.tvDate);
            mTitle = v.findViewById(R.id.tvTitle);
            mImage = v.findViewById(R.id.ivImage);
        }

        public void bind(EventResponse eventResponse, View.OnClickListener onClickListener,
                         final Context context, Picasso picasso) {

            picasso.load(eventResponse.getMedia().getThumbnail(), false).into(mImage);
            // Rewritten on every bind so that a recycled row's click reports its current item.
            itemView.setTag(eventResponse);
            itemView.setOnClickListener(onClickListener);

            String pattern = context.getString(R.string.events_date_and_location_pattern);
            String location = eventResponse.getLocation();
            // The pattern takes the date first and the location second, formatted with the default
            // locale.
            String text = String.format(Locale.getDefault(), pattern, eventResponse.getDate(), location);

            mDate.setText(text);
            mTitle.setText(eventResponse.getTitle());
        }
    }
}
