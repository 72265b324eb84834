/*
 * Fills the header row of a series' video list: item type, origin country, a summary with a
 * read-more link, an optional promo banner and a horizontal strip of seasons. The constructor
 * looks up the views, wires the SeasonsAdapter and sets the summary text size once. bind then
 * fills the views and may run again on the same holder, each time replacing mSeries and
 * mSeasonIndex, which both click listeners read at click time. Tapping a season shows the loading
 * view and hands the season to the outer listener, and the next bind hides that view again.
 */
package com.tv5.afrique.ui.video_series;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.TextFormattingHelper;
import com.tv5.afrique.model.Season;
import com.tv5.afrique.model.Series;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.ui.base.AbstractVideosAdapter;
import com.tv5.afrique.ui.widget.ExpandableTextView;

public class VideoSeriesTopViewHolder extends RecyclerView.ViewHolder {
    private final SettingsService settingsService;
    private View mSeasonLoading;
    private RecyclerView mSeasons;
    private TextView mType;
    private TextView mProductionCountry;
    private ExpandableTextView mSummary;
    private TextView mReadMore;

    private AbstractVideosAdapter.OnSeasonEpisodeClickListener mOnSeasonEpisodeClickListener;

    private LinearLayout mPromoLayout;
    private ImageView mPromoImage;
    private TextView mPromoTitle;
    private TextView mPromoDescription;

    private SeasonsAdapter mSeasonsAdapter;

    private Series mSeries;

    /**
     * Index into mSeries.getSeasons() of the season whose summary is shown. bind and the read-more
     * listener call get(mSeasonIndex) directly, so it must lie within the season list or an
     * IndexOutOfBoundsException follows.
     */
    private int mSeasonIndex;

    /**
     * Follows the same rule as bind: when the chosen season's summary is empty, the series summary
     * was shown, so only the series is opened; otherwise the series is opened with that season.
     * Nothing happens without an outer listener.
     */
    private View.OnClickListener mOnReadMoreClickListener = view -> {
        if (mOnSeasonEpisodeClickListener != null) {
            if (mSeries.getSeasons().get(mSeasonIndex).getSummary().isEmpty()) {
                mOnSeasonEpisodeClickListener.onSeriesClick(mSeries);
            } else {
                mOnSeasonEpisodeClickListener.onSeriesClick(mSeries, mSeries.getSeasons().get(mSeasonIndex));
            }
        }
    };

    /**
     * The loading view is made visible only when a listener exists to load the season, and it
     * stays visible until bind runs again and sets it back to INVISIBLE.
     */
    private SeasonsAdapter.OnSeasonClickListener mOnSeasonClickListener = new SeasonsAdapter.OnSeasonClickListener() {
        @Override
        public void onSeasonClick(Season season) {
            if (mOnSeasonEpisodeClickListener != null) {
                mSeasonLoading.setVisibility(View.VISIBLE);
                mOnSeasonEpisodeClickListener.onSeasonItemClick(season);
            }
        }
    };

    private boolean isTablet;

    public VideoSeriesTopViewHolder(View itemView,
                                    AbstractVideosAdapter.OnSeasonEpisodeClickListener onSeasonEpisodeClickListener,
                                    SettingsService settingsService,
                                    boolean isTablet) {
        super(itemView);
        this.settingsService = settingsService;
        mType = itemView.findViewById(R.id.type);
        mProductionCountry = itemView.findViewById(R.id.production_country);
        mSummary = itemView.findViewById(R.id.summary);
        mReadMore = itemView.findViewById(R.id.read_more);
        mSeasonLoading = itemView.findViewById(R.id.season_loading);
        mSeasons = itemView.findViewById(R.id.seasons);

        mOnSeasonEpisodeClickListener = onSeasonEpisodeClickListener;

        mPromoLayout = itemView.findViewById(R.id.viewPromo);
        mPromoImage = itemView.findViewById(R.id.promoImage);
        mPromoTitle = itemView.findViewById(R.id.promoTitle);
        mPromoDescription = itemView.findViewById(R.id.promoDescription);

        mSeasonsAdapter = new SeasonsAdapter();
        mSeasons.setAdapter(mSeasonsAdapter);
        mSeasonsAdapter.setOnSeasonClickListener(mOnSeasonClickListener);
        mSeasons.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));

        // Text size is read from settings once per holder, so a changed setting reaches only
        // holders created afterwards.
        DefaultTextSize defaultTextSize = settingsService.getDefaultTextSize();
        mSummary.setTextSize(defaultTextSize.getTextSp(isTablet));

        this.isTablet = isTablet;
    }

    public void bind(final Context packageContext,
                     final Picasso picasso, String type,
                     Series series,
                     int selectedSeasonId, int seasonIndex) {
        mSeries = series;

        mSeasonIndex = seasonIndex;

        mType.setText(type);

        // Label and country are both upper-cased and joined by a space, the label in a light font
        // and the country in bold; with no country the row is removed from the layout.
        if (!TextUtils.isEmpty(mSeries.getOriginCountry())) {
            mProductionCountry.setText(TextFormattingHelper.format(mProductionCountry.getContext(), " ",
                    new TextFormattingHelper.TextSettings(mProductionCountry.getContext().getString(R.string.video_origin_country).toUpperCase(), R.string.font_roboto_light, R.color.primaryGrey),
                    new TextFormattingHelper.TextSettings(mSeries.getOriginCountry().toUpperCase(), R.string.font_roboto_bold, R.color.primaryGrey)));
            mProductionCountry.setVisibility(View.VISIBLE);
        } else {
            mProductionCountry.setVisibility(View.GONE);
        }

        // Falls back to the series summary when the season's is empty; getSummary must not return
        // null, since isEmpty is called on it.
        String seasonSummary = mSeries.getSeasons().get(mSeasonIndex).getSummary();

        if(seasonSummary.isEmpty()) {
            mSummary.setExpendableText(mSeries.getSummary());
        } else {
            mSummary.setExpendableText(seasonSummary);
        }

        mSummary.setReadMoreView(mReadMore);
        mReadMore.setOnClickListener(mOnReadMoreClickListener);

        // The promo click listener is set again on every bind and reads mSeries when clicked, so
        // it opens the promo page of the latest bound series.
        if (series.isPromoEnabled()) {
            mPromoLayout.setVisibility(View.VISIBLE);

            mPromoTitle.setText(mSeries.getPromoTitle());
            mPromoDescription.setText(mSeries.getPromoText());

            // The promo image is loaded only on tablets; on phones mPromoImage is not touched
            // here.
            if (isTablet) {
                picasso.load(mSeries.getPromoImageUrl()).into(mPromoImage);
            }

            mPromoLayout.setOnClickListener(v -> {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(mSeries.getPromoPageUrl()));
                // Calling startActivity() from outside of an Activity context requires the FLAG_ACTIVITY_NEW_TASK flag
                if (Build.VERSION.SDK_INT <= 23) {
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                packageContext.startActivity(i);
            });
        } else {
            mPromoLayout.setVisibility(View.GONE);
        }

        // The whole season list goes to the adapter together with the selected id; hiding the
        // loading view afterwards ends the loading state started by a season tap.
        mSeasonsAdapter.setSeasons(mSeries.getSeasons(), selectedSeasonId);

        mSeasonLoading.setVisibility(View.INVISIBLE);
    }
}
