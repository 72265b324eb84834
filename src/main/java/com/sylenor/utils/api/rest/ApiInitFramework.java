/*
 * Runs device registration off the main thread: it builds a URL-encoded form body from positional
 * string parameters, posts it to the init endpoint and turns the JSON reply into a Session. The
 * succeeded flag, set on each path of doInBackground, tells onPostExecute whether to report
 * success or failure to ApiManager. On a successful reply it also stores id_datapack on Sylenor,
 * which later variation requests read.
 */
package com.sylenor.utils.api.rest;

import android.os.AsyncTask;

import com.sylenor.Sylenor;
import com.sylenor.Session;
import com.sylenor.utils.api.ApiManager;
import com.sylenor.utils.general.Helpers;
import com.sylenor.utils.logger.LogLevelType;
import com.sylenor.utils.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class ApiInitFramework extends AsyncTask<String, Void, Session> {


    /**
     * Written on the worker thread in doInBackground and read in onPostExecute, which AsyncTask
     * runs only after doInBackground returns.
     */
    private boolean succeeded;

    @Override
    protected Session doInBackground(String... params) {

        try {

            // Connectivity is checked again on the worker thread. Being offline here ends in
            // onApiFailedInit.
            if (!ApiManager.getInstance().isConnected(Sylenor.getInstance().getContext())) {

                Logger.log(LogLevelType.LogLevelWarning, "Unable to connect to Internet.Please check your connexion");
                succeeded = false;
                return null;
            }

            // These five fields are always sent, and os is fixed to 2. Through encode, a null
            // value is sent as the text "null".
            String body = "api_id="+encode(params[1])+"&os=2"+"&unique_id="+encode(params[2])+"&date="+encode(params[3])+"&time="+encode(params[4]);

            // Optional fields are appended only when non-null and non-empty, e.g. params[5] =
            // "7.1" adds "&os_version=7.1", while an empty model adds no hardware field.
            if(params[5] != null && !params[5].isEmpty()) {
                body = body + "&os_version=" + encode(params[5]);
            }
            if(params[6] != null && !params[6].isEmpty()) {
                body = body + "&hardware=" + encode(params[6]);
            }
            if(params[7] != null && !params[7].isEmpty()) {
                body = body + "&device_ip=" + encode(params[7]);
            }
            if(params[8] != null && !params[8].isEmpty()) {
                body = body + "&lng=" + encode(params[8]);
            }
            if(params[9] != null && !params[9].isEmpty()) {
                body = body + "&timezone=" + encode(params[9]);
            }
            if(params[10] != null && !params[10].isEmpty()) {
                body = body + "&capptain_id=" + encode(params[10]);
            }
            if(params[11] != null && !params[11].isEmpty()) {
                body = body + "&tracker_version=" + encode(params[11]);
            }
            if(params[12] != null && !params[12].isEmpty()) {
                body = body + "&country=" + encode(params[12]);
            }
            if(params[13] != null && !params[13].isEmpty()) {
                body = body + "&app_name=" + encode(params[13]);
            }
            if(params[14] != null && !params[14].isEmpty()) {
                body = body + "&app_version=" + encode(params[14]);
            }
            if(params[15] != null && !params[15].isEmpty()) {
                body = body + "&build_version=" + encode(params[15]);
            }
            if(params[16] != null && !params[16].isEmpty()) {
                body = body + "&fa_id=" + encode(params[16]);
            }
            if(params[17] != null && !params[17].isEmpty()) {
                body = body + "&azme_id=" + encode(params[17]);
            }
            if(params[18] != null && !params[18].isEmpty()) {
                body = body + "&batch_id=" + encode(params[18]);
            }

            // Any non-JSON reply, or a missing key read below, throws and ends in the catch as a
            // failure.
            String result = Helpers.postData(new URL(params[0]),body);

            JSONObject json_result = new JSONObject(result);

            // Success is decided by the "code" field in the JSON body, not by the HTTP status.
            if (json_result.getInt("code") == 200) {
                // the response carries the secret key, which must not end up in the log
                JSONObject logged_result = new JSONObject(json_result.toString());
                logged_result.remove("secret_key");
                Logger.log(LogLevelType.LogLevelInfo, "init response : " + logged_result.toString());
                Logger.log(LogLevelType.LogLevelInfo, "Plateforme initilized successfully !!!");

                // Set before the Session is built, so it stays set even if the parsing below
                // throws and the init is reported as failed.
                Sylenor.getInstance().id_datapack = json_result.getString("id_datapack");

                succeeded = true;

                // app_id arrives as a string and is parsed. A non-numeric value throws
                // NumberFormatException, which the catch turns into a failure after succeeded was
                // already set true.
                return new Session(Integer.parseInt(json_result.getString("app_id")),json_result.getString("secret_key"),params[1],json_result.getInt("ht"),json_result.getInt("ma"),json_result.getInt("me"),json_result.getInt("ab_ve"),json_result.getString("id_datapack"));
            } else {

                // If msg_error is missing, getString throws and the catch still marks the init as
                // failed.
                Logger.log(LogLevelType.LogLevelError, "Something went wrong while initializing the Sylenor framework: " + json_result.getString("msg_error"));

                succeeded = false;

                return null;
            }

        } catch (Exception e)
        {
            // Any exception, from the network, the URL or JSON parsing, is reported as a failed
            // init.
            succeeded = false;
            e.printStackTrace();
        }

        return null;

    }

    /**
     * String.valueOf turns null into "null" before UTF-8 form encoding, e.g. "a b&c" becomes
     * "a+b%26c".
     */
    private static String encode(String value) throws UnsupportedEncodingException {
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

    @Override
    protected void onPostExecute(Session session) {
        // The choice rests on the flag, not on whether session is null.
        if (!succeeded) {
            ApiManager.getInstance().onApiFailedInit();
            return;
        }
        ApiManager.getInstance().onApiInit(session);
    }
}
