/*
 * Opens the magazine screen. The series starters pack a SeriesData under the ARG_ITEM extra, and
 * createFragment turns the item it is given into a MagazineFragment. On creation the activity also
 * unpauses Urban Airship in-app automation.
 */
package com.tv5.afrique.ui.magazine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tv5.afrique.model.SeriesData;
import com.tv5.afrique.ui.favourite.BaseFavouriteDetailActivity;
import com.urbanairship.UAirship;
import com.urbanairship.automation.InAppAutomation;

/**
 * accepts SeriesData in extra
 */
public class MagazineActivity extends BaseFavouriteDetailActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Unpauses in-app messages only after UAirship reports it has taken off; otherwise
        // shared() is not called.
        if (UAirship.isFlying()) {
            InAppAutomation.shared().setPaused(false);
        }
    }

    public static void startActivity(@NonNull Context context, String seriesId) {
        Intent intent = new Intent(context, MagazineActivity.class);
        SeriesData item = new SeriesData(seriesId);

        intent.putExtra("ARG_ITEM", item);
        context.startActivity(intent);
    }

    public static void startActivity(@NonNull Context context, String seriesId, String title, String imageUrl) {
        Intent intent = new Intent(context, MagazineActivity.class);

        SeriesData item = new SeriesData(seriesId, title, imageUrl);

        intent.putExtra("ARG_ITEM", item);
        context.startActivity(intent);
    }

    /**
     * Starts the screen with no ARG_ITEM extra, so no series data is attached.
     */
    public static void startAsTvNews(Context context) {
        Intent intent = new Intent(context, MagazineActivity.class);

        context.startActivity(intent);
    }

    @Override
    protected Fragment createFragment(Object item) {
        // A null item stays null and reaches MagazineFragment.newInstance as null; any other type
        // that is not SeriesData fails the cast.
        SeriesData series = item == null ? null : (SeriesData) item;
        Fragment fragment = MagazineFragment.newInstance(series);

        return fragment;
    }

    @Override
    protected boolean containsFreePlayer() {
        return true;
    }
}
