/*
 * Shows a day's TV programme list in a RecyclerView, with a separate row layout for live items.
 * setItems stores the list, records the index of the first live item and refreshes the rows. bind
 * then fills each row from one ProgramTVResponse. Row, replay, live and trailer taps go through
 * four shared View.OnClickListener fields, which read the item back from the tapped view's tag.
 * They forward it to the ProgramTvItemClickListener given to setListener, if one is set.
 */
package com.tv5.afrique.ui.day_program_tv;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.root.Picasso;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DayProgramTvAdapter extends RecyclerView.Adapter<DayProgramTvAdapter.ViewHolder> {

    private static final int ITEM_LIVE_TYPE_ID = 1;
    private static final int ITEM_TYPE_ID = 2;

    private Context mContext;
    private ProgramTvItemClickListener mListener;
    private List<ProgramTVResponse> mItems;
    /**
     * Index in mItems of the first live item, or -1 when there is none; it is recomputed on every
     * setItems call.
     */
    private int mLiveItemId = -1;
    private Picasso mPicasso;

    public DayProgramTvAdapter(Context context, Picasso picasso) {
        this.mContext = context;
        this.mPicasso = picasso;
    }

    /**
     * viewType comes from getItemViewType, so live items get the program_tv_live_item layout and
     * all others get program_tv_item; both layouts feed the same ViewHolder.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == ITEM_LIVE_TYPE_ID) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_tv_live_item, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.program_tv_item, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // The type follows isLive alone: a list of [not live, live] gives types 2 and 1.
        return mItems.get(position).isLive() ? ITEM_LIVE_TYPE_ID : ITEM_TYPE_ID;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mItems.get(position), mOnClickListener, onReplayClickListener,onLiveClickListener,onTrailerClickListener, mContext, mPicasso);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are bound before the first setItems call.
        return mItems != null ? mItems.size() : 0;
    }

    public void setListener(ProgramTvItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The list reference is kept as given. The live index is recomputed before
     * notifyDataSetChanged so that it matches the rows about to be drawn.
     */
    public void setItems(List<ProgramTVResponse> items) {
        this.mItems = items;
        setLiveItemId();
        notifyDataSetChanged();
    }

    private void setLiveItemId() {
        // Stops at the first live item, so with several live items the lowest index wins. A list
        // with no live item leaves mLiveItemId at -1.
        mLiveItemId = -1;
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).isLive()) {
                mLiveItemId = i;
                break;
            }
        }
    }

    /**
     * One instance is shared by every row. The item comes from the tag set in bind, and mListener
     * is checked at tap time, so taps made before setListener are ignored.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onProgramItemClick((ProgramTVResponse) v.getTag());
            }
        }
    };

    private View.OnClickListener onReplayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onReplayClick((ProgramTVResponse) v.getTag());
            }
        }
    };

    private View.OnClickListener onLiveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onLiveStreamClick((ProgramTVResponse) v.getTag());
            }
        }
    };

    private View.OnClickListener onTrailerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onTrailerItemClick((ProgramTVResponse) v.getTag());
            }
        }
    };

    /**
     * Returns the index found by setLiveItemId: rows 0 and 1 not live and row 2 live gives 2.
     */
    public int getmLiveItemId() {
        return mLiveItemId;
    }

    /**
     * Looks up the row's child views once per inflated row. RecyclerView calls bind again each
     * time it reuses the holder for another position, so bind sets every visibility in both
     * branches and no state leaks from the previous item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvHour;
        TextView mTitle;
        TextView mTvKind;
        TextView mDescription;
        ImageView mImage;
        ImageView mIvSubtitle;
        LinearLayout mViewLive;
        LinearLayout mViewReplay;
        ImageView mViewStartTrailer;
        RelativeLayout mViewImageWithTrailer;


        public ViewHolder(View view) {
            super(view);
            mTvHour = (TextView) view.findViewById(R.id.tvHour);
            mTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTvKind = (TextView) view.findViewById(R.id.tvKind);
            mDescription = (TextView) view.findViewById(R.id.tvDescription);
            mImage = (ImageView) view.findViewById(R.id.ivImage);
            mIvSubtitle = (ImageView) view.findViewById(R.id.ivSubtitle);
            mViewStartTrailer = (ImageView) view.findViewById(R.id.viewStartTrailer);
            // If the inflated layout has no viewReplay or viewLive, findViewById returns null
            // here, and bind skips those views when they are null.
            mViewReplay = (LinearLayout) view.findViewById(R.id.viewReplay);
            mViewLive = (LinearLayout) view.findViewById(R.id.viewLive);
            mViewImageWithTrailer = (RelativeLayout) view.findViewById(R.id.viewImageWithTrailer);

        }

        public void bind(ProgramTVResponse item, View.OnClickListener onClickListener, View.OnClickListener onReplayClickListener, View.OnClickListener onLiveclickListener, View.OnClickListener onTrailerClickListener,
                         Context context, Picasso picasso) {
            // To manage event clicks from outside.
            itemView.setTag(item);
            itemView.setOnClickListener(onClickListener);

            // With a null or empty image URL, Picasso is not called and the image container is
            // hidden.
            if (!TextUtils.isEmpty(item.getImageUrl())) {
                picasso.load(item.getImageUrl()).into(mImage);
                mViewImageWithTrailer.setVisibility(View.VISIBLE);
            }
            else{
                mViewImageWithTrailer.setVisibility(View.GONE);
            }


            // An empty or null theme hides the kind label instead of showing blank text.
            if (TextUtils.isEmpty(item.getTheme())) {
                mTvKind.setVisibility(View.GONE);
            } else {
                mTvKind.setText(item.getTheme());
                mTvKind.setVisibility(View.VISIBLE);
            }

            // Begin time is given in seconds.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(item.getBeginTime() * 1000L);
            // Hour and minute are read in the device's default time zone and padded to two digits,
            // so hour 7 and minute 5 give "07h05".
            String hourStr = "" + calendar.get(Calendar.HOUR_OF_DAY);
            if (hourStr.length() == 1) hourStr = "0" + hourStr;
            String minuteStr = "" + calendar.get(Calendar.MINUTE);
            if (minuteStr.length() == 1) minuteStr = "0" + minuteStr;
            mTvHour.setText(String.format(Locale.getDefault(), "%sh%s", hourStr, minuteStr));


            // When a series title exists, it becomes the headline and the item's own title moves
            // to the description line. Otherwise the title is the headline and the description is
            // hidden.
            if (!TextUtils.isEmpty(item.getSerieTitle())) {
                mTitle.setText(item.getSerieTitle());
                mDescription.setText(item.getTitle());
                mDescription.setVisibility(View.VISIBLE);
            } else {
                mTitle.setText(item.getTitle());
                mDescription.setVisibility(View.GONE);
            }

            // The tag and listener are set only when replay is available. Otherwise the view is
            // GONE and cannot be tapped.
            if (mViewReplay != null) {
                if (item.isReplayAvailable()) {
                    mViewReplay.setVisibility(View.VISIBLE);
                    mViewReplay.setTag(item);
                    mViewReplay.setOnClickListener(onReplayClickListener);
                } else {
                    mViewReplay.setVisibility(View.GONE);
                }
            }

            if (mViewLive != null) {
                if (item.isLive()) {
                    mViewLive.setVisibility(View.VISIBLE);
                    mViewLive.setTag(item);
                    mViewLive.setOnClickListener(onLiveclickListener);
                } else {
                    mViewLive.setVisibility(View.GONE);
                }
            }

            // A null or empty subtitle list hides the subtitle icon.
            if (item.getAvailableSubtitles() != null && item.getAvailableSubtitles().size() > 0) {
                mIvSubtitle.setVisibility(View.VISIBLE);
            } else {
                mIvSubtitle.setVisibility(View.GONE);
            }

            // The trailer tap target is the image container, not the play icon. In the else branch
            // the tag and listener are cleared and clickable is reset, because
            // setOnClickListener(null) would leave a reused view clickable from its previous item.
            if (item.isTrailerAvailable()) {
                mViewStartTrailer.setVisibility(View.VISIBLE);
                mViewImageWithTrailer.setTag(item);
                mViewImageWithTrailer.setOnClickListener(onTrailerClickListener);
            } else {
                mViewStartTrailer.setVisibility(View.GONE);
                mViewImageWithTrailer.setTag(null);
                mViewImageWithTrailer.setOnClickListener(null);
                mViewImageWithTrailer.setClickable(false);
            }


        }
    }

    /**
     * Receives taps forwarded by the adapter's click listener fields. Each callback gets the
     * ProgramTVResponse bound to the tapped view.
     */
    interface ProgramTvItemClickListener {
        void onProgramItemClick(ProgramTVResponse item);
        void onReplayClick(ProgramTVResponse item);
        void onLiveStreamClick(ProgramTVResponse item);
        void onTrailerItemClick(ProgramTVResponse item);
    }


}
