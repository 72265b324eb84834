// Stand-in for the app's content server (API, images, HLS video and live stream, downloadable files),
// on the JDK's HTTP server, with the content of content.json.
package contentserver;

import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves, at http://localhost:&lt;port&gt;/:
 * the API of app/http/api (the path of each endpoint right under the root),
 * /images/{name}.png (a solid placeholder, ?w=&amp;h= for its size),
 * /hls/{videoId}/master.m3u8 and /live/master.m3u8 (three qualities, media playlists and .ts segments behind them),
 * /files/{videoId}_{1500k|600k|200k}.mp4 (downloadable videos, with Content-Length and byte ranges, sent at a bounded pace),
 * /pages/... (a small HTML page for the web links of the content).
 * The content file is read from the path given (argument, system property contentserver.content, or
 * stubs/server/content.json under the working directory); when no such file exists, from the class path
 * resource /content.json.
 */
public class ContentServer {
    public static final int DEFAULT_PORT = 8089;
    static final String[] FILE_RATES = {"1500k", "600k", "200k"};
    private static final String[][] QUALITIES = {{"720", "1280x720", "1500000"}, {"480", "854x480", "800000"}, {"360", "640x360", "400000"}};
    private static final int SEGMENT_SECONDS = 10;
    private static final int LIVE_WINDOW = 6;
    private static final int CHUNK = 16 * 1024;
    private static final Pattern FILE = Pattern.compile("(.+)_(1500k|600k|200k)\\.mp4");
    private static final Pattern SEGMENT = Pattern.compile("seg(\\d+)\\.ts");

    private final Path mContentFile;
    private final Map<String, byte[]> mImages = new ConcurrentHashMap<>();
    private HttpServer mServer;
    private ExecutorService mExecutor;
    private Content mContent;

    public ContentServer() {
        this(null);
    }

    public ContentServer(Path contentFile) {
        mContentFile = contentFile != null ? contentFile
                : Paths.get(System.getProperty("contentserver.content", "stubs/server/content.json"));
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        ContentServer server = new ContentServer(args.length > 1 ? Paths.get(args[1]) : null);
        server.start(port);
        System.out.println("Content server on " + server.getBaseUrl() + "/");
    }

