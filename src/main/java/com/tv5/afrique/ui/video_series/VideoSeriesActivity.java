/*
 * Screen that hosts the series detail fragment. Each startActivity overload puts a SeriesData
 * under "ARG_ITEM", built from an id plus an optional title and image URL. Two of the overloads
 * also put a VideoListType under "ARG_VIDEO_LIST_TYPE". createFragment reads that list type back
 * from the intent and hands it to VideoSeriesFragment along with the SeriesData extra. On
 * creation, Airship in-app automation is unpaused, but only when Airship is already running.
 */
package com.tv5.afrique.ui.video_series;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import com.tv5.afrique.model.SeriesData;
import com.tv5.afrique.model.enums.VideoListType;
import com.tv5.afrique.ui.favourite.BaseFavouriteDetailActivity;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

public class VideoSeriesActivity extends BaseFavouriteDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // resume in-app automation once Airship is initialized
        if (UAirship.isFlying()) {
            InAppAutomation.shared().setPaused(false);
        }
    }

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, VideoSeriesActivity.class);
        intent.putExtra("ARG_ITEM", new SeriesData(id));
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String id, VideoListType videoListType) {
        Intent intent = new Intent(context, VideoSeriesActivity.class);
        intent.putExtra("ARG_ITEM", new SeriesData(id));
        // The cast makes putExtra pick its Parcelable overload, so VideoListType must be
        // Parcelable or this throws ClassCastException. createFragment reads the value back with
        // getParcelableExtra under the same key.
        intent.putExtra("ARG_VIDEO_LIST_TYPE", (Parcelable) videoListType);
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String id, String title) {
        Intent intent = new Intent(context, VideoSeriesActivity.class);
        intent.putExtra("ARG_ITEM", new SeriesData(id, title));
        context.startActivity(intent);
    }

    public static void startActivity(Context context, String id, String title, String imageUrl, VideoListType videoListType) {
        Intent intent = new Intent(context, VideoSeriesActivity.class);
        intent.putExtra("ARG_ITEM", new SeriesData(id, title, imageUrl));
        intent.putExtra("ARG_VIDEO_LIST_TYPE", (Parcelable) videoListType);
        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment(Object extra) {
        // Passes on the SeriesData and the VideoListType supplied by the caller, or null if none.
        VideoListType videoListType = getIntent().getParcelableExtra("ARG_VIDEO_LIST_TYPE");
        // The extra is cast to SeriesData, which matches what every startActivity overload stores
        // under "ARG_ITEM".
        return VideoSeriesFragment.newInstance((SeriesData) extra, videoListType);
    }

    @Override
    protected boolean containsFreePlayer() {
        return true;
    }
}
