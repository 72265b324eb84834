/*
 * Wraps one private SharedPreferences file that holds app state. For each offline type it stores a
 * JSON-encoded set of saved article ids, alongside flags for first install, consents and location,
 * and the counter and version that decide when to ask for an app rating. Offline id sets are read
 * with getArticlesIds and written through saveArticlesIds, which can also prune full articles
 * whose ids leave a set. All writes go through apply().
 */
package com.tv5.afrique.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.collection.ArraySet;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tv5.afrique.http.model.AbstractArticleResponse;
import com.tv5.afrique.http.model.FullArticleResponse;
import com.tv5.afrique.model.enums.OfflineType;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PreferencesHelper {

    private static final String PREFS_FILE = "TV5MONDE_Afrique.prefs";

    private static final String PREFS_FIRST_INSTALL = "PREFS_FIRST_INSTALL";

    private static final String PREFS_CONSENTS_DISPLAYED = "PREFS_CONSENTS_DISPLAYED";

    private static final String PREFS_LOCATION_PERMITTED = "PREFS_LOCATION_PERMITTED";

    private static final String PREFS_LOCATION_ASKED = "PREFS_LOCATION_ASKED";

    private static final String PREFS_REMAINING_SCREENS_TO_SHOW_RATE_APP_SCREEN = "PREFS_REMAINING_SCREENS_TO_SHOW_RATE_APP_SCREEN";

    private static final String PREFS_APP_VERSION = "PREFS_APP_VERSION";

    private static final String PREFS_HAS_USER_RATED_APP = "PREFS_HAS_USER_RATED_APP";

    /**
     * Number of decreaseRemainingScreensToShowRateAppScreen calls before the rating screen may
     * show. It is also the value used when the counter is absent or the app version changes.
     */
    private static final int DEFAULT_SCREEN_AMOUNT_TO_SHOW_RATE_APP_SCREEN = 8;


    ///////////////////////////////////////////////////////////////////////////
    // OFFLINE ARTICLES
    ///////////////////////////////////////////////////////////////////////////

    public static void saveArticlesIds(Context context, List<? extends AbstractArticleResponse> articleResponseList, OfflineType offlineType, boolean removeOldArticle) {
        // A null or empty list returns before anything is read, so even in replace mode the stored
        // ids stay as they were.
        if (articleResponseList == null || articleResponseList.isEmpty()) return;

        Set<String> idArticlesForNewList = new ArraySet<>();
        for (AbstractArticleResponse articleResponse : articleResponseList) {
            idArticlesForNewList.add(articleResponse.mId);
        }

        Set<String> idArticlesForOldList = PreferencesHelper.getArticlesIds(context, offlineType);
        // In replace mode, ids stored before but absent from the new list go to
        // FullArticleResponse.tryToDelete, then only the new ids are stored. Example: stored {a,
        // b} and new {b, c} give delete {a} and stored {b, c}, while merge mode would store {a, b,
        // c}.
        if (removeOldArticle) {
            Set<String> idArticlesToDelete = new ArraySet<>();
            if (idArticlesForOldList != null) {
                for (String idOldArticle : idArticlesForOldList) {
                    if (!idArticlesForNewList.contains(idOldArticle)) {
                        idArticlesToDelete.add(idOldArticle);
                    }

                }

                FullArticleResponse.tryToDelete(context, idArticlesToDelete, offlineType);
            }

            saveArticlesIds(context, idArticlesForNewList, offlineType);

        } else {
            idArticlesForOldList.addAll(idArticlesForNewList);
            saveArticlesIds(context, idArticlesForOldList, offlineType);
        }
    }


    /**
     * Removes from idArticles, in place, every id that is also stored under any other offline
     * type, and stops as soon as the set is empty. Example: idArticles {a, b}, while another type
     * holds {b}, leaves {a}.
     */
    public static void removeIdsReferencedByAnotherOfflineType(Context context, OfflineType offlineType, Set<String> idArticles) {
        for (OfflineType otherOfflineType : OfflineType.values()) {
            if (otherOfflineType != offlineType) {
                Set<String> otherIdArticles = getArticlesIds(context, otherOfflineType);
                if (otherIdArticles != null && !otherIdArticles.isEmpty()) {
                    Iterator<String> iterator = idArticles.iterator();
                    while (iterator.hasNext()) {
                        String idArticle = iterator.next();
                        if (otherIdArticles.contains(idArticle)) {
                            iterator.remove();
                            if (idArticles.isEmpty()) {
                                return;
                            }
                        }
                    }
                }
            }
        }
    }


    private static void saveArticlesIds(Context context, Set<String> idArticles, OfflineType offlineType) {
        Gson gson = new Gson();
        String jsonIdDownloadedArticles = gson.toJson(idArticles, new TypeToken<Set<String>>() {
        }.getType());
        SharedPreferences prefs = getSharedPreferences(context);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // Each type has its own key, and the whole set overwrites the previous value for that key.
        prefsEditor.putString(offlineType.getKey(), jsonIdDownloadedArticles).apply();
    }


    public static Set<String> getArticlesIds(Context context, OfflineType offlineType) {
        Gson gson = new Gson();

        SharedPreferences prefs = getSharedPreferences(context);
        // A missing key gives a new empty set. Otherwise Gson builds a new set from the JSON on
        // each call, so changing the returned set alters nothing stored until it is saved again.
        String json = prefs.getString(offlineType.getKey(), null);
        if (json != null) {
            return gson.fromJson(json, new TypeToken<Set<String>>() {
            }.getType());
        } else {
            return new ArraySet<>();
        }
    }


    private static SharedPreferences getSharedPreferences(Context context) {
        return context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    ///////////////////////////////////////////////////////////////////////////
    // INSTALL
    ///////////////////////////////////////////////////////////////////////////

    public static boolean isFirstInstall(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);

        // Reading also clears the flag, so true comes back only on the first call while the flag
        // is absent, and every later call returns false.
        boolean isFirstInstall = prefs.getBoolean(PREFS_FIRST_INSTALL, true);

        if (isFirstInstall) {
            editBoolean(context, PREFS_FIRST_INSTALL, false);
        }

        return isFirstInstall;
    }

    ///////////////////////////////////////////////////////////////////////////
    // CONSENTS
    ///////////////////////////////////////////////////////////////////////////

    public static boolean wereConsentsDisplayed(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);

        return prefs.getBoolean(PREFS_CONSENTS_DISPLAYED, false);
    }

    public static void setConsentsDisplayed(Context context) {
        editBoolean(context, PREFS_CONSENTS_DISPLAYED, true);
    }


    ///////////////////////////////////////////////////////////////////////////
    // LOCATION
    ///////////////////////////////////////////////////////////////////////////

    public static boolean isLocationPermitted(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);

        return prefs.getBoolean(PREFS_LOCATION_PERMITTED, false);
    }

    /**
     * Location flags are stored exactly as given and read with false as the default. Nothing here
     * ties them to the system's permission state.
     */
    public static void saveLocationPermitted(Context context, boolean locationPermitted) {
        editBoolean(context, PREFS_LOCATION_PERMITTED, locationPermitted);
    }


    public static boolean isLocationAsked(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);

        return prefs.getBoolean(PREFS_LOCATION_ASKED, false);
    }

    public static void saveIsLocationAsked(Context context, boolean locationAsked) {
        editBoolean(context, PREFS_LOCATION_ASKED, locationAsked);
    }

    ///////////////////////////////////////////////////////////////////////////
    // RATE APP
    ///////////////////////////////////////////////////////////////////////////

    public static boolean shouldShowRateAppScreen(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);

        // Once the user has answered, this stays false until handleApplicationUpdate clears the
        // answer on a version change.
        if (prefs.getBoolean(PREFS_HAS_USER_RATED_APP, false)) return false;

        // The counter is read as it stands, because the version check runs only in
        // decreaseRemainingScreensToShowRateAppScreen.
        return getSharedPreferences(context).getInt(PREFS_REMAINING_SCREENS_TO_SHOW_RATE_APP_SCREEN, DEFAULT_SCREEN_AMOUNT_TO_SHOW_RATE_APP_SCREEN) <= 0;
    }

    public static void decreaseRemainingScreensToShowRateAppScreen(Context context) {
        // Runs first so that after an update the counter restarts at the default before it is
        // decremented.
        handleApplicationUpdate(context);

        int remaining = getSharedPreferences(context).getInt(PREFS_REMAINING_SCREENS_TO_SHOW_RATE_APP_SCREEN, DEFAULT_SCREEN_AMOUNT_TO_SHOW_RATE_APP_SCREEN);

        // The counter stops at -1: from 0 it drops to -1, and at -1 nothing more is written. On a
        // fresh install the version check sets 8 and this call leaves 7, so the eighth call leaves
        // 0, which is when shouldShowRateAppScreen turns true.
        if (remaining >= 0) {
            remaining -= 1;
            setRemainingScreensToShowRateAppScreen(context, remaining);
        }
    }

    public static void saveUserAnswerOnRateApp(Context context) {
        editBoolean(context, PREFS_HAS_USER_RATED_APP, true);
    }

    private static void clearUserAnswerOnRateApp(Context context) {
        editBoolean(context, PREFS_HAS_USER_RATED_APP, false);
    }

    private static void handleApplicationUpdate(Context context) {
        SharedPreferences prefs = getSharedPreferences(context);

        String appVersion = prefs.getString(PREFS_APP_VERSION, "");

        String currentVersion = "";

        try {
            currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Any difference from the stored version name, in either direction, resets the rating
        // cycle. The new name is stored, the counter returns to the default and the user's earlier
        // answer is cleared.
        if (!currentVersion.equals(appVersion)) {
            setAppVersion(context, currentVersion);
            setRemainingScreensToShowRateAppScreen(context, DEFAULT_SCREEN_AMOUNT_TO_SHOW_RATE_APP_SCREEN);
            clearUserAnswerOnRateApp(context);
        }
    }


    private static void setRemainingScreensToShowRateAppScreen(Context context, int remaining) {
        editInt(context, PREFS_REMAINING_SCREENS_TO_SHOW_RATE_APP_SCREEN, remaining);
    }

    private static void setAppVersion(Context context, String version) {
        editString(context, PREFS_APP_VERSION, version);
    }


    ///////////////////////////////////////////////////////////////////////////
    // UTILS
    ///////////////////////////////////////////////////////////////////////////

    private static void editBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after it sees the new value.
        getSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    private static void editInt(Context context, String key, int value) {
        getSharedPreferences(context).edit().putInt(key, value).apply();
    }

    private static void editString(Context context, String key, String value) {
        getSharedPreferences(context).edit().putString(key, value).apply();
    }


}
