/*
 * Sends analytics screen hits through the AT Internet tracker library, one for each app page and
 * for a few user actions such as downloads, favourites and sharing. The constructor configures the
 * library's default tracker and stores a shared date format. Each send method then adds a Screen
 * with a name and chapters, sets level 2, attaches custom objects and sends the view. Those custom
 * objects come from getCustomObjectsMap, which starts from a fixed set of common variables and
 * layers the page-specific ones on top. Nested constant classes supply the screen names, event
 * names, variable keys and values, and getPubable marks ad eligibility from a video's duration.
 */
package com.tv5.afrique.root.atinternet;

import android.text.TextUtils;

import com.atinternet.tracker.ATInternet;
import com.atinternet.tracker.Screen;
import com.atinternet.tracker.Tracker;
import com.tv5.afrique.helper.LocationHelper;
import com.tv5.afrique.http.model.EventDetailsResponse;
import com.tv5.afrique.http.model.ProgramTVResponse;
import com.tv5.afrique.model.Episode;
import com.tv5.afrique.model.FullArticle;
import com.tv5.afrique.model.Season;
import com.tv5.afrique.model.Video;
import com.tv5.afrique.model.enums.ArticleType;

import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.joda.time.Duration;

import timber.log.Timber;

import static com.tv5.afrique.root.atinternet.TrackingData.normalise;

@SuppressWarnings("ALL")
public class ATI {

  /**
   * Set once in the constructor to the library's default tracker and never reassigned. getTracker
   * hands out this same object, so configuration changes made by callers also affect every hit
   * sent here.
   */
  private Tracker tracker;
  /**
   * Static, yet assigned by the constructor, so all instances share it and it holds the format
   * passed to the most recent ATI. Every publication date in this class goes through it, so a send
   * method that formats a date would throw a NullPointerException if no ATI had been constructed
   * yet.
   */
  public static DateFormat dateFormat;

  /**
   * Literal values sent as chapter names and as custom-variable values. The private ones can still
   * be read anywhere in ATI, because members of a nested class are accessible throughout the
   * enclosing class.
   */
  public static class Values {
    /**
     * Pages
     */
    private static final String APP_NAME = "tv5monde_afrique_app_android";
    private static final String DOWNLOAD = "telechargement";
    private static final String FAQ = "faq";
    private static final String HOME = "accueil";
    private static final String HUB = "hub";
    /**
     * Compile-time concatenation: "accueil" plus "_afrique" gives "accueil_afrique", which
     * sendHomePageHit sends as the page variable.
     */
    private static final String HOME_AFRICA = HOME + "_afrique";
    private static final String PROGRAMMES = "programmes";
    private static final String SEARCH = "recherche";
    private static final String HOME_INFO = "accueil info";
    private static final String ANNEXES = "annexes";
    private static final String EVENTS = "evenement";
    private static final String EVENEMENTS = "evenements";
    private static final String FAVOURITES = "favoris";
    private static final String PAGE = "page";
    private static final String SETTINGS = "parametres";
    private static final String ARTICLE = "article";
    private static final String HOME_PROGRAMMES = HOME + "_programme";
    private static final String UNIVERS_TV5_MONDE = "univers_tv5monde";
    private static final String HOME_VIDEO = "accueil videos";
    private static final String VIDEOS = "videos";
    public static final String ARTICLES = "articles";
    private static final String MISC = "divers";
    private static final String FOLDERS = "dossiers";
    private static final String TV_NEWS = "JTA";
    private static final String MENTIONS = "mentions";
    private static final String SPLASHSCREEN = "splashscreen";
    private static final String INTERSTITIAL = "interstitiel";

    /**
     * Others
     */
    private static final String VIDEO = "video";
    private static final String ARTICLE_WITH_VIDEO = ARTICLE + "_avec_video";
    private static final String ARTICLE_AFP = ARTICLE + "_afp";
    private static final String ARTICLE_REDACTION = ARTICLE + "_redaction";

    /**
     * levels
     */
    public static final int LEVEL_2 = 6;
    private static final String AFRICA = "afrique";
    public static final String INFORMATION = "information";
    /**
     * Pipe-joined pair, "afrique|information", used as the vertical value by the information pages
     * (home info, article, hub and journal).
     */
    public static final String AFRICA_INFORMATION = AFRICA + "|" + INFORMATION;
    public static final String JOURNAL_AFRICA = "le_journal_afrique";
    private static final String LIVE = "live";
    public static final String FLUX_LIVE = "flux_live";