    /** Port 0 picks a free port; getPort() tells which. */
    public void start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        mServer = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        mContent = new Content(readContent(), "http://localhost:" + mServer.getAddress().getPort());
        mExecutor = Executors.newCachedThreadPool();
        mServer.setExecutor(mExecutor);
        mServer.createContext("/", this::handle);
        mServer.start();
    }

    public void stop() {
        if (mServer != null) {
            mServer.stop(0);
            mExecutor.shutdownNow();
            mServer = null;
        }
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://localhost:" + getPort();
    }

    private String readContent() throws IOException {
        if (Files.isRegularFile(mContentFile)) {
            return new String(Files.readAllBytes(mContentFile), StandardCharsets.UTF_8);
        }
        try (InputStream in = ContentServer.class.getResourceAsStream("/content.json")) {
            if (in == null) {
                throw new IOException("No content file at " + mContentFile.toAbsolutePath() + " nor /content.json on the class path");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (Boolean.getBoolean("contentserver.offline")) {
            // The phone's network is off (AppDriver.network): the connection drops unanswered.
            exchange.close();
            return;
        }
        try {
            List<String> path = new ArrayList<>();
            for (String segment : exchange.getRequestURI().getRawPath().split("/")) {
                if (!segment.isEmpty()) {
                    path.add(URLDecoder.decode(segment.replace("+", "%2B"), "UTF-8"));
                }
            }
            Map<String, String> query = new HashMap<>();
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            }
            route(exchange, path, query);
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void route(HttpExchange exchange, List<String> path, Map<String, String> q) throws IOException {
        String first = path.isEmpty() ? "" : path.get(0);
        String id = path.size() > 1 ? path.get(1) : null;
        Content c = mContent;
        switch (path.size() + ":" + first) {
            case "1:articles": json(exchange, c.articles(q)); return;
            case "2:article": json(exchange, c.article(id)); return;
            case "2:carousel": json(exchange, c.carousel(id)); return;
            case "1:hubs": json(exchange, c.hubs()); return;
            case "2:hub": json(exchange, c.hub(id)); return;
            case "1:events": json(exchange, c.events(q)); return;
            case "2:event": json(exchange, c.event(id)); return;
            case "1:partners": json(exchange, c.partners()); return;
            case "1:hp_video": json(exchange, c.hpVideo()); return;
            case "2:playlist": json(exchange, c.playlist(id, q.get("order_by"))); return;
            case "2:video_rubric": json(exchange, c.videoRubric(id, q.get("order_by"))); return;
            case "1:video_items": json(exchange, c.videoItems(q)); return;
            case "2:video": json(exchange, c.video(id)); return;
            case "2:video_search": json(exchange, c.search(id, q)); return;
            case "2:video_autocomplete": json(exchange, c.autocomplete(id)); return;
            case "1:grille_tv": json(exchange, c.grille(q.get("timezone"))); return;
            case "1:jta_list": json(exchange, c.tvNews()); return;
            case "2:serie": json(exchange, c.serie(id)); return;
            case "1:sous_genres": json(exchange, c.genres()); return;
            case "2:sousgenre": json(exchange, c.genre(id)); return;
            case "1:todays_programs": json(exchange, c.todaysPrograms()); return;
            case "2:program": json(exchange, c.program(id)); return;
            case "2:season": json(exchange, c.season(id)); return;
            case "2:images": image(exchange, id, q); return;
            case "2:files": file(exchange, id); return;
            default:
        }
        if (first.equals("pages")) {
            String title = String.join(" / ", path.subList(1, path.size()));
            send(exchange, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1><p>Page de test.</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (first.equals("hls") && path.size() >= 3 && c.hasVideo(id)) {
            hls(exchange, path.subList(2, path.size()), "/hls/" + id, c.durationSeconds(id));
        } else if (first.equals("live") && path.size() >= 2) {
            hls(exchange, path.subList(1, path.size()), "/live", -1);
        } else {
            notFound(exchange);
        }
    }

    private void json(HttpExchange exchange, JsonElement body) throws IOException {
        if (body == null) {
            notFound(exchange);
        } else {
            send(exchange, 200, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void notFound(HttpExchange exchange) throws IOException {
        send(exchange, 404, "application/json; charset=utf-8", "{\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8));
    }

    private void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        if (exchange.getRequestMethod().equals("HEAD")) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            exchange.sendResponseHeaders(code, -1);
            return;
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        } catch (IOException clientLeft) {
            // A client that only wanted the headers (the app's size check) closes early.
        }
    }

    /** A solid placeholder whose colour follows the name. */
    private void image(HttpExchange exchange, String name, Map<String, String> q) throws IOException {
        int width = q.containsKey("w") ? Integer.parseInt(q.get("w")) : 640;
        int height = q.containsKey("h") ? Integer.parseInt(q.get("h")) : 360;
        String key = name + "@" + width + "x" + height;
        byte[] png = mImages.get(key);
        if (png == null) {
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            // The colour comes only from the name's hash (its low 16 bits set the hue), so a name
            // gives one flat colour at every size, and each name and size is drawn once and then
            // cached in mImages; the app's server returns the actual pictures, which this code
            // never does.
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.75f);
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
            mImages.put(key, png);
        }
        send(exchange, 200, "image/png", png);
    }

    /**
     * master.m3u8 lists the qualities with absolute URLs (HlsParser keeps only scheme, host and path);
     * {quality}/index.m3u8 lists the segments: the whole video, or a sliding window of the live stream.
     */
    private void hls(HttpExchange exchange, List<String> rest, String prefix, int durationSeconds) throws IOException {
        String type = "application/vnd.apple.mpegurl";
        if (rest.size() == 1 && rest.get(0).equals("master.m3u8")) {
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n");
            for (String[] quality : QUALITIES) {
                m3u8.append("#EXT-X-STREAM-INF:BANDWIDTH=").append(quality[2]).append(",RESOLUTION=").append(quality[1]).append('\n')
                        .append(getBaseUrl()).append(prefix).append('/').append(quality[0]).append("/index.m3u8\n");
            }
            send(exchange, 200, type, m3u8.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        boolean knownQuality = rest.size() == 2 && Arrays.stream(QUALITIES).anyMatch(quality -> quality[0].equals(rest.get(0)));
        Matcher segment = SEGMENT.matcher(rest.size() == 2 ? rest.get(1) : "");
        if (knownQuality && rest.get(1).equals("index.m3u8")) {
            long firstSegment = durationSeconds < 0 ? System.currentTimeMillis() / 1000 / SEGMENT_SECONDS : 0;
            long count = durationSeconds < 0 ? LIVE_WINDOW : (durationSeconds + SEGMENT_SECONDS - 1) / SEGMENT_SECONDS;
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + SEGMENT_SECONDS
                    + "\n#EXT-X-MEDIA-SEQUENCE:" + firstSegment + "\n");
            if (durationSeconds >= 0) {
                m3u8.append("#EXT-X-PLAYLIST-TYPE:VOD\n");
            }
            for (long i = firstSegment; i < firstSegment + count; i++) {
                int seconds = durationSeconds < 0 ? SEGMENT_SECONDS : (int) Math.min(SEGMENT_SECONDS, durationSeconds - i * SEGMENT_SECONDS);
                m3u8.append("#EXTINF:").append(seconds).append(".0,\nseg").append(i).append(".ts\n");
            }
            if (durationSeconds >= 0) {
                m3u8.append("#EXT-X-ENDLIST\n");
            }
            send(exchange, 200, type, m3u8.toString().getBytes(StandardCharsets.UTF_8));
        } else if (knownQuality && segment.matches()) {
            // MPEG-TS null packets: a valid transport stream with no programme in it.
            byte[] ts = new byte[188 * 16];
            Arrays.fill(ts, (byte) 0xFF);
            for (int i = 0; i < ts.length; i += 188) {
                ts[i] = 0x47;
                ts[i + 1] = 0x1F;
                ts[i + 2] = (byte) 0xFF;
                ts[i + 3] = 0x10;
            }
            send(exchange, 200, "video/mp2t", ts);
        } else {
            notFound(exchange);
        }
    }

    /**
     * Two KB per kbit/s of the quality, so 400 KB to 3 MB (an ftyp box, then a free box filling the rest),
     * with byte ranges, sent at a bounded pace (sendPaced).
     */
    private void file(HttpExchange exchange, String name) throws IOException {
        Matcher matcher = FILE.matcher(name);
        if (!matcher.matches() || !mContent.isDownloadable(matcher.group(1))) {
            notFound(exchange);
            return;
        }
        // The size follows only the rate (600k gives 600 × 2048 = 1,228,800 bytes), and the body
        // holds nothing after its two boxes, so every video at a given rate downloads as the same
        // empty file, unlike the app's files, which hold the video itself.
        int size = Integer.parseInt(matcher.group(2).replace("k", "")) * 2048;
        byte[] bytes = new byte[size];
        byte[] header = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1'};
        System.arraycopy(header, 0, bytes, 0, header.length);
        int free = size - header.length;
        byte[] freeHeader = {(byte) (free >>> 24), (byte) (free >>> 16), (byte) (free >>> 8), (byte) free, 'f', 'r', 'e', 'e'};
        System.arraycopy(freeHeader, 0, bytes, header.length, freeHeader.length);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = exchange.getRequestHeaders().getFirst("Range");
        Matcher r = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range != null ? range : "");
        if (r.matches() && Integer.parseInt(r.group(1)) < size) {
            int from = Integer.parseInt(r.group(1));
            int to = r.group(2).isEmpty() ? size - 1 : Math.min(size - 1, Integer.parseInt(r.group(2)));
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + size);
            sendPaced(exchange, 206, Arrays.copyOfRange(bytes, from, to + 1));
        } else {
            sendPaced(exchange, 200, bytes);
        }
    }

    /**
     * Sends a file's body in chunks, at most contentserver.pace bytes a second (128 KB unless set), as a
     * real network would, so that a download takes a few seconds. Switching the phone's network off breaks
     * the transfer off.
     */
    private void sendPaced(HttpExchange exchange, int code, byte[] body) throws IOException {
        if (exchange.getRequestMethod().equals("HEAD")) {
            send(exchange, code, "video/mp4", body);
            return;
        }
        long pace = Long.getLong("contentserver.pace", 128 * 1024);
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            for (int from = 0; from < body.length; from += CHUNK) {
                if (Boolean.getBoolean("contentserver.offline")) {
                    throw new IOException("network off");
                }
                out.write(body, from, Math.min(CHUNK, body.length - from));
                out.flush();
                Thread.sleep(CHUNK * 1000L / pace);
            }
        } catch (IOException | InterruptedException clientLeftOrNetworkOff) {
            // The connection closes with the body unfinished.
        }
    }
}
