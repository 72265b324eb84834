/*
 * Implements TagManager on Urban Airship: settings toggles become channel attributes, and user
 * actions become custom analytics events. init reads the three current preferences from
 * SettingsService and pushes them, but each setter does nothing unless the SDK is flying, so
 * values sent too early are dropped. Each on* method picks one or more single-entry maps, where
 * the key is the event name and the value is the property name, and hands them to trackEvent.
 * trackEvent builds and sends the event only when the user accepted Airship and the SDK is flying.
 */
package com.tv5.afrique.root;

import android.content.Context;

import com.raizlabs.android.dbflow.StringUtils;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.ui.magazine.VideoTagInfoHolder;
import com.urbanairship.UAirship;
import com.urbanairship.analytics.CustomEvent;

import java.util.Collections;
import java.util.Map;

import timber.log.Timber;

class TagManagerImpl implements TagManager {

    private Context context;

    private SettingsService settingsService;

    TagManagerImpl( SettingsService pSettingsService, Context pApplicationContext) {
        context = pApplicationContext;
        settingsService = pSettingsService;
    }

    @Override
    public void init() {
        // The order does not matter; each call edits one independent channel attribute.
        setWifiOnly( settingsService.getDownloadOnlyWifi() );
        subscribeToInformation( settingsService.getNotificationInformation() );
        subscribeToPrograms( settingsService.getNotificationPrograms() );
    }

    @Override
    public void setWifiOnly(boolean value) {
        // Both checks must pass, or the attribute is neither set nor queued, so Airship only gets
        // the value from a later call. These setters do not check isAirshipAccepted, unlike the
        // event path.
        if (UAirship.isFlying()) {
            if (UAirship.shared() != null) {
                // Values go out as the strings "true" or "false"; apply() commits the edit.
                UAirship.shared()
                        .getChannel()
                        .editAttributes()
                        .setAttribute("IS_WIFI_ONLY", Boolean.toString(value))
                        .apply();
            }
        }
    }

    @Override
    public void subscribeToInformation(boolean value) {
        // Same guard as setWifiOnly; the attribute name is push_information.
        if (UAirship.isFlying()) {
            if (UAirship.shared() != null) {
                UAirship.shared()
                        .getChannel()
                        .editAttributes()
                        .setAttribute("push_information", Boolean.toString(value))
                        .apply();
            }
        }
    }

    @Override
    public void subscribeToPrograms(boolean value) {
        // Same guard as setWifiOnly; the attribute name is push_programme.
        if (UAirship.isFlying()) {
            if (UAirship.shared() != null) {
                UAirship.shared()
                        .getChannel()
                        .editAttributes()
                        .setAttribute("push_programme", Boolean.toString(value))
                        .apply();
            }
        }
    }

    @Override
    public void onVideoVisited(String video, String rubric) {
        // Sends two separate events: one carries the video title and the other carries its rubric.
        trackEvent( VISITED_VIDEO, video );
        trackEvent( VISITED_VIDEO_RUBRIQUE, rubric );
    }

    @Override
    public void onLiveWatched()  {
        // With no value, and since WATCHED_DIRECT_TV has an empty property name, trackEvent sets a
        // null event value.
        trackEvent( WATCHED_DIRECT_TV );
    }

    @Override
    public void onVideoPlayed(VideoTagInfoHolder mVideoTagInfoHolder) {
        trackEvent( WATCHED_VIDEO,               mVideoTagInfoHolder.getWatchedVideo() );
        trackEvent( WATCHED_VIDEO_RUBRIQUE,      mVideoTagInfoHolder.getWatchedVideoRubric() );

        // Season and episode events go out only when their number is non-empty. For example,
        // season name "Series" and season "2" give the value "Series_S2".
        if (StringUtils.isNotNullOrEmpty(mVideoTagInfoHolder.getWatchedVideoSeason())) {
            trackEvent(WATCHED_VIDEO_SEASON,        mVideoTagInfoHolder.getmWatchedSeasonName() + "_S" + mVideoTagInfoHolder.getWatchedVideoSeason() );
        }

        if (StringUtils.isNotNullOrEmpty(mVideoTagInfoHolder.getWatchedVideoEpisodeNumber())) {
            // With season name "Series" and episode "5", the value is "Series_E5".
            trackEvent(WATCHED_VIDEO_EPISODE_NUMBER, mVideoTagInfoHolder.getmWatchedSeasonName() + "_E" + mVideoTagInfoHolder.getWatchedVideoEpisodeNumber());
        }
    }

