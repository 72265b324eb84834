/*
 * Shows a web page inside the app, either from a URL and title given directly or from the URL of a
 * full article that the presenter loads by id. A ViewAnimator switches between loading, content
 * and retry children. Loading is shown first, the injected web view client's finished-page
 * callback switches to content, and displayRetryView switches to retry. The presenter's downloaded
 * article is also what becomes a favourite entry.
 */
package com.tv5.afrique.ui.web_view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import com.tv5.afrique.R;
import com.tv5.afrique.http.model.FavouriteEntry;
import com.tv5.afrique.http.model.FavouriteType;
import com.tv5.afrique.model.FullArticle;
import com.tv5.afrique.model.WebViewItem;
import com.tv5.afrique.model.interfaces.TitleContainer;
import com.tv5.afrique.root.TV5Application;
import com.tv5.afrique.ui.base.BaseMVP;
import com.tv5.afrique.ui.favourite.BaseFavouriteDetailFragment;
import com.tv5.afrique.ui.favourite.FavouriteFragmentHelper;
import com.tv5.afrique.ui.widget.RetryView;

import javax.inject.Inject;

public class WebViewFragment extends BaseFavouriteDetailFragment implements WebViewMVP.View, CustomWebViewClient.Listener, FavouriteFragmentHelper.FavouriteEntryProvider {

    private static final String ARG_URL = "ARG_URL";
    private static final String ARG_TITLE = "ARG_TITLE";
    private static final String ARG_ARTICLE_ID = "ARG_ARTICLE_ID";

    /**
     * Child indices of the ViewAnimator; they must match the order of the children in
     * web_view_fragment.
     */
    private static final int VIEW_LOADING = 0;
    private static final int VIEW_CONTENT = 1;
    private static final int VIEW_RETRY = 2;

    @Inject
    WebViewMVP.Presenter mPresenter;

    @Inject
    CustomWebViewClient mWebViewClient;

    private ViewHolder mViewHolder;

    public static WebViewFragment newInstance(WebViewItem item) {
        WebViewFragment fragment = new WebViewFragment();

        Bundle args = new Bundle();
        args.putString(ARG_URL, item.getUrl());
        args.putString(ARG_TITLE, item.getTitle());
        fragment.setArguments(args);

        return fragment;
    }

    public static WebViewFragment newInstance(String articleId) {
        WebViewFragment fragment = new WebViewFragment();

        Bundle args = new Bundle();
        args.putString(ARG_ARTICLE_ID, articleId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A title exists in the arguments only in the WebViewItem case; in the article-id case
        // null is passed.
        if (getActivity() instanceof TitleContainer) {
            ((TitleContainer) getActivity()).setTitle(getArguments().getString(ARG_TITLE));
        }


        // The component is built and injected in onCreate, so mPresenter and mWebViewClient are
        // set before onActivityCreated uses them.
        DaggerWebViewComponent.builder()
                .applicationComponent(TV5Application.getComponent())
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_view_fragment, container, false);
        mViewHolder = new ViewHolder(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);

        // A URL argument is loaded straight away; otherwise the article is fetched and its URL is
        // loaded in updateFullArticle.
        if (getArguments().containsKey(ARG_URL)) {
            setup(getArguments().getString(ARG_URL));
        } else {
            mPresenter.loadFullArticle(getArguments().getString(ARG_ARTICLE_ID));
        }

        // Registering this fragment as the listener lets onPageFinished leave the loading state.
        mWebViewClient.setListener(this);
        // Retry shows the loading view again and asks the presenter once more for the article by
        // id.
        mViewHolder.mRetryView.setOnClickListener(v -> {
            mViewHolder.mSwitcher.setDisplayedChild(VIEW_LOADING);
            mPresenter.loadFullArticle(getArguments().getString(ARG_ARTICLE_ID));
        });
    }

    @Override
    public void updateFullArticle(FullArticle fullArticle) {
        setup(fullArticle.getUrl());
        dataLoaded();
    }

    @Override
    public void displayRetryView() {
        mViewHolder.mRetryView.setError();
        mViewHolder.mSwitcher.setDisplayedChild(VIEW_RETRY);
    }

    /**
     * Wide viewport with overview mode fits the page to the screen width, and pinch zoom is on
     * while the on-screen zoom buttons are hidden. The client is attached before loadUrl so that
     * it handles this load.
     */
    private void setup(String url){
        mViewHolder.mWebView.getSettings().setUseWideViewPort(true);
        mViewHolder.mWebView.getSettings().setLoadWithOverviewMode(true);
        mViewHolder.mWebView.getSettings().setSupportZoom(true);
        mViewHolder.mWebView.getSettings().setBuiltInZoomControls(true);
        mViewHolder.mWebView.getSettings().setDisplayZoomControls(false);
        mViewHolder.mWebView.getSettings().setJavaScriptEnabled(true);
        mViewHolder.mWebView.setWebViewClient(mWebViewClient);

        mViewHolder.mWebView.loadUrl(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The holder is null after onDestroy, so a page that finishes loading late is ignored.
        if (mViewHolder != null) {
            mViewHolder.mSwitcher.setDisplayedChild(VIEW_CONTENT);
        }
    }

    @Override
    public BaseMVP.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mViewHolder = null;
    }

    @Override
    public FavouriteEntry getCurrentlyDisplayedEntry() {
        // Depends on the presenter already holding the downloaded article. The entry is typed as
        // an article with zero duration and is not a movie, and its publish timestamp is the
        // published date in epoch milliseconds.
        FullArticle article = mPresenter.getDownloadedFullArticle();
        FavouriteEntry favouriteEntry = new FavouriteEntry();
        favouriteEntry.setFavouriteType(FavouriteType.ARTICLE_AFP);
        favouriteEntry.setImageUrl(article.getImageUrlOrMedia());
        favouriteEntry.setDurationSeconds(0);
        favouriteEntry.setReferencedEntryId(article.getId());
        favouriteEntry.setMovie(false);
        favouriteEntry.setPublishTimestamp(article.getPublishedDate().getTime());
        favouriteEntry.setTitle(article.getTitle());
        return favouriteEntry;
    }

    @Override
    public BaseMVP.View getMVPView() {
        return this;
    }

    private static class ViewHolder {
        private ViewAnimator mSwitcher;
        private WebView mWebView;
        private RetryView mRetryView;

        public ViewHolder(View view) {
            mSwitcher = view.findViewById(R.id.switcher);
            mWebView = view.findViewById(R.id.web_view);
            mRetryView = view.findViewById(R.id.retry);
        }
        
    }
}
