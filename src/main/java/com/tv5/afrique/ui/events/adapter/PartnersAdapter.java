/*
 * Binds PartnerResponse items to RecyclerView rows from the partner layout, each showing an image,
 * a title and a description. setItems replaces the list and redraws every row. Each row carries
 * its partner in the view tag, and one shared click listener forwards taps to
 * onPartnerItemClickListener of the listener set through setListener. It uses the same
 * EventItemClickListener type as the event adapters, so one callback object can serve both kinds
 * of list.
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
import com.tv5.afrique.http.model.PartnerResponse;
import com.tv5.afrique.root.Picasso;

import java.util.List;

public class PartnersAdapter extends RecyclerView.Adapter<PartnersAdapter.ViewHolder> {

    private Context mContext;
    private Picasso mPicasso;
    private List<PartnerResponse> mItems = null;
    private EventItemClickListener mListener;
    /**
     * Reads the tapped partner from the row's tag. Taps are dropped while no listener has been
     * set.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                PartnerResponse partnerResponse = (PartnerResponse) v.getTag();
                mListener.onPartnerItemClickListener(partnerResponse);

            }
        }
    };

    public PartnersAdapter(Context context, Picasso picasso) {

        mContext = context;
        mPicasso = picasso;
    }


    @Override
    public PartnersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.event_partner_item, parent, false);

        return new PartnersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PartnersAdapter.ViewHolder viewHolder, int position) {

        viewHolder.bind(mItems.get(position), mOnClickListener, mContext, mPicasso);
    }

    @Override
    public int getItemCount() {

        // A null list before the first setItems call reports zero rows.
        return mItems != null ? mItems.size() : 0;
    }

    public void setListener(EventItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Keeps a reference to the given list and rebinds all visible rows.
     */
    public void setItems(List<PartnerResponse> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTitle;
        TextView mDescription;
        ImageView mImage;

        public ViewHolder(View v) {
            super(v);

            mTitle = v.findViewById(R.id.tvTitle);
            mDescription = v.findViewById(R.id.tvDescription);
            mImage = v.findViewById(R.id.ivImage);
        }

        public void bind(PartnerResponse partnerResponse, View.OnClickListener onClickListener,
                         final Context context, Picasso picasso) {

            // The image address is taken directly from the partner, and load is called with a
            // single argument rather than the two-argument form the event adapters use.
            picasso.load(partnerResponse.getImage()).into(mImage);
            itemView.setTag(partnerResponse);
            itemView.setOnClickListener(onClickListener);

            mTitle.setText(partnerResponse.getTitle());
            mDescription.setText(partnerResponse.getDescription());
        }
    }
}