    @Override
    public void onVideoDownloaded(VideoTagInfoHolder mVideoTagInfoHolder) {
        trackEvent( DOWNLOADED_VIDEO,               mVideoTagInfoHolder.getWatchedVideo() );
        trackEvent( DOWNLOADED_VIDEO_RUBRIQUE,      mVideoTagInfoHolder.getWatchedVideoRubric() );

        if (StringUtils.isNotNullOrEmpty( mVideoTagInfoHolder.getWatchedVideoSeason())) {
            // The prefix here is the video title, not the season name used in onVideoPlayed. Title
            // "Doc" with season "3" gives "Doc_S3".
            trackEvent(DOWNLOADED_VIDEO_SEASON,        mVideoTagInfoHolder.getWatchedVideo() + "_S" + mVideoTagInfoHolder.getWatchedVideoSeason());
        }
        if (StringUtils.isNotNullOrEmpty( mVideoTagInfoHolder.getWatchedVideoEpisodeNumber() )) {
            trackEvent(DOWNLOADED_VIDEO_EPISODE_NB,    mVideoTagInfoHolder.getWatchedVideo() + "_E" + mVideoTagInfoHolder.getWatchedVideoEpisodeNumber());
        }
    }

    @Override
    public void onVideoShared(VideoTagInfoHolder mVideoTagInfoHolder) {
        // Only the title and rubric are sent for shares; season and episode are not reported.
        trackEvent( SHARED_VIDEO, mVideoTagInfoHolder.getWatchedVideo());
        trackEvent( SHARED_VIDEO_RUBRIQUE, mVideoTagInfoHolder.getWatchedVideoRubric());

    }

    @Override
    public void onLinkLaunchedFromCarousel(String value) {
        trackEvent( LAUNCHED_FROM_CARROUSEL, value);
    }

    @Override
    public void onArticleRead( String value ) {
        trackEvent( READ_ARTICLE, value);
    }

    @Override
    public void onArticleShared( String value ) {
        trackEvent( SHARED_ARTICLE, value);
    }

    @Override
    public void onHubVisited(String value) {
        trackEvent( VISITED_HUB, value);
    }

    @Override
    public void onHubShared(String value) {
        trackEvent( SHARED_HUB, value);
    }

    @Override
    public void onFollowedTv5Monde(String value) {
        trackEvent( FOLLOWED_TV5MONDE, value);
    }

    @Override
    public void onVisitedPage(VisitedPage pPage) {
        // A null pPage throws here, before trackEvent's catch can handle it.
        trackEvent( VISITED_PAGE, pPage.getTag() );
    }

    /**
     * Reads the single entry of the map: the key is the event name and the value is the property
     * name. A non-empty property name attaches value under that name, and an empty one puts value
     * in the event value instead. Any exception, from the map, the builder or tracking, is logged
     * under the "TagManager" tag and not rethrown.
     */
    private void trackEvent( Map<String,String> event, String value  ){
        try {
            CustomEvent.Builder mCustomEventBuilder
                    = getEventBuilder(event.keySet().toArray()[0].toString());
            // A null builder means tracking is not allowed right now; the event is dropped, not
            // kept for later.
            if( null == mCustomEventBuilder ){
                return;
            }
            // For example, READ_ARTICLE has the property "articleTitle", so the value becomes that
            // property. FOLLOWED_TV5MONDE has "", so the value goes to setEventValue.
            if( event.values().toArray()[0].toString().length() > 0 ) {
                mCustomEventBuilder.addProperty(
                                    event.values().toArray()[0].toString(),
                                    value)
                .build().track();
            } else {
                mCustomEventBuilder
                        .setEventValue(value).build().track();
            }
        } catch( Exception e ){
            Timber.tag("TagManager").e(e);
        }
    }