    /**
     * values
     */
    private static final String VISITOR_CATEGORY = "1";
    private static final String APP_ANDROID = "app_android";
    private static final String CATEGORY = "categorie";
    private static final String CONTENT = "contenu";
    private static final String FAVOURITES_ADDED = "favori";
    private static final String FRENCH = "fr";
    private static final String NAVIGATION = "navigation";
    private static final String OUTSIDE_AFRICA = "hors_afrique";
    private static final String PAUSE = "pause";
    private static final String PLAY = "play";
    private static final String RICH_MEDIA = "richmedia";
    private static final String SHARE_ON_SOCIAL_MEDIA = "partage";
    private static final String STOP = "stop";
    private static final String TV5_ENV = "environnement_tv5monde";
    private static final String FREE = "gratuit";
    private static final String NOT_CONNECTED = "non_connecte";
    private static final String SEARCH_RESULT = "resultat_recherche";

    /**
     * privates
     */
    private static final String INFO = "info";
    private static final String CLICK = "clic";
    private static final String MENU = "menu";

    /**
     * possible values
     */
    public static final String NON_PUBABLE = "non_pubable";
    /**
     * Holds one of the two advertising values. getPubable and sendProgramPage choose between this
     * and NON_PUBABLE, and sendLive always sends this one.
     */
    public static final String PUBABLE = "pubable";
    public static final String TV5_MONDE = "tv5monde";
    /**
     * Joins the two parts with an underscore. sendLive sends the result as the series of the live
     * stream.
     */
    public static final String TV5_MONDE_AFRICA = TV5_MONDE + "_" + AFRICA;
  }

  /**
   * Fetches the library's singleton default tracker and overwrites its configuration with the map
   * below. It also publishes dateFormat for the whole class, so it must run before any send method
   * that formats a date.
   */
  public ATI(DateFormat dateFormat) {
    this.dateFormat = dateFormat;
    tracker = ATInternet.getInstance().getDefaultTracker();
    // Double-brace initialisation builds an anonymous HashMap subclass holding the configuration
    // entries. The trailing empty lambda is the completion callback, so nothing runs once the
    // configuration is applied.
    tracker.setConfig(new HashMap<String, Object>() {{
      put("site", "YOUR_ATI_SITE_ID");
      put("log", "logc187");
      put("logSSL", "logs1187");
      put("identifier", "androidId");
      put("secure", true);
      put("domain", "xiti.com");
      put("pixelPath", "/hit.xiti");
      put("enableCrashDetection", true);
      put("plugins", "tvtracking");
      put("storage", "required");
      put("hashUserId", false);
      put("persistIdentifiedVisitor", true);
      put("campaignLastPersistence", false);
      put("campaignLifetime", 30);
      put("sessionBackgroundDuration", 60);
    }}, () -> {});
  }

  /**
   * Returns the same tracker the send methods use, not a copy.
   */
  public Tracker getTracker() {
    return tracker;
  }

  //==================================//
  // SCREENS

