/*
 * Reads the text of an HLS master playlist and turns each distinct resolution into a
 * `VideoQuality`. Each variant URL has its query replaced by a given token. The result is an empty
 * list when the content is not a master playlist, and null when parsing fails.
 */
package com.tv5.afrique.helper;

import android.net.Uri;
import android.util.Log;

import androidx.collection.ArraySet;

import com.iheartradio.m3u8.Encoding;
import com.iheartradio.m3u8.Format;
import com.iheartradio.m3u8.ParseException;
import com.iheartradio.m3u8.PlaylistException;
import com.iheartradio.m3u8.PlaylistParser;
import com.iheartradio.m3u8.data.Playlist;
import com.iheartradio.m3u8.data.PlaylistData;
import com.tv5.afrique.model.VideoQuality;
import com.tv5.afrique.model.interfaces.Playable;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class HlsParser {

    private String mHlsFileContent;

    public HlsParser(String hlsFileContent) {
        mHlsFileContent = hlsFileContent;
    }

    public List<VideoQuality> parse(String token) {
        List<VideoQuality> videoQualities = new ArrayList<>();

        try {
            // The parser works on a stream, so the held string is wrapped in an in-memory byte
            // stream.
            InputStream inputStream = new ByteArrayInputStream(mHlsFileContent.getBytes());
            PlaylistParser parser = new PlaylistParser(inputStream, Format.EXT_M3U, Encoding.UTF_8);
            Playlist playList = parser.parse();

            ArraySet<Integer> resolutions = new ArraySet<>();
            // A media playlist, or one with no variants, gives an empty list rather than an error.
            if (playList == null || playList.getMasterPlaylist() == null || playList.getMasterPlaylist().getPlaylists() == null) {
                return videoQualities;
            }

            for (PlaylistData playlistData : playList.getMasterPlaylist().getPlaylists()) {
                // Variants without a declared resolution are skipped. Resolutions are told apart
                // by height alone, so the first variant listed at a height wins. For example,
                // 1280x720 followed by 960x720 keeps only the first.
                if (playlistData.hasStreamInfo() && playlistData.getStreamInfo().hasResolution()) {
                    int resolution = playlistData.getStreamInfo().getResolution().height;
                    if (!resolutions.contains(resolution)) {
                        String playlistUrl = applyTokenToUrl(playlistData.getUri(), token);
                        videoQualities.add(new VideoQuality(resolution, playlistUrl, Playable.Format.HLS_STREAMING));
                        resolutions.add(resolution);
                    }
                }
            }

            return videoQualities;

        } catch (IOException | ParseException | PlaylistException e) {
            Log.e("HlsParser", "parse: error " + e.getMessage());
            // Callers must treat null as a parse failure, distinct from an empty list.
            return null;
        }
    }

    private String applyTokenToUrl(String baseUrl, String query) {
        Uri baseUri = Uri.parse(baseUrl);
        Uri.Builder builder = new Uri.Builder()
                .scheme(baseUri.getScheme())
                .authority(baseUri.getAuthority())
                .path(baseUri.getPath())
                .query(query);

        return Uri.decode(builder.build().toString());
    }
}
