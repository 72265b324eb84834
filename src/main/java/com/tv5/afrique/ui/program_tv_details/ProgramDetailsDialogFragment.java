/*
 * Shows one TV programme's details in a dialog, either from a ProgramTVResponse passed in the
 * arguments or loaded by id through the presenter. A ViewAnimator switches between content, retry
 * and loading children. onCreate injects the dependencies before onCreateView binds the views and
 * either renders the data or starts a load. The presenter answers through updateContentView or
 * showRetryView. onStop disposes presenter work, onStart restarts a load that was cut off, and
 * onDestroyView detaches the presenter and drops the view holder.
 */
package com.tv5.afrique.ui.program_tv_details;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.ProgramTvHelper;
import com.tv5.afrique.helper.ShareHelper;
import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.model.TrailerModel;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.base.BaseDialogFragment;
import com.tv5.afrique.ui.fullscreen_video.FullscreenVideoActivity;
import com.tv5.afrique.ui.program_tv_details.adapter.HoursAdapter;
import com.tv5.afrique.ui.program_tv_details.adapter.SubtitlesAdapter;
import com.tv5.afrique.ui.widget.DefaultAnimationListener;
import com.tv5.afrique.ui.widget.RetryView;

import javax.inject.Inject;

public class ProgramDetailsDialogFragment extends BaseDialogFragment implements ProgramDetailsMVP.View {

    @Inject
    Picasso mPicasso;
    @Inject
    ProgramDetailsMVP.Presenter mPresenter;
    @Inject
    SubtitlesAdapter mSubtitleAdapter;
    @Inject
    HoursAdapter mHourAdapter;

    @Inject
    ATI ati;
    /**
     * Stays null until the arguments or the presenter supply data. Most prepare and set methods
     * dereference it without a check, so they may run only from updateContentView with non-null
     * data.
     */
    private ProgramTVResponse mData;
    /**
     * Chooses between a two-column grid and a single list for the subtitles.
     */
    @Inject
    boolean mIsTablet;
    public static final String TAG = "ProgramDetailsDialogFragment";
    private static final String DATA_KEY = "data_key";
    private static final String ID_KEY = "Id_key";
    /**
     * These are child indices for setDisplayedChild on the ViewAnimator, so each number selects
     * the child at that position in the inflated layout.
     */
    private static final int CONTENT_VIEW_ID = 0;
    private static final int RETRY_VIEW_ID = 1;
    private static final int LOADING_VIEW_ID = 2;

    /**
     * Runs when an expand arrow finishes rotating open and scrolls the top scroll view to its
     * bottom, so the section that was just revealed comes into view.
     */
    private Animation.AnimationListener mAnimationListener = new DefaultAnimationListener() {
        @Override
        public void onAnimationEnd(Animation animation) {
            mViewHolder.mTopScrollView.fullScroll(View.FOCUS_DOWN);
        }
    };
    private ViewHolder mViewHolder;
    private int mIdKey;
    /**
     * Set in onStop and read in onStart to tell a return from the background apart from the first
     * start.
     */
    private boolean mStopped;

    /**
     * With data given up front, the dialog renders at once and makes no network load.
     */
    public static ProgramDetailsDialogFragment newInstance(ProgramTVResponse data) {
        Bundle b = new Bundle();
        b.putParcelable(DATA_KEY, data);
        ProgramDetailsDialogFragment fr = new ProgramDetailsDialogFragment();
        fr.setArguments(b);
        return fr;
    }

