/*
 * Sets up process-wide services when the app starts, builds the dependency component, fills this
 * object's three @Inject fields from it, and then applies the user's consent choices to analytics,
 * push and audience tracking. onCreate stores the instance in a static field, so getApplication
 * and getComponent work from anywhere after that. The injected fields are null until
 * mComponent.inject runs, so every step that uses them comes after it. Calling getComponent before
 * onCreate has set sApplication throws a NullPointerException.
 */
package com.tv5.afrique.root;

import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.atinternet.tracker.Privacy;
import com.sylenor.heatmaps.AZApplication;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.liulishuo.filedownloader.FileDownloader;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tv5.afrique.R;
import com.tv5.afrique.aztone.SylenorDecorator;
import com.tv5.afrique.helper.LocationHelper;
import com.tv5.afrique.helper.Tv5AutoPilot;
import com.tv5.afrique.model.service.SettingsService;
import com.urbanairship.UAirship;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import javax.inject.Inject;

public class Application extends AZApplication {

    @Inject SylenorDecorator sylenorDecorator;
    @Inject Tv5AutoPilot tv5AutoPilot;
    @Inject SettingsService settingsService;
    private ApplicationComponent mComponent;

    private static Application sApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context that super.attachBaseContext has just attached,
        // so it has to come second.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {

        super.onCreate();

        sApplication = this;

        LocationHelper.resetLastKnownCountryCode();

        ViewPump.init(ViewPump.builder().addInterceptor(new CalligraphyInterceptor(
                new CalligraphyConfig.Builder()
                        .setDefaultFontPath(getString(R.string.font_roboto_regular))
                        .setFontAttrId(R.attr.fontPath)
                        .build())).build());

        FlowManager.init(new FlowConfig.Builder(this).build());

        FileDownloader.setupOnApplicationOnCreate(this);
        mComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();

        mComponent.inject(this);

        sylenorDecorator.init(getApplicationContext());

        FirebaseApp.initializeApp(this);

        // Runs before updateAcceptedVendors, so the exempt-mode parameter list is already
        // registered if that method switches the visitor to Exempt.
        setATInternetPrivacy();

        updateAcceptedVendors();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static ApplicationComponent getComponent() {
        return getApplication().mComponent;
    }

    // Parameters that are still sent while the visitor is in exempt mode.
    private void setATInternetPrivacy() {
        Privacy.extendIncludeBufferForVisitorMode("Exempt", "s2", "ac",
                "stc/param10", "stc/param15", "stc/param16", "stc/param9", "stc/param7",
                "stc/param20", "stc/param11", "stc/param12", "stc/param1", "stc/param13",
                "stc/param19", "stc/param17", "stc/param22", "stc/param6", "stc/param14",
                "stc/param4", "stc/param18", "stc/param21", "stc/param5", "stc/param8", "m6", "m1",
                "m5", "a", "plyr", "lng", "re", "hl", "r", "p", "apid", "stc/lifecycle/fsd");
    }

    /**
     * Reads both consent flags from settingsService on each call, so running it again applies the
     * current choices rather than the ones from startup.
     */
    public void updateAcceptedVendors() {
        FirebaseAnalytics.getInstance(this)
                .setAnalyticsCollectionEnabled(settingsService.isGAAccepted());

        // The first call finds the push SDK not yet flying and takes it off; any later call only
        // refreshes its config through tv5AutoPilot.
        if (!UAirship.isFlying()) {
            setupAirship();
        } else {
            tv5AutoPilot.updateUAirshipConfig();
        }

        // Consent switches the visitor to opt-in; without consent the visitor is put in Exempt
        // mode, where only the parameters listed in setATInternetPrivacy are still sent.
        if (settingsService.isATIAccepted()) {
            Privacy.setVisitorOptIn();
        } else {
            Privacy.setVisitorMode(Privacy.VisitorMode.Exempt);
        }
    }

    private void setupAirship() {
        UAirship.takeOff(sApplication, tv5AutoPilot.createAirshipConfigOptions(this),
                tv5AutoPilot::onAirshipReady);
    }
}
