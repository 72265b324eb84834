/*
 * Routes each deep-link callback to a screen started from the home activity, which it holds only
 * through a weak reference. Every callback first checks canProceed and does nothing if the
 * activity is gone. Most callbacks switch the home activity to a left-menu section through
 * replaceScreen and then start the detail activity. The two home callbacks only switch sections,
 * and a few others start a screen without touching the section.
 */
package com.tv5.afrique.ui.home.deeplink;

import com.tv5.afrique.model.enums.LeftMenuItem;
import com.tv5.afrique.model.enums.VideoListType;
import com.tv5.afrique.ui.article_detail.ArticleDetailActivity;
import com.tv5.afrique.ui.home.HomeActivity;
import com.tv5.afrique.ui.hub_articles.HubArticlesActivity;
import com.tv5.afrique.ui.magazine.MagazineActivity;
import com.tv5.afrique.ui.movie.MovieActivity;
import com.tv5.afrique.ui.video_rubric.VideoRubricActivity;
import com.tv5.afrique.ui.video_series.VideoSeriesActivity;
import com.tv5.afrique.ui.web_view.WebViewActivity;

import java.lang.ref.WeakReference;

/**
 * Implementation of the DeepLinkManager interface.
 */
public class DeepLinkManagerImpl implements DeepLinkManager {

	/**
	 * Weak so this manager does not keep the home activity reachable after it is gone; once it has
	 * been collected, get() returns null and every callback becomes a no-op.
	 */
	private WeakReference<HomeActivity> mHomeActivityWeakReference;

	public DeepLinkManagerImpl(HomeActivity homeActivity) {
		mHomeActivityWeakReference = new WeakReference<>(homeActivity);
	}

	@Override
	public void onArticleDeepLink(String id) {
		if (canProceed()) {
			// Sets the information section on the home activity first, then starts the article
			// screen from that same activity.
			replaceScreen(LeftMenuItem.INFORMATION);
			ArticleDetailActivity.startActivity(mHomeActivityWeakReference.get(), id);
		}
	}

	@Override
	public void onArticleAFPDeepLink(String id) {
		if (canProceed()) {
			// Opens the link target in the web view screen without changing the home section.
			WebViewActivity.startActivity(mHomeActivityWeakReference.get(), id);
		}
	}

	@Override
	public void onHubDeepLink(String id) {
		if (canProceed()) {
			HubArticlesActivity.startActivity(mHomeActivityWeakReference.get(), id);
		}
	}

	@Override
	public void onTVNewsDeepLink() {
		if (canProceed()) {
			MagazineActivity.startAsTvNews(mHomeActivityWeakReference.get());
		}
	}

	@Override
	public void onSeriesDeepLink(String id) {
		if (canProceed()) {
			// Same order as the article case, but with the videos section; the season, episode,
			// magazine, video and playlist callbacks below follow it too.
			replaceScreen(LeftMenuItem.VIDEOS);
			VideoSeriesActivity.startActivity(mHomeActivityWeakReference.get(), id);
		}
	}

	@Override
	public void onSeriesSeasonDeepLink(String id, String seasonId) {
		if (canProceed()) {
			replaceScreen(LeftMenuItem.VIDEOS);
			VideoSeriesActivity.startActivity(mHomeActivityWeakReference.get(), id, seasonId);
		}
	}

	@Override
	public void onSeriesEpisodeDeepLink(String id, String seasonId, String episodeId) {
		if (canProceed()) {
			replaceScreen(LeftMenuItem.VIDEOS);
			VideoSeriesActivity.startActivity(mHomeActivityWeakReference.get(), id, seasonId, episodeId, null);
		}
	}

	@Override
	public void onMagazineDeepLink(String id) {
		if (canProceed()) {
			replaceScreen(LeftMenuItem.VIDEOS);
			MagazineActivity.startActivity(mHomeActivityWeakReference.get(), id);
		}
	}

	@Override
	public void onMagazineEpisodeDeepLink(String id, String issueId, String episodeId) {
		if (canProceed()) {
			replaceScreen(LeftMenuItem.VIDEOS);
			MagazineActivity.startActivity(mHomeActivityWeakReference.get(), id, issueId, episodeId);
		}
	}

	@Override
	public void onVideoDeepLink(String videoId) {
		if (canProceed()) {
			replaceScreen(LeftMenuItem.VIDEOS);
			MovieActivity.startActivity(mHomeActivityWeakReference.get(), videoId);
		}
	}

	@Override
	public void onPlaylistDeepLink(String playlistId) {
		if (canProceed()) {
			replaceScreen(LeftMenuItem.VIDEOS);
			VideoRubricActivity.startActivity(mHomeActivityWeakReference.get(), VideoListType.VIDEO_PLAYLIST, playlistId);
		}
	}

	@Override
	public void onVideoRubricDeepLink(String videoId) {
		if (canProceed()) {
			// Unlike the playlist case, this leaves the home section unchanged; both reuse
			// VideoRubricActivity and differ only in the list type passed.
			VideoRubricActivity.startActivity(mHomeActivityWeakReference.get(), VideoListType.VIDEO_RUBRIC, videoId);
		}
	}

	@Override
	public void onHomeVideoDeepLink() {
		if (canProceed()) {
			replaceScreen(LeftMenuItem.VIDEOS);
		}
	}

	@Override
	public void onHomeInformationDeepLink() {
		if (canProceed()) {
			replaceScreen(LeftMenuItem.INFORMATION);
		}
	}

	/**
	 * True only while a reference exists and its activity has not been collected; every callback
	 * checks this first, which is why replaceScreen calls get() without a check of its own.
	 */
	private boolean canProceed() {
		return mHomeActivityWeakReference != null && mHomeActivityWeakReference.get() != null;
	}

	private void replaceScreen(LeftMenuItem leftMenuItem) {
		mHomeActivityWeakReference.get().replaceScreen(leftMenuItem);
	}
}
