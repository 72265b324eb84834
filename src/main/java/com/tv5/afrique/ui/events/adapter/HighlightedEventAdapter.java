/*
 * Binds a list of EventResponse items to RecyclerView rows inflated from the highlighted-event
 * layout. Each row shows an image, a date and location line, a title and an optional header text.
 * setItems swaps the list and redraws every row. onBindViewHolder hands each holder its item plus
 * the adapter's single shared click listener, context and image loader. A tap reads the item back
 * from the row's tag and forwards it to the EventItemClickListener given through setListener, if
 * one has been set.
 */
package com.tv5.afrique.ui.events.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class HighlightedEventAdapter extends RecyclerView.Adapter<HighlightedEventAdapter.ViewHolder> {

    private Context mContext;
    private Picasso mPicasso;
    private List<EventResponse> mItems = null;
    private EventItemClickListener mListener;
    /**
     * One listener instance serves every row and finds the tapped item through the view tag that
     * bind sets, so the tag and the listener have to be set together. When no listener has been
     * set, taps are ignored.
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

    public HighlightedEventAdapter(Context context, Picasso picasso) {

        mContext = context;
        mPicasso = picasso;
    }


    @Override
    public HighlightedEventAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.event_highlited_item, parent, false);

        return new HighlightedEventAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HighlightedEventAdapter.ViewHolder viewHolder, int position) {

        viewHolder.bind(mItems.get(position), mOnClickListener, mContext, mPicasso);
    }

    @Override
    public int getItemCount() {

        // A null list, which is the state before setItems is first called, counts as zero rows, so
        // onBindViewHolder is never reached while mItems is null.
        return mItems != null ? mItems.size() : 0;
    }

    public void setListener(EventItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The list is kept by reference, so later changes to it show up only after another notify
     * call. notifyDataSetChanged rebinds every visible row.
     */
    public void setItems(List<EventResponse> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mDate;
        TextView mTitle;
        TextView mDescription;
        ImageView mImage;

        public ViewHolder(View v) {
            super(v);

            mDate = v.findViewById(R.id.tvDate);
            mTitle = v.findViewById(R.id.tvTitle);
            mDescription = v.findViewById(R.id.tvDescription);
            mImage = v.findViewById(R.id.ivImage);
        }

        public void bind(EventResponse eventResponse, View.OnClickListener onClickListener,
                         final Context context, Picasso picasso) {

            picasso.load(eventResponse.getMedia().getThumbnail(), false).into(mImage);
            // The tag is overwritten on every bind, so a recycled row always reports the item it
            // currently shows rather than one it showed before.
            itemView.setTag(eventResponse);
            itemView.setOnClickListener(onClickListener);

            String pattern = context.getString(R.string.events_date_and_location_pattern);
            String location = eventResponse.getLocation();
            // The string resource is filled with the date as its first argument and the location
            // as its second, using the device's default locale.
            String text = String.format(Locale.getDefault(), pattern, eventResponse.getDate(), location);

            mDate.setText(text);
            mTitle.setText(eventResponse.getTitle());

            // Rows are recycled, so the else branch has to hide the description explicitly;
            // without it, a row that earlier showed a header would keep that stale text.
            if (!TextUtils.isEmpty(eventResponse.getHeader())) {
                mDescription.setText(eventResponse.getHeader());
                mDescription.setVisibility(View.VISIBLE);
            } else {
                mDescription.setVisibility(View.GONE);
            }
        }
    }
}
