// Stand-in for the app's content API: every answer is computed from content.json and the request.
package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.Normalizer;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Holds the content and builds the JSON bodies of the API. A method returns null when the id it
 * was asked for is unknown; the server answers 404 then.
 */
class Content {
    static final String HOST_PLACEHOLDER = "http://content.host";
    private static final int DEFAULT_ITEMS_PER_PAGE = 10;
    private static final DateTimeFormatter DAY_KEY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter PROGRAM_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

    private final String mBase;
    /**
     * Every created, published and end date is reckoned from this second, when the server starts,
     * rather than being a fixed date. For example, "age_hours" 5 gives mLoadTime − 18000, and
     * "days_left" 2 gives mLoadTime + 172800, so the content always looks recent whenever the
     * server runs.
     */
    private final long mLoadTime = System.currentTimeMillis() / 1000;
    private final Map<String, JsonObject> mHubs = new LinkedHashMap<>();
    private final Map<String, JsonObject> mArticles = new LinkedHashMap<>();
    private final Map<String, JsonObject> mRubrics = new LinkedHashMap<>();
    private final Map<String, JsonObject> mVideos = new LinkedHashMap<>();
    private final Map<String, JsonObject> mSeries = new LinkedHashMap<>();
    private final Map<String, JsonObject> mSeasons = new LinkedHashMap<>();
    private final Map<String, JsonObject> mPlaylists = new LinkedHashMap<>();
    private final Map<String, JsonObject> mGenres = new LinkedHashMap<>();
    private final Map<String, JsonObject> mEvents = new LinkedHashMap<>();
    // video id -> the series, season and episode entry it belongs to
    private final Map<String, JsonObject[]> mEpisodeOf = new LinkedHashMap<>();
    private final JsonObject mRoot;
    private final ZoneId mChannelZone;
    private final List<JsonObject> mSlots = new ArrayList<>();

    Content(String json, String base) {
        mBase = base;
        // Each copy of the placeholder host in content.json becomes the base this server runs on,
        // so every image, page and stream link points back at this server.
        mRoot = new JsonParser().parse(json.replace(HOST_PLACEHOLDER, base)).getAsJsonObject();
        index("hubs", mHubs);
        index("articles", mArticles);
        index("rubrics", mRubrics);
        index("videos", mVideos);
        index("series", mSeries);
        index("playlists", mPlaylists);
        index("genres", mGenres);
        index("events", mEvents);
        for (JsonObject serie : mSeries.values()) {
            for (JsonElement s : serie.getAsJsonArray("seasons")) {
                JsonObject season = s.getAsJsonObject();
                mSeasons.put(str(season, "id"), season);
                for (JsonElement e : season.getAsJsonArray("episodes")) {
                    mEpisodeOf.put(str(e.getAsJsonObject(), "video"), new JsonObject[]{serie, season, e.getAsJsonObject()});
                }
            }
        }
        mChannelZone = ZoneId.of(str(mRoot, "channel_timezone"));
        for (JsonElement e : mRoot.getAsJsonArray("program_slots")) {
            mSlots.add(e.getAsJsonObject());
        }
    }

