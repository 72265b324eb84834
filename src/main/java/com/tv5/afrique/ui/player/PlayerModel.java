/*
 * Prepares everything the player needs to start a stream: signed stream URLs, the downloaded HLS
 * playlist, its qualities sorted from highest to lowest, ExoPlayer media sources for each format,
 * and the player itself. buildUrlWithToken stores the token it generates in mLastGeneratedToken,
 * and getLastGeneratedToken reads it back, so it must run first or the reader gets null. One
 * static bandwidth meter is shared by the HTTP data sources and the player, so bandwidth measured
 * while downloading feeds the adaptive track selection. The playlist download is a lazy Single
 * whose blocking call runs on whatever scheduler the subscriber picks.
 */
package com.tv5.afrique.ui.player;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.tv5.afrique.R;
import com.tv5.afrique.helper.HlsParser;
import com.tv5.afrique.helper.TokenHelper;
import com.tv5.afrique.model.VideoQuality;
import com.tv5.afrique.model.enums.NetworkState;
import com.tv5.afrique.model.interfaces.Playable;
import com.tv5.afrique.repository.network.NetworkRepository;
import com.tv5.afrique.root.TV5Application;

import io.reactivex.Single;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

class PlayerModel implements PlayerMVP.Model {

    /**
     * Static, so every PlayerModel instance and every player it builds share one measurement of
     * network bandwidth.
     */
    private static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();

    private OkHttpClient mOkHttpClient;
    private NetworkRepository mNetworkRepository;
    /**
     * Null until buildUrlWithToken runs, and replaced on each later call, so it always matches the
     * most recently built URL.
     */
    private String mLastGeneratedToken;
    // Sorts qualities from the highest to the lowest
    private Comparator<? super VideoQuality> mQualityComparator = (e1, e2)
            -> e2.getVideoQuality() - e1.getVideoQuality();

    public PlayerModel(OkHttpClient okHttpClient, NetworkRepository networkRepository) {
        mOkHttpClient = okHttpClient;
        mNetworkRepository = networkRepository;
    }

    /**
     * The token validity starts 600 seconds before now (for example, 5,000,000 ms gives 5,000 s,
     * then a start of 4,400 s) and lasts the window read from resources.
     */
    @Override
    public String buildUrlWithToken(String url) {
        // Generate the AKAMAI token used to access the stream and add it to the url
        mLastGeneratedToken = TokenHelper.generateTokenForStreaming(
                new Date().getTime() / 1000L - 600L,
                TV5Application.getApplication().getResources().getInteger(R.integer.akamai_token_window),
                TV5Application.getApplication().getResources().getString(R.string.akamai_token_key));

        Uri uri = Uri.parse(url);

        return new Uri.Builder().scheme(uri.getScheme()).encodedAuthority(uri.getEncodedAuthority())
                .encodedPath(uri.getPath()).encodedQuery(mLastGeneratedToken).build().toString();
    }

    @Override
    public Single<String> downloadM3u8File(String url) {
        // Nothing runs until subscription, and execute() blocks, so callers must subscribe off the
        // main thread. An IOException from execute() leaves the lambda and Single.create passes it
        // to onError.
        return Single.create(emitter -> {
            Response response = mOkHttpClient.newCall(new Request.Builder()
                    .url(url).build()).execute();

            if (response.isSuccessful() && response.body() != null) {
                try {
                    InputStream inputStream = response.body().byteStream();
                    BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder stringBuilder = new StringBuilder();
                    // readLine strips "\n" or "\r\n", so the content comes back with plain "\n"
                    // after every line, including the last.
                    stringBuilder.append(bufferedReader.readLine()).append("\n");
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line).append("\n");
                    }

                    // Closing the body releases the connection before the result is emitted.
                    response.body().close();

                    emitter.onSuccess(stringBuilder.toString());
                    return;
                } catch (IOException e) {
                    // A read failure is reported as a generic exception, and the original
                    // IOException message is not passed on.
                    response.close();
                    emitter.onError(new Exception("Response could not be parsed"));
                }
            } else {
                // Both a non-2xx status and a missing body end up here.
                response.close();
                emitter.onError(new Exception("Response unsuccessful"));
            }
        });
    }

    @Override
    public MediaSource buildMediaSourceFromPlayable(String uri, Playable.Format format) {
        // Each streaming case builds a fresh HTTP data source factory tied to the shared bandwidth
        // meter.
        switch (format) {
            case MP4_STREAMING:
                DefaultHttpDataSourceFactory dataSourceFactory = new DefaultHttpDataSourceFactory("TV5Monde", BANDWIDTH_METER);
                return new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(Uri.parse(uri));
            case HLS_STREAMING:
                DefaultHttpDataSourceFactory httpDataSourceFactory = new DefaultHttpDataSourceFactory("TV5Monde", BANDWIDTH_METER);
                return new HlsMediaSource.Factory(httpDataSourceFactory).createMediaSource(Uri.parse(uri));
            case MP4_LOCAL:
                try {
                    DataSpec dataSpec = new DataSpec(Uri.parse(uri));
                    FileDataSource fileDataSource = new FileDataSource();
                    // The file is opened here, before playback, so a missing file fails now. It is
                    // closed again once the source is built, and the factory hands out this one instance.
                    fileDataSource.open(dataSpec);

                    DataSource.Factory factory = () -> fileDataSource;
                    MediaSource videoSource = new ProgressiveMediaSource.Factory(factory)
                            .createMediaSource(fileDataSource.getUri());
                    fileDataSource.close();
                    return videoSource;
                } catch (FileDataSource.FileDataSourceException e) {
                    Log.e("player", "loadLocalMP4: " + e.getMessage());
                }
        }

        // Callers get null for a failed local file and for any format without a case.
        return null;
    }

    @Override
    public List<VideoQuality> parseM3u8File(String m3u8Content, String token) {
        List<VideoQuality> videoQualities = new HlsParser(m3u8Content).parse(token);

        if (videoQualities != null && !videoQualities.isEmpty()) {
            Collections.sort(videoQualities, mQualityComparator);
        } else if (videoQualities == null) {
            videoQualities = new ArrayList<>();
        }

        return videoQualities;
    }

    @Override
    public SimpleExoPlayer initializePlayer(Context context) {
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        renderersFactory.setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON);

        ExoTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory();
        return new SimpleExoPlayer.Builder(context, renderersFactory).setTrackSelector(new DefaultTrackSelector(trackSelectionFactory))
                .setBandwidthMeter(BANDWIDTH_METER).build();
    }

    @Override
    public String getLastGeneratedToken() {
        // Null if buildUrlWithToken has not been called yet.
        return mLastGeneratedToken;
    }

    @Override
    public boolean shouldUseOrangeUrl() {
        // True only off Wi-Fi. Because of short-circuit evaluation, hasOrangeDataCard is not
        // queried while on Wi-Fi.
        return mNetworkRepository.getNetworkState() != NetworkState.WIFI &&
                mNetworkRepository.hasOrangeDataCard();
    }
}
