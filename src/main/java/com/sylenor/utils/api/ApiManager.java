/*
 * Sends SDK requests to the A/B testing backend and answers variation lookups from local storage,
 * through one lazily created shared instance. Network calls (init, fetching variations,
 * dispatching conversions) start an AsyncTask subclass and pass it a fixed endpoint as the first
 * argument; init and fetching first check connectivity. Variation getters read DBHelper
 * synchronously and answer through a callback, with a flag set when the caller's default was used.
 * Views and conversions go into DBHelper before the connectivity check, so going offline only adds
 * a warning. Init results come back through onApiInit and onApiFailedInit, which forward to
 * Sylenor.
 */
package com.sylenor.utils.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sylenor.Sylenor;
import com.sylenor.Session;
import com.sylenor.apptrack.model.DataPack;
import com.sylenor.utils.api.callback.ApiInitCallback;
import com.sylenor.utils.api.callback.ColorVariationCallback;
import com.sylenor.utils.api.callback.CustomVariationCallback;
import com.sylenor.utils.api.callback.ImageVariationCallback;
import com.sylenor.utils.api.callback.TextVariationCallback;
import com.sylenor.utils.api.rest.ApiInitFramework;
import com.sylenor.utils.api.rest.abtesting.ApiVariations;
import com.sylenor.utils.api.rest.abtesting.DispatchConversions;
import com.sylenor.utils.database.DBHelper;
import com.sylenor.utils.logger.LogLevelType;
import com.sylenor.utils.logger.Logger;

public class ApiManager implements ApiInitCallback {

    public static final String API_ENDPOINT_INIT = "https://api.abtesting.example/sdk/5/at/3/log_device.php";
    public static final String API_ENDPOINT_VARIATION ="https://api.abtesting.example/api_ab/v2/get_value_variation.php";
    public static final String API_ENDPOINT_RECORD_VIEW ="https://api.abtesting.example/api_ab/v2/record_view.php";
    public static final String API_ENDPOINT_RECORD_CONVERSION ="https://api.abtesting.example/api_ab/v2/record_conversion.php";
    public static final String API_ENDPOINT_RECORDCONVERSIONS = "https://api.abtesting.example/sdk/4/ab/2/record.php";
    public static final String API_ENDPOINT_GETVARIATIONS = "https://api.abtesting.example/sdk/4/ab/2/get.php";

    /**
     * Created by the first getInstance call and returned by every later one.
     */
    private static ApiManager sharedManager = null;


    private ApiManager() {

    }

    public static ApiManager getInstance() {

        if (sharedManager == null )
        {
            sharedManager = new ApiManager();
        }

        return sharedManager;
    }

    /**
     * When offline it returns after the warning without starting the task, so neither onApiInit
     * nor onApiFailedInit is called for this attempt.
     */
    public void initFramework(String apiId, DataPack datapack) {

        if (!isConnected(Sylenor.getInstance().getContext())) {

            Logger.log(LogLevelType.LogLevelWarning, "Unable to connect to Internet.Please check your connexion");
            return;
        }

        // The arguments are positional: ApiInitFramework reads index 0 as the URL, 1 as apiId, 2
        // as the device id and so on up to 18 for the batch id, so reordering them here puts
        // values into the wrong form fields.
        new ApiInitFramework().execute(API_ENDPOINT_INIT,apiId,datapack.getDeviceId(),datapack.getSysDate(),
                datapack.getSysTime(),datapack.getOsVersion(),datapack.getModel(),datapack.getIpAddress(),
                datapack.getLng(),datapack.getTimezone(),datapack.getCaptainId(),datapack.getTrackerVersion(),
                datapack.getCountry(),datapack.getAppName(),datapack.getAppVersion(),datapack.getBuildVersion(),
                datapack.getFaId(),datapack.getAzMe(),datapack.getBatchId());

    }

    public void getVariations( ) {

        if (!isConnected(Sylenor.getInstance().getContext())) {

            Logger.log(LogLevelType.LogLevelWarning, "Unable to connect to Internet.Please check your connexion");
            return;
        }

        // Uses the id_datapack that ApiInitFramework stores after a successful init and the
        // session's secret key, so this is meant to run after onApiInit.
        String body = "id_datapack=" + Sylenor.getInstance().id_datapack + "&secret_key=" + Sylenor.getInstance().getSession().secretKey;


        new ApiVariations().execute(API_ENDPOINT_GETVARIATIONS,body);

    }

    public void dispatchConversionsRequests( ) {

        // Unlike initFramework and getVariations, no connectivity check is made before this task
        // starts.
        new DispatchConversions().execute(API_ENDPOINT_RECORDCONVERSIONS);

    }

    /**
     * A null from DBHelper means no stored value for the key. The callback then gets defaultValue
     * with true; otherwise it gets the stored value with false. It runs on the caller's thread
     * before this method returns.
     */
    public void getTextVariation(String key, String defaultValue, TextVariationCallback callback) {


        String value = DBHelper.getInstance().getTextVariation(key);

        if (value == null)
        {
            callback.onResultTextVariation(defaultValue,true);
            return ;
        }

        callback.onResultTextVariation(value,false);

    }

    /**
     * Same lookup pattern as getTextVariation, with an Integer lookup where null means no stored
     * value.
     */
    public void getColorVariation(String key, int defaultValue, ColorVariationCallback callback) {


        Integer value = DBHelper.getInstance().getColorVariation(key);

        if (value == null)
        {
            callback.onResultColorVariation(defaultValue,true);
            return ;
        }

        callback.onResultColorVariation(value,false);

    }

    public void getCustomVariation(String key, String defaultValue, CustomVariationCallback callback) {


        String value = DBHelper.getInstance().getCustomVariation(key);

        if (value == null)
        {
            callback.onResultCustomVariation(defaultValue,true);
            return ;
        }

        callback.onResultCustomVariation(value,false);

    }

    /**
     * Same pattern for bitmaps: a null stored bitmap and a missing key both lead to the default
     * with true.
     */
    public void getImageVariation(String key, Bitmap defaultValue, ImageVariationCallback callback) {


        Bitmap value = DBHelper.getInstance().getImageVariation(key);

        if (value == null)
        {
            callback.onResultImageVariation(defaultValue,true);
            return ;
        }

        callback.onResultImageVariation(value,false);

    }

    public void recordView(String key) {

        // The view is written locally first, whatever the connectivity. Nothing is sent from here.
        DBHelper.getInstance().recordView(key);

        if (!isConnected(Sylenor.getInstance().getContext())) {

            Logger.log(LogLevelType.LogLevelWarning, "Unable to connect to Internet.Please check your connexion");
        }
    }

    public void recordConversion(String key) {

        // Stored locally like recordView. Offline only adds a warning.
        DBHelper.getInstance().recordConversion(key);

        if (!isConnected(Sylenor.getInstance().getContext())) {

            Logger.log(LogLevelType.LogLevelWarning, "Unable to connect to Internet.Please check your connexion");
        }
    }

    /**
     * A null active NetworkInfo means no active network and gives false. A network that is still
     * connecting counts as connected.
     */
    public boolean isConnected(Context context) {

        ConnectivityManager connMgr = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        }
        else {
            return  false;
        }

    }

    /**
     * Called from ApiInitFramework.onPostExecute, which runs on the main thread, when init
     * succeeded.
     */
    @Override
    public void onApiInit(Session session)
    {
        Sylenor.getInstance().onInitFramework(session);
    }

    @Override
    public void onApiFailedInit() {

        Sylenor.getInstance().onFailedInitFramework();

    }

}
