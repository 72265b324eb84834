/*
 * Shows one event: its title, date and location, an HTML body in a WebView, an optional header, an
 * image or video, and a list of recommended events. Dagger injects the presenter and helpers in
 * onCreate. onCreateView inflates the layout into a ViewHolder and a hidden full-screen player
 * holder, and onActivityCreated sets up the list and WebView, then asks the presenter to load the
 * event id from the arguments. A ViewAnimator switches between the loading, retry and content
 * children; handleEventDetails fills the content and showRetryView shows the retry child. Link
 * taps, list clicks and the share action all leave this screen through intents.
 */
package com.tv5.afrique.ui.event_detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tv5.afrique.R;
import com.tv5.afrique.helper.HtmlHelper;
import com.tv5.afrique.helper.ShareHelper;
import com.tv5.afrique.http.model.EventDetailsResponse;
import com.tv5.afrique.http.model.EventMediaResponse;
import com.tv5.afrique.http.model.EventResponse;
import com.tv5.afrique.http.model.PartnerResponse;
import com.tv5.afrique.model.MediaImage;
import com.tv5.afrique.model.MediaVideo;
import com.tv5.afrique.model.enums.DefaultTextSize;
import com.tv5.afrique.root.Picasso;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.root.TagManager;
import com.tv5.afrique.root.atinternet.ATI;
import com.tv5.afrique.ui.article_detail.media.ImageMediaFragment;
import com.tv5.afrique.ui.article_detail.media.VideoMediaFragment;
import com.tv5.afrique.ui.base.AbstractPresenterFragment;
import com.tv5.afrique.ui.base.BaseFragment;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.events.adapter.EventItemClickListener;
import com.tv5.afrique.ui.events.adapter.OtherEventAdapter;
import com.tv5.afrique.ui.player.fullscreen.Controls;
import com.tv5.afrique.ui.player.fullscreen.PlayerViewHolder;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class EventDetailFragment extends AbstractPresenterFragment
        implements EventDetailMVP.View, EventItemClickListener {

    public static final String TAG = "EventDetailFragment";
    private static final String EVENT_ID_KEY = "EVENT_ID_KEY";
    /**
     * These are child indices for ViewAnimator.setDisplayedChild, so they follow the order of the
     * animator's children in the layout.
     */
    private static final int CONTENT_VIEW_ID = 0;
    private static final int RETRY_VIEW_ID = 1;
    private static final int LOADING_VIEW_ID = 2;
    /**
     * Base URL for loadDataWithBaseURL, so relative references in the event HTML resolve against
     * the app's assets folder.
     */
    private static final String ASSET_FILE_BASE_PATH = "file:///android_asset/";
    @Inject
    EventDetailMVP.Presenter mPresenter;
    @Inject
    OtherEventAdapter mOtherEventAdapter;
    /**
     * Chooses a two-column grid for other events and the tablet variant of the body CSS.
     */
    @Inject
    boolean mIsTablet;
    @Inject
    Picasso mPicasso;
    @Inject
    TagManager mTagManager;
    @Inject
    ATI ati;

    private Integer mEventId;
    private ViewHolder mViewHolder;
    /**
     * Full-screen player built over the layout's fullscreen_player view; it is handed to a video
     * media fragment when the event has a video.
     */
    private PlayerViewHolder mFullScreenHolder;

    public static Fragment newInstance(final Integer eventId) {

        Bundle arguments = new Bundle();
        // putInt unboxes the id, and onActivityCreated reads it back with getInt under the same
        // key.
        arguments.putInt(EVENT_ID_KEY, eventId);


        EventDetailFragment fragment = new EventDetailFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new component is built on each onCreate, so the scoped presenter and adapter belong to
        // this fragment instance. Injecting here, before onCreateView, makes mPicasso and
        // mTagManager ready for the player holder.
        DaggerEventDetailComponent
                .builder().applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.event_detail_fragment, container, false);
        mViewHolder = new ViewHolder(view);
        // The cast requires the host to be an AppCompatActivity; the player stays hidden until a
        // video uses it.
        mFullScreenHolder = new PlayerViewHolder((AppCompatActivity) getActivity(), mViewHolder.mExoPlayerView, mPicasso, Controls.MEDIA,mTagManager);
        mFullScreenHolder.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list and WebView are prepared before loading starts, so the result handler finds
        // them configured. Without arguments there is no event to show, so the host activity is
        // closed.
        prepareAdapter();
        configureWebView();
        if (getArguments() != null) {
            mEventId = getArguments().getInt(EVENT_ID_KEY);
            prepareRetryButtonClickListener();
            showLoadingView();
            // The loading child stays up until handleEventDetails or showRetryView switches the
            // animator.
            mPresenter.loadData(mEventId);
        } else {
            getActivity().finish();
        }
    }

    private void showLoadingView() {
        setView(mViewHolder.mViewAnimator, LOADING_VIEW_ID);
    }

    private void setView(ViewAnimator viewAnimator, int viewId) {
        // Also makes the animator visible, so switching works even if the animator was hidden.
        viewAnimator.setVisibility(View.VISIBLE);
        viewAnimator.setDisplayedChild(viewId);
    }

    private void prepareRetryButtonClickListener() {
        // Retrying reloads the same event id and shows the loading child again first.
        mViewHolder.mRetryButton.setOnClickListener(view -> {
            showLoadingView();
            mPresenter.loadData(mEventId);
        });
    }

    private void prepareAdapter() {
        mOtherEventAdapter.setListener(this);
        RecyclerView recyclerView = mViewHolder.mRecyclerViewOtherEvents;
        recyclerView.setAdapter(mOtherEventAdapter);
        // Tablets get two columns and phones one; nested scrolling is turned off so the list does
        // not scroll separately from the page.
        recyclerView.setLayoutManager(mIsTablet ? new GridLayoutManager(getContext(), 2) : new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
    }

    private void configureWebView() {
        // Every link tap in the body opens outside the app with ACTION_VIEW, and returning true
        // keeps the WebView from loading it. For example, a link with no host and path /events/7
        // becomes the api_base_url address with that path. Only the path is copied, so the link's
        // query and fragment are not kept.
        mViewHolder.mWebView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Uri uri = Uri.parse(url);
                // Relative links are resolved against the API base URL
                if (TextUtils.isEmpty(uri.getHost())) {
                    uri = Uri.parse(getContext().getString(R.string.api_base_url))
                            .buildUpon()
                            .path(uri.getPath())
                            .build();
                }

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                return true;
            }
        });
        // The event body HTML is allowed to run JavaScript, use DOM storage and open windows.
        mViewHolder.mWebView.getSettings().setJavaScriptEnabled(true);
        mViewHolder.mWebView.getSettings().setDomStorageEnabled(true);
        mViewHolder.mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The holder is dropped with the view so destroyed views are not kept; a new one is made
        // in the next onCreateView.
        mViewHolder = null;
    }

    @Override
    public void shareItem() {
        // Does nothing until the presenter has a downloaded response. Once it has one, the share
        // is recorded by title with the tag manager and the share flow opens with the event's web
        // URL.
        EventDetailsResponse eventDetailsResponse = mPresenter.getDownloadedEventResponse();
        if (eventDetailsResponse != null) {
            mTagManager.onArticleShared(eventDetailsResponse.getTitle());
            ShareHelper.shareUrl(getContext(), ShareHelper.ShareType.EVENT, eventDetailsResponse.getTitle(), eventDetailsResponse.getWebUrl(),ati);
        }
    }

    @Override
    public void handleEventDetails(final EventDetailsResponse response) {
        // Switches from the loading or retry child to the content child before filling it.
        setView(mViewHolder.mViewAnimator, CONTENT_VIEW_ID);
        mViewHolder.mTvTitle.setText(response.getTitle());
        final String pattern = getContext().getString(R.string.events_date_and_location_pattern);
        final String location = response.getLocation();
        // The pattern receives the date as its first argument and the location as its second. For
        // example, with a pattern "%s · %s", date D and location L give "D · L".
        final String dateAndLocation = String.format(Locale.getDefault(), pattern, response.getDate(), location);
        mViewHolder.mTVDateAndLocation.setText(dateAndLocation);
        final DefaultTextSize defaultTextSize = mPresenter.getDefaultTextSize();
        // Wraps the body with the CSS resource chosen by the user's text size and the tablet flag,
        // plus the event wrapping class. It then loads the result as UTF-8 HTML against the assets
        // base path.
        mViewHolder.mWebView.loadDataWithBaseURL(ASSET_FILE_BASE_PATH,
                HtmlHelper.surroundWithHtmlTags(
                        response.getBody(),
                        getString(defaultTextSize.getCssFile(mIsTablet)),
                        getString(R.string.detailed_event_wrapping_class)
                ),
                "text/html", "utf-8", null);

        // The header line appears only when the response has non-empty header text.
        if (!TextUtils.isEmpty(response.getHeader())) {
            mViewHolder.mTHeader.setVisibility(View.VISIBLE);
            mViewHolder.mTHeader.setText(response.getHeader());
        } else {
            mViewHolder.mTHeader.setVisibility(View.GONE);
        }

        List<EventResponse> recommendedEventResponseList = response.getRecommendedEvents();
        // The other events section appears only for a non-null, non-empty list; otherwise it is
        // hidden and the adapter keeps its previous items.
        if (recommendedEventResponseList != null && recommendedEventResponseList.size() != 0) {
            mViewHolder.mLayoutOtherEvents.setVisibility(View.VISIBLE);
            mOtherEventAdapter.setItems(recommendedEventResponseList);
        } else {
            mViewHolder.mLayoutOtherEvents.setVisibility(View.GONE);
        }

        displayMedia(response);
    }

    private void displayMedia(final EventDetailsResponse response) {
        // An image becomes an ImageMediaFragment. A video becomes a VideoMediaFragment only when
        // it has a non-empty video URL, and it gets the full-screen holder. Any other case,
        // including a video without a URL or no media at all, hides the media frame.
        if (response.getMedia() != null) {
            BaseFragment fragment = null;
            final EventMediaResponse mediaData = response.getMedia();
            if (mediaData.isImage()) {
                final MediaImage mediaImage = new MediaImage();
                mediaImage.setImageUrl(mediaData.getThumbnail());
                mediaImage.setCredits(mediaData.getCredits());
                mediaImage.setDescription(mediaData.getDescription());
                fragment = ImageMediaFragment.newInstance(mediaImage);
            } else if (mediaData.isVideo() && !TextUtils.isEmpty(mediaData.getmVideoUrl())) {
                final MediaVideo mediaVideo = new MediaVideo();
                mediaVideo.setThumbNail(mediaData.getThumbnail());
                mediaVideo.setVideoUrl(mediaData.getmVideoUrl());
                mediaVideo.setCredits(mediaData.getCredits());
                mediaVideo.setDescription(mediaData.getDescription());
                fragment = VideoMediaFragment.newInstance(mediaVideo);
                ((VideoMediaFragment) fragment).setFullScreenPlayerHolder(mFullScreenHolder);
            }

            if (fragment != null) {
                // Uses the child manager, so the media fragment lives with this fragment's view.
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.media, fragment)
                        .commit();
                mViewHolder.mMedia.setVisibility(View.VISIBLE);
            } else {
                mViewHolder.mMedia.setVisibility(View.GONE);
            }
        } else {
            mViewHolder.mMedia.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRetryView() {
        setView(mViewHolder.mViewAnimator, RETRY_VIEW_ID);
    }

    @Override
    public void onEventItemClickListener(final EventResponse eventResponse) {
        // Clicks are ignored while offline. An event with an external URL opens in another app;
        // otherwise a new detail activity opens for that event's id.
        if (isConnected()) {
            if (!TextUtils.isEmpty(eventResponse.getExternalUrl())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(eventResponse.getExternalUrl())));
            } else {
                EventDetailActivity.startActivity(getContext(), eventResponse.getId());
            }
        }
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    @Override
    public void onPartnerItemClickListener(final PartnerResponse partnerResponse) {

    }

    /**
     * Holds the layout's views, each looked up once per inflated view; onCreateView builds a fresh
     * holder each time.
     */
    private static class ViewHolder {

        private ViewAnimator mViewAnimator;
        private TextView mTvTitle;
        private TextView mTVDateAndLocation;
        private WebView mWebView;
        private LinearLayout mLayoutOtherEvents;
        private RecyclerView mRecyclerViewOtherEvents;
        private TextView mTHeader;
        private FrameLayout mMedia;
        private View mExoPlayerView;
        private Button mRetryButton;

        public ViewHolder(@NonNull final View detailView) {
            mViewAnimator = detailView.findViewById(R.id.viewAnimator);
            mTvTitle = detailView.findViewById(R.id.tvTitle);
            mTVDateAndLocation = detailView.findViewById(R.id.tvDate);
            mTHeader = detailView.findViewById(R.id.tvHeader);
            mWebView = detailView.findViewById(R.id.web_view);
            mLayoutOtherEvents = detailView.findViewById(R.id.layoutOtherEvents);
            mRecyclerViewOtherEvents = detailView.findViewById(R.id.rvOtherEvents);
            mMedia = detailView.findViewById(R.id.media);
            mExoPlayerView = detailView.findViewById(R.id.fullscreen_player);
            mRetryButton = detailView.findViewById(R.id.retry_button);
        }
    }
}
