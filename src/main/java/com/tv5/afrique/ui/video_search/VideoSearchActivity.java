/*
 * Runs the video search screen. Typing three or more characters asks the presenter for
 * suggestions, which come back through showSuggestions as an autocomplete dropdown. Picking one
 * hides the dropdown and starts a search, whose pages arrive in updateSearchResults. Each page
 * either replaces or extends the rows in VideoSearchAdapter, which sits inside an
 * EndlessRecyclerViewAdapter that calls onLoadMoreRequested until the last page is reported. A
 * strip of video rubrics is requested at creation, and tapping a result or a rubric opens another
 * screen. The Dagger injection in onCreate must come before anything touches mPresenter or
 * picasso.
 */
package com.tv5.afrique.ui.video_search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.VideoSearchResponse;
import com.tv5.afrique.model.Hub;
import com.tv5.afrique.model.VideoRubric;
import com.tv5.afrique.model.enums.VideoType;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.ui.base.BaseActivity;
import com.tv5.afrique.ui.base.EndlessRecyclerViewAdapter;
import com.tv5.afrique.ui.base.OnHubClickListener;
import com.tv5.afrique.ui.magazine.MagazineActivity;
import com.tv5.afrique.ui.movie.MovieActivity;
import com.tv5.afrique.ui.video_rubric.VideoRubricActivity;
import com.tv5.afrique.ui.video_series.VideoSeriesActivity;
import com.tv5.afrique.ui.widget.VideoShortcutHub;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * One instance serves as the MVP view, the row click target, the load-more listener and the hub
 * click target, so every callback of the screen lands here.
 */
public class VideoSearchActivity extends BaseActivity implements VideoSearchMVP.View, VideoSearchAdapter.OnItemClickListener, EndlessRecyclerViewAdapter.RequestToLoadMoreListener, OnHubClickListener {
    @Inject
    VideoSearchMVP.Presenter mPresenter;
    @Inject
    Picasso picasso;

    /**
     * Wraps mVideoSearchAdapter with a loading footer; onDataReady tells it whether another page
     * may be requested.
     */
    private EndlessRecyclerViewAdapter mEndlessRecyclerViewAdapter;
    private VideoSearchAdapter mVideoSearchAdapter;
    /**
     * Built only after setContentView, because its constructor looks every view up in the inflated
     * layout.
     */
    private ViewHolder mViewHolder;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, VideoSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the UAirship runtime is already up, in-app automation is un-paused so its messages
        // can show on this screen.
        if (UAirship.isFlying()) {
            InAppAutomation.shared().setPaused(false);
        }
        setContentView(R.layout.video_search_activity);


        // Passes this activity to VideoSearchModule and pulls app-wide bindings from
        // TV5Application's component, then fills mPresenter and picasso. setView and
        // prepareAdapter below depend on those fields.
        DaggerVideoSearchComponent.builder()
                .videoSearchModule(new VideoSearchModule(this))
                .applicationComponent(TV5Application.getComponent())
                .build().inject(this);

        mPresenter.setView(this);
        // prepareAdapter reads mRecyclerView from this holder, so the holder has to exist first.
        mViewHolder = new ViewHolder(this);
        prepareAdapter();

        // The rubric strip fills later through updateVideoShortcutHubs, or is hidden through
        // onVideoShortcutHubError.
        mPresenter.loadVideoRubrics();

        mViewHolder.mClose.setOnClickListener((v) -> finish());

