/*
 * Shows a dialog with details about a video or an episode, built from arguments that one of two
 * factory methods packs into a Bundle. The series-style factory stores a printable type, with an
 * optional country and rubric title. The episode factory stores a subtitle and episode info
 * instead. Whether the type key is present later picks the layout branch. The lifecycle runs in
 * order: onCreate injects settings and the tablet flag, onCreateView inflates the layout and
 * caches its views, onActivityCreated fills, shows or hides those views and applies text sizes,
 * and onStart sizes the dialog window.
 */
package com.tv5.afrique.ui.video_series;

import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.SizeHelper;
import com.tv5.afrique.helper.TextFormattingHelper;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.ui.base.BaseDialogFragment;

import java.util.Date;

import javax.inject.Inject;

public class MoreInformationDialogFragment extends BaseDialogFragment {

    /**
     * Bundle keys. ARG_TYPE also marks that the first newInstance overload was used, because only
     * that overload writes it.
     */
    private static final String ARG_TYPE = "ARG_TYPE";
    private static final String ARG_RUBRIC_TITLE = "ARG_RUBRIC_TITLE";
    private static final String ARG_COUNTRY = "ARG_COUNTRY";
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_SUB_TITLE = "ARG_SUB_TITLE";
    private static final String ARG_EPISODE_INFO = "ARG_EPISODE_INFO";
    private static final String ARG_AVAILABILITY = "ARG_AVAILABILITY";
    private static final String ARG_SUMMARY = "ARG_SUMMARY";
    public static final String TAG = "MoreInformationDialogFragment";

    /**
     * Injected in onCreate and read by setTextSize to pick the title and body text sizes.
     */
    @Inject
    SettingsService settingsService;

    /**
     * Injected tablet flag passed to the text size lookups; onStart reads the same flag from the
     * application component instead.
     */
    @Inject
    boolean isTablet;

    /**
     * Created in onCreateView and used by onActivityCreated and setTextSize, which therefore must
     * run after the view is inflated.
     */
    private ViewHolder mViewHolder;

    /**
     * Factory for the series-style layout. type must be non-null because its printable form is
     * stored at once. Country and rubric title are stored only when non-null, so a missing key
     * later means the value was not given.
     */
    public static MoreInformationDialogFragment newInstance(String title, Date availability, String summary, VideoType type, String country, String rubricTitle) {
        MoreInformationDialogFragment fragment = new MoreInformationDialogFragment();
        Bundle args = createBaseBundle(title, availability, summary);
        args.putString(ARG_TYPE, type.getPrintableType());
        if (country != null)
            args.putString(ARG_COUNTRY, country);
        if (rubricTitle != null)
            args.putString(ARG_RUBRIC_TITLE, rubricTitle);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Factory for the episode layout. It writes no type key, which sends onActivityCreated into
     * its subtitle branch. Both strings are stored even when null, so the episode info check reads
     * the value rather than testing for the key.
     */
    public static MoreInformationDialogFragment newInstance(String title, Date availability, String summary, String subTitle, String episodeInfo) {
        MoreInformationDialogFragment fragment = new MoreInformationDialogFragment();
        Bundle args = createBaseBundle(title, availability, summary);
        args.putString(ARG_SUB_TITLE, subTitle);
        args.putString(ARG_EPISODE_INFO, episodeInfo);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Holds the fields shared by both factories. The date is kept as epoch milliseconds and only
     * when non-null, so a missing key means no availability line.
     */
    private static Bundle createBaseBundle(String title, Date availability, String summary) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SUMMARY, summary);
        if (availability != null) {
            args.putLong(ARG_AVAILABILITY, availability.getTime());
        }

        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before any view callback, so settingsService and isTablet are
        // ready when setTextSize runs from onActivityCreated.
        DaggerVideoSeriesComponent.builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.more_information_dialog_fragment, container);
        mViewHolder = new ViewHolder(root);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mViewHolder.mClose.setOnClickListener(mOnCloseClickListener);

        Bundle arguments = getArguments();

        // A present type key means the first factory was used. A VIDEO hides the type label. Any
        // other type shows the rubric title when one was given, and otherwise leaves the label's
        // visibility untouched.
        if (arguments.containsKey(ARG_TYPE)) {
            String type = arguments.getString(ARG_TYPE);
            if (VideoType.VIDEO.getPrintableType().equals(type)) {
                mViewHolder.mType.setVisibility(View.GONE);
            } else {
                if (getArguments().containsKey(ARG_RUBRIC_TITLE)) {
                    mViewHolder.mType.setVisibility(View.VISIBLE);
                    mViewHolder.mType.setText(getArguments().getString(ARG_RUBRIC_TITLE));
                }
            }
            mViewHolder.mSubTitle.setVisibility(View.GONE);
            mViewHolder.mSeriesWrapper.setVisibility(View.VISIBLE);
            mViewHolder.mEpisodeInfo.setVisibility(View.GONE);

            // INVISIBLE rather than GONE keeps the country row's space inside the series wrapper
            // when no country was given.
            if (arguments.containsKey(ARG_COUNTRY)) {
                mViewHolder.mCountry.setText(arguments.getString(ARG_COUNTRY));
                mViewHolder.mProductionCountry.setVisibility(View.VISIBLE);
                mViewHolder.mCountry.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.mProductionCountry.setVisibility(View.INVISIBLE);
                mViewHolder.mCountry.setVisibility(View.INVISIBLE);
            }
        } else {
            mViewHolder.mType.setVisibility(View.GONE);
            mViewHolder.mSubTitle.setVisibility(View.VISIBLE);
            mViewHolder.mSeriesWrapper.setVisibility(View.GONE);
            mViewHolder.mSubTitle.setText(arguments.getString(ARG_SUB_TITLE));
            if (arguments.getString(ARG_EPISODE_INFO) != null) {
                mViewHolder.mEpisodeInfo.setText(arguments.getString(ARG_EPISODE_INFO));
                mViewHolder.mEpisodeInfo.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.mEpisodeInfo.setVisibility(View.GONE);
            }
        }

