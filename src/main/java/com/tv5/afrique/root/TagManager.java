/*
 * Contract for app usage reporting. It covers settings toggles (Wi-Fi-only downloads and the
 * information and programme push subscriptions) and user events such as visited pages, videos that
 * are played, downloaded or shared, articles, hubs and carousel links. VisitedPage ties each
 * screen to the fixed string sent as its page value, and the trailing constants give shared values
 * for callers.
 */
package com.tv5.afrique.root;

import com.tv5.afrique.ui.magazine.VideoTagInfoHolder;

public interface TagManager {

    public enum VisitedPage {
        HOME                   ("home" ),
        HOME_INFO_FEED           ("home_information" ),
        HOME_VIDEO           ("home_video" ),
        MY_DOWNLOADS         ( "mes_téléchargements" ),
        SETTINGS             ( "paramètres" ),
        FAQ                  ( "FAQ" ),
        TV5_MONDE_UNIVERSE   ( "univers_TV5MONDE" ),
        LEGAL_MENTIONS      ( "mentions_legales" ),
        CONTACT              ( "contact" )
        ;

        /**
         * Each constant keeps its string exactly as written, accents included; for example
         * MY_DOWNLOADS sends "mes_téléchargements".
         */
        VisitedPage( String pPage ) {
            mPage = pPage;
        }

        /**
         * Package-private, so only code in this package can read the tag; onVisitedPage in
         * TagManagerImpl sends it as the visited_page value.
         */
        String getTag() {
            return mPage;
        }

        private String mPage;
    }

    /**
     * Pushes the current stored settings to the reporting backend; implementations decide when
     * this is possible.
     */
    void init();

    void setWifiOnly( boolean value );

    void subscribeToInformation( boolean value );

    void subscribeToPrograms( boolean value );

    void onVideoVisited( String video, String rubric );

    void onLiveWatched();

    void onVideoPlayed( VideoTagInfoHolder mVideoTagInfoHolder );

    void onVideoDownloaded( VideoTagInfoHolder mVideoTagInfoHolder );

    void onVideoShared( VideoTagInfoHolder mVideoTagInfoHolder );

    void onLinkLaunchedFromCarousel( String value );

    void onArticleRead( String value );

    void onArticleShared(  String value  );

    void onHubVisited(  String value  );

    void onHubShared(   String value  );

    void onFollowedTv5Monde(   String value  );

    void onVisitedPage(   VisitedPage pPage  );

    static final String AFRICAN_TV_NEWS = "jtafrique";

    static final String FACEBOOK = "facebook";
    static final String TWITTER = "twitter";
}
