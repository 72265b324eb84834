/*
 * Acts as the single app-wide entry point that starts the SDK and then tracks app sessions,
 * per-screen view sessions, heatmap gestures and A/B variations through Android activity lifecycle
 * callbacks. initSylenor reads the API key from the manifest, stores it through init, and
 * schedules framework initialization 900 ms later. The outcome comes back through onInitFramework
 * or onFailedInitFramework, which store the session, notify the stored callback and start the
 * periodic dispatchData upload timer. The lifecycle handlers share mutable state (sessionData,
 * viewSession, isNewView, hasVariationLoaded) and depend on the resume, pause, stop order to open
 * and close sessions in DBHelper.
 */
package com.sylenor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import com.sylenor.abtesting.ABTestVE;
import com.sylenor.apptrack.core.SylenorTracker;
import com.sylenor.apptrack.core.TrackerCallback;
import com.sylenor.apptrack.model.DataPack;
import com.sylenor.apptrack.model.SessionData;
import com.sylenor.apptrack.model.ViewSessionData;
import com.sylenor.heatmaps.core.SylenorHeatmaps;
import com.sylenor.heatmaps.core.HeatmapsWindowCallback;
import com.sylenor.utils.api.ApiManager;
import com.sylenor.utils.api.callback.ApiManagerCallback;
import com.sylenor.utils.api.callback.SylenorCallback;
import com.sylenor.utils.api.rest.tracker.RegisterDataCollectApi;
import com.sylenor.utils.api.rest.tracker.SendEventTrackerApi;
import com.sylenor.utils.database.DBHelper;
import com.sylenor.utils.general.Helpers;
import com.sylenor.utils.logger.LogLevelType;
import com.sylenor.utils.logger.Logger;
import com.sylenor.visualeditor.core.SylenorVisualEditor;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements TrackerCallback and ApiManagerCallback, so this singleton itself receives tracker
 * results and the framework-init outcome.
 */
public class Sylenor implements TrackerCallback, ApiManagerCallback {

    private static Sylenor sharedManager;
    /**
     * Stored by init; onInitFramework and onFailedInitFramework call it without a null check, so
     * they rely on init having run first with a non-null callback.
     */
    private SylenorCallback callback;
    private String authKey;
    private Context context;
    /**
     * True once a stored session exists at initSylenor or onInitFramework receives a session;
     * setDataCollect refuses to disable collection while this is false.
     */
    private boolean isInitialized = false;
    /**
     * Set by onFailedInitFramework and cleared by onInitFramework; while true, the created,
     * started, resumed, paused and stopped handlers return immediately.
     */
    private boolean isInitFailed = false;
    private static final String HOST_ENDPOINT_REGISTER_DATACOLLECT = "https://appscript.vendor.example/sdk/4/ld/register.php";


    /**
     * Number of timer ticks on which dispatchData may still try to resend the data pack once a
     * FaId is available; each try uses one.
     */
    int maxAttempts = 5;
    /**
     * Used as both the initial delay and the repeat interval of the dispatch timer: 15 * 60 * 1000
     * = 900000 ms. It is read only when dispatchData schedules, so later changes do not affect a
     * running timer.
     */
    private int dispatchPeriod = 15 * 60 * 1000; // 15 minutes
    boolean isFaIdSent = false;
    /**
     * Copied from the stored session's datapack, passed when saving a new session, and used by
     * getSession for a fallback Session. dispatchData uploads nothing while it is null.
     */
    public String id_datapack;


    private Session session;
    private static Activity currentActivity;


    /**
     * System.nanoTime() captured at resume; -1 means the time before the first gesture has already
     * been recorded for the current view.
     */
    long viewSessionStartTimeStamp = -1;
    /**
     * Position of the next view within the current app session; it restarts at 1 whenever a new
     * SessionData is created.
     */
    int viewSessionOrder = 1;
    ViewSessionData viewSession;
    /**
     * True when the resumed activity's class differs from the previous current activity;
     * onActivityStopped uses it to tell navigation apart from leaving the app.
     */
    private boolean isNewView = false;
    /**
     * Cleared on each activity creation and set once variations are applied in onActivityStarted,
     * so variations load once per activity unless a new view appears.
     */
    private boolean hasVariationLoaded = false;
    /**
     * App-level session; it is set to null when onActivityStopped saves it, and the next resume
     * creates a fresh one.
     */
    SessionData sessionData;