    /**
     * Only the id is stored, so DATA_KEY is absent and onCreateView finds null data and takes the
     * loading path.
     */
    public static ProgramDetailsDialogFragment newInstance(int Id) {
        Bundle b = new Bundle();
        b.putInt(ID_KEY, Id);
        ProgramDetailsDialogFragment fr = new ProgramDetailsDialogFragment();
        fr.setArguments(b);
        return fr;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.program_details_dialog_fragment, container);
        mViewHolder = new ViewHolder(view);
        // The view is attached before any load starts, so the presenter can call back into this
        // fragment.
        mPresenter.setView(this);
        mData = getArguments().getParcelable(DATA_KEY);
        setCloseButtonClickListener();
        if (mData != null) {
            updateContentView(mData);
            // Only this path sends the page event; content loaded by id goes through
            // updateContentView, which sends none.
            ati.sendProgramPage(mData);
        } else {
            // Only an id was given: load the details from the presenter
            mIdKey = getArguments().getInt(ID_KEY);
            showLoadingView();
            mPresenter.loadProgramDetails(mIdKey);
            // Only the by-id path can reload, so the retry click is wired only here.
            prepareRetryButtonClickListener();
        }

        return view;
    }

    private void prepareRetryButtonClickListener() {
        // A retry shows the loading child again and requests the same id that was stored in
        // mIdKey.
        mViewHolder.mRetryView.setOnClickListener(v -> {
            showLoadingView();
            mPresenter.loadProgramDetails(mIdKey);
        });
    }

    private void showLoadingView() {
        setView(mViewHolder.mViewAnimator, LOADING_VIEW_ID);
    }

    private void prepareTrailerView() {
        if (mData.isTrailerAvailable()) {
            mViewHolder.mViewTrailer.setVisibility(View.VISIBLE);
            setTrailerClickListener();
        } else {
            mViewHolder.mViewTrailer.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the animator visible before switching the child, in case it was hidden.
     */
    private void setView(ViewAnimator animator, int viewId) {
        animator.setVisibility(View.VISIBLE);
        animator.setDisplayedChild(viewId);
    }

    private void setTrailerClickListener() {
        // mData is read when the click happens, so the trailer always matches the data currently
        // shown.
        mViewHolder.mViewTrailer.setOnClickListener(v -> FullscreenVideoActivity.startActivity(getContext(), new TrailerModel(mData)));
    }

    /**
     * This method checks mData for null because showRetryView calls it when no data exists.
     * Without an image URL, the image block is hidden and the inner close button gets the ic_close
     * icon, so the dialog can still be closed.
     */
    private void prepareImageViews() {
        if (mData != null && !TextUtils.isEmpty(mData.getImageUrl())) {
            mPicasso.load(mData.getImageUrl()).into(mViewHolder.mIvImage);
            mViewHolder.mLayoutImageWithTrailer.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.mLayoutImageWithTrailer.setVisibility(View.GONE);
            mViewHolder.mIvCloseInside.setImageResource(R.drawable.ic_close);
        }
    }

    private void setReplayClickListener() {
        mViewHolder.mViewReplay.setOnClickListener(v -> ProgramTvHelper.handleViewReplayClick(getContext(), mData));
    }

    /**
     * With no programme times, the hours section is hidden. The header click listener is still
     * attached afterward in every case.
     */
    private void prepareHoursViews() {
        if (mData.getProgramTimes() != null && mData.getProgramTimes().size() > 0) {
            RecyclerView recyclerView = mViewHolder.mRecyclerHours;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(mHourAdapter);
            recyclerView.setNestedScrollingEnabled(false);
            mHourAdapter.setItems(mData.getProgramTimes());
        } else {
            mViewHolder.mViewHours.setVisibility(View.GONE);
        }
        setClickListenerOnHoursHeader();
    }

    private void setClickListenerOnHoursHeader() {
        mViewHolder.mViewHoursHeader.setOnClickListener(v -> {
            // Toggles the hours list open or closed. The replay row follows the list's visibility,
            // but only for programmes that offer replay, so it never appears otherwise.
            if (mViewHolder.mViewHours.getVisibility() == View.VISIBLE) {
                animateRotateClose(mViewHolder.mExpandHours);
                mViewHolder.mViewHours.setVisibility(View.GONE);
                if (mData.isReplayAvailable()) {
                    mViewHolder.mViewReplay.setVisibility(View.GONE);
                }
            } else {
                animateRotateOpen(mViewHolder.mExpandHours, mAnimationListener);
                mViewHolder.mViewHours.setVisibility(View.VISIBLE);
                if (mData.isReplayAvailable()) {
                    mViewHolder.mViewReplay.setVisibility(View.VISIBLE);
                }
                // Moves the scroll view down 100 pixels right away, while the arrow animation's
                // end listener later scrolls fully down.
                mViewHolder.mTopScrollView.scrollBy(0, 100);
            }
        });
    }

    private void prepareSubtitleViews() {
        if (mData.getAvailableSubtitles() != null && mData.getAvailableSubtitles().size() > 0) {
            RecyclerView recyclerView = mViewHolder.mRecyclerSubtitles;
            LinearLayoutManager layoutManager;
            // GridLayoutManager extends LinearLayoutManager, so one variable holds either one: two
            // columns on tablets and a single list on phones.
            if (mIsTablet) {
                layoutManager = new GridLayoutManager(getContext(), 2);
            } else {
                layoutManager = new LinearLayoutManager(getContext());
            }
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(mSubtitleAdapter);
            recyclerView.setNestedScrollingEnabled(false);
            mSubtitleAdapter.setItems(mData.getAvailableSubtitles());
        } else {
            mViewHolder.mViewSubtitles.setVisibility(View.GONE);
        }
        setClickListenerOnSubtitlesHeader();
    }

    private void setClickListenerOnSubtitlesHeader() {
        mViewHolder.mViewSubtitlesHeader.setOnClickListener(v -> {
            // Unlike the hours toggle, this checks and toggles only the RecyclerView, so the
            // header stays visible while the list collapses.
            if (mViewHolder.mRecyclerSubtitles.getVisibility() == View.VISIBLE) {
                animateRotateClose(mViewHolder.mExpandSubtitles);
                mViewHolder.mRecyclerSubtitles.setVisibility(View.GONE);
            } else {
                animateRotateOpen(mViewHolder.mExpandSubtitles, mAnimationListener);
                mViewHolder.mRecyclerSubtitles.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * setFillAfter keeps the rotated end state so the arrow stays turned after the 300 ms
     * animation. The listener then scrolls the revealed section into view.
     */
    private void animateRotateOpen(View imageView, Animation.AnimationListener animationListener) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_open);
        animation.setFillAfter(true);
        animation.setDuration(300);
        animation.setAnimationListener(animationListener);
        imageView.startAnimation(animation);
    }

    /**
     * No listener is attached here, so closing a section does not scroll.
     */
    private void animateRotateClose(View imageView) {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate_close);
        animation.setFillAfter(true);
        animation.setDuration(300);
        imageView.startAnimation(animation);
    }

    private void setSeasonInfo() {
        // Season info needs both a series and a season. The episode number goes into the format
        // string as it is, even when null.
        if (mData.getSerie() != null && mData.getSerie().getSeason() != null) {
            String season = mData.getSerie().getSeason().getNumber();
            String episode = mData.getEpisodeNumber();
            mViewHolder.mTvSeasonInfo.setText(getContext().getString(R.string.series_information_season, season, episode));
        } else {
            mViewHolder.mTvSeasonInfo.setVisibility(View.GONE);
        }
    }

    private void setSummary() {
        if (TextUtils.isEmpty(mData.getSummary())) {
            mViewHolder.mViewDescription.setVisibility(View.GONE);
        } else {
            // The summary may contain HTML markup, so it is parsed into styled text; the
            // one-argument fromHtml is deprecated, which the annotation silences.
            @SuppressWarnings("deprecation") Spanned html = Html.fromHtml(mData.getSummary());
            mViewHolder.mtvDescription.setText(html);
            mViewHolder.mViewDescription.setVisibility(View.VISIBLE);
        }
    }

    private void setKind() {
        if (TextUtils.isEmpty(mData.getTheme())) {
            // INVISIBLE keeps the view's space in the layout, whereas the other empty fields use
            // GONE and collapse.
            mViewHolder.mTvKind.setVisibility(View.INVISIBLE);
        } else {
            mViewHolder.mTvKind.setText(mData.getTheme());
            mViewHolder.mTvKind.setVisibility(View.VISIBLE);
        }
    }

    private void setTitleAndTitleDescription() {
        // When a series title exists, it becomes the main title and the episode title moves to the
        // smaller line below. Otherwise the programme title is the main title and the second line
        // is hidden.
        if (!TextUtils.isEmpty(mData.getSerieTitle())) {
            mViewHolder.mTvTitle.setText(mData.getSerieTitle());
            if (!TextUtils.isEmpty(mData.getTitle())) {
                mViewHolder.mTvTitleDescription.setText(mData.getTitle());
                mViewHolder.mTvTitleDescription.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.mTvTitleDescription.setVisibility(View.GONE);
            }
        } else {
            mViewHolder.mTvTitle.setText(mData.getTitle());
            mViewHolder.mTvTitleDescription.setVisibility(View.GONE);
        }
    }

    private void setCloseButtonClickListener() {
        mViewHolder.mIvClose.setOnClickListener(closeFragmentClickListener);
        mViewHolder.mIvCloseInside.setOnClickListener(closeFragmentClickListener);
    }

    /**
     * This is a field initializer, so it is set when the fragment is constructed and is ready
     * before onCreateView attaches it to both close buttons.
     */
    final View.OnClickListener closeFragmentClickListener = v -> dismiss();

    private void setShareClickListener() {
        // Falls back to the series title only when the title is null, not when it is empty.
        mViewHolder.mIvShare.setOnClickListener(v ->
                ShareHelper.shareUrl(getContext(),
                        ShareHelper.ShareType.TV_PROGRAMME,
                        mData.getTitle() == null ? mData.getSerieTitle() : mData.getTitle(),
                        mData.getWebUrl(),
                        ati
                ));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView, because onCreateView uses mPresenter and
        // the other injected fields right away.
        injectDependencies();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupDialogWidth();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the holder is cleared, so it does not call into views
        // that are gone.
        mPresenter.detachView();
        mViewHolder = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A load cut off by onStop is started again when the dialog comes back.
        if (mStopped && mData == null && mViewHolder != null
                && mViewHolder.mViewAnimator.getDisplayedChild() == LOADING_VIEW_ID) {
            mPresenter.loadProgramDetails(mIdKey);
        }
        mStopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // After this, a load still showing the loading child is treated by onStart as interrupted.
        mPresenter.dispose();
        mStopped = true;
    }

    /**
     * Each fragment builds its own component, so the adapters cached per component are not shared
     * between dialogs.
     */
    private void injectDependencies() {
        (DaggerProgramDetailsCoomponent.builder()
                .applicationComponent(TV5Application.getComponent()))
                .build()
                .inject(this);
    }

    private void setupDialogWidth() {
        // Posting defers the resize until after the current callback returns. The getActivity()
        // check covers a fragment detached before the posted task runs.
        new Handler().post(() -> {
            if (getActivity() != null && getDialog().getWindow() != null) {
                int programDetailsWidth = getResources().getDimensionPixelSize(R.dimen.program_details_width);
                DisplayMetrics metrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Cap the dialog width when the screen is wider than the designated width
                if (programDetailsWidth < metrics.widthPixels) {
                    getDialog().getWindow().setLayout(programDetailsWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        });
    }

    /**
     * Called from onCreateView with the argument data and by the presenter after a load. Null data
     * shows the retry child instead of content.
     */
    @Override
    public void updateContentView(ProgramTVResponse data) {
        mData = data;
        if (data != null) {
            // The content child is shown before the views are filled. All the prepare and set
            // calls below rely on mData being non-null.
            setView(mViewHolder.mViewAnimator, CONTENT_VIEW_ID);
            prepareTrailerView();
            prepareImageViews();
            setKind();
            setTitleAndTitleDescription();
            setSummary();
            setSeasonInfo();
            prepareHoursViews();
            prepareSubtitleViews();
            setReplayClickListener();
            setShareClickListener();
            // Once content is shown, the outer close icon is hidden and closing relies on the
            // inner close button.
            mViewHolder.mIvClose.setVisibility(View.GONE);
        } else {
            setView(mViewHolder.mViewAnimator, RETRY_VIEW_ID);
        }
    }

    @Override
    public void showRetryView() {
        setView(mViewHolder.mViewAnimator, RETRY_VIEW_ID);
        // mData is null on this path, so prepareImageViews hides the image block and sets the
        // inner close icon, leaving a way to dismiss the dialog.
        prepareImageViews();
    }

    /**
     * Looks up every view once per inflated layout. Each cast throws if the layout's view at that
     * id has a different type.
     */
    private static class ViewHolder {

        private TextView mTvTitle;
        private TextView mTvTitleDescription;
        private TextView mTvKind;
        private TextView mTvSeasonInfo;
        private TextView mtvDescription;
        private ImageView mIvImage;
        private ImageView mIvClose;
        private ImageView mIvCloseInside;
        private ImageView mIvShare;
        private ImageView mExpandHours;
        private ImageView mExpandSubtitles;
        private LinearLayout mViewHoursHeader;
        private LinearLayout mViewSubtitlesHeader;
        private LinearLayout mViewDescription;
        private LinearLayout mViewReplay;
        private LinearLayout mViewSubtitles;
        private LinearLayout mViewHours;
        private RelativeLayout mViewTrailer;
        private RelativeLayout mLayoutImageWithTrailer;
        private RecyclerView mRecyclerHours;
        private RecyclerView mRecyclerSubtitles;
        private NestedScrollView mTopScrollView;
        private ViewAnimator mViewAnimator;
        private RetryView mRetryView;

        public ViewHolder(View v) {
            mViewAnimator = (ViewAnimator) v.findViewById(R.id.viewAnimator);
            mTopScrollView = (NestedScrollView) v.findViewById(R.id.top_scrollview);
            mTvTitle = (TextView) v.findViewById(R.id.tvTitle);
            mTvTitleDescription = (TextView) v.findViewById(R.id.tvTitleDescription);
            mTvKind = (TextView) v.findViewById(R.id.tvKind);
            mTvSeasonInfo = (TextView) v.findViewById(R.id.tvSeasonInfo);
            mtvDescription = (TextView) v.findViewById(R.id.tvDescription);
            mIvImage = (ImageView) v.findViewById(R.id.ivImage);
            mIvClose = (ImageView) v.findViewById(R.id.ivClose);
            mIvShare = (ImageView) v.findViewById(R.id.ivShare);
            mExpandHours = (ImageView) v.findViewById(R.id.ivExpandHours);
            mExpandSubtitles = (ImageView) v.findViewById(R.id.ivExpandSubtitles);
            mViewDescription = (LinearLayout) v.findViewById(R.id.layoutDescription);
            mIvCloseInside = (ImageView) v.findViewById(R.id.ivCloseInside);
            mViewHours = (LinearLayout) v.findViewById(R.id.layoutHours);
            mViewHoursHeader = (LinearLayout) v.findViewById(R.id.viewHoursHeader);
            mViewSubtitles = (LinearLayout) v.findViewById(R.id.layoutSubtitles);
            mViewSubtitlesHeader = (LinearLayout) v.findViewById(R.id.viewSubtitleHeader);
            mViewReplay = (LinearLayout) v.findViewById(R.id.viewReplay);
            mViewTrailer = (RelativeLayout) v.findViewById(R.id.viewTrailer);
            mLayoutImageWithTrailer = (RelativeLayout) v.findViewById(R.id.layoutImageWithTrailer);
            mRecyclerHours = (RecyclerView) v.findViewById(R.id.recyclerHours);
            mRecyclerSubtitles = (RecyclerView) v.findViewById(R.id.recyclerSubtitles);
            mRetryView = (RetryView) v.findViewById(R.id.retry);
        }
    }
}
