/*
 * Declares one callback per deep-link destination, invoked with the identifiers read from the
 * link. The parameterless methods open fixed destinations.
 */
package com.tv5.afrique.ui.home.deeplink;

/**
 * Callbacks for the screens that can be opened from a deep link.
 */
public interface DeepLinkManager {

	void onArticleDeepLink(String id);

	/**
	 * Unlike the other single-argument callbacks, this one takes a URL rather than an id.
	 */
	void onArticleAFPDeepLink(String url);

	void onHubDeepLink(String id);

	void onTVNewsDeepLink();

	void onSeriesDeepLink(String id);

	void onSeriesSeasonDeepLink(String id, String seasonId);

	void onSeriesEpisodeDeepLink(String id, String seasonId, String episodeId);

	void onMagazineDeepLink(String id);

	void onMagazineEpisodeDeepLink(String id, String issueId, String episodeId);

	void onVideoDeepLink(String id);

	void onPlaylistDeepLink(String id);

	void onVideoRubricDeepLink(String id);

	void onHomeVideoDeepLink();

	void onHomeInformationDeepLink();

}