        mViewHolder.mVideoSearchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every edit. doSearch decides whether the text is long enough and
                // whether the change came from picking a suggestion.
                doSearch();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Sets where the popup will show
        int verticalOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics());
        // applyDimension scales 1 dp by screen density and the cast truncates it, so density 2.0
        // gives 2 px and 1.5 gives 1 px.
        mViewHolder.mVideoSearchInput.setDropDownVerticalOffset(verticalOffset);

        mViewHolder.mVideoShortcutHub.setOnHubClickListener(this);

        mViewHolder.mToolbarTitle.setText(getString(R.string.video_search_search));
        mViewHolder.mToolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.dark_text_color));


        // Puts the cursor in the search field as soon as the screen opens.
        mViewHolder.mVideoSearchInput.requestFocus();
    }

    /**
     * Sends a suggestion request only for three or more characters: "ab" sends nothing, "abc"
     * sends "abc". isPerformingCompletion is true while the field writes a picked suggestion into
     * itself, so that edit does not start a new request.
     */
    private void doSearch() {
        if (mViewHolder.mVideoSearchInput.getText().length() >= 3
                && !mViewHolder.mVideoSearchInput.isPerformingCompletion()) {
            mPresenter.loadSuggestionsByQuery(mViewHolder.mVideoSearchInput.getText().toString());
        }
    }

    private void prepareAdapter() {
        mVideoSearchAdapter = new VideoSearchAdapter(picasso);
        mVideoSearchAdapter.setListener(this);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // requireNonNull throws at creation if the divider drawable cannot be resolved, rather
        // than later while drawing.
        itemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(this, R.drawable.item_divider_gray)));
        mViewHolder.mRecyclerView.addItemDecoration(itemDecoration);

        // This activity is the load-more listener, so reaching the footer calls
        // onLoadMoreRequested. The footer uses the loading_footer layout set just below.
        mEndlessRecyclerViewAdapter = new EndlessRecyclerViewAdapter(mVideoSearchAdapter, this, false);
        mEndlessRecyclerViewAdapter.setPendingViewId(R.layout.loading_footer);
        mViewHolder.mRecyclerView.setAdapter(mEndlessRecyclerViewAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mViewHolder.mRecyclerView.setLayoutManager(linearLayoutManager);

    }

    /**
     * Each call replaces the dropdown adapter. The clicked row's text is read from the dropdown
     * itself, so it always matches the row the user picked.
     */
    @Override
    public void showSuggestions(String[] results) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>
                (this, android.R.layout.simple_list_item_1, results);

        mViewHolder.mVideoSearchInput.setAdapter(adapter);
        mViewHolder.mVideoSearchInput.showDropDown();

        mViewHolder.mVideoSearchInput.setOnItemClickListener((parent, view, position, id) -> {
            String suggestion = (String) parent.getItemAtPosition(position);
            // The dropdown is hidden before the search request. The request uses the text of the
            // picked row.
            hideSuggestions();
            mPresenter.loadSearchVideos(suggestion);
        });
    }

    @Override
    public void showSearchedText(String query) {

    }

    /**
     * A fresh page with zero items shows the no-result layout, while an empty follow-up page keeps
     * the list visible. For example, fresh with 0 items hides the list; not fresh with 0 items
     * leaves it shown and adds nothing.
     */
    @Override
    public void updateSearchResults(List<VideoSearchResponse> searchResponses, boolean isFreshData, boolean isLastPage) {
        if (searchResponses.size() > 0 || !isFreshData) {
            mViewHolder.mLayoutList.setVisibility(View.VISIBLE);
            mViewHolder.mLayoutNoResult.setVisibility(View.GONE);
        } else {
            mViewHolder.mLayoutList.setVisibility(View.GONE);
            mViewHolder.mLayoutNoResult.setVisibility(View.VISIBLE);
        }

        // Fresh pages replace the adapter's list and later pages are appended. The adapter ignores
        // an append if no fresh list was ever set.
        if (!isFreshData) {
            mVideoSearchAdapter.addItems(searchResponses);
        } else {
            mVideoSearchAdapter.setItems(searchResponses);
        }

        // Passing !isLastPage lets the footer keep asking for pages until the presenter reports
        // the last one.
        mEndlessRecyclerViewAdapter.onDataReady(!isLastPage);
    }


    @Override
    public void showLoadingDataError() {
        Toast.makeText(this, getString(R.string.video_search_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void changeLoadingVisibility(boolean isLoading) {
        mViewHolder.mProgressbar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Picks the target screen from the item's type string. When the item belongs to a serie that
     * has a season, the serie's type wins, so an item typed VIDEO inside a seasoned serie typed
     * SERIES opens VideoSeriesActivity.
     */
    @Override
    public void onItemClickListener(VideoSearchResponse videoSearchResponse) {
        VideoType videoType = VideoType.getTypeByString(videoSearchResponse.getType());

        if (videoSearchResponse.getSerie() != null && videoSearchResponse.getSerie().getSeason() != null)
            videoType = VideoType.getTypeByString(videoSearchResponse.getSerie().getType());

        switch (videoType) {
            case SERIES:
                // With a season known, the series screen gets the serie, season and item ids so it
                // can open on that episode; otherwise the item's own id is used as the series id.
                if (videoSearchResponse.getSerie() != null && videoSearchResponse.getSerie().getSeason() != null)
                    VideoSeriesActivity.startActivity(this, String.valueOf(videoSearchResponse.getSerie().getId()), String.valueOf(videoSearchResponse.getSerie().getSeason().getId()), String.valueOf(videoSearchResponse.getId()), null);
                else
                    VideoSeriesActivity.startActivity(this, String.valueOf(videoSearchResponse.getId()));
                break;
            case MAGAZINE:
                // A magazine with a season also opens the series screen with all three ids;
                // without one, it opens MagazineActivity with the item id.
                if (videoSearchResponse.getSerie() != null && videoSearchResponse.getSerie().getSeason() != null) {
                    VideoSeriesActivity.startActivity(this, String.valueOf(videoSearchResponse.getSerie().getId()), String.valueOf(videoSearchResponse.getSerie().getSeason().getId()), String.valueOf(videoSearchResponse.getId()), null);
                } else
                    MagazineActivity.startActivity(this, String.valueOf(videoSearchResponse.getId()));
                break;
            case VIDEO:
                MovieActivity.startActivity(this, String.valueOf(videoSearchResponse.getId()));
                break;
            // The news screen is started without any id from the item, and types not listed here
            // open nothing.
            case TV_NEWS:
                MagazineActivity.startAsTvNews(this);
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // The presenter fetches the next page; the page comes back through updateSearchResults.
        mPresenter.loadMoreVideos();
    }

    /**
     * Clearing the adapter empties the dropdown. dismissDropDown is posted so it runs after the
     * current event, such as the row click that led here, has finished. Focus then moves to the
     * search icon so the input loses it.
     */
    @Override
    public void hideSuggestions() {
        mViewHolder.mVideoSearchInput.setAdapter(null);
        mViewHolder.mVideoSearchInput.post(() -> mViewHolder.mVideoSearchInput.dismissDropDown());
        mViewHolder.mSearchIcon.requestFocus();
        mViewHolder.mVideoSearchInput.clearFocus();
    }

    @Override
    public void onInfoClick(Hub hub) {

    }

    @Override
    public void updateVideoShortcutHubs(List<VideoRubric> videoRubrics) {
        mViewHolder.mVideoShortcutHub.bind(videoRubrics);
    }

    @Override
    public void onVideoShortcutHubError() {
        // Any failure loading rubrics removes the whole strip from the layout.
        mViewHolder.mVideoShortcutHub.setVisibility(View.GONE);
    }

    @Override
    public void onVideoShortcutHubClick(VideoRubric videoRubric) {
        VideoRubricActivity.startActivity(this, videoRubric);
    }

    /**
     * Caches the views of video_search_activity; an id missing from that layout leaves its field
     * null.
     */
    private static class ViewHolder {
        private final TextView mToolbarTitle;
        private final RecyclerView mRecyclerView;
        private final RelativeLayout mLayoutNoResult;
        private final RelativeLayout mLayoutList;
        private final ProgressBar mProgressbar;
        private final VideoShortcutHub mVideoShortcutHub;
        private final ImageView mClose;
        private final AutoCompleteTextView mVideoSearchInput;
        private final ImageView mSearchIcon;


        public ViewHolder(Activity activity) {
            mToolbarTitle = activity.findViewById(R.id.title);
            mRecyclerView = activity.findViewById(R.id.searchedVideoRecycler);
            mLayoutNoResult = activity.findViewById(R.id.layoutNoResults);
            mLayoutList = activity.findViewById(R.id.layoutContent);
            mProgressbar = activity.findViewById(R.id.progressBar);
            mVideoShortcutHub = activity.findViewById(R.id.video_shortcut_hub);
            mClose = activity.findViewById(R.id.close);
            mVideoSearchInput = activity.findViewById(R.id.video_search_input);
            mSearchIcon = activity.findViewById(R.id.search_icon);
        }
    }

}