    private void index(String key, Map<String, JsonObject> map) {
        for (JsonElement e : mRoot.getAsJsonArray(key)) {
            map.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
    }

    // ---------------------------------------------------------------- hubs and articles

    JsonElement hubs() {
        return page(new ArrayList<>(mHubs.keySet()), this::hubJson, "0", null);
    }

    JsonElement hub(String id) {
        return mHubs.containsKey(id) ? hubJson(id) : null;
    }

    private JsonObject hubJson(String id) {
        JsonObject hub = mHubs.get(id).deepCopy();
        hub.addProperty("web_url", mBase + "/pages/hub/" + id);
        return hub;
    }

    /** promoted=1 keeps promoted articles only (0 keeps all); type and hub filter; order_by sorts. */
    JsonElement articles(Map<String, String> q) {
        List<String> ids = filter(mArticles, a ->
                (!"1".equals(q.get("promoted")) || bool(a, "promoted"))
                        && (q.get("type") == null || q.get("type").equals(str(a, "type")))
                        && (q.get("hub") == null || contains(a.getAsJsonArray("hubs"), q.get("hub"))));
        sort(ids, mArticles, q.get("order_by"), true);
        return page(ids, this::articleJson, q.get("page"), q.get("items_per_page"));
    }

    private JsonObject articleJson(String id) {
        JsonObject a = mArticles.get(id);
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("type", str(a, "type"));
        json.addProperty("title", str(a, "title"));
        json.addProperty("summary", str(a, "summary"));
        json.addProperty("url", mBase + "/article/" + id);
        json.addProperty("created_at", created(a));
        JsonArray media = new JsonArray();
        for (JsonElement m : a.getAsJsonArray("media")) {
            JsonObject item = m.getAsJsonObject().deepCopy();
            item.addProperty("thumbnail", str(item, "image_url"));
            media.add(item);
        }
        json.add("media", media);
        return json;
    }

    JsonElement article(String id) {
        JsonObject a = mArticles.get(id);
        if (a == null) {
            return null;
        }
        JsonObject json = articleJson(id);
        json.addProperty("author", str(a, "author"));
        json.addProperty("header", str(a, "summary"));
        // The body is built from the summary and title plus one fixed sentence, the same for every
        // article, and it is not stored text.
        json.addProperty("body", "<p>" + str(a, "summary") + "</p><p>" + str(a, "title") + " : "
                + "le détail de l'information, les réactions et les prochaines étapes.</p>");
        json.add("hubs", a.getAsJsonArray("hubs"));
        json.addProperty("published_date", created(a));
        // The update time is always the creation time plus 600 seconds.
        json.addProperty("updated_at", created(a) + 600);
        json.addProperty("web_url", mBase + "/pages/article/" + id);
        JsonArray related = new JsonArray();
        for (JsonElement r : a.getAsJsonArray("related")) {
            related.add(articleJson(r.getAsString()));
        }
        json.add("related_articles", related);
        return json;
    }

    JsonElement carousel(String type) {
        JsonObject carousels = mRoot.getAsJsonObject("carousels");
        if (!carousels.has(type)) {
            return null;
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : carousels.getAsJsonArray(type)) {
            items.add(carouselItem(e.getAsJsonObject()));
        }
        return page(items, i -> i, "0", "1000");
    }

    private JsonObject carouselItem(JsonObject entry) {
        String type = str(entry, "type");
        String ref = str(entry, "ref");
        JsonObject json = new JsonObject();
        json.addProperty("type", type);
        if (type.startsWith("article")) {
            JsonObject a = mArticles.get(ref);
            json.addProperty("id", ref);
            json.addProperty("title", str(a, "title"));
            json.addProperty("sub_title", str(a, "summary"));
            json.addProperty("image_url", str(a.getAsJsonArray("media").get(0).getAsJsonObject(), "image_url"));
            json.addProperty("url", mBase + "/article/" + ref);
        } else if (type.equals("video")) {
            JsonObject v = mVideos.get(ref);
            json.addProperty("id", ref);
            json.addProperty("title", str(v, "title"));
            json.addProperty("sub_title", str(v, "summary"));
            json.addProperty("image_url", videoImage(ref));
            json.addProperty("url", mBase + "/video/" + ref);
            json.addProperty("rubric_label", str(mRubrics.get(str(v, "rubric_id")), "title"));
            JsonObject[] episode = mEpisodeOf.get(ref);
            if (episode != null) {
                json.addProperty("episode_number", str(episode[2], "number"));
                json.add("serie", serieRef(episode[0], episode[1]));
            }
        } else if (type.equals("serie") || type.equals("magazine")) {
            JsonObject s = mSeries.get(ref);
            json.addProperty("id", ref);
            json.addProperty("title", str(s, "title"));
            json.addProperty("sub_title", str(s, "summary"));
            json.addProperty("image_url", serieImage(ref));
            json.addProperty("url", mBase + "/serie/" + ref);
            json.addProperty("rubric_label", str(mRubrics.get(str(s, "rubric_id")), "title"));
        } else if (type.equals("event")) {
            JsonObject e = mEvents.get(ref);
            json.addProperty("id", ref);
            json.addProperty("title", str(e, "title"));
            json.addProperty("sub_title", str(e, "location") + " - " + str(e, "date"));
            json.addProperty("image_url", str(e.getAsJsonObject("media"), "image_url"));
            json.addProperty("url", mBase + "/event/" + ref);
        } else if (type.equals("hub")) {
            JsonObject h = mHubs.get(ref);
            json.addProperty("id", ref);
            json.addProperty("title", str(h, "title"));
            json.addProperty("sub_title", str(h, "header"));
            json.addProperty("image_url", mBase + "/images/hub-" + ref + "-large.png");
            json.addProperty("url", mBase + "/hub/" + ref);
        } else if (type.equals("grid_program")) {
            // Worked out from the clock at request time, so this item changes as the schedule
            // moves on.
            JsonObject current = programAt(System.currentTimeMillis() / 1000, 0);
            json.addProperty("id", String.valueOf(current.get("id").getAsInt()));
            json.addProperty("title", str(current, "title"));
            json.addProperty("sub_title", str(current, "summary"));
            json.addProperty("image_url", str(current, "image_url"));
            json.addProperty("url", mBase + "/program/" + current.get("id").getAsInt());
        } else {
            json.addProperty("id", "link-" + str(entry, "title").hashCode());
            json.addProperty("title", str(entry, "title"));
            json.addProperty("sub_title", str(entry, "sub_title"));
            json.addProperty("image_url", str(entry, "image_url"));
            json.addProperty("external_url", str(entry, "external_url"));
        }
        return json;
    }

    // ---------------------------------------------------------------- events

    /** promoted=1 gives the highlighted events, promoted=0 the others; no parameter gives all. */
    JsonElement events(Map<String, String> q) {
        JsonArray list = new JsonArray();
        for (JsonObject e : mEvents.values()) {
            if (q.get("promoted") == null || q.get("promoted").equals(bool(e, "promoted") ? "1" : "0")) {
                list.add(eventJson(e));
            }
        }
        return single(list);
    }

    private JsonObject eventJson(JsonObject e) {
        JsonObject json = new JsonObject();
        for (String key : new String[]{"title", "location", "date", "header", "external_url"}) {
            if (e.has(key)) {
                json.add(key, e.get(key));
            }
        }
        json.add("id", e.get("id"));
        json.addProperty("promoted", bool(e, "promoted") ? 1 : 0);
        json.addProperty("web_url", mBase + "/pages/event/" + str(e, "id"));
        JsonObject media = e.getAsJsonObject("media").deepCopy();
        media.addProperty("thumbnail", str(media, "image_url"));
        json.add("media", media);
        return json;
    }

    /** The event detail body comes without the "results" envelope (EventsApiService). */
    JsonElement event(String id) {
        JsonObject e = mEvents.get(id);
        if (e == null) {
            return null;
        }
        JsonObject json = eventJson(e);
        json.addProperty("body", str(e, "body"));
        JsonArray recommended = new JsonArray();
        for (JsonElement r : e.getAsJsonArray("recommended")) {
            recommended.add(eventJson(mEvents.get(r.getAsString())));
        }
        json.add("recommended_events", recommended);
        return json;
    }

    JsonElement partners() {
        JsonArray list = new JsonArray();
        for (JsonElement e : mRoot.getAsJsonArray("partners")) {
            JsonObject partner = e.getAsJsonObject().deepCopy();
            partner.addProperty("image_url", str(partner, "image"));
            list.add(partner);
        }
        return single(list);
    }

    // ---------------------------------------------------------------- videos, series, rubrics

    boolean hasVideo(String id) {
        return mVideos.containsKey(id);
    }

    boolean isDownloadable(String id) {
        return mVideos.containsKey(id) && bool(mVideos.get(id), "downloadable");
    }

    /** Seconds of the video, from its "HH:MM:SS" duration. */
    int durationSeconds(String id) {
        int seconds = 0;
        for (String part : str(mVideos.get(id), "duration").split(":")) {
            seconds = seconds * 60 + Integer.parseInt(part);
        }
        return seconds;
    }

    JsonElement video(String id) {
        return mVideos.containsKey(id) ? single(videoJson(id)) : null;
    }

    /** No empty arrays: the app's converter turns every "[]" of a video body into null. */
    private JsonObject videoJson(String id) {
        JsonObject v = mVideos.get(id);
        JsonObject json = new JsonObject();
        for (String key : new String[]{"title", "duration", "downloadable", "max_download", "allowed_days_viewing",
                "origin_country", "author", "summary", "kind", "subkind", "rubric_id"}) {
            if (v.has(key)) {
                json.add(key, v.get(key));
            }
        }
        json.addProperty("id", id);
        json.addProperty("image_url", videoImage(id));
        json.addProperty("playlist_url", mBase + "/hls/" + id + "/master.m3u8");
        // Here the second stream URL is the same HLS master as playlist_url.
        json.addProperty("playlist_url_orange", mBase + "/hls/" + id + "/master.m3u8");
        json.addProperty("web_url", mBase + "/pages/video/" + id);
        json.addProperty("created", created(v));
        json.addProperty("end_date", mLoadTime + num(v, "days_left") * 86400L);
        json.addProperty("rubric_label", str(mRubrics.get(str(v, "rubric_id")), "title"));
        // Always "chaine", and file_id is always "file-" plus the video id, whatever the video.
        json.addProperty("providing_mode", "chaine");
        json.addProperty("file_id", "file-" + id);
        if (v.has("chapters") && v.getAsJsonArray("chapters").size() > 0) {
            json.add("chapters", v.get("chapters"));
        }
        if (v.has("related_video")) {
            String relatedId = str(v, "related_video");
            JsonObject r = mVideos.get(relatedId);
            JsonObject related = new JsonObject();
            related.addProperty("id", relatedId);
            related.addProperty("created", created(r));
            related.addProperty("title", str(r, "title"));
            related.addProperty("rubric_id", str(r, "rubric_id"));
            related.addProperty("image_url", videoImage(relatedId));
            related.addProperty("duration", str(r, "duration"));
            related.addProperty("origin_country", str(r, "origin_country"));
            related.addProperty("summary", str(r, "summary"));
            related.addProperty("kind", str(r, "kind"));
            json.add("related_video", related);
        }
        if (bool(v, "downloadable")) {
            JsonObject files = new JsonObject();
            for (String rate : ContentServer.FILE_RATES) {
                files.addProperty(rate, mBase + "/files/" + id + "_" + rate + ".mp4");
            }
            json.add("file_urls", files);
        }
        return json;
    }

    private String videoImage(String id) {
        JsonObject v = mVideos.get(id);
        return v.has("image_url") ? str(v, "image_url") : mBase + "/images/video-" + id + ".png";
    }

    private String serieImage(String id) {
        JsonObject s = mSeries.get(id);
        return s.has("image_url") ? str(s, "image_url") : mBase + "/images/serie-" + id + ".png";
    }

    /** The type a list shows for a video: its own ("video" or "tv_news"). */
    private String videoType(String id) {
        JsonObject v = mVideos.get(id);
        return v.has("type") ? str(v, "type") : "video";
    }

    /** Catalogue entries: videos that are not episodes, and the series and magazines. */
    private Map<String, JsonObject> catalogue() {
        Map<String, JsonObject> items = new LinkedHashMap<>();
        for (Map.Entry<String, JsonObject> v : mVideos.entrySet()) {
            if (!mEpisodeOf.containsKey(v.getKey())) {
                items.put(v.getKey(), v.getValue());
            }
        }
        items.putAll(mSeries);
        return items;
    }

    private JsonObject thumbnailJson(String id) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        if (mSeries.containsKey(id)) {
            json.addProperty("title", str(mSeries.get(id), "title"));
            json.addProperty("image_url", serieImage(id));
            json.addProperty("url", mBase + "/pages/serie/" + id);
            json.addProperty("type", str(mSeries.get(id), "type"));
        } else {
            json.addProperty("title", str(mVideos.get(id), "title"));
            json.addProperty("image_url", videoImage(id));
            json.addProperty("url", mBase + "/pages/video/" + id);
            json.addProperty("type", videoType(id));
        }
        return json;
    }

