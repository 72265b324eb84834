/*
 * Application subclass that sets up process-wide libraries at startup and exposes the dependency
 * graph through static accessors. onCreate runs a fixed sequence: store the instance, reset the
 * cached country code, install the default font, start the database and file downloader, build the
 * component and inject this object, start Firebase, then configure AT Internet privacy and apply
 * the user's consent choices. The consent step reads the injected settings service and autopilot,
 * so it must stay after injection.
 */
package com.tv5.afrique.root;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.atinternet.tracker.Privacy;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.liulishuo.filedownloader.FileDownloader;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.tv5.afrique.R;
import com.tv5.afrique.helper.LocationHelper;
import com.tv5.afrique.helper.Tv5AutoPilot;
import com.tv5.afrique.model.service.SettingsService;
import com.urbanairship.UAirship;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import javax.inject.Inject;

public class TV5Application extends Application {

  private static TV5Application sApplication;

  @Inject Tv5AutoPilot tv5AutoPilot;
  @Inject SettingsService settingsService;

  private ApplicationComponent mComponent;

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);

    // MultiDex is installed here, before onCreate, so that classes from secondary dex files can
    // load when first used.
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Set first so that getApplication(), which setupAirship relies on, is valid for the rest of
    // startup.
    sApplication = this;

    // Reset last known country code
    LocationHelper.resetLastKnownCountryCode();
    // Setting default font for app
    ViewPump.init(ViewPump.builder()
        .addInterceptor(new CalligraphyInterceptor(
            new CalligraphyConfig.Builder()
                .setDefaultFontPath(getString(R.string.font_roboto_regular))
                .setFontAttrId(R.attr.fontPath)
                .build()))
        .build());
    // Database init
    FlowManager.init(new FlowConfig.Builder(this)
        .build());

    // Setup file downloader
    FileDownloader.setupOnApplicationOnCreate(this);

    /*
      Compose (& initialise) Component Graph
     */
    mComponent = DaggerApplicationComponent.builder()
        .applicationModule(new ApplicationModule(this))
        .build();

    // Fills tv5AutoPilot and settingsService; updateAcceptedVendors below dereferences both.
    mComponent.inject(this);

    //Firebase init
    FirebaseApp.initializeApp(this);

    setATInternetPrivacy();

    //Apply the user's consent choices to the trackers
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

  public static TV5Application getApplication() {
    return sApplication;
  }

  /**
   * Before onCreate has run, getApplication() is null and this throws NullPointerException.
   */
  public static ApplicationComponent getComponent() {
    return getApplication().mComponent;
  }

  /**
   * Adds these parameter keys to the AT Internet include buffer for Exempt visitor mode, so they
   * are kept in hits sent while the visitor is exempt.
   */
  private void setATInternetPrivacy() {
    Privacy.extendIncludeBufferForVisitorMode(
        "Exempt",

        "s2",

        "ac",

        "stc/param10", "stc/param15", "stc/param16", "stc/param9", "stc/param7",

        "stc/param20", "stc/param11", "stc/param12",

        "stc/param1", "stc/param13",

        "stc/param19", "stc/param17", "stc/param22", "stc/param6", "stc/param14",

        "stc/param4",

        "stc/param18", "stc/param21",

        "stc/param5", "stc/param8",

        "m6", "m1", "m5",

        "a",

        "plyr",

        "lng",

        "re",

        "hl",

        "r",

        "p",

        "apid",

        "stc/lifecycle/fsd");
  }

  /**
   * Public so it can be run again after the user changes consent; each call re-reads the current
   * analytics and ATI choices from settings.
   */
  public void updateAcceptedVendors() {

    FirebaseAnalytics.getInstance(this)
        .setAnalyticsCollectionEnabled(settingsService.isGAAccepted());

    // The first call starts Airship; once it is flying, later calls only refresh its configuration
    // through the autopilot.
    if (!UAirship.isFlying()) {
      setupAirship();
    } else {
      tv5AutoPilot.updateUAirshipConfig();
    }

    // Without ATI consent the visitor is put into Exempt mode, which is governed by the buffer set
    // in setATInternetPrivacy.
    if (settingsService.isATIAccepted()) {
      Privacy.setVisitorOptIn();
    } else {
      Privacy.setVisitorMode(Privacy.VisitorMode.Exempt);
    }
  }

  /**
   * Uses the stored application instance and options built by the autopilot, and the callback
   * hands the ready Airship back to the autopilot.
   */
  private void setupAirship() {
    UAirship.takeOff(sApplication, tv5AutoPilot.createAirshipConfigOptions(this),
        airship -> tv5AutoPilot.onAirshipReady(airship));
  }

}