    private CustomEvent.Builder getEventBuilder( String eventName ) {

        // Consent is read on every event, so a change to isAirshipAccepted applies from the next
        // event on.
        if (settingsService.isAirshipAccepted() && UAirship.isFlying()) {
            return new CustomEvent.Builder(eventName);
        }
        return null;
    }

    /**
     * Overload for events with no payload; it passes null as the value.
     */
    private void trackEvent( Map<String,String> event  ){
        trackEvent( event, null);
    }



    /**
     * Each constant pairs an event name (the key) with the property name its value is sent under,
     * and an empty property name routes the value to the event value. trackEvent reads only the
     * first entry, so each map must hold exactly one.
     */
    public static final Map<String,String> DOWNLOADED_VIDEO                = Collections.singletonMap( "downloaded_video",                "videoTitle" );
    public static final Map<String,String> DOWNLOADED_VIDEO_SEASON         = Collections.singletonMap( "downloaded_video_season",         "videoSeason" );
    public static final Map<String,String> DOWNLOADED_VIDEO_EPISODE_NB     = Collections.singletonMap( "downloaded_video_episode_nb",     "videoEpisode" );
    public static final Map<String,String> DOWNLOADED_VIDEO_RUBRIQUE       = Collections.singletonMap( "downloaded_video_rubrique",       "videoCategory" );
    public static final Map<String,String> FOLLOWED_TV5MONDE               = Collections.singletonMap( "followed_tv5monde",               "" );
    public static final Map<String,String> LAUNCHED_FROM_CARROUSEL         = Collections.singletonMap( "launched_from_carrousel",         "" );
    public static final Map<String,String> SHARED_ARTICLE                  = Collections.singletonMap( "shared_article",                  "articleTitle" );
    public static final Map<String,String> SHARED_HUB                      = Collections.singletonMap( "shared_hub",                      "hubTitle" );
    public static final Map<String,String> SHARED_VIDEO                    = Collections.singletonMap( "shared_video",                    "videoTitle" );
    public static final Map<String,String> SHARED_VIDEO_RUBRIQUE           = Collections.singletonMap( "shared_video_rubrique",           "videoCategory" );
    public static final Map<String,String> READ_ARTICLE                    = Collections.singletonMap( "read_article",                    "articleTitle" );
    public static final Map<String,String> VISITED_HUB                     = Collections.singletonMap( "visited_hub",                     "hubTitle" );
    public static final Map<String,String> VISITED_PAGE                    = Collections.singletonMap( "visited_page",                    "pageTitle" );
    public static final Map<String,String> VISITED_VIDEO                   = Collections.singletonMap( "visited_video",                   "videoTitle" );
    public static final Map<String,String> VISITED_VIDEO_RUBRIQUE          = Collections.singletonMap( "visited_video_rubrique",          "videoCategory" );
    public static final Map<String,String> WATCHED_DIRECT_TV               = Collections.singletonMap( "watched_direct_tv",               "" );
    public static final Map<String,String> WATCHED_VIDEO                   = Collections.singletonMap( "watched_video",                   "videoTitle" );
    public static final Map<String,String> WATCHED_VIDEO_EPISODE_NUMBER    = Collections.singletonMap( "watched_video_episode_number",    "videoEpisode" );
    public static final Map<String,String> WATCHED_VIDEO_RUBRIQUE         = Collections.singletonMap( "watched_video_rubrique",          "videoCategory" );
    public static final Map<String,String> WATCHED_VIDEO_SEASON            = Collections.singletonMap( "watched_video_season",            "videoSeason" );

}