  public void sendHomeInfoHit() {
    // Every screen method follows this same order: add a Screen whose first argument is the screen
    // name and whose remaining arguments are chapters, then set level 2, then attach custom
    // objects, then call sendView. sendView comes last so the level and custom objects set before
    // it are part of the hit. The screen name here is normalised, while the chapters are sent as
    // they are.
    Screen screen = tracker.Screens().add(normalise(Screens.HOME_INFO), Values.INFO, Values.AFRICA);
    // Every method in this class passes the same LEVEL_2 constant, so all hits share one level 2.
    screen.setLevel2(Values.LEVEL_2);
    // The anonymous map holds only this page's variables. getCustomObjectsMap adds the common
    // ones, such as language and support, before the map is attached.
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE_TYPE, Values.HOME);
          put(Variables.VERTICLE, Values.AFRICA_INFORMATION);
          put(Variables.THEMATIQUE, Values.INFORMATION);
        }}
    ));
    screen.sendView();
  }

  /**
   * The screen argument becomes the screen name and hubName the hub variable. Author, title and
   * hub are normalised, while the content id is passed unchanged. publicationDate is formatted
   * with the shared dateFormat.
   */
  public void sendArticlePageHit(FullArticle article, String hubName, String screen,
                                 Date publicationDate) {
    Screen screenPage =
        tracker.Screens().add(normalise(screen), Values.INFO, Values.AFRICA, Values.ARTICLE);
    screenPage.setLevel2(Values.LEVEL_2);
    screenPage.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.HUB, normalise(hubName));
          // Calling equals on the constant means a null article type falls to the redaction branch
          // without throwing. Any type other than AFP is also reported as redaction.
          put(Variables.PAGE_TYPE, ArticleType.AFP.equals(article.getType())
              ? Values.ARTICLE_AFP : Values.ARTICLE_REDACTION);
          put(Variables.AUTHOR, normalise(article.getAuthor()));
          put(Variables.PUBLICATION_DATE, dateFormat.format(publicationDate));
          put(Variables.CONTENT_ID, article.getId());
          put(Variables.VERTICLE, Values.AFRICA_INFORMATION);
          put(Variables.THEMATIQUE, Values.INFORMATION);
          put(Variables.EPISODE, normalise(article.getTitle()));
          put(Variables.SERIES, Values.ARTICLE);
        }}
    ));
    screenPage.sendView();
  }

  public void sendHubInfoHit(String guid, String hubName) {
    // hubName serves twice, once normalised as the screen name and once as the hub variable, with
    // the hub chapter under info and afrique.
    Screen screen =
        tracker.Screens().add(normalise(hubName), Values.INFO, Values.AFRICA, Values.HUB);
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.HUB, normalise(hubName));
          put(Variables.PAGE_TYPE, Values.HUB);
          put(Variables.CONTENT_ID, guid);
          put(Variables.VERTICLE, Values.AFRICA_INFORMATION);
          put(Variables.THEMATIQUE, Values.INFORMATION);
        }}
    ));
    screen.sendView();
  }

  public void sendHomeVideosHit() {
    // Unlike the info pages, the vertical here is plain afrique rather than the
    // afrique|information pair.
    Screen screen = tracker.Screens().add(normalise(Screens.HOME_VIDEOS), Values.VIDEO);
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE_TYPE, Values.HOME);
          put(Variables.VERTICLE, Values.AFRICA);
        }}
    ));
    screen.sendView();
  }

  public void sendHomeCategoryVideosHit(String idCategory, String category) {
    // Normalises once and reuses the result for both the screen name and the chapter. The screen
    // name is built as "accueil_" followed by the already normalised category and is not
    // normalised again.
    category = normalise(category);
    Screen screen = tracker.Screens().add(Values.HOME + "_" + category, Values.VIDEO, category);
    screen.setLevel2(Values.LEVEL_2);
    // category was reassigned above, so it is no longer effectively final and cannot be read
    // inside the anonymous map. This copy can be.
    String finalCategory1 = category;
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE_TYPE, Values.CATEGORY);
          put(Variables.CONTENT_ID, idCategory);
          put(Variables.VERTICLE, Values.AFRICA);
          put(Variables.THEMATIQUE, finalCategory1);
        }}
    ));
    screen.sendView();
  }

  public void sendPlaylistHit(String guid, String category) {
    Screen screen =
        tracker.Screens().add(normalise(Values.HOME + " " + category), Values.VIDEO, normalise(category));
    screen.setLevel2(Values.LEVEL_2);
    String finalCategory1 = category;
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE, normalise(Values.HOME + " " + finalCategory1));
          put(Variables.PAGE_TYPE, Values.CATEGORY);
          put(Variables.CONTENT_ID, guid);
          put(Variables.VERTICLE, Values.AFRICA);
          put(Variables.THEMATIQUE, normalise(finalCategory1));
        }}
    ));
    screen.sendView();
  }

  public void sendSpecialPlaylistHit(String category) {
    // The screen name is always the normalised home value. The category only appears as the
    // chapter, the page and the series, with no content id.
    Screen screen =
        tracker.Screens().add(normalise(Values.HOME), Values.VIDEO, normalise(category));
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE, normalise(category));
          put(Variables.PAGE_TYPE, Values.CATEGORY);
          put(Variables.VERTICLE, Values.AFRICA);
          put(Variables.SERIES, normalise(category));
        }}
    ));
    screen.sendView();
  }

  /**
   * isSpecialCategory selects the category-style layout, isOnclickThumbnail marks a video opened
   * from a thumbnail inside that layout, and showGlobalPlaylistPage leaves the second chapter
   * empty.
   */
  public void sendVideoHit(Video video, String idCategory, String nameCategory, String season,
                           boolean isSpecialCategory, boolean showGlobalPlaylistPage, boolean isOnclickThumbnail) {
    com.atinternet.tracker.Screens screens = tracker.Screens();
    // Example: special and thumbnail gives nameCategory; special without thumbnail gives
    // "accueil"; not special gives "Pages videos", whatever the thumbnail flag. The chosen key is
    // normalised when the screen is added.
    String screenKey = isSpecialCategory
        ? (isOnclickThumbnail ? nameCategory : Values.HOME)
        : Screens.VIDEO_PAGE;
    String chapter1 = normalise(video.getRubricLabel());
    // The series title is used when it is non-empty, otherwise nameCategory; either way it is
    // normalised. A season suffix is added only when season is non-null and non-empty and the
    // category is special. Example: special, season "2", series title S gives normalise(S) +
    // "_saison_" + normalise("2").
    String chapter2 = showGlobalPlaylistPage ? "" :
        normalise(TextUtils.isEmpty(video.getSeriesTitle()) ? nameCategory : video.getSeriesTitle()) +
            ((season != null && !season.isEmpty()) && isSpecialCategory ? "_saison_" + normalise(season) : "");
    Screen screen = screens.add(normalise(screenKey), Values.VIDEO, chapter1, chapter2);
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE, normalise(nameCategory));
          // Only a special category reached without a thumbnail counts as a category page. Every
          // other combination is reported as a video page.
          put(Variables.PAGE_TYPE, isSpecialCategory && !isOnclickThumbnail
              ? Values.CATEGORY : Values.VIDEO);
          // The fixed author is added only outside special categories.
          if (!isSpecialCategory) {
            put(Variables.AUTHOR, Values.TV5_MONDE);
          }
          // The publication date is sent for ordinary videos and for thumbnails opened inside
          // special categories. If formatting throws, the error is logged through Timber and the
          // key is left out, so the hit is still sent.
          if (!isSpecialCategory || isOnclickThumbnail) {
            try {
              put(Variables.PUBLICATION_DATE, dateFormat.format(video.getPublishedDate()));
            } catch (Exception e) {
              Timber.e(e);
            }
          }
          put(Variables.CONTENT_ID, video.getId());
          put(Variables.VERTICLE, Values.AFRICA);
          put(Variables.THEMATIQUE, normalise(idCategory));
          put(Variables.EPISODE, normalise(nameCategory));
          // Unlike chapter2, this uses the series title even when it is empty, with no
          // nameCategory fallback, although it applies the same season-suffix rule.
          put(Variables.SERIES, normalise(video.getSeriesTitle()) +
              ((season != null && !season.isEmpty()) && isSpecialCategory
                  ? "_saison_" + normalise(season) : ""));
          // Ad eligibility comes from the video duration in milliseconds, through getPubable.
          put(Variables.PUBLICITE, getPubable(video.getDuration()));
        }}
    ));
    screen.sendView();
  }

  public void sendVideoEpisodeHit(Video video, String categoryId, String categoryName) {
    // Title and season number are joined with an underscore before normalising. Java string
    // concatenation turns a null title into the text "null" rather than throwing.
    String season = normalise(video.getSeriesTitle() + "_" + video.getSeasonNumber());
    // Chapters are the normalised category id and the season string, normalised a second time. The
    // series variable below uses the string as normalised once.
    Screen screen = tracker.Screens().add(normalise(categoryName), Values.VIDEO, normalise(categoryId), normalise(season));
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE_TYPE, Values.VIDEO);
          put(Variables.VERTICLE, Values.AFRICA);
          put(Variables.AUTHOR, normalise(video.getProvidingMode()));
          put(Variables.PUBLICATION_DATE, dateFormat.format(video.getPublishedDate()));
          put(Variables.CONTENT_ID, video.getId());
          put(Variables.THEMATIQUE, normalise(categoryId));
          put(Variables.SERIES, season);
          put(Variables.PUBLICITE, getPubable(video.getDuration()));
        }}
    ));
    screen.sendView();
  }

  public void sendVideoSeriesHit(Season season, Episode episode, String categoryId, String categoryName) {
    // Built like the episode key: season title, underscore and season number, normalised. The
    // screen name is the plain home value with no normalising, while content id and ad eligibility
    // come from the episode rather than a video.
    String season_ = normalise(season.getTitle() + "_" + season.getNumber());
    Screen screen = tracker.Screens().add(Values.HOME, Values.VIDEO, normalise(categoryId), normalise(season_));
    screen.setLevel2(Values.LEVEL_2);
    // These copies are only read inside the anonymous map that follows.
    String finalCategoryId1 = categoryId;
    String finalSeason = season_;
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE_TYPE, Values.CATEGORY);
          put(Variables.VERTICLE, Values.AFRICA);
          put(Variables.CONTENT_ID, episode.getId());
          put(Variables.THEMATIQUE, normalise(finalCategoryId1));
          put(Variables.SERIES, finalSeason);
          put(Variables.PUBLICITE, getPubable(episode.getDuration()));
        }}
    ));
    screen.sendView();
  }

  public void sendJournalAfrica(Video video, Date publicationDate, String idVideo) {
    // The video title serves as the screen name, the page and the episode. The content id comes
    // from idVideo and the date from publicationDate, not from the video.
    Screen screen = tracker.Screens().add(normalise(video.getTitle()), Values.INFO, Values.AFRICA, Values.JOURNAL_AFRICA);
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE, normalise(video.getTitle()));
          put(Variables.PAGE_TYPE, Values.VIDEO);
          put(Variables.AUTHOR, Values.TV5_MONDE);
          put(Variables.PUBLICATION_DATE, dateFormat.format(publicationDate));
          put(Variables.CONTENT_ID, idVideo);
          put(Variables.VERTICLE, Values.AFRICA_INFORMATION);
          put(Variables.THEMATIQUE, Values.INFORMATION);
          put(Variables.EPISODE, normalise(video.getTitle()));
          put(Variables.SERIES, Values.JOURNAL_AFRICA);
          put(Variables.PUBLICITE, getPubable(video.getDuration()));
        }}
    ));
    screen.sendView();
  }

  public void sendLive() {
    // The publication date is the moment of the call, and ad eligibility is fixed to pubable
    // rather than derived from a duration.
    Screen screen = tracker.Screens().add(Values.FLUX_LIVE, Values.VIDEO);
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE, Values.FLUX_LIVE);
          put(Variables.PAGE_TYPE, Values.VIDEO);
          put(Variables.AUTHOR, Values.TV5_MONDE);
          put(Variables.PUBLICATION_DATE, dateFormat.format(new Date()));
          put(Variables.VERTICLE, Values.AFRICA);
          put(Variables.THEMATIQUE, Values.FLUX_LIVE);
          put(Variables.EPISODE, Values.LIVE);
          put(Variables.SERIES, Values.TV5_MONDE_AFRICA);
          put(Variables.PUBLICITE, Values.PUBABLE);
          // The geo-blocking variable is added only when a last known country code exists. It is
          // built as "hors_afrique|" plus the lowercased code, so "FR" gives "hors_afrique|fr".
          if (!TextUtils.isEmpty(LocationHelper.getLastKnownCountryCode())) {
            put(Variables.GEO_BLOCKING, Values.OUTSIDE_AFRICA + "|"
                + LocationHelper.getLastKnownCountryCode().toLowerCase());
          }
        }}
    ));
    screen.sendView();
  }

  public void sendHomePageHit() {
    // The screen name is "accueil app afrique" normalised, with no chapters, and the page variable
    // is "accueil_afrique".
    Screen screen = tracker.Screens().add(normalise(Screens.HOMEPAGE));
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE, Values.HOME_AFRICA);
          put(Variables.PAGE_TYPE, Values.HOME);
          put(Variables.VERTICLE, Values.AFRICA);
        }}
    ));
    screen.sendView();
  }

  public void sendFAQHit() {
    // The FAQ, downloads and settings hits share one layout: a normalised screen name under the
    // annexes chapter, a page type of page, and a page variable naming the section.
    Screen screen = tracker.Screens().add(normalise(Screens.FAQ), Values.ANNEXES);
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE, Values.FAQ);
          put(Variables.PAGE_TYPE, Values.PAGE);
          put(Variables.VERTICLE, Values.AFRICA);
        }}
    ));
    screen.sendView();
  }

  public void sendMyDownloadsHit() {
    Screen screen = tracker.Screens().add(normalise(Screens.MY_DOWNLOADS), Values.ANNEXES);
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE, Values.DOWNLOAD);
          put(Variables.PAGE_TYPE, Values.PAGE);
          put(Variables.VERTICLE, Values.AFRICA);
        }}
    ));
    screen.sendView();
  }

  public void sendSettingsHit() {
    Screen screen = tracker.Screens().add(normalise(Screens.SETTINGS), Values.ANNEXES);
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE, Values.SETTINGS);
          put(Variables.PAGE_TYPE, Values.PAGE);
          put(Variables.VERTICLE, Values.AFRICA);
        }}
    ));
    screen.sendView();
  }

  public void sendVideoDownloadEvent(Video video) {
    // User actions such as this one are sent as screen views named after the action, carrying the
    // event type and the click name and zone as custom objects.
    Screen screen = tracker.Screens().add(normalise(Events.VIDEO_DOWNLOAD));
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.EVENT_TYPE, Values.NAVIGATION);
          // The click name joins the normalised series title and video title with a pipe, as in
          // normalise(series) + "|" + normalise(title).
          put(Variables.CLICK_NAME, normalise(video.getSeriesTitle()) + "|"
              + normalise(video.getTitle()));
          put(Variables.CLICK_ZONE, Values.CONTENT);
        }}
    ));
    screen.sendView();
  }

  public void sendSplashScreen() {
    Screen screen = tracker.Screens().add(normalise(Screens.SPLASHSCREEN));
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE_TYPE, Values.SPLASHSCREEN);
          put(Variables.VERTICLE, Values.AFRICA);
        }}
    ));
    screen.sendView();
  }

  public void sendInterstitialScreen() {
    // Same layout as the splash screen: no chapters, with only the page type and vertical added.
    Screen screen = tracker.Screens().add(normalise(Screens.INTERSTITIAL));
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE_TYPE, Values.INTERSTITIAL);
          put(Variables.VERTICLE, Values.AFRICA);
        }}
    ));
    screen.sendView();
  }

  public void sendFavourites(boolean isVideoList) {
    // The screen is named "video" or "articles", depending on which favourites list is shown,
    // under the annexes and favoris chapters.
    Screen screen = tracker.Screens().add(isVideoList ? Values.VIDEO : Values.ARTICLES, Values.ANNEXES, Values.FAVOURITES);
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE_TYPE, Values.PAGE);
          put(Variables.VERTICLE, Values.AFRICA);
        }}
    ));
    screen.sendView();
  }

  public void sendUniversTV5Monde() {
    // The constant is used unnormalised, both as the screen name and as the page variable.
    Screen screen = tracker.Screens().add(Screens.UNIVERS_TV5_MONDE, Values.ANNEXES);
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE, Screens.UNIVERS_TV5_MONDE);
          put(Variables.PAGE_TYPE, Values.PAGE);
          put(Variables.VERTICLE, Values.AFRICA);
        }}
    ));
    screen.sendView();
  }

  public void sendTVProgram() {
    Screen screen = tracker.Screens().add(Screens.HOME_PROGRAMMES, Values.PROGRAMMES);
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE, Screens.HOME_PROGRAMMES);
          put(Variables.PAGE_TYPE, Values.HOME);
          put(Variables.VERTICLE, Values.AFRICA);
          // The fixed outside-Africa value is sent without a country code, unlike sendLive.
          put(Variables.GEO_BLOCKING, Values.OUTSIDE_AFRICA);
        }}
    ));
    screen.sendView();
  }

  public void sendProgramPage(ProgramTVResponse programTVResponse) {
    // The page is the series title, or the programme title when the series title is empty,
    // normalised. getBeginTime is read as epoch milliseconds for new Date(long). Ad eligibility
    // comes from the response flag, not from getPubable.
    Screen screen = tracker.Screens().add(normalise(Screens.PROGRAM_PAGE), Values.PROGRAMMES);
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE, normalise(TextUtils.isEmpty(programTVResponse.getSerieTitle())
              ? programTVResponse.getTitle() : programTVResponse.getSerieTitle()));
          put(Variables.PAGE_TYPE, Values.PAGE);
          put(Variables.PUBLICATION_DATE, dateFormat.format(new Date(programTVResponse.getBeginTime())));
          put(Variables.CONTENT_ID, String.valueOf(programTVResponse.getId()));
          put(Variables.VERTICLE, Values.AFRICA);
          put(Variables.THEMATIQUE, normalise(programTVResponse.getTheme()));
          put(Variables.EPISODE, normalise(programTVResponse.getTitle()));
          put(Variables.SOUS_TITRAGE, programTVResponse.getSubtitlesForTealium());
          put(Variables.PUBLICITE, programTVResponse.isAllowingAdsForTealiumAnalytics()
              ? Values.PUBABLE : Values.NON_PUBABLE);
          put(Variables.GEO_BLOCKING, Values.OUTSIDE_AFRICA);
        }}
    ));
    screen.sendView();
  }

  public void sendEventList() {
    // EVENTS_LIST equals the home value, so the screen is "accueil" under the evenement chapter,
    // with no normalising.
    Screen screen = tracker.Screens().add(Screens.EVENTS_LIST, Values.EVENTS);
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE_TYPE, Values.HOME);
          put(Variables.VERTICLE, Values.AFRICA);
          put(Variables.THEMATIQUE, Values.EVENEMENTS);
        }}
    ));
    screen.sendView();
  }

  public void sendEventDetails(EventDetailsResponse eventDetailsResponse) {
    // The normalised event title is the screen name, and the numeric id is turned into text with
    // String.valueOf.
    Screen screen = tracker.Screens().add(normalise(eventDetailsResponse.getTitle()), Values.EVENTS);
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE_TYPE, Values.PAGE);
          put(Variables.CONTENT_ID, String.valueOf(eventDetailsResponse.getId()));
          put(Variables.VERTICLE, Values.AFRICA);
          put(Variables.THEMATIQUE, Values.EVENEMENTS);
        }}
    ));
    screen.sendView();
  }

  public void sendFavouritesAdded(String contentVisited) {
    // The visited content is normalised into the click name, and the click zone is the favori
    // value.
    Screen screen = tracker.Screens().add(normalise(Events.FAVOURITES_ADDED));
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.EVENT_TYPE, Values.NAVIGATION);
          put(Variables.CLICK_NAME, normalise(contentVisited));
          put(Variables.CLICK_ZONE, Values.FAVOURITES_ADDED);
        }}
    ));
    screen.sendView();
  }

  public void sendShareOnSocialMedia() {
    // The event type is click rather than navigation, and the click name is a literal empty
    // string.
    Screen screen = tracker.Screens().add(normalise(Events.SHARE_ON_SOCIAL_MEDIA));
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.EVENT_TYPE, Values.CLICK);
          put(Variables.CLICK_NAME, "");
          put(Variables.CLICK_ZONE, Values.SHARE_ON_SOCIAL_MEDIA);
        }}
    ));
    screen.sendView();
  }

  public void sendSearchResults(String searchWord, int resultCount) {
    // resultCount is boxed to an Integer in the object map. searchWord is sent exactly as typed,
    // with no normalising.
    Screen screen = tracker.Screens().add(Screens.SEARCH, Values.SEARCH);
    screen.setLevel2(Values.LEVEL_2);
    screen.CustomObjects().add(getCustomObjectsMap(
        new HashMap<String, Object>() {{
          put(Variables.PAGE, Screens.SEARCH);
          put(Variables.PAGE_TYPE, Values.SEARCH_RESULT);
          put(Variables.VERTICLE, Values.AFRICA);
          put(Variables.SEARCH_RESULT, resultCount);
          put(Variables.SEARCH_KEYWORD, searchWord);
        }}
    ));
    screen.sendView();
  }

  //==================================//
  // Common hash map putter

  private HashMap<String, Object> getCommonObjectsMap() {
    // Builds a fresh map on every call, so each hit can add its own keys without touching another
    // hit's map. It holds the seven variables shared by every hit: language, support, diffusion,
    // geo zone, access mode, connection status and visitor category.
    HashMap<String, Object> args = new HashMap<String, Object>();
    args.put(Variables.SUPPORT, Values.APP_ANDROID);
    args.put(Variables.DIFFUSION, Values.TV5_ENV);
    args.put(Variables.GEO_ZONE, Values.AFRICA);
    args.put(Variables.ACCESS_MODE, Values.FREE);
    args.put(Variables.CONNECTION_STATUS, Values.NOT_CONNECTED);
    args.put(Variables.LANGUAGE, Values.FRENCH);
    args.put(Variables.VISITOR, Values.VISITOR_CATEGORY);
    return args;
  }

  /**
   * Returns the common map with the specific entries copied over it. The caller's map is only
   * read.
   */
  private HashMap<String, Object> getCustomObjectsMap(Map<String, Object> specificArgs) {
    HashMap<String, Object> commonArgs = getCommonObjectsMap();
    // The specific entries are written after the common ones, so on a duplicate key the
    // page-specific value replaces the common one. For example, a specific VERTICLE would win over
    // a common one of the same key.
    for (Map.Entry<String, Object> entry : specificArgs.entrySet()) {
      commonArgs.put(entry.getKey(), entry.getValue());
    }
    return commonArgs;
  }

  //==================================//
  // Screens & Events names

  private static class Screens {

    /**
     * Display names for screens, mostly passed through normalise before use. Some hold spaces,
     * capitals or accents, for example "accueil app afrique", built from the home value.
     */
    private static final String HOMEPAGE = Values.HOME + " app afrique";
    private static final String FAQ = "FAQ";
    private static final String MY_DOWNLOADS = "téléchargement";
    private static final String SETTINGS = "Paramètres";
    private static final String VIDEO_PAGE = "Pages videos";
    private static final String HUB_INFO = "Hub info";
    private static final String ARTICLE = "Page article";
    private static final String HOME_VIDEOS = Values.HOME + " video";
    private static final String HOME_CATEGORY_VIDEO = Values.HOME;
    private static final String JOURNAL_AFRIQUE = "Le Journal Afrique";
    private static final String PROGRAM_PAGE = "Page Programme";
    private static final String HOME_PROGRAMMES = Values.HOME_PROGRAMMES;
    private static final String UNIVERS_TV5_MONDE = Values.UNIVERS_TV5_MONDE;
    private static final String HOME_PLAYLIST = "Home \"dossier video\" (playlist)";
    private static final String TV_NEWS = "Page " + Values.TV_NEWS;
    private static final String HOME_INFO = "accueil information";
    private static final String SEARCH = "resultat_de_recherche";
    private static final String EVENTS_LIST = Values.HOME;
    private static final String FAVOURITES = Values.FAVOURITES;
    private static final String LIVE = Values.FLUX_LIVE;
    private static final String SPLASHSCREEN = Values.SPLASHSCREEN;
    private static final String INTERSTITIAL = Values.INTERSTITIAL;
  }

  private static class Events {
    /**
     * Human-readable action names, used normalised as screen names by the event methods.
     */
    private static final String VIDEO_DOWNLOAD = "Téléchargement d’une vidéo";
    private static final String MENU_OPEN = "Ouverture du menu";
    private static final String FAVOURITES_ADDED = "Mise en favori";
    private static final String SHARE_ON_SOCIAL_MEDIA = "Partage contenu réseaux sociaux";
    private static final String PLAYER_INTERACTION = "Interaction avec le player vidéo";
  }

  //==================================//
  // Variables

  private static class Variables {

    /**
     * Keys of the custom-object map. Some are numbered parameters and others are named keys.
     * Changing a value here changes the key that every send method writes.
     */
    private static final String LANGUAGE = "param1";
    private static final String SUPPORT = "param6";
    private static final String DIFFUSION = "param7";
    private static final String GEO_ZONE = "param8";
    private static final String PUBLICATION_DATE = "param9";
    private static final String AUTHOR = "param10";
    private static final String HUB = "param11";
    private static final String CONTENT_ID = "param12";
    private static final String PAGE_TYPE = "param4";
    private static final String VERTICLE = "param5";
    private static final String TOPIC = "thematique";
    private static final String THEMATIQUE = "param14";
    private static final String SEARCH_RESULT = "param17";
    private static final String ACCESS_MODE = "mode_d_acces";
    private static final String CONNECTION_STATUS = "statut_de_connexion";
    private static final String PROVIDING_MODE = "auteur";
    private static final String TYPE = "type_evenement";
    private static final String EVENT_TYPE = "event_type";
    private static final String POSITION = "position";
    private static final String EPISODE = "episode";
    private static final String SERIES = "param15";
    private static final String PAGE = "page";
    private static final String VIDEO = "video";
    private static final String DURATION = "duree";
    private static final String SOUS_TITRAGE = "param22";
    private static final String CLICK_NAME = "clic_name";
    private static final String VISITOR = "visitorcategory";
    private static final String SEARCH_KEYWORD = "intsearchkeyword";
    private static final String CLICK_ZONE = "clic_zone";
    private static final String PUBLICITE = "publicite";
    private static final String GEO_BLOCKING = "param20";
  }

  /**
   * Maps three English list identifiers to French labels and returns any other string unchanged. A
   * null argument throws a NullPointerException, because switch on a String dereferences it.
   */
  private String translate(String str) {
    switch (str) {
      case "most_popular":
        return "les_plus_populaires";
      case "downloadable":
        return "contenus_telechargeables";
      case "most_recent":
        return "les_plus_recents";
      default:
        return str;
    }
  }

  /**
   * duration is in milliseconds and is compared with five minutes, which is 300000 ms. For
   * example, 300000 gives pubable and 299999 gives non_pubable. It is static, so it can be called
   * without an ATI instance.
   */
  public static String getPubable(long duration) {
    return (duration >= Duration.standardMinutes(5).getMillis())
        ? Values.PUBABLE : Values.NON_PUBABLE;
  }
}
