/*
 * Supplies the application-level bindings, all derived from the Application passed to the
 * constructor: the context, a tablet flag read from resources, and services built from them. No
 * method carries a scope, so each request through the graph runs the method again and yields a new
 * object.
 */
package com.tv5.afrique.root;

import android.app.Application;
import android.content.Context;

import androidx.collection.ArraySet;

import com.tv5.afrique.R;
import com.tv5.afrique.http.download.DownloadManager;
import com.tv5.afrique.model.service.SettingsService;
import com.tv5.afrique.root.atinternet.ATI;

import dagger.Provides;

import java.text.SimpleDateFormat;
import java.util.Arrays;

@dagger.Module
public class ApplicationModule {

    private Application mApplication;

    public ApplicationModule(Application app) {
        mApplication = app;
    }

    @Provides
    public Context context() {
        return mApplication;
    }

    @Provides
    public boolean isTablet() {
        return context().getResources().getBoolean(R.bool.is_tablet);
    }

    @Provides
    ArraySet<Integer> homeInfoFeedOtherItemsPositions(boolean isTablet) {
        // Reserved positions in the home info feed. After the first two, they step by 7, starting
        // at 8 on tablets and at 12 on phones; callers test membership with contains.
        return isTablet ?
                new ArraySet<>(Arrays.asList(0, 1, 8, 15, 22, 29)) :
                new ArraySet<>(Arrays.asList(0, 1, 12, 19, 26, 33));
    }

    @Provides
    DownloadManager downloadHelper(Context context, Picasso picasso, SettingsService settingsService) {
        return new DownloadManager(context, picasso, settingsService,
                context.getResources().getBoolean(R.bool.display_logs));
    }

    @Provides
    GeoLocManager geolocManager() {
        return new GeoLocManager();
    }

    @Provides
    SettingsService settingsService() {
        return new SettingsService(context());
    }

    @Provides
    TagManager tagManager(Context context) {
        // settingsService() is called directly here, so this TagManagerImpl receives a
        // SettingsService made by that call rather than one resolved through the graph.
        return new TagManagerImpl(
                settingsService(),
                context
        );
    }


    //region AT Internet
    @Provides
    public ATI ati() {
        // The pattern writes year, month and day separated by underscores, with zero-padded month
        // and day, in the device's default locale.
        return new ATI(new SimpleDateFormat("yyyy_MM_dd"));
    }
    //endregion

}