    /**
     * Records milliseconds from view resume to the first gesture, e.g. resume at 2,000,000,000 ns
     * and call at 3,500,000,000 ns gives (1,500,000,000) / 1,000,000 = 1500 ms. Resetting the
     * timestamp to -1 makes later gestures in the same view return early.
     */
    public void setTimeBeforeFirstGesture(){
        if (viewSessionStartTimeStamp<0)return;
        viewSession.tff = (System.nanoTime() - viewSessionStartTimeStamp) / 1000000;
        viewSessionStartTimeStamp = -1;
    }
    /**
     * Opening the first app session when the singleton is built gives it start type 1; sessions
     * opened later by onActivityResumed use start type 2.
     */
    private Sylenor() {
        sessionData = new SessionData();
        viewSessionOrder = 1;
        sessionData.sessionStart = String.valueOf(System.currentTimeMillis());
        sessionData.sessionStartType = 1;
    }

    /**
     * Returns the outermost parent of the stored activity rather than the stored activity itself;
     * null when none has been set.
     */
    public static Activity getCurrentActivity() {
        return getParentActivity(currentActivity);
    }


    public static void setCurrentActivity(Activity currentActivity) {
        Sylenor.currentActivity = currentActivity;
    }

    /**
     * Follows getParent() recursively until an activity has no parent; a null argument returns
     * null.
     */
    private static Activity getParentActivity(Activity activity) {

        if (activity!=null && activity.getParent() != null) {
            return getParentActivity(activity.getParent());
        } else {
            return activity;
        }
    }

    /**
     * Lazily creates the singleton on first call, with no locking, so it is meant to be reached
     * from a single thread such as the main thread.
     */
    public static Sylenor getInstance() {
        if (sharedManager == null) {
            sharedManager = new Sylenor();
        }
        return sharedManager;
    }


    /**
     * Delay in ms for the posted window-callback wrapping in onActivityCreated and the
     * visual-editor work in onActivityResumed; being static, it is shared by every use.
     */
    public static int heatmapsGesturesCallbackDelay = 1000; // 1 seconde
    /**
     * Accepts only values strictly between 500 and 5000; anything else, including exactly 500 or
     * 5000, logs a warning and resets to 1000. For example, 300 becomes 1000 and 2000 is kept.
     */
    public void setHeatmapsGesturesCallbackDelay(int heatmapsGesturesCallbackDelay) {
        if (heatmapsGesturesCallbackDelay>500 && heatmapsGesturesCallbackDelay<5000)
        {
            this.heatmapsGesturesCallbackDelay = heatmapsGesturesCallbackDelay;
        }else {
            Logger.log(LogLevelType.LogLevelWarning, "heatmapsGesturesCallbackDelay should be between 500 and 5000 ms !");
            this.heatmapsGesturesCallbackDelay = 1000;
        }
    }



    /**
     * When collection is being enabled and no session exists, this runs the full init path with
     * isDataCollected true. With a session, it stores the A/B preference, updates the ab cache,
     * turns off the heatmap, visual editor, admin and A/B flags when disabling, and registers the
     * choice remotely. In every non-failing case the user preference is saved last; it gates the
     * lifecycle handlers and stops the dispatch timer. Any exception is logged and yields false.
     */
    public boolean setDataCollect(boolean isDataCollected, Context context) {

        if(!isInitialized() && !isDataCollected){
            Logger.log(LogLevelType.LogLevelError, "SDK not initilised yet");
            return false;
        }

        try{
            if(session == null) {
                if (isDataCollected){
                    initSylenor(context, isDataCollected);
                }
            }else{
                DBHelper.getInstance().insertABPreference(isDataCollected ? 1 : 0);
                ab = isDataCollected ? 1 : 0;
                if(!isDataCollected) {
                    session.ht = false;
                    session.me = false;
                    session.ma = false;
                    session.ve_ab = false;
                }
                // Uses the context stored by init rather than the context argument of this method.
                RegisterDataCollectApi registerDataCollectApi = new RegisterDataCollectApi(this.context);
                registerDataCollectApi.execute(isDataCollected ? 1 : 0 ,HOST_ENDPOINT_REGISTER_DATACOLLECT);

            }

            DBHelper.getInstance().insertUserPreference(isDataCollected ? 1 : 0);
            return true;
        }catch (Exception e){
            Logger.log(LogLevelType.LogLevelError, e.getMessage(), e.getStackTrace());
            return false;
        }

    }