    JsonElement hpVideo() {
        List<JsonObject> lists = new ArrayList<>();
        for (JsonElement e : mRoot.getAsJsonArray("hp_video")) {
            JsonObject entry = e.getAsJsonObject();
            lists.add("playlist".equals(str(entry, "type"))
                    ? playlistJson(str(entry, "id"), null, 10) : rubricJson(str(entry, "id"), null, 10));
        }
        return page(lists, l -> l, "0", "1000");
    }

    JsonElement videoRubric(String id, String orderBy) {
        return mRubrics.containsKey(id) ? single(rubricJson(id, orderBy, Integer.MAX_VALUE)) : null;
    }

    JsonElement playlist(String id, String orderBy) {
        return mPlaylists.containsKey(id) ? single(playlistJson(id, orderBy, Integer.MAX_VALUE)) : null;
    }

    private JsonObject rubricJson(String id, String orderBy, int max) {
        Map<String, JsonObject> catalogue = catalogue();
        List<String> ids = filter(catalogue, c -> id.equals(str(c, "rubric_id")));
        sort(ids, catalogue, orderBy, true);
        return listJson(id, "video_rubric", str(mRubrics.get(id), "title"), ids, max);
    }

    private JsonObject playlistJson(String id, String orderBy, int max) {
        JsonObject p = mPlaylists.get(id);
        List<String> ids = new ArrayList<>();
        for (JsonElement v : p.getAsJsonArray("videos")) {
            ids.add(v.getAsString());
        }
        sort(ids, mVideos, orderBy, false);
        return listJson(id, "playlist", str(p, "title"), ids, max);
    }