        mViewHolder.mTitle.setText(arguments.getString(ARG_TITLE));

        // TextUtils.isEmpty guards null as well as empty. A "\r\n" pair becomes "\n\n", so such
        // input shows a blank line between paragraphs.
        String summary = arguments.getString(ARG_SUMMARY);
        if (!TextUtils.isEmpty(summary)) {
            // Show carriage returns in the summary as line breaks.
            summary = summary.replace("\r", "\n");
        }
        mViewHolder.mText.setText(summary);

        // Builds "label : date" with a light label and a bold date. The Date is rebuilt from the
        // stored milliseconds and formatted with the application's video date format. The divider
        // is shown or hidden together with this line.
        if (arguments.containsKey(ARG_AVAILABILITY)) {
            Spannable text = TextFormattingHelper.format(
                    getContext(),
                    " : ",
                    new TextFormattingHelper.TextSettings(
                            getString(R.string.series_information_available_until),
                            R.string.font_roboto_light,
                            R.color.primaryGrey
                    ),
                    new TextFormattingHelper.TextSettings(
                            TV5Application.getComponent().videoDateFormat().format(new Date(arguments.getLong(ARG_AVAILABILITY))),
                            R.string.font_roboto_bold,
                            R.color.primaryGrey
                    )
            );

            // Uniform autosizing scales this line's text to fit its view bounds.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(mViewHolder.mAvailability, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            mViewHolder.mAvailability.setText(text);
            mViewHolder.mAvailability.setVisibility(View.VISIBLE);
            mViewHolder.mDivider.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mAvailability.setVisibility(View.GONE);
            mViewHolder.mDivider.setVisibility(View.GONE);
        }

        setTextSize();
    }

    /**
     * Reads the saved default size once and asks it for a title size and a body size, each
     * depending on isTablet. The title size goes to the type and title labels and the body size to
     * every other text view. Values go through setTextSize(float), so they are in sp.
     */
    private void setTextSize() {
        DefaultTextSize defaultTextSizeEnum = settingsService.getDefaultTextSize();

        int fontSize = defaultTextSizeEnum.getTitleSp(isTablet);
        mViewHolder.mType.setTextSize(fontSize);
        mViewHolder.mTitle.setTextSize(fontSize);

        fontSize = defaultTextSizeEnum.getTextSp(isTablet);
        mViewHolder.mSubTitle.setTextSize(fontSize);
        mViewHolder.mEpisodeInfo.setTextSize(fontSize);
        mViewHolder.mAvailability.setTextSize(fontSize);
        mViewHolder.mProductionCountry.setTextSize(fontSize);
        mViewHolder.mCountry.setTextSize(fontSize);
        mViewHolder.mText.setTextSize(fontSize);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reads the tablet flag from the application component rather than the injected field.
        final boolean isTablet = TV5Application.getComponent().isTablet();

        // The window is sized here, once the dialog exists; with no window nothing changes. On
        // tablets the width is the screen width minus a fifth in integer math and the height is 60
        // percent of the screen height, so a 1280 by 800 screen gives 1024 by 480. Phones fill the
        // whole screen.
        if (getDialog().getWindow() != null) {
            if (isTablet) {
                final int screenWidth = SizeHelper.calculateScreenWidth(getContext());
                final int newWidth = screenWidth - (screenWidth / 5);

                final double screenHeight = SizeHelper.calculateScreenHeight(getContext());
                final int newHeight = (int) (screenHeight - (screenHeight / 2.5));

                getDialog().getWindow().setLayout(
                        newWidth,
                        newHeight
                );
            } else {
                getDialog().getWindow().setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                );
            }
        }
    }

    // -------------------------------------
    // Listeners
    // -------------------------------------

    private View.OnClickListener mOnCloseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    // -------------------------------------
    // View Holder
    // -------------------------------------

    private static class ViewHolder {

        private View mClose;
        private TextView mType;
        private TextView mTitle;
        private TextView mSubTitle;
        private View mSeriesWrapper;
        private TextView mEpisodeInfo;
        private TextView mAvailability;
        private View mDivider;
        private TextView mProductionCountry;
        private TextView mCountry;
        private TextView mText;

        /**
         * Looks up each view once per inflated root so later callbacks avoid repeated
         * findViewById; a new holder is made whenever the view is recreated.
         */
        public ViewHolder(View root) {
            mClose = root.findViewById(R.id.close);
            mType = root.findViewById(R.id.type);
            mTitle = root.findViewById(R.id.title);
            mSubTitle = root.findViewById(R.id.sub_title);
            mSeriesWrapper = root.findViewById(R.id.series_wrapper);
            mEpisodeInfo = root.findViewById(R.id.episode_info);
            mAvailability = root.findViewById(R.id.availability);
            mDivider = root.findViewById(R.id.divider);
            mProductionCountry = root.findViewById(R.id.production_country);
            mCountry = root.findViewById(R.id.country);
            mText = root.findViewById(R.id.text);
        }
    }
}