    /**
     * Requires that init has set context; large and xlarge screen layouts both count, because the
     * masked size is compared with >= SCREENLAYOUT_SIZE_LARGE.
     */
    public boolean isTablet() {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Plain entry point; passing false means the init result handler only logs and does not
     * register a data-collection choice.
     */
    public void initSylenor(Context appContext){
        initSylenor(appContext, false);
    }

    private void initSylenor(final Context appContext, final boolean isDataCollected){
        this.context =appContext;

        /** Init Session **/
        this.session = DBHelper.getInstance().getUserSession();
        // A session saved by an earlier run is reused, and its datapack id becomes id_datapack
        // before any network call.
        if (this.session != null) {
            this.id_datapack = session.datapack;
        }
        // Marks the SDK as initialized immediately when a previous session was stored, before the
        // framework init result is known.
        isInitialized = (session != null);

        // A stored preference of 0 returns here, so no API init, window wrapping or lifecycle
        // registration happens for this call.
        int collectUserPreference = DBHelper.getInstance().getUserPreference();
        if (collectUserPreference == 0) {
            Logger.log(LogLevelType.LogLevelWarning, "Collectdata disabled");
            return ;
        }

        /** Init SDK **/
        String apiKey = null;
        try {
            // The API key comes from the manifest meta-data entry "com.sylenor.ApiKey". If it is
            // absent, apiKey stays null and init logs and returns without starting the framework.
            ApplicationInfo ai = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            apiKey = bundle.getString("com.sylenor.ApiKey");
            Logger.log(LogLevelType.LogLevelInfo, "ApiKey : " + apiKey);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Logger.log(LogLevelType.LogLevelError, e.getMessage());
        }

        // The result handler acts only when this init was triggered by enabling data collection;
        // plain initSylenor passes false.
        init(apiKey, appContext, new SylenorCallback() {
            @Override
            public void onResult(boolean result) {
                if(!result) {
                    Logger.log(LogLevelType.LogLevelError, "SDK initialization problem");
                    return;
                }
                Logger.log(LogLevelType.LogLevelInfo, "SDK initialized successfully");
                if(isDataCollected){
                    // Enabling here stores A/B preference 1 and refreshes the ab cache before
                    // logging the session flags and registering the choice remotely.
                    DBHelper.getInstance().insertABPreference(isDataCollected ? 1 : 0);
                    ab = isDataCollected ? 1 : 0;
                    if(!isDataCollected) {
                        session.ht = false;
                        session.me = false;
                        session.ma = false;
                        session.ve_ab = false;
                    }
                    Logger.log(LogLevelType.LogLevelInfo, "AbTest preference :"+ab);
                    Logger.log(LogLevelType.LogLevelInfo, "is HeatMaps enabled :"+  session.ht);
                    Logger.log(LogLevelType.LogLevelInfo, "is Mode VE enabled  :"+ session.me);
                    Logger.log(LogLevelType.LogLevelInfo, "is Mode admin enabled :"+ session.ma);


                    RegisterDataCollectApi registerDataCollectApi = new RegisterDataCollectApi(context);
                    registerDataCollectApi.execute(isDataCollected ? 1 : 0 ,HOST_ENDPOINT_REGISTER_DATACOLLECT);
                }
            }
        });
        /** Init Heatmaps **/
        if(appContext instanceof  Activity) {
            Sylenor.getInstance();
            Activity activity = (Activity) appContext;
            Sylenor.setCurrentActivity(activity);
            Window w = activity.getWindow();
            Window.Callback origin = w.getCallback();
            // The new callback receives the window's existing callback as its delegate, so the
            // activity's own handling stays in the chain.
            w.setCallback(new HeatmapsWindowCallback(origin));
        }else {
            Logger.log(LogLevelType.LogLevelError, "appContext not instance of Activity !");
        }

        /** Handle Activities Life Cycle **/
        ((Application) appContext.getApplicationContext()).registerActivityLifecycleCallbacks( new Application.ActivityLifecycleCallbacks() {

                    @Override
                    public void onActivityCreated(final Activity activity, Bundle savedInstanceState) {
                        if (isInitFailed) {
                            Logger.log(LogLevelType.LogLevelWarning, "Can not track session due to Sdk Init Failure");
                            return;
                        }
                        int collectUserPreference = DBHelper.getInstance().getUserPreference();
                        if (collectUserPreference == 0) {
                            Logger.log(LogLevelType.LogLevelWarning, "Collectdata disabled");
                            return ;
                        }
                        // Clearing this makes onActivityStarted generate components and load
                        // variations for the newly created activity.
                        hasVariationLoaded = false;
                        Logger.log(LogLevelType.LogLevelInfo, "new Activity Created [" + activity.getLocalClassName() + "]");
                        ABTestVE.getInstance().reinitComponents();
                        // A Handler built without arguments posts to the calling thread's Looper,
                        // which is the main thread for lifecycle callbacks.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                Logger.log(LogLevelType.LogLevelInfo, "Window gesture Callback for Activity [" + activity.getLocalClassName() + "]");
                                Window w = activity.getWindow();
                                Window.Callback origin = w.getCallback();
                                w.setCallback(new HeatmapsWindowCallback(origin));
                            }
                        }, heatmapsGesturesCallbackDelay);
                    }

                    @Override
                    public void onActivityStarted(final Activity activity) {
                        if (isInitFailed) {
                            Logger.log(LogLevelType.LogLevelWarning, "Can not track session due to Sdk Init Failure");
                            return;
                        }
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                Logger.log(LogLevelType.LogLevelInfo, "Activity Started [" + activity.getLocalClassName() + "]");

                                if (!hasVariationLoaded || isNewView) {
                                    // Getting activity root view
                                    Sylenor.setCurrentActivity(activity);
                                    // Initializing components
                                    View mainViewGroup = ((ViewGroup) activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content)).getChildAt(0);
                                    ABTestVE.getInstance().generateAllComponents(mainViewGroup);
                                    Logger.log(LogLevelType.LogLevelInfo, "reinit components VE for Activity [" + activity.getLocalClassName() + "]");

                                    // First reinit and then load variations
                                    if (!SylenorVisualEditor.getInstance().isVisualEditorMode) {
                                        // Loading Variations
                                        ABTestVE.getInstance().loadVariations();
                                        View mainViewGroup2 = ((ViewGroup) activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content)).getChildAt(0);
                                        ABTestVE.getInstance().setViewPagerVeModeListner(mainViewGroup2);
                                        hasVariationLoaded = true;
                                        Logger.log(LogLevelType.LogLevelInfo, "Loading variation for Activity [" + activity.getLocalClassName() + "]");
                                    }
                                }
                            }
                        }, 5);

                    }

                    @Override
                    public void onActivityResumed(final Activity activity) {
                        if (isInitFailed) {
                            Logger.log(LogLevelType.LogLevelWarning, "Can not track session due to Sdk Init Failure");
                            return;
                        }
                        int collectUserPreference = DBHelper.getInstance().getUserPreference();
                        if (collectUserPreference == 0) {
                            Logger.log(LogLevelType.LogLevelWarning, "Collectdata disabled");
                            return ;
                        }
                        // Compares class names, e.g. returning to MainActivity from the background
                        // gives false, while MainActivity followed by DetailActivity gives true.
                        // It must run before setCurrentActivity replaces the stored activity.
                        isNewView = Sylenor.getInstance().getCurrentActivity() == null
                                || !Sylenor.getInstance().getCurrentActivity().getClass().getName().equals(activity.getClass().getName());
                        Logger.log(LogLevelType.LogLevelInfo, "Activity Resumed [" + activity.getLocalClassName() + "] --"+isNewView);
                        Sylenor.getInstance().setCurrentActivity(activity);

                        /** Session **/
                        if (sessionData==null){
                            Logger.log(LogLevelType.LogLevelInfo, "new Session Detected");
                            sessionData = new SessionData();
                            viewSessionOrder = 1;
                            sessionData.sessionStart = String.valueOf(System.currentTimeMillis());
                            sessionData.sessionStartType = 2;
                        }

                        // new view data
                        viewSession = new ViewSessionData();
                        viewSessionStartTimeStamp = System.nanoTime();
                        SylenorHeatmaps.getInstance(context).gestureOrder =1;
                        viewSession.viewSessionStart = String.valueOf(System.currentTimeMillis());
                        // Uses the outermost parent activity, so a child activity is recorded
                        // under its parent's class name.
                        viewSession.view = Sylenor.getCurrentActivity().getClass().getSimpleName();
                        viewSession.order = viewSessionOrder;
                        // The session id links this view to the current app session;
                        // onActivityStopped increments it when the app session closes.
                        viewSession.sid = DBHelper.getInstance().getSessionId();

                        // Views are numbered in resume order within a session: 1, 2, 3 and so on.
                        viewSessionOrder++;

                        // Refresh page when a new view is shown in visual editor mode
                        if (SylenorVisualEditor.getInstance().isVisualEditorMode && isNewView) Helpers.refreshActivity(activity);

                        // Pause for other tasks
                        Handler handler = new Handler();
                        // After the gesture delay, in visual editor mode a screenshot-ready root
                        // view is built, then mappings are generated and uploaded. A failure
                        // during generation is logged, and the upload with arguments -1 and 0
                        // still runs.
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (SylenorVisualEditor.getInstance().isVisualEditorMode) {
                                    SylenorVisualEditor.getInstance().generateScreenshotReadyRootView(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                View mainViewGroup = ((ViewGroup) activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content)).getChildAt(0);
                                                SylenorVisualEditor.getInstance().generateAllOldAZView(mainViewGroup);
                                                SylenorVisualEditor.getInstance().setViewPagerVeModeListner(mainViewGroup);
                                            } catch (Exception ex) {
                                                Logger.log(LogLevelType.LogLevelError, ex.getMessage());
                                            }
                                            SylenorVisualEditor.getInstance().uploadMapping(-1, 0);
                                        }
                                    }, ((ViewGroup) activity.getWindow().getDecorView().getRootView().findViewById(android.R.id.content)).getChildAt(0));
                                    Logger.log(LogLevelType.LogLevelInfo, "Uploading mapping for Activity [" + activity.getLocalClassName() + "]");
                                }

                            }
                        }, heatmapsGesturesCallbackDelay);

                        View activityRootView = activity.getWindow().getDecorView().getRootView();
                        SylenorHeatmaps.getInstance(appContext).manageRedBorder(activityRootView);
                        if (SylenorHeatmaps.getInstance(appContext).getDebugMode()) {
                            Logger.log(LogLevelType.LogLevelInfo, "Debug Mode");
                            Logger.log(LogLevelType.LogLevelInfo, "Uploading View [" + activity.getLocalClassName() + "]");
                            Toast.makeText(appContext, "Uploading View ...", Toast.LENGTH_LONG).show();
                            SylenorHeatmaps.getInstance(appContext).uploadScreenIfNotUploaded();
                        }
                        // Reinitialize values
                        SylenorHeatmaps.getInstance(appContext).setPopupCounter(0);

                        SylenorVisualEditor.getInstance().manageBlueBorder(activityRootView);
                    }


                    @Override
                    public void onActivityPaused(Activity activity) {
                        if (isInitFailed) {
                            Logger.log(LogLevelType.LogLevelWarning, "Can not track session due to Sdk Init Failure");
                            return;
                        }
                        int collectUserPreference = DBHelper.getInstance().getUserPreference();
                        if (collectUserPreference == 0) {
                            Logger.log(LogLevelType.LogLevelWarning, "Collectdata disabled");
                            return ;
                        }
                        Logger.log(LogLevelType.LogLevelInfo, "Activity Paused [" + activity.getLocalClassName() + "]");
                        // Closing the view: when no gesture set tff, the whole visible time is
                        // used instead, then the value is capped at 50000 ms. For example, a view
                        // paused after 72 s without gestures stores 72000, which is capped to
                        // 50000.
                        viewSession.viewSessionEnd = String.valueOf(System.currentTimeMillis());
                        if (viewSession.tff <= 0){
                            viewSession.tff = (System.nanoTime() - viewSessionStartTimeStamp) / 1000000;
                        }

                        if (viewSession.tff > 50000 ){
                            viewSession.tff = 50000;
                        }
                        DBHelper.getInstance().insertViewSession(viewSession);

                        // Remove Ve components on pause
                        ABTestVE.getInstance().reinitComponents();

                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        if (isInitFailed) {
                            Logger.log(LogLevelType.LogLevelWarning, "Can not track session due to Sdk Init Failure");
                            return;
                        }
                        int collectUserPreference = DBHelper.getInstance().getUserPreference();
                        if (collectUserPreference == 0) {
                            Logger.log(LogLevelType.LogLevelWarning, "Collectdata disabled");
                            return ;
                        }
                        Logger.log(LogLevelType.LogLevelInfo, "Activity Paused [" + activity.getLocalClassName() + "]");
                        // During navigation from A to B, B's resume sets isNewView, so A's stop
                        // keeps the session open and only clears the flag. When the app leaves the
                        // foreground, the flag is already false, so the session is saved with end
                        // type 2, the session id is incremented, and sessionData is cleared for
                        // the next resume.
                        if (sessionData!=null && !isNewView){
                            sessionData.sessionEnd = String.valueOf(System.currentTimeMillis());
                            sessionData.sessionEndType = 2;
                            sessionData.sid = DBHelper.getInstance().getSessionId();

                            DBHelper.getInstance().insertAppSession(sessionData);
                            DBHelper.getInstance().incrementSessionId();
                            sessionData = null;
                        }
                        isNewView = false;
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                        Logger.log(LogLevelType.LogLevelInfo, "Activity Instance Saved [" + activity.getLocalClassName() + "]");
                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {
                        Logger.log(LogLevelType.LogLevelInfo, "Activity Destroyed [" + activity.getLocalClassName() + "]");
                    }
                }
        );
    }

    /**
     * Checks the callback, then the context, then the key; the first missing one logs and returns
     * before framework init is scheduled. The callback is stored before the later checks, so it is
     * kept even if the context or key is rejected. On success, initFramework runs 900 ms later on
     * the calling thread's Looper with the key and a freshly prepared data pack.
     */
    public void init(String authKey, Context context, SylenorCallback callback) {
        // Callback
        if(callback == null) {
            Logger.log(LogLevelType.LogLevelWarning, "You have to specify a callback object while calling init(apiKey, context, callback)");
            return;
        } else {
            this.callback = callback;
        }

        // Context
        if(context == null) {
            Logger.log(LogLevelType.LogLevelWarning, "Application context should be not null");
            return;
        } else {
            this.context = context;
        }

        // API Key
        if(authKey == null || authKey.isEmpty()) {
            Logger.log(LogLevelType.LogLevelWarning, "API Key should be valid");
            return;
        }else {
            this.authKey = authKey;
        }

        // Initializing framework
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                ApiManager.getInstance().initFramework(getAuthKey(), SylenorTracker.getInstance(context).prepareDataPack());
            }
        }, 900);


    }

    public Context getContext() {
        return context;
    }


    /**
     * Cache of the A/B preference: -1 means not yet read, 1 means enabled, and any other stored
     * value reads as disabled.
     */
    int ab = -1 ;
    /**
     * Reads DBHelper only on the first call or after the cache is still -1; later calls use the
     * cached value.
     */
    public boolean getABPreference() {
        if (ab==-1){
            ab = DBHelper.getInstance().getABPreference();
        }
       return ab == 1;
    }
    /**
     * Writes the database before the cache, so both stay equal; for example, passing 2 stores 2
     * and getABPreference then returns false.
     */
    public void setABPreference(int isABTestEnabled) {
        DBHelper.getInstance().insertABPreference(isABTestEnabled);
        ab = isABTestEnabled;
    }


    /**
     * Never returns null: it falls back from the field to the stored session and then to a new
     * Session built from id_datapack. This fallback is not saved to the database here.
     */
    public Session getSession() {
        if(session == null) {
            session = DBHelper.getInstance().getUserSession();
            if (session == null) {
                session = new Session(id_datapack);

            }
        }

        return session;
    }

    public String getAuthKey() {
        return authKey;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    @Override
    public void onInitFramework(Session session) {
        isInitFailed = false;
        if(session != null) {

            this.session = session;
            DBHelper.getInstance().insertUserSession(session,id_datapack);
            isInitialized = true;

            // Notifying the init callback
            callback.onResult(true);

            // Getting global ABTest alias variations
            ApiManager.getInstance().getVariations();

            // Getting track variations
            SylenorTracker.getInstance(context).initTracker(Integer.toString(getSession().getAppId()), null);
            SylenorTracker.getInstance(context).setTrackerCallback(this);

            DataPack dataPack = new DataPack();
            if ((dataPack.getFaId() == null || dataPack.getFaId().isEmpty())) {
                dataPack.setFaId();
            }
        }
        dispatchData();
    }

    /**
     * Runs on a java.util.Timer background thread, not the main thread. Every tick stores data
     * pack details, but uploads happen only when id_datapack is set. For example, if a FaId first
     * appears on the third tick, the data pack is resent once and isFaIdSent stops further
     * attempts.
     */
    private void dispatchData() {

        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                SylenorTracker.getInstance(getContext()).InsertDataPackDetails();

                if(id_datapack!=null) {
                    if (maxAttempts > 0 && !isFaIdSent) {
                        maxAttempts--;
                        DataPack dataPack = SylenorTracker.getInstance(context).prepareDataPack();
                        if ((dataPack.getFaId() != null && !dataPack.getFaId().isEmpty()) && !isFaIdSent) {
                            // The enclosing check already proved the FaId is non-empty, so this
                            // always sets the flag to true.
                            isFaIdSent = !(dataPack.getFaId() == null || dataPack.getFaId().isEmpty());
                            ApiManager.getInstance().initFramework(getAuthKey(), dataPack);
                        }
                    }
                    Logger.log(LogLevelType.LogLevelInfo, "Uploading Data to server");
                    SylenorTracker.getInstance(getContext()).sendViewSessionData();
                    SylenorTracker.getInstance(getContext()).sendSessionData();
                    SylenorTracker.getInstance(getContext()).sendDataPackDetails();
                    // Uploading heatmaps if necessary
                    SylenorHeatmaps.getInstance(getContext()).sendHeatMaps();
                    SendEventTrackerApi sendEventTrackerApi = new SendEventTrackerApi(context);
                    sendEventTrackerApi.execute();

                    // Uploading conversions
                    ApiManager.getInstance().dispatchConversionsRequests();

                    // The preference is checked after the uploads, so the tick that sees
                    // collection disabled still uploads once before the timer is cancelled.
                    int collectUserPreference = DBHelper.getInstance().getUserPreference();
                    if (collectUserPreference == 0) {
                        timer.cancel();
                        timer.purge();
                        Logger.log(LogLevelType.LogLevelWarning, "Runnable killed");
                    }
                } else {
                    Logger.log(LogLevelType.LogLevelError, "Id Datapack is Null");
                }
            }
        };

        // The first tick waits a full period, e.g. 15 minutes with the default, before any upload.
        timer.schedule(timerTask, dispatchPeriod, dispatchPeriod);

    }

    @Override
    public void onFailedInitFramework() {
        callback.onResult(false);
        Logger.log(LogLevelType.LogLevelError, "Plateforme init problem !!!");
        session = new Session();
        isInitFailed = true;
    }

    @Override
    public void onSendDataPackCompleted(int statusCode) {

    }

    @Override
    public void onSendEventPackCompleted(int statusCode) {

    }

    /**
     * Values below 180000 ms are raised to 180000, e.g. 60000 becomes 180000, while 600000 is
     * kept. The value applies only to a timer scheduled afterwards.
     */
    public void setDispatchPeriod(int dispatchPeriod) {
        // Value in milliseconds
        if (dispatchPeriod < 3*60*1000) {
            Logger.log(LogLevelType.LogLevelError, "Minimum dispatch period is 3 minutes. Default value has been set to 15 minutes") ;
            this.dispatchPeriod = 3*60*1000;
        } else {
            this.dispatchPeriod = dispatchPeriod;
        }
    }

    /**
     * Needs a current activity for the dialog. Item order matters: index 0 in the items array
     * opens the heatmaps admin dialog, and index 1 opens the visual editor dialog.
     */
    public void displayChoiceDialog() {
        final CharSequence[] items = new CharSequence[] { "Heatmaps Mode", "Visual Editor Mode"};

        AlertDialog.Builder builder = new AlertDialog.Builder(Sylenor.getCurrentActivity());
        builder.setTitle(Helpers.FormatPopinText("Choose your mode"))
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        switch (which) {
                            case 0:
                                SylenorHeatmaps.getInstance(context).displayAdminDialog();
                                break;
                            case 1:
                                SylenorVisualEditor.getInstance().displayVisualEditorDialog();
                                break;
                        }
                    }
                });
        builder.create();
        Helpers.ShowDialog(builder);
    }

}