    private JsonObject listJson(String id, String type, String title, List<String> ids, int max) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("type", type);
        json.addProperty("title", title);
        json.addProperty("url", mBase + "/" + type + "/" + id);
        JsonArray content = new JsonArray();
        for (String item : ids.subList(0, Math.min(max, ids.size()))) {
            content.add(thumbnailJson(item));
        }
        json.add("content", content);
        return json;
    }

    /** downloadable=1 lists the downloadable videos (episodes too); otherwise the catalogue. */
    JsonElement videoItems(Map<String, String> q) {
        boolean downloadable = "1".equals(q.get("downloadable"));
        Map<String, JsonObject> source = downloadable ? mVideos : catalogue();
        List<String> ids = filter(source, c -> (!downloadable || bool(c, "downloadable"))
                && (q.get("rubric_id") == null || q.get("rubric_id").equals(str(c, "rubric_id"))));
        sort(ids, source, q.get("order_by"), true);
        return page(ids, this::thumbnailJson, q.get("page"), q.get("items_per_page"));
    }

    JsonElement tvNews() {
        List<String> ids = filter(mVideos, v -> "tv_news".equals(str(v, "type")));
        sort(ids, mVideos, null, true);
        JsonArray list = new JsonArray();
        for (String id : ids) {
            list.add(videoJson(id));
        }
        return single(list);
    }

    JsonElement serie(String id) {
        JsonObject s = mSeries.get(id);
        if (s == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        for (String key : new String[]{"title", "summary", "origin_country", "type", "rubric_id", "playlist_id",
                "promo_title", "promo_text", "promo_image_url", "promo_page_url", "promo_enabled"}) {
            if (s.has(key)) {
                json.add(key, s.get(key));
            }
        }
        json.addProperty("id", id);
        json.addProperty("created_at", created(s));
        json.addProperty("image_url", serieImage(id));
        json.addProperty("web_url", mBase + "/pages/serie/" + id);
        JsonArray seasons = new JsonArray();
        for (JsonElement season : s.getAsJsonArray("seasons")) {
            seasons.add(seasonJson(season.getAsJsonObject()));
        }
        json.add("seasons", seasons);
        return single(json);
    }

    JsonElement season(String id) {
        return mSeasons.containsKey(id) ? single(seasonJson(mSeasons.get(id))) : null;
    }

    private JsonObject seasonJson(JsonObject season) {
        JsonObject json = new JsonObject();
        json.addProperty("id", str(season, "id"));
        json.addProperty("title", str(season, "title"));
        json.addProperty("number", str(season, "number"));
        json.addProperty("summary", str(season, "summary"));
        json.addProperty("created_at", created(season));
        JsonArray episodes = new JsonArray();
        for (JsonElement e : season.getAsJsonArray("episodes")) {
            String videoId = str(e.getAsJsonObject(), "video");
            JsonObject v = mVideos.get(videoId);
            JsonObject episode = new JsonObject();
            for (String key : new String[]{"title", "kind", "subkind", "summary", "downloadable", "duration", "author"}) {
                if (v.has(key)) {
                    episode.add(key, v.get(key));
                }
            }
            episode.addProperty("id", videoId);
            episode.addProperty("number", str(e.getAsJsonObject(), "number"));
            episode.addProperty("created_at", created(v));
            episode.addProperty("end_date", mLoadTime + num(v, "days_left") * 86400L);
            episode.addProperty("image_url", videoImage(videoId));
            episodes.add(episode);
        }
        json.add("episodes", episodes);
        return json;
    }

    /** A series reference with its season, as carousel items, searches and programmes carry it. */
    private JsonObject serieRef(JsonObject serie, JsonObject season) {
        JsonObject json = new JsonObject();
        json.addProperty("id", str(serie, "id"));
        json.addProperty("title", str(serie, "title"));
        json.addProperty("type", str(serie, "type"));
        json.addProperty("url", mBase + "/serie/" + str(serie, "id"));
        JsonObject seasonJson = new JsonObject();
        seasonJson.addProperty("id", str(season, "id"));
        seasonJson.addProperty("number", str(season, "number"));
        seasonJson.addProperty("url", mBase + "/season/" + str(season, "id"));
        json.add("season", seasonJson);
        return json;
    }

    // ---------------------------------------------------------------- genres

    /** A bare list, without the "results" envelope (VideoApiService.getSerieGenres). */
    JsonElement genres() {
        JsonArray list = new JsonArray();
        for (JsonObject g : mGenres.values()) {
            JsonObject json = new JsonObject();
            json.addProperty("id", str(g, "id"));
            json.addProperty("title", str(g, "title"));
            list.add(json);
        }
        return list;
    }

    JsonElement genre(String id) {
        JsonObject g = mGenres.get(id);
        if (g == null) {
            return null;
        }
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        json.addProperty("title", str(g, "title"));
        JsonArray content = new JsonArray();
        for (JsonElement s : g.getAsJsonArray("series")) {
            content.add(thumbnailJson(s.getAsString()));
        }
        json.add("content", content);
        return single(json);
    }

    // ---------------------------------------------------------------- search

    JsonElement search(String query, Map<String, String> q) {
        String needle = normalise(query);
        List<String> ids = new ArrayList<>();
        for (String id : catalogue().keySet()) {
            if (normalise(title(id)).contains(needle)) {
                ids.add(id);
            }
        }
        for (String id : mEpisodeOf.keySet()) {
            if (normalise(title(id)).contains(needle)) {
                ids.add(id);
            }
        }
        return page(ids, this::searchJson, q.get("page"), q.get("items_per_page"));
    }

    JsonElement autocomplete(String value) {
        String needle = normalise(value);
        LinkedHashSet<String> prefixed = new LinkedHashSet<>();
        LinkedHashSet<String> others = new LinkedHashSet<>();
        List<String> ids = new ArrayList<>(catalogue().keySet());
        ids.addAll(mEpisodeOf.keySet());
        for (String id : ids) {
            String title = normalise(title(id));
            if (title.startsWith(needle)) {
                prefixed.add(title(id));
            } else if (title.contains(needle)) {
                others.add(title(id));
            }
        }
        prefixed.addAll(others);
        JsonArray list = new JsonArray();
        prefixed.stream().limit(10).forEach(list::add);
        return single(list);
    }

    private String title(String id) {
        return str(mSeries.containsKey(id) ? mSeries.get(id) : mVideos.get(id), "title");
    }

    private JsonObject searchJson(String id) {
        JsonObject item = thumbnailJson(id);
        JsonObject source = mSeries.containsKey(id) ? mSeries.get(id) : mVideos.get(id);
        if (mVideos.containsKey(id)) {
            item.addProperty("duration", str(source, "duration"));
        }
        JsonObject rubric = new JsonObject();
        rubric.addProperty("id", str(source, "rubric_id"));
        rubric.addProperty("type", "video_rubric");
        rubric.addProperty("title", str(mRubrics.get(str(source, "rubric_id")), "title"));
        rubric.addProperty("url", mBase + "/video_rubric/" + str(source, "rubric_id"));
        item.add("rubric", rubric);
        JsonObject[] episode = mEpisodeOf.get(id);
        if (episode != null) {
            item.addProperty("type", str(episode[0], "type"));
            item.addProperty("episode_number", str(episode[2], "number"));
            item.add("serie", serieRef(episode[0], episode[1]));
        }
        return item;
    }

    // ---------------------------------------------------------------- TV schedule

    /** Days before and after today in the asked time zone, keyed "dd/MM/yyyy" in day order. */
    JsonElement grille(String timezone) {
        ZoneId zone = parseZone(timezone);
        LocalDate today = LocalDate.now(zone);
        LocalDate first = today.minusDays(num(mRoot, "program_days_before"));
        LocalDate last = today.plusDays(num(mRoot, "program_days_after"));
        long now = System.currentTimeMillis() / 1000;
        JsonObject days = new JsonObject();
        for (LocalDate d = first; !d.isAfter(last); d = d.plusDays(1)) {
            days.add(DAY_KEY.format(d), new JsonArray());
        }
        LocalDate channelToday = LocalDate.now(mChannelZone);
        for (long day = channelToday.minusDays(num(mRoot, "program_days_before") + 2).toEpochDay();
             day <= channelToday.plusDays(num(mRoot, "program_days_after") + 2).toEpochDay(); day++) {
            for (int slot = 0; slot < mSlots.size(); slot++) {
                String key = DAY_KEY.format(Instant.ofEpochSecond(begin(day, slot)).atZone(zone).toLocalDate());
                if (days.has(key)) {
                    days.getAsJsonArray(key).add(programJson(day, slot, now));
                }
            }
        }
        return single(days);
    }

    JsonElement todaysPrograms() {
        long now = System.currentTimeMillis() / 1000;
        JsonObject json = new JsonObject();
        json.add("current_program", todayProgram(programAt(now, 0)));
        json.add("next_program1", todayProgram(programAt(now, 1)));
        json.add("next_program2", todayProgram(programAt(now, 2)));
        long today = LocalDate.now(mChannelZone).toEpochDay();
        for (int slot = 0; slot < mSlots.size(); slot++) {
            if (bool(mSlots.get(slot), "star")) {
                json.add("star_program", todayProgram(programJson(today, slot, now)));
                break;
            }
        }
        return single(json);
    }

    private JsonObject todayProgram(JsonObject program) {
        program.add("program_id", program.get("id"));
        return program;
    }

    /** Ids are the channel's epoch day times 100 plus the slot index; a week either side exists. */
    JsonElement program(String id) {
        long value;
        try {
            value = Long.parseLong(id);
        } catch (NumberFormatException e) {
            return null;
        }
        long day = value / 100;
        int slot = (int) (value % 100);
        if (value < 0 || slot >= mSlots.size() || Math.abs(day - LocalDate.now(mChannelZone).toEpochDay()) > 7) {
            return null;
        }
        return single(programJson(day, slot, System.currentTimeMillis() / 1000));
    }

    /** The programme on air at the time given, or the offset-th one after it. */
    private JsonObject programAt(long time, int offset) {
        long day = LocalDate.now(mChannelZone).toEpochDay() - 1;
        int slot = 0;
        while (end(day, slot) <= time) {
            slot++;
            if (slot == mSlots.size()) {
                slot = 0;
                day++;
            }
        }
        slot += offset;
        return programJson(day + slot / mSlots.size(), slot % mSlots.size(), time);
    }

    private long begin(long day, int slot) {
        LocalTime start = LocalTime.parse(str(mSlots.get(slot), "start"));
        return LocalDate.ofEpochDay(day).atTime(start).atZone(mChannelZone).toEpochSecond();
    }

    private long end(long day, int slot) {
        return slot + 1 < mSlots.size() ? begin(day, slot + 1) : begin(day + 1, 0);
    }

    private JsonObject programJson(long day, int slot, long now) {
        JsonObject s = mSlots.get(slot);
        long begin = begin(day, slot);
        long end = end(day, slot);
        // The same slots repeat every channel day, and the id packs the day and slot together. For
        // example, epoch day 19800 and slot 3 give 1980003, which program() splits back with / 100
        // and % 100. This only works while there are fewer than 100 slots.
        int id = (int) (day * 100 + slot);
        String videoId = s.has("video") ? str(s, "video") : null;
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        // Always exactly seven days before the airing, and not a stored value.
        json.addProperty("created", begin - 7 * 86400);
        json.addProperty("title", str(s, "title"));
        json.addProperty("image_url", videoId != null ? videoImage(videoId) : mBase + "/images/program-" + slot + ".png");
        json.addProperty("web_url", mBase + "/pages/program/" + id);
        json.addProperty("is_live", begin <= now && now < end ? 1 : 0);
        json.addProperty("begin_time", begin);
        json.addProperty("end_time", end);
        json.addProperty("kind", str(s, "kind"));
        json.addProperty("theme", str(s, "theme"));
        json.addProperty("duration", String.format(Locale.ROOT, "%02d:%02d:00", (end - begin) / 3600, (end - begin) / 60 % 60));
        json.addProperty("summary", videoId != null ? str(mVideos.get(videoId), "summary") : str(s, "title") + " - " + str(s, "kind"));
        if (videoId != null) {
            json.addProperty("origin_country", str(mVideos.get(videoId), "origin_country"));
        }
        JsonArray subtitles = new JsonArray();
        if (s.has("subtitles")) {
            for (JsonElement lang : s.getAsJsonArray("subtitles")) {
                JsonObject subtitle = new JsonObject();
                subtitle.addProperty("lang", lang.getAsString());
                // Every subtitle gets the same "st" kind, whatever the language.
                subtitle.addProperty("typo", "st");
                subtitles.add(subtitle);
            }
        }
        json.add("available_subtitles", subtitles);
        json.addProperty("trailer_available", s.has("trailer") ? 1 : 0);
        if (s.has("trailer")) {
            json.addProperty("trailer", mBase + "/hls/" + str(s, "trailer") + "/master.m3u8");
            // The trailer length is always 00:01:30, whatever the trailer video's real duration.
            json.addProperty("trailer_duration", "00:01:30");
        }
        json.addProperty("replay_available", videoId != null || bool(s, "tv_news") ? 1 : 0);
        if (videoId != null) {
            json.addProperty("program_replay_id", videoId);
        }
        if (s.has("serie")) {
            JsonObject serie = mSeries.get(str(s, "serie"));
            json.add("serie", serieRef(serie, mSeasons.get(str(s, "season"))));
            json.addProperty("serie_title", str(serie, "title"));
            json.addProperty("episode_number", str(mEpisodeOf.get(videoId)[2], "number"));
        } else if (bool(s, "tv_news")) {
            // No id: the app reads this one as an int and opens the TV news without it.
            JsonObject serie = new JsonObject();
            serie.addProperty("title", str(s, "title"));
            serie.addProperty("type", "tv_news");
            serie.addProperty("url", mBase + "/jta_list");
            json.add("serie", serie);
        }
        // This airing first, then the next airings of the same title, at most four in all.
        JsonArray times = new JsonArray();
        for (long d = day; d <= day + 7 && times.size() < 4; d++) {
            for (int i = d == day ? slot : 0; i < mSlots.size() && times.size() < 4; i++) {
                if (str(mSlots.get(i), "title").equals(str(s, "title"))) {
                    times.add(PROGRAM_TIME.format(Instant.ofEpochSecond(begin(d, i))));
                }
            }
        }
        json.add("program_times", times);
        return json;
    }

    /**
     * The zone the app asked for: a zone id ("Europe/Paris"), an offset ("+01:00", "GMT+1") or a
     * number (hours when at most 14, minutes otherwise). Missing or unreadable: the channel's zone.
     */
    private ZoneId parseZone(String timezone) {
        if (timezone == null || timezone.trim().isEmpty()) {
            return mChannelZone;
        }
        String value = timezone.trim();
        try {
            return ZoneId.of(value);
        } catch (Exception notAZoneId) {
            try {
                double number = Double.parseDouble(value);
                return ZoneOffset.ofTotalSeconds((int) Math.round(Math.abs(number) <= 14 ? number * 3600 : number * 60));
            } catch (Exception notANumber) {
                return mChannelZone;
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    private long created(JsonObject o) {
        return mLoadTime - num(o, "age_hours") * 3600L;
    }

    /** Sorts by "popularity" or by date ("begin_time"), newest and most popular first. */
    private void sort(List<String> ids, Map<String, JsonObject> source, String orderBy, boolean dateByDefault) {
        if ("popularity".equals(orderBy)) {
            ids.sort(Comparator.comparingInt((String id) -> num(source.get(id), "popularity")).reversed());
        } else if (orderBy != null || dateByDefault) {
            ids.sort(Comparator.comparingLong((String id) -> -created(source.get(id))));
        }
    }

    private static List<String> filter(Map<String, JsonObject> source, Predicate<JsonObject> keep) {
        List<String> ids = new ArrayList<>();
        source.forEach((id, o) -> {
            if (keep.test(o)) {
                ids.add(id);
            }
        });
        return ids;
    }

    /** Zero-based pages as the repositories send them: {"pager": {...}, "results": [...]}. */
    private static <T> JsonObject page(List<T> items, java.util.function.Function<T, JsonObject> toJson,
                                       String page, String itemsPerPage) {
        int size = itemsPerPage != null ? Math.max(1, Integer.parseInt(itemsPerPage)) : DEFAULT_ITEMS_PER_PAGE;
        int number = page != null ? Math.max(0, Integer.parseInt(page)) : 0;
        JsonArray results = new JsonArray();
        for (int i = number * size; i < Math.min(items.size(), (number + 1) * size); i++) {
            results.add(toJson.apply(items.get(i)));
        }
        JsonObject pager = new JsonObject();
        pager.addProperty("page_count", (items.size() + size - 1) / size);
        pager.addProperty("items_count", items.size());
        JsonObject json = new JsonObject();
        json.add("pager", pager);
        json.add("results", results);
        return json;
    }

    private static JsonObject single(JsonElement result) {
        JsonObject json = new JsonObject();
        json.add("results", result);
        return json;
    }

    private static String normalise(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT).trim();
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsInt() : 0;
    }

    private static boolean bool(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }
}
