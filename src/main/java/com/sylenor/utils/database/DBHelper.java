/*
 * Keeps one SQLite database, registered with DBManager under the name sylenor_db, behind a lazily
 * created singleton whose table schemas are declared in getInstance. Each write method wraps a
 * single transaction in a DBWriterTask, runs it on the task's db inside run(), and passes the task
 * to DBManager.addWriteTask. Reads query DBManager.getReadableDB directly and copy cursor columns
 * by position into model objects, so reads depend on the column order in the schema. The ab, fa,
 * azme, batch, user_preferences, session_ids and user_session tables are kept at one row by
 * deleting before inserting. Log-style tables grow on each insert until their removeAll method
 * empties them, and errors are logged rather than thrown.
 */
package com.sylenor.utils.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sylenor.Sylenor;
import com.sylenor.Session;
import com.sylenor.abtesting.model.Conversion;
import com.sylenor.apptrack.model.DataPackDetails;
import com.sylenor.apptrack.model.EventTracker;
import com.sylenor.apptrack.model.SessionData;
import com.sylenor.apptrack.model.ViewSessionData;
import com.sylenor.heatmaps.model.HeatmapsAction;
import com.sylenor.utils.database.model.ConversionModel;
import com.sylenor.utils.database.model.Request;
import com.sylenor.utils.database.model.VeRequestModel;
import com.sylenor.utils.database.model.VeVariationModel;
import com.sylenor.utils.general.Helpers;
import com.sylenor.utils.logger.LogLevelType;
import com.sylenor.utils.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Class representing the database helper for
 * this sdk
 * all database operations are performed
 */
public class DBHelper {
    /**
     * Holds the one instance that getInstance hands out. It stays null until the first call. After
     * that, getInstance returns it directly, and the table definitions below are not built or
     * registered again.
     */
    private static DBHelper sharedManager;
    /**
     * Key passed to SylenorDB when the schema is registered, and then to every
     * DBManager.addWriteTask, getReadableDB and DBWriterTask call. All reads and writes therefore
     * reach the same registered database.
     */
    private static String SYLENOR_DATABASE_NAME = "sylenor_db";

    //define data limit for queries
    private static int DATALIMIT = 100;

    /**
     * table Names
     */
    //tables related to A/B Testing
    private static final String VEVARIATIONS = "ve_variations";
    /**
     * These constants are used both in the CREATE TABLE text in getInstance and in the queries, so
     * renaming one keeps the two in step. Tables written as literals, such as requests,
     * view_sessions or app_sessions, have to be changed in every place they appear.
     */
    private static final String VEREQUESTS = "ve_requests";
    private static final String CONVERSIONS = "conversions";
    /**
     * The ab table holds a single enabled row. insertABPreference deletes before it inserts, and
     * getABPreference reads the integer at column index 1.
     */
    private static final String ABTESTPREFERENCES = "ab";

    //tables related to App Tracking SDK
    private static final String HEATMAPS = "heatmaps_actions";
    /**
     * session_ids keeps one row whose sid column holds the current session number. getSessionId
     * reads it, incrementSessionId replaces it, and insertHeatmapsAction stamps each heatmap row
     * with it.
     */
    private static final String SESSIONIDS = "session_ids";
    /**
     * user_preferences has the same id-plus-enabled shape as ab, and insertUserPreference keeps it
     * at one row.
     */
    private static final String USERPREFERENCES = "user_preferences";
    /**
     * user_session stores the fields of one Session plus a datapack string. insertUserSession
     * clears the table before inserting, and getUserSession rebuilds a Session from its first row.
     */
    private static final String SESSION = "user_session";
    /**
     * datapack_details gains a row on each insertDatapackDetails call that carries at least one
     * non-null field. getDatapackDetails reads only the first row the query returns.
     */
    private static final String DATAPACKDETAILS = "datapack_details";
    /**
     * events stores one row per tracked event. The params are kept as text, which
     * getAllEventTrackers turns back into a map with Helpers.jsonToMap.
     */
    private static final String EVENTS = "events";

    /**
     * column names
     */
    private static final String VIEW = "view";
    private static final String TIMESPAN = "timespan";
    private static final String POINTS = "ps";

    // constants defined for Heatmaps
    private static final String ORIENTATION = "orientation";
    private static final String MOUVMENT = "mouvment";

    /**
     * Private, so instances come only from getInstance, which is also where the schema is
     * registered.
     */
    private DBHelper() {
    }

    /**
     * returns an instance of the class
     *
     * @return Database singleton
     */
    public static DBHelper getInstance() {
        // Created lazily on first use. Every table definition is registered on the SylenorDB
        // before addDB receives it, so the first caller gets the instance only after addDB has run
        // with all of them.
        if (sharedManager == null) {
            sharedManager = new DBHelper();
            // A missing context is logged but does not stop anything. Construction goes on, and
            // the same, possibly null, context is passed to DBManager.addDB at the end of this
            // block.
            if (Sylenor.getInstance().getContext() == null) {
                Logger.log(LogLevelType.LogLevelError, "Sylenor context is Null [please init the sdk] ");
            }
            // Collects one CREATE TABLE statement per table under a key. The whole set reaches
            // DBManager only through the addDB call at the end of this block, so a new table must
            // be declared before that call.
            SylenorDB db = new SylenorDB(SYLENOR_DATABASE_NAME);

            // tag_name is the primary key, so a tag holds at most one color, and
            // insertColorVariation's CONFLICT_REPLACE overwrites the earlier value for that tag.
            // value is an integer read back with getInt. Its default of 0 applies only when an
            // insert leaves the column out, which insertColorVariation never does.
            db.setTableDefinition("color_variations", "CREATE TABLE [" + "color_variations" + "] (" +
                    "tag_name text NOT NULL PRIMARY KEY UNIQUE," +
                    "value integer NOT NULL DEFAULT 0 ," +
                    "UNIQUE(tag_name, value) );");

            // Holds string values keyed by tag_name, and only the primary key can conflict on
            // insert, so writing an existing tag replaces its value. The getters request tag_name
            // and value by name, so their indices 0 and 1 do not depend on the column order here.
            db.setTableDefinition("custom_variations", "CREATE TABLE [" + "custom_variations" + "] (" +
                    "tag_name text NOT NULL PRIMARY KEY UNIQUE," +
                    "value text NOT NULL ," +
                    "UNIQUE(tag_name, value));");

            // tag_name is the primary key. image holds the raw bytes given to
            // insertImageVariation, which getImageVariation and getAllImageVariations turn back
            // into a Bitmap with BitmapFactory.
            db.setTableDefinition("image_variations", "CREATE TABLE [" + "image_variations" + "] (" +
                    "tag_name text NOT NULL PRIMARY KEY," +
                    "image blob NOT NULL ," +
                    "UNIQUE(tag_name, image));");

            // Same layout and same replace-on-same-tag behaviour as custom_variations.
            // getTextVariation returns the value for one tag or null, and getAllTextVariations
            // returns the whole table as a map.
            db.setTableDefinition("text_variations", "CREATE TABLE [" + "text_variations" + "] (" +
                    "tag_name text NOT NULL PRIMARY KEY UNIQUE," +
                    "value text NOT NULL ," +
                    "UNIQUE(tag_name, value));");

            // The column order id, tag_name, request_type, timestamp matches the positional reads
            // 0 to 3 in getRequests. id autoincrements and no other column is unique, so each
            // recordView or recordConversion call adds a new row rather than replacing one.
            db.setTableDefinition("requests", "CREATE TABLE [" + "requests" + "] (" +
                    "id integer NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                    "tag_name text NOT NULL," +
                    "request_type integer NOT NULL," +
                    "timestamp integer NOT NULL)");

            // getViewSessions reads by position: id at 0, view at 1, session_start at 2,
            // session_end at 3, sid at 4, displayOrder at 5 and tff at 6. Reordering or inserting
            // a column here shifts those indices. On insert, displayOrder receives
            // ViewSessionData.order.
            db.setTableDefinition("view_sessions", "CREATE TABLE [" + "view_sessions" + "] (" +
                    "id integer NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                    "view text NOT NULL," +
                    "session_start integer NOT NULL," +
                    "session_end integer NOT NULL," +
                    "sid integer," +
                    "displayOrder integer " +
                    "," +
                    "tff integer " +
                    ")");

            // session_end comes after the two type columns. getDataSessions therefore reads start
            // at 1, start type at 2, end type at 3, end at 4 and sid at 5. insertAppSession writes
            // by column name, so this order does not affect it.
            db.setTableDefinition("app_sessions", "CREATE TABLE [" + "app_sessions" + "] (" +
                    "id integer NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                    "session_start integer NOT NULL," +
                    "session_start_type integer NOT NULL," +
                    "session_end_type integer NOT NULL," +
                    "session_end integer NOT NULL," +
                    "sid integer " +
                    ")");

            // timespan is NOT NULL with no default, so a heatmap action whose timestamp is null is
            // rejected on insert, and the writer's catch logs it. getAllHeatmapsActions reads the
            // columns from view through displayOrder at indices 1 to 7.
            db.setTableDefinition(HEATMAPS, " CREATE TABLE [" + HEATMAPS + "] (" +
                    "id integer NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                    "view TEXT," +
                    "mouvment TEXT," +
                    "orientation TEXT," +
                    "timespan integer NOT NULL," +
                    "ps TEXT," +
                    "sid integer " +
                    "," +
                    "displayOrder integer " +
                    ")");

            // Twelve nullable text columns follow id, and getDatapackDetails reads them back at
            // indices 1 to 12 in this order. Only id is unique, so repeated inserts add rows
            // instead of replacing one.
            db.setTableDefinition(DATAPACKDETAILS, "CREATE TABLE [" + DATAPACKDETAILS + "] (" +
                    "id integer NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                    "uid TEXT," +
                    "uemail TEXT," +
                    "uname TEXT," +
                    "uphone TEXT," +
                    "ufacebookid TEXT," +
                    "utwitterid TEXT," +
                    "ugoogleid TEXT," +
                    "uage TEXT," +
                    "ugender TEXT," +
                    "ulongitude TEXT," +
                    "ulatitude TEXT," +
                    "ualtitude TEXT)");

            // en, ts and ps sit at indices 1, 2 and 3, the positions getAllEventTrackers reads.
            // All three columns are text, including ts.
            db.setTableDefinition(EVENTS, "CREATE TABLE [" + EVENTS + "] (" +
                    "id integer NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                    "en TEXT," +
                    "ts TEXT," +
                    "ps TEXT " +
                    ")");

            // Both preference tables are read at index 1 for enabled, so enabled must stay the
            // second column after id.
            db.setTableDefinition(USERPREFERENCES, "CREATE TABLE [" + USERPREFERENCES + "] (" +
                    "id integer NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                    "enabled integer)");

            // Same shape as user_preferences. insertABPreference keeps it at one row by deleting
            // before each insert.
            db.setTableDefinition(ABTESTPREFERENCES, "CREATE TABLE [" + ABTESTPREFERENCES + "] (" +
                    "id integer NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                    "enabled integer)");

            // getSessionId returns sid from index 1. incrementSessionId keeps the table at a
            // single row.
            db.setTableDefinition(SESSIONIDS, "CREATE TABLE [" + SESSIONIDS + "] (" +
                    "id integer NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                    "sid integer)");

            // The eight columns after id are read at indices 1 to 8 in this order and passed
            // straight to the Session constructor in getUserSession. Their order here has to match
            // that constructor's argument order.
            db.setTableDefinition(SESSION, "CREATE TABLE [" + SESSION + "] (" +
                    "id integer NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                    "appId integer," +
                    "secretKey TEXT," +
                    "apiKey TEXT," +
                    "ht integer," +
                    "ma integer," +
                    "me integer " +
                    "," +
                    "ve_ab integer " +
                    "," +
                    "datapack TEXT)");
            // This table has no id column and no primary key or UNIQUE constraint, and
            // variation_id is the first column (index 0 in getAllVeVariations). Since nothing can
            // conflict, each INSERT OR REPLACE in insertVEVariation appends a row. Rows are
            // cleared in bulk by removeAllVariations or removeAllNormalVariations.
            db.setTableDefinition(VEVARIATIONS, "CREATE TABLE [" + VEVARIATIONS + "] (" +
                    "variation_id integer " +
                    "," +
                    "class TEXT," +
                    "when_to_show integer," +
                    "position integer," +
                    "background_color TEXT," +
                    "background_drawable blob," +
                    "text TEXT," +
                    "visibility TEXT," +
                    "title TEXT " +
                    ")");
            // INSERT OR REPLACE in insertConversionModel conflicts on the UNIQUE over all four
            // columns. Writing the same class, type, position and variation_ids twice leaves one
            // row, while changing any one of them adds another. variation_ids is text that
            // getAllConversions splits on semicolons.
            db.setTableDefinition(CONVERSIONS, "CREATE TABLE [" + CONVERSIONS + "] (" +
                    "class TEXT," +
                    "type integer," +
                    "position integer," +
                    "variation_ids TEXT " +
                    "," +
                    "UNIQUE(class, type,position,variation_ids)" +
                    ")");
            // id autoincrements ahead of vi, rt and ts, which getAllVeRequestModel reads at
            // indices 1, 2 and 3.
            db.setTableDefinition(VEREQUESTS, "CREATE TABLE [" + VEREQUESTS + "] (" +
                    "id integer NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                    "vi integer," +
                    "rt integer," +
                    "ts TEXT " +
                    ")");
            // Registered under the key azMe, but the statement creates azme, the name that
            // insertAzMe and getAzMe use. The azme column is declared integer while insertAzMe
            // passes a String. Under SQLite type affinity, numeric text is stored as an integer
            // and other text stays text.
            db.setTableDefinition("azMe", "CREATE TABLE [" + "azme" + "] (" +
                    "id integer NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                    "azme integer)");
            // One-row table for the value written by insertFaId and read by getFaId at index 1.
            db.setTableDefinition("fa", "CREATE TABLE [" + "fa" + "] (" +
                    "id integer NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                    "faId TEXT)");
            // One-row table for the batch id, using the same delete-then-insert write and
            // first-row read as fa.
            db.setTableDefinition("batch", "CREATE TABLE [" + "batch" + "] (" +
                    "id integer NOT NULL PRIMARY KEY AUTOINCREMENT UNIQUE," +
                    "batchId TEXT)");
            // Runs only in the call that creates sharedManager, so the schema with every
            // definition above is handed to DBManager at most once per loaded class.
            DBManager.addDB(Sylenor.getInstance().getContext(), db);
        }
        return sharedManager;
    }

    /**
     * A/B Test Database Operations
     */
    public void removeAllNormalVariations() {
        // Clears every A/B variation store: the four tag-keyed tables and ve_variations. Like each
        // writer in this class, the method only builds a DBWriterTask and passes it to
        // DBManager.addWriteTask. The work happens inside run() on the task's db field, and this
        // outer catch covers only a failure to hand the task over.
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        // All deletions share one transaction. endTransaction commits only if
                        // setTransactionSuccessful was reached, so an exception in any delete
                        // rolls back the others and leaves the tables as they were.
                        db.beginTransaction();
                        String query = "DELETE FROM " + "text_variations" + " ; " +
                                "DELETE FROM " + "color_variations" + " ; " +
                                "DELETE FROM " + "custom_variations" + " ; " +
                                "DELETE FROM " + "image_variations" + " ;";
                        // The raw statement's cursor is closed at once without being read. The
                        // db.delete calls that follow are what the clearing relies on.
                        db.rawQuery(query, null).close();
                        // db.delete with a null where clause removes every row of each table.
                        // After a successful run, all four tables are empty whatever the raw
                        // statement did.
                        for (String table : new String[]{"text_variations", "color_variations", "custom_variations", "image_variations"}) {
                            db.delete(table, null, null);
                        }
                        // ve_variations is cleared in the same transaction, so the five tables are
                        // emptied together or, on failure, not at all.
                        db.delete(VEVARIATIONS, null, null);
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to delete raw: " + e);
                    } finally {
                        // endTransaction is called only when a transaction is open. If
                        // beginTransaction itself threw, ending here would raise a second
                        // exception from the finally block.
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Empties only ve_variations and leaves the four tag-keyed variation tables untouched, unlike
     * removeAllNormalVariations, which clears all five.
     */
    public void removeAllVariations() {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        String query = "DELETE FROM " + VEVARIATIONS + " ";
                        db.rawQuery(query, null).close();
                        // The null where clause removes every remaining row, so the table is empty
                        // once the transaction commits, whatever the raw DELETE before it removed.
                        db.delete(VEVARIATIONS, null, null);
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to delete raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Empties the conversions table in one transaction. Afterwards getAllConversions returns an
     * empty list for every class name until insertConversionModel writes again.
     */
    public void removeAllConversions() {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        String query = "DELETE FROM " + CONVERSIONS + " ";
                        db.rawQuery(query, null).close();
                        db.delete(CONVERSIONS, null, null);
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to delete raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    public void removeAllVERequests() {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        // The subquery picks at most DATALIMIT (100) ids. The db.delete that
                        // follows has no where clause and removes every remaining row, so with 250
                        // stored rows all 250 are gone after a successful run, not just the first
                        // 100.
                        String query = "DELETE FROM " + VEREQUESTS + "  WHERE id in (select  id from  " + VEREQUESTS + " LIMIT " + DATALIMIT + ")";
                        db.rawQuery(query, null).close();
                        db.delete(VEREQUESTS, null, null);
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to delete raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Reads at most DATALIMIT rows of ve_requests, in whatever order the query returns them, since
     * it has no where or order clause.
     */
    public List<VeRequestModel> getAllVeRequestModel() {
        try {
            List<VeRequestModel> veRequestModels = new ArrayList<VeRequestModel>();
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query(VEREQUESTS, null, null, null, null, null, null);
            // index counts the models already added and is checked after each add, so the loop
            // stops right after the 100th model. For example, 150 stored rows give 100 models and
            // 40 rows give 40.
            int index = 1;
            try {
                while (cursor.moveToNext()) {
                    VeRequestModel veRequestModel = new VeRequestModel();
                    // Index 0 is the autoincrement id, which is not copied. vi, rt and ts follow
                    // at 1, 2 and 3.
                    veRequestModel.vi = cursor.getInt(1);
                    veRequestModel.rt = cursor.getInt(2);
                    veRequestModel.ts = cursor.getString(3);
                    veRequestModels.add(veRequestModel);
                    if (index == DATALIMIT) {
                        break;
                    }
                    index++;
                }
                return veRequestModels;
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
            // Reached only when reading a row threw. The rows collected so far are dropped and an
            // empty list is returned, so a caller sees the same result as for an empty table.
            return new ArrayList<VeRequestModel>();
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return new ArrayList<VeRequestModel>();
    }

    /**
     * Returns every conversion stored for one class name. className is bound as a selection
     * argument, so the match is exact. A null className makes the query throw, and the outer catch
     * turns that into an empty list.
     */
    public List<Conversion> getAllConversions(String className) {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query(CONVERSIONS, null, "class = ?", new String[]{className}, null, null, null);
            List<Conversion> conversions;
            try {
                conversions = new ArrayList<>();
                while (cursor.moveToNext()) {
                    Conversion conversion = new Conversion();
                    // Column 0 (class) serves only as the filter and is not copied. type, position
                    // and variation_ids are read from 1, 2 and 3.
                    conversion.type = cursor.getInt(1);
                    conversion.position = cursor.getInt(2);
                    String variationIds = cursor.getString(3);
                    // variation_ids is parsed as semicolon-separated integers. "4;9" gives ids 4
                    // and 9, and "4;9;" gives the same because split drops trailing empty strings.
                    // Null or empty text leaves the conversion with no ids. "4;;9" yields an empty
                    // piece, parseInt throws, and the whole call returns an empty list through the
                    // catch below.
                    if (variationIds != null && variationIds.length() > 0) {
                        // Text made only of semicolons, such as ";;", splits to an empty array, so
                        // this check is false and the conversion gets no ids.
                        if (variationIds.split(";").length > 0){
                            for (String vId : variationIds.split(";")) {
                                conversion.variationIds.add(Integer.parseInt(vId));
                            }
                        }
                    }
                    conversions.add(conversion);
                }
                return conversions;
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
            // An exception on any row discards the conversions read before it too. The method
            // returns a fresh empty list rather than a partial one.
            return new ArrayList<Conversion>();
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return new ArrayList<Conversion>();
    }

    /**
     * Returns every ve_variations row for one class, with no DATALIMIT cap. All nine columns are
     * read by position, from variation_id at 0 to title at 8.
     */
    public List<VeVariationModel> getAllVeVariations(String className) {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query(VEVARIATIONS, null, "class = ?", new String[]{className}, null, null, null);
            List<VeVariationModel> variations;
            try {
                variations = new ArrayList<>();
                while (cursor.moveToNext()) {
                    VeVariationModel veVariation = new VeVariationModel();
                    veVariation.variationId = cursor.getInt(0);
                    veVariation.className = cursor.getString(1);
                    veVariation.whenToShow = cursor.getInt(2);
                    veVariation.position = cursor.getInt(3);
                    veVariation.backgroundColor = cursor.getString(4);
                    veVariation.backgroundDrawable = cursor.getBlob(5);
                    veVariation.text = cursor.getString(6);
                    veVariation.visibility = cursor.getString(7);
                    veVariation.title = cursor.getString(8);
                    variations.add(veVariation);
                }
                return variations;
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "Error :" + e, e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
            // As in getAllConversions, a read error drops the rows already gathered and returns a
            // new empty list.
            return new ArrayList<VeVariationModel>();
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return new ArrayList<VeVariationModel>();
    }

    /**
     * Appends one ve_requests row built from the model's vi, rt and ts.
     */
    public void insertVERequestModel(VeRequestModel veRequestModel) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        ContentValues values = new ContentValues();
                        // The model's fields are read when run() executes, not when this method is
                        // called. A change made to the model before the task runs is what gets
                        // stored.
                        values.put("vi", veRequestModel.vi);
                        values.put("rt", veRequestModel.rt);
                        values.put("ts", veRequestModel.ts);
                        // id is the only unique column and SQLite assigns it, so CONFLICT_REPLACE
                        // never finds an existing row to replace, and each call adds one.
                        db.insertWithOnConflict(VEREQUESTS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "Conversion Request recorded [vi=" + veRequestModel.vi + ",rt=" + veRequestModel.rt + "]");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to insert raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    public void insertConversionModel(ConversionModel conversionModel) {
        // Logged before the task is handed over, so this line appears even if the later insert
        // fails.
        Logger.log(LogLevelType.LogLevelInfo, "Inserting conversion for variation ids :" + conversionModel.variationIds);
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        // OR REPLACE acts on the UNIQUE over all four columns. Inserting a row
                        // identical to an existing one replaces it, so repeated identical
                        // conversions do not pile up.
                        String replaceQuery = "INSERT OR REPLACE INTO conversions (class,type,position,variation_ids) VALUES (?,?,?,?) ";
                        // String.valueOf turns a null className into the text "null" rather than
                        // SQL NULL, and stores variationIds as whatever its toString produces.
                        // getAllConversions later splits that text on semicolons and parses each
                        // piece as an int, so any other format makes that read return an empty
                        // list.
                        db.execSQL(replaceQuery, new Object[]{
                                String.valueOf(conversionModel.className),
                                conversionModel.type,
                                conversionModel.position,
                                String.valueOf(conversionModel.variationIds)});
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "success insertion conversion for variation ids :" + conversionModel.variationIds);
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to insert raw: " + e, e.getStackTrace());
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Adds one ve_variations row through a compiled statement, so the drawable bytes can be bound
     * as a blob.
     */
    public void insertVEVariation(VeVariationModel veVariationModel) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        String DATABASE_INSERT_QUERY = "INSERT OR REPLACE INTO " +
                                VEVARIATIONS +
                                "(" +
                                "variation_id" + "," +
                                "class" + "," +
                                "when_to_show" + "," +
                                "position" + "," +
                                "background_color" + "," +
                                "background_drawable" + "," +
                                "text" + "," +
                                "visibility" + "," +
                                "title" + ") VALUES (?,?,?,?,?,?,?,?,?)";
                        // Placeholders are numbered from 1 in the column order listed in the
                        // query, which is also the table's column order. Adding a column means
                        // adding it to the list, adding a VALUES placeholder, and adding a bind
                        // call with the next number.
                        SQLiteStatement statement = db
                                .compileStatement(DATABASE_INSERT_QUERY);
                        statement.bindLong(1, veVariationModel.variationId);
                        // bindString rejects null, so a model with a null className throws here.
                        // The catch logs it, the transaction is never marked successful, and
                        // nothing is written.
                        statement.bindString(2, veVariationModel.className);
                        statement.bindLong(3, veVariationModel.whenToShow);
                        statement.bindLong(4, veVariationModel.position);
                        // The five optional fields are bound to NULL explicitly when absent,
                        // because bindString and bindBlob both reject a null value.
                        if (veVariationModel.backgroundColor != null) {
                            statement.bindString(5, veVariationModel.backgroundColor);
                        } else {
                            statement.bindNull(5);
                        }
                        if (veVariationModel.backgroundDrawable != null) {
                            statement.bindBlob(6, veVariationModel.backgroundDrawable);
                        } else {
                            statement.bindNull(6);
                        }
                        if (veVariationModel.text != null) {
                            statement.bindString(7, veVariationModel.text);
                        } else {
                            statement.bindNull(7);
                        }
                        if (veVariationModel.visibility != null) {
                            statement.bindString(8, veVariationModel.visibility);
                        } else {
                            statement.bindNull(8);
                        }
                        if (veVariationModel.title != null) {
                            statement.bindString(9, veVariationModel.title);
                        } else {
                            statement.bindNull(9);
                        }
                        // execute runs the INSERT inside the open transaction. Because
                        // ve_variations has no key, it adds a new row rather than replacing one
                        // with the same variation_id.
                        statement.execute();
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to insert raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                        Logger.log(LogLevelType.LogLevelInfo, " variationId :" + veVariationModel.variationId + " inserted successfully");
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Returns the stored enabled value. It returns 1 when the ab table is empty or the value
     * cannot be read, and 0 when the database or cursor fails. For example, with no row yet the
     * call answers 1, while if getReadableDB throws, the outer catch answers 0.
     */
    public int getABPreference() {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query(ABTESTPREFERENCES, null, null, null, null, null, null);
            try {
                if (cursor.moveToNext()) {
                    try {
                        return cursor.getInt(1);
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
                    }
                }
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed  to get readable: " + e, e.getStackTrace());
                return 0;
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
            return 0;
        }
        return 1;
    }

    /**
     * Replaces the single ab row with the given value. Deleting first keeps the table at one row,
     * so getABPreference's first-row read sees this value once the task commits.
     */
    public void insertABPreference(int enabled) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        // Without this delete, each call would add a row, because id
                        // autoincrements and CONFLICT_REPLACE has nothing else to conflict on.
                        // Since the delete and insert share the transaction, a failed insert also
                        // restores the old row.
                        db.delete(ABTESTPREFERENCES, null, null);
                        ContentValues values = new ContentValues();
                        values.put("enabled", enabled);
                        db.insertWithOnConflict(ABTESTPREFERENCES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "AB test preference Updated with success");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to update raw: " + e, e.getStackTrace());
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }
    /**
     * Same delete-then-insert pattern as insertABPreference, storing faId as text in the one-row
     * fa table.
     */
    public void insertFaId(String faId) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        db.delete("fa", null, null);
                        ContentValues values = new ContentValues();
                        values.put("faId", faId);
                        db.insertWithOnConflict("fa", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "Fa Id preference Updated with success");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to update raw: " + e, e.getStackTrace());
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());
        }
    }

    /**
     * Returns faId from the first fa row, or an empty string when the table is empty or reading
     * fails. A stored SQL NULL comes back from getString as null, not as the empty string.
     */
    public String getFaId() {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query("fa", null, null, null, null, null, null);
            try {
                if (cursor.moveToNext()) {
                    try {
                        return cursor.getString(1);
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
                    }
                }
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return "";
    }
    /**
     * Stores the value in the one-row azme table, deleting the previous row in the same
     * transaction so a failed insert keeps the old value.
     */
    public void insertAzMe(String azMe) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        db.delete("azme", null, null);
                        ContentValues values = new ContentValues();
                        values.put("azme", azMe);
                        db.insertWithOnConflict("azme", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "AB test preference Updated with success");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to update raw: " + e, e.getStackTrace());
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Reads column 1 of the first azme row as a string. Because the column is declared integer, a
     * numeric value such as 5 comes back as the text "5". An empty table or a failure gives an
     * empty string.
     */
    public String getAzMe() {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query("azme", null, null, null, null, null, null);
            try {
                if (cursor.moveToNext()) {
                    try {
                        return cursor.getString(1);
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
                    }
                }
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return "";
    }

    /**
     * App Tracking Database Operations
     */
    public int getUserPreference() {
        // Unlike getABPreference, every failure path here ends in the final return. The answer is
        // the stored value or 1: an empty table, a read error and a database error all give 1.
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query(USERPREFERENCES, null, null, null, null, null, null);
            try {
                if (cursor.moveToNext()) {
                    try {
                        return cursor.getInt(1);
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
                    }
                }
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return 1;
    }


    /**
     * Keeps user_preferences at one row holding the latest enabled value by deleting before
     * inserting inside one transaction. If the insert fails, the delete is rolled back too, so the
     * old value survives.
     */
    public void insertUserPreference(int enabled) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        db.delete(USERPREFERENCES, null, null);
                        ContentValues values = new ContentValues();
                        values.put("enabled", enabled);
                        db.insertWithOnConflict(USERPREFERENCES, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "User preference Updated with success");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to update raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Returns sid from the first session_ids row, or 1 when the table is empty or any step fails.
     * incrementSessionId and insertHeatmapsAction call it from inside their write tasks, so they
     * see the value stored when their task runs.
     */
    public int getSessionId() {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query(SESSIONIDS, null, null, null, null, null, null);
            try {
                if (cursor.moveToNext()) {
                    try {
                        return cursor.getInt(1);
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
                    }
                }
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return 1;
    }

    public void incrementSessionId() {
        try {
            // The current id is read when the task runs, and the task
            // stores that number plus one. With an empty session_ids table getSessionId answers 1,
            // so the first increment stores 2 and the next stores 3.
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        // getSessionId catches its own errors and answers 1, so a failed read also
                        // leads to 2 being stored rather than to an aborted task.
                        final int oldSid = getSessionId();
                        db.beginTransaction();
                        // Clearing and reinserting keeps session_ids at one row. That row holds
                        // oldSid + 1, read when this task runs.
                        db.delete(SESSIONIDS, null, null);
                        ContentValues values = new ContentValues();
                        values.put("sid", oldSid + 1);
                        db.insertWithOnConflict(SESSIONIDS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "SESSIONIDS Updated with success");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to update raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Builds a Session from the first user_session row, reading the columns at indices 1 to 8. It
     * returns null when the table is empty or reading fails, so callers must handle null.
     */
    public Session getUserSession() {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query(SESSION, null, null, null, null, null, null);
            try {
                if (cursor.moveToNext()) {
                    try {
                        return new Session(
                                cursor.getInt(1),
                                cursor.getString(2),
                                cursor.getString(3),
                                cursor.getInt(4),
                                cursor.getInt(5),
                                cursor.getInt(6),
                                cursor.getInt(7),
                                cursor.getString(8));
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
                    }
                }
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return null;
    }

    /**
     * Replaces the single user_session row with the session's fields, and pack goes into the
     * datapack column. The delete and insert share a transaction, so a failed insert rolls back
     * the delete and the previous session stays readable.
     */
    public void insertUserSession(Session session, String pack) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        db.delete(SESSION, null, null);
                        ContentValues values = new ContentValues();
                        values.put("appId", session.appId);
                        values.put("secretKey", session.secretKey);
                        values.put("apiKey", session.apiKey);
                        values.put("ht", session.ht);
                        values.put("ma", session.ma);
                        values.put("me", session.me);
                        values.put("ve_ab", session.ve_ab);
                        values.put("datapack", pack);
                        db.insertWithOnConflict(SESSION, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "User Session Updated with success");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to update raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Returns up to DATALIMIT events, rebuilding each params map from the stored JSON text.
     */
    public List<EventTracker> getAllEventTrackers() {
        try {
            List<EventTracker> eventTrackerList = new ArrayList<EventTracker>();
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query(EVENTS, null, null, null, null, null, null);
            try {
                int i = 1;
                while (cursor.moveToNext()) {
                    EventTracker eventTrackerModel = null;
                    try {
                        // A row whose params text is not valid JSON throws JSONException here. The
                        // row is logged and skipped, but it still counts toward the limit below.
                        eventTrackerModel = new EventTracker(
                                cursor.getString(1),
                                cursor.getString(2),
                                Helpers.jsonToMap(cursor.getString(3))
                        );
                    } catch (JSONException e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to retrieve data: " + e, e.getStackTrace());
                    }
                    if (eventTrackerModel != null) {
                        eventTrackerList.add(eventTrackerModel);
                    }
                    // i counts rows visited, including skipped ones. With 100 stored rows of which
                    // 2 are malformed, the call returns 98 trackers, and rows after the 100th are
                    // not read.
                    if (i == DATALIMIT) {
                        break;
                    }
                    i++;
                }
                Logger.log(LogLevelType.LogLevelInfo, "Returning [" + eventTrackerList.size() + "] eventTrackers");
                return eventTrackerList;
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Reached after a read error. Unlike getAllVeRequestModel, this returns the trackers
            // gathered before the error instead of an empty list.
            return eventTrackerList;

        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return new ArrayList<EventTracker>();
    }

    /**
     * Appends one events row per call. id autoincrements and is the only unique column, so nothing
     * is replaced. getAllEventTrackers later passes the stored params to Helpers.jsonToMap, so
     * they must be JSON text for the row to be read back.
     */
    public void insertEventTracker(final EventTracker event) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        ContentValues values = new ContentValues();
                        values.put("en", event.getEventName());
                        values.put("ts", event.getTimeStamp());
                        values.put("ps", event.getParams());
                        db.insertWithOnConflict(EVENTS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "Event Tracker inserted with success");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to insert raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Writes only the fields that are non-null and skips the insert entirely when all twelve are
     * null.
     */
    public void insertDatapackDetails(final DataPackDetails datapack) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        ContentValues values = new ContentValues();
                        // shouldInsert becomes true on the first non-null field. A datapack with
                        // just uemail set writes a row with uemail filled and every other column
                        // NULL.
                        boolean shouldInsert = false;
                        if (datapack.uid != null) {
                            shouldInsert = true;
                            values.put("uid", datapack.uid);
                        }
                        if (datapack.uemail != null) {
                            shouldInsert = true;
                            values.put("uemail", datapack.uemail);
                        }
                        if (datapack.uname != null) {
                            shouldInsert = true;
                            values.put("uname", datapack.uname);
                        }
                        if (datapack.uphone != null) {
                            shouldInsert = true;
                            values.put("uphone", datapack.uphone);
                        }
                        if (datapack.ufacebookid != null) {
                            shouldInsert = true;
                            values.put("ufacebookid", datapack.ufacebookid);
                        }
                        if (datapack.utwitterid != null) {
                            shouldInsert = true;
                            values.put("utwitterid", datapack.utwitterid);
                        }
                        if (datapack.ugoogleid != null) {
                            shouldInsert = true;
                            values.put("ugoogleid", datapack.ugoogleid);
                        }
                        if (datapack.uage != null) {
                            shouldInsert = true;
                            values.put("uage", datapack.uage);
                        }
                        if (datapack.ugender != null) {
                            shouldInsert = true;
                            values.put("ugender", datapack.ugender);
                        }
                        if (datapack.ulongitude != null) {
                            shouldInsert = true;
                            values.put("ulongitude", datapack.ulongitude);
                        }
                        if (datapack.ulatitude != null) {
                            shouldInsert = true;
                            values.put("ulatitude", datapack.ulatitude);
                        }
                        if (datapack.ualtitude != null) {
                            shouldInsert = true;
                            values.put("ualtitude", datapack.ualtitude);
                        }
                        // With nothing to insert, the transaction is never marked successful, and
                        // the finally block ends it as a rollback of an empty transaction. Each
                        // insert adds a new row, since only id is unique, while getDatapackDetails
                        // reads just the first row.
                        if (shouldInsert) {
                            db.insertWithOnConflict(DATAPACKDETAILS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                            db.setTransactionSuccessful();
                            Logger.log(LogLevelType.LogLevelInfo, "Data Pack Details inserted with success");
                        }
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to insert raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Returns the first datapack_details row the unordered query yields, mapping columns 1 to 12
     * onto the model. It returns null with a warning when the table is empty, and also returns
     * null on errors.
     */
    public DataPackDetails getDatapackDetails() {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query(DATAPACKDETAILS, null, null, null, null, null, null);
            try {
                if (cursor.moveToNext()) {
                    DataPackDetails dataPackDetailsModel = new DataPackDetails();
                    dataPackDetailsModel.uid = cursor.getString(1);
                    dataPackDetailsModel.uemail = cursor.getString(2);
                    dataPackDetailsModel.uname = cursor.getString(3);
                    dataPackDetailsModel.uphone = cursor.getString(4);
                    dataPackDetailsModel.ufacebookid = cursor.getString(5);
                    dataPackDetailsModel.utwitterid = cursor.getString(6);
                    dataPackDetailsModel.ugoogleid = cursor.getString(7);
                    dataPackDetailsModel.uage = cursor.getString(8);
                    dataPackDetailsModel.ugender = cursor.getString(9);
                    dataPackDetailsModel.ulongitude = cursor.getString(10);
                    dataPackDetailsModel.ulatitude = cursor.getString(11);
                    dataPackDetailsModel.ualtitude = cursor.getString(12);
                    return dataPackDetailsModel;
                }
                Logger.log(LogLevelType.LogLevelWarning, "No Datapack Details found");
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return null;
    }

    /**
     * Empties events. The null-where delete after the raw statement removes all rows, so a table
     * holding more than DATALIMIT events is also cleared in one run.
     */
    public void removeAllEventTrackers() {
        try {

            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        String query = "DELETE FROM " + EVENTS + "  WHERE id in (select  id from  " + EVENTS + " LIMIT " + DATALIMIT + ")";
                        db.rawQuery(query, null).close();
                        db.delete(EVENTS, null, null);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelWarning, "All event Trackers removed");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to delete raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Empties datapack_details in one transaction. After that, getDatapackDetails returns null
     * until a new insert.
     */
    public void removeAllDatapackDetails() {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        String query = "DELETE FROM " + DATAPACKDETAILS + "   WHERE id in (select  id from  " + DATAPACKDETAILS + " LIMIT " + DATALIMIT + ")";
                        db.rawQuery(query, null).close();
                        db.delete(DATAPACKDETAILS, null, null);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelWarning, "All Datapack Details removed");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to delete raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Empties view_sessions in one transaction. After that, getViewSessions returns an empty list
     * until insertViewSession adds rows.
     */
    public void removeAllViewSessions() {
        try {

            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        String query = "DELETE FROM '" + "view_sessions" + "'  WHERE id in (select  id from  '" + "view_sessions" + "' LIMIT " + DATALIMIT + " )";
                        db.rawQuery(query, null).close();
                        db.delete("view_sessions", null, null);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelWarning, "All View sessions removed");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to delete raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Clears only app_sessions. The one-row user_session table written by insertUserSession is not
     * touched.
     */
    public void removeAllSessions() {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        String query = "DELETE FROM '" + "app_sessions" + "' WHERE id in (select  id from  '" + "app_sessions" + "' LIMIT " + DATALIMIT + " )";
                        db.rawQuery(query, null).close();
                        db.delete("app_sessions", null, null);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelWarning, "All sessions removed");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to delete raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Appends a view_sessions row. view, session_start and session_end are NOT NULL, so a
     * ViewSessionData missing any of them is rejected by the constraint and only logged.
     */
    public void insertViewSession(final ViewSessionData viewSession) {
        try {

            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        ContentValues values = new ContentValues();
                        values.put("view", viewSession.view);
                        values.put("session_start", viewSession.viewSessionStart);
                        values.put("session_end", viewSession.viewSessionEnd);
                        values.put("sid", viewSession.sid);
                        values.put("displayOrder", viewSession.order);
                        values.put("tff", viewSession.tff);
                        db.insertWithOnConflict("view_sessions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "View Session Inserted with success");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to insert raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Returns up to DATALIMIT view sessions in query order. A read error returns the rows gathered
     * before it.
     */
    public List<ViewSessionData> getViewSessions() {
        try {
            List<ViewSessionData> viewSessionDatas = new ArrayList<ViewSessionData>();
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query("view_sessions", null, null, null, null, null, null);
            try {
                int i = 1;
                while (cursor.moveToNext()) {
                    ViewSessionData viewSessionData = new ViewSessionData();
                    // id is read as a string and parsed with Integer.valueOf. It is a NOT NULL
                    // integer column, so the text is a plain number such as "12".
                    viewSessionData.id = Integer.valueOf(cursor.getString(0));
                    viewSessionData.view = cursor.getString(1);
                    // session_start and session_end have integer affinity but are read with
                    // getString, so a stored 1500 arrives as the text "1500".
                    viewSessionData.viewSessionStart = cursor.getString(2);
                    viewSessionData.viewSessionEnd = cursor.getString(3);
                    viewSessionData.sid = cursor.getInt(4);
                    viewSessionData.order = cursor.getInt(5);
                    viewSessionData.tff = cursor.getInt(6);
                    viewSessionDatas.add(viewSessionData);
                    // The counter is checked after each add, so the loop ends right after the
                    // 100th row, and later rows stay in the table for the next call.
                    if (i == DATALIMIT) {
                        break;
                    }
                    i++;
                }
                Logger.log(LogLevelType.LogLevelInfo, "Return  [" + viewSessionDatas.size() + "] ViewSession");
                return viewSessionDatas;
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return viewSessionDatas;
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return new ArrayList<ViewSessionData>();
    }

    /**
     * Appends one app_sessions row. Every column except sid is NOT NULL, so a SessionData with a
     * null start or end is rejected by the constraint and only logged.
     */
    public void insertAppSession(final SessionData sessionData) {
        try {

            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        ContentValues values = new ContentValues();
                        values.put("session_start", sessionData.sessionStart);
                        values.put("session_end", sessionData.sessionEnd);
                        values.put("session_start_type", sessionData.sessionStartType);
                        values.put("session_end_type", sessionData.sessionEndType);
                        values.put("sid", sessionData.sid);
                        db.insertWithOnConflict("app_sessions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "Session Inserted with success");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to insert raw: " + e, e.getStackTrace());
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Reads up to DATALIMIT app_sessions rows. As in getViewSessions, start and end come back as
     * text, and a read error returns the rows gathered so far.
     */
    public List<SessionData> getDataSessions() {
        try {
            List<SessionData> apSessions = new ArrayList<SessionData>();
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query("app_sessions", null, null, null, null, null, null);
            try {
                int i = 1;
                while (cursor.moveToNext()) {
                    SessionData sessionData = new SessionData();
                    sessionData.id = Integer.valueOf(cursor.getString(0));
                    sessionData.sessionStart = cursor.getString(1);
                    // session_end is column 4, after the two type columns at 2 and 3, which is why
                    // the reads here are not in index order.
                    sessionData.sessionEnd = cursor.getString(4);
                    sessionData.sessionStartType = cursor.getInt(2);
                    sessionData.sessionEndType = cursor.getInt(3);
                    sessionData.sid = cursor.getInt(5);
                    apSessions.add(sessionData);
                    if (i == DATALIMIT) {
                        break;
                    }
                    i++;
                }
                Logger.log(LogLevelType.LogLevelInfo, "Return  [" + apSessions.size() + "] Sessions");
                return apSessions;
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return apSessions;

        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return new ArrayList<SessionData>();
    }

    /**
     * Appends one heatmaps_actions row per call. id is the only unique column, so nothing is
     * replaced.
     */
    public void insertHeatmapsAction(final HeatmapsAction action) {
        try {

            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        ContentValues values = new ContentValues();
                        values.put("view", action.view);
                        values.put("mouvment", action.mouvment);
                        values.put("orientation", action.orientation);
                        // The action's timestamp goes into the timespan column, which is NOT NULL,
                        // so an action without a timestamp is not stored.
                        values.put("timespan", action.timestamp);
                        values.put("ps", action.ps);
                        // sid is not taken from the action. getSessionId is called inside run(),
                        // so the row gets whatever session id is stored when the task executes, or
                        // 1 if none is.
                        values.put("sid", getSessionId());
                        values.put("displayOrder", action.order);
                        db.insertWithOnConflict(HEATMAPS, null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "Heatmaps action inserted with success");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to insert raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Returns up to DATALIMIT heatmap actions, skipping the id at index 0 and reading view through
     * displayOrder from 1 to 7. The timespan column is read as text into timestamp, and a read
     * error returns what was gathered.
     */
    public List<HeatmapsAction> getAllHeatmapsActions() {
        try {
            List<HeatmapsAction> heatmapsData = new ArrayList<HeatmapsAction>();
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query(HEATMAPS, null, null, null, null, null, null);
            try {
                int i = 1;
                while (cursor.moveToNext()) {
                    HeatmapsAction heatmapsDataModel = new HeatmapsAction();
                    heatmapsDataModel.view = cursor.getString(1);
                    heatmapsDataModel.mouvment = cursor.getString(2);
                    heatmapsDataModel.orientation = cursor.getString(3);
                    heatmapsDataModel.timestamp = cursor.getString(4);
                    heatmapsDataModel.ps = cursor.getString(5);
                    heatmapsDataModel.sid = cursor.getInt(6);
                    heatmapsDataModel.order = cursor.getInt(7);
                    heatmapsData.add(heatmapsDataModel);
                    if (i == DATALIMIT) {
                        break;
                    }
                    i++;
                }
                Logger.log(LogLevelType.LogLevelInfo, "returning [] Heatmaps");
                return heatmapsData;
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return heatmapsData;

        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return new ArrayList<HeatmapsAction>();
    }

    public void removeAllHeatmaps() {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    // Here beginTransaction sits before the try, so an exception from it leaves
                    // run() without this block's logging. Inside the try, the steps match the
                    // other clear methods, and the table ends empty on success.
                    db.beginTransaction();
                    try {
                        String query = "DELETE FROM " + HEATMAPS + "   WHERE id in (select  id from  " + HEATMAPS + " LIMIT " + DATALIMIT + " )";
                        db.rawQuery(query, null).close();
                        db.delete(HEATMAPS, null, null);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "All Heatmaps removed");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to delete raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error while adding write task :" + e.getMessage(), e.getStackTrace());

        }
    }

    /**
     * Stores or overwrites the text for a tag. tag_name is the primary key, so CONFLICT_REPLACE
     * removes the old row for the same tag before inserting. A null text fails the NOT NULL value
     * column and is only logged.
     */
    public void insertTextVariation(final String tagName, final String text) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        ContentValues values = new ContentValues();
                        values.put("tag_name", tagName);
                        values.put("value", text);
                        db.insertWithOnConflict("text_variations", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "Text variation inserted with success");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to insert raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Deletes the row for one tag. An unknown tag matches nothing, and the transaction still
     * commits without error.
     */
    public void removeTextVariation(final String tagName) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        db.delete("text_variations", "tag_name = ?", new String[]{tagName});
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "Text variation removed");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to delete raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Returns the text stored for the tag, or null when the tag is absent or the read fails, so a
     * null result does not tell those two cases apart.
     */
    public String getTextVariation(String tagName) {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query("text_variations", new String[]{"tag_name", "value"}, "tag_name = ?", new String[]{tagName}, null, null, null);
            try {
                if (cursor.moveToNext()) {
                    return cursor.getString(1);
                }
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return null;
    }

    /**
     * Maps every tag_name to its text. An empty table gives an empty map, while a failure gives
     * null, so callers can tell the two apart.
     */
    public Map<String, String> getAllTextVariations() {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query("text_variations", new String[]{"tag_name", "value"}, null, null, null, null, null);
            try {
                Map<String, String> variations = new HashMap<>();
                while (cursor.moveToNext()) {
                    variations.put(cursor.getString(0), cursor.getString(1));
                }
                return variations;
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return null;
    }

    /**
     * Same replace-by-tag behaviour as insertTextVariation, applied to custom_variations.
     */
    public void insertCustomVariation(final String tagName, final String text) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        ContentValues values = new ContentValues();
                        values.put("tag_name", tagName);
                        values.put("value", text);
                        db.insertWithOnConflict("custom_variations", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "Custom variation inserted with success");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to insert raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Removes one tag from custom_variations. A tag with no row is a no-op that still commits.
     */
    public void removeCustomVariation(final String tagName) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        db.delete("custom_variations", "tag_name = ?", new String[]{tagName});
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "Custom variation removed");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to delete raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Returns an empty map for an empty table and null on failure, matching getAllTextVariations.
     */
    public Map<String, String> getAllCustomVariations() {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query("custom_variations", new String[]{"tag_name", "value"}, null, null, null, null, null);
            try {
                Map<String, String> variations = new HashMap<>();
                while (cursor.moveToNext()) {
                    variations.put(cursor.getString(0), cursor.getString(1));
                }
                return variations;
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return null;
    }

    /**
     * Logs a warning when the tag has no row and then returns null, the same result as a read
     * failure.
     */
    public String getCustomVariation(String tagName) {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query("custom_variations", new String[]{"tag_name", "value"}, "tag_name = ?", new String[]{tagName}, null, null, null);
            try {
                if (cursor.moveToNext()) {
                    return cursor.getString(1);
                }
                Logger.log(LogLevelType.LogLevelWarning, "Custom variation empty");
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return null;
    }

    /**
     * Stores the color int for a tag, replacing any earlier value for that tag through the primary
     * key. Any int, negative ones included, is read back unchanged by getInt, since SQLite
     * integers hold up to 64 bits.
     */
    public void insertColorVariation(final String tagName, final int color) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        ContentValues values = new ContentValues();
                        values.put("tag_name", tagName);
                        values.put("value", color);
                        db.insertWithOnConflict("color_variations", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "Color variation inserted with success");

                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to insert raw: " + e, e.getStackTrace());
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Removes one tag from color_variations. Afterwards getColorVariation returns null for that
     * tag.
     */
    public void removeColorVariation(final String tagName) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        db.delete("color_variations", "tag_name = ?", new String[]{tagName});
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "Color variation removed");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to delete raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Returns an Integer, so a missing tag and a failure are both signalled by null. Unboxing the
     * result into an int without a check throws NullPointerException for an unknown tag.
     */
    public Integer getColorVariation(String tagName) {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query("color_variations", new String[]{"tag_name", "value"}, "tag_name = ?", new String[]{tagName}, null, null, null);
            try {
                if (cursor.moveToNext()) {
                    return cursor.getInt(1);
                }
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return null;
    }

    /**
     * Stores the image bytes for a tag, replacing an earlier image for the same tag. The bytes are
     * written as given and decoded only when read. A null array fails the NOT NULL image column.
     */
    public void insertImageVariation(final String tagName, final byte[] image) {

        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        ContentValues values = new ContentValues();
                        values.put("tag_name", tagName);
                        values.put("image", image);
                        db.insertWithOnConflict("image_variations", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "Image variation inserted");

                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to insert raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Removes one tag from image_variations. An unknown tag matches no row and the transaction
     * still commits.
     */
    public void removeImageVariation(final String tagName) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        db.delete("image_variations", "tag_name = ?", new String[]{tagName});
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "Image variation removed");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to delete raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Decodes the stored bytes into a Bitmap on each call. BitmapFactory.decodeByteArray returns
     * null for bytes it cannot decode, so a null result can mean a missing tag, a read error or
     * undecodable data.
     */
    public Bitmap getImageVariation(String tagName) {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query("image_variations", new String[]{"tag_name", "image"}, "tag_name = ?", new String[]{tagName}, null, null, null);
            try {
                if (cursor.moveToNext()) {
                    byte[] image = cursor.getBlob(1);
                    return BitmapFactory.decodeByteArray(image, 0, image.length);
                }
                Logger.log(LogLevelType.LogLevelWarning, "Image variation empty");
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return null;
    }

    /**
     * Maps every tag to its color int. An empty table gives an empty map and a failure gives null.
     */
    public Map<String, Integer> getAllColorVariations() {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query("color_variations", new String[]{"tag_name", "value"}, null, null, null, null, null);
            try {
                Map<String, Integer> variations = new HashMap<>();
                while (cursor.moveToNext()) {
                    variations.put(cursor.getString(0), cursor.getInt(1));
                }
                return variations;
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return null;
    }

    /**
     * Decodes every stored image up front. An entry whose bytes cannot be decoded is kept with a
     * null Bitmap value, while any exception makes the whole call return null.
     */
    public Map<String, Bitmap> getAllImageVariations() {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query("image_variations", new String[]{"tag_name", "image"}, null, null, null, null, null);
            try {
                Map<String, Bitmap> variations = new HashMap<>();
                while (cursor.moveToNext()) {
                    byte[] image = cursor.getBlob(1);
                    variations.put(cursor.getString(0), BitmapFactory.decodeByteArray(image, 0, image.length));
                }
                return variations;
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return null;
    }

    /**
     * Views and conversions
     */

    public void recordView(final String tagName) {
        // Appends a requests row with the view type and the current time in milliseconds. The
        // timestamp is taken when the task runs, not when recordView is called.
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        ContentValues values = new ContentValues();
                        values.put("tag_name", tagName);
                        values.put("request_type", Request.REQUEST_TYPE_VIEW);
                        values.put("timestamp", System.currentTimeMillis());
                        db.insertWithOnConflict("requests", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "View request recorded");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to insert raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Same as recordView but tagged REQUEST_TYPE_CONVERSION. Both kinds share the requests table
     * and are told apart only by request_type.
     */
    public void recordConversion(final String tagName) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        ContentValues values = new ContentValues();
                        values.put("tag_name", tagName);
                        values.put("request_type", Request.REQUEST_TYPE_CONVERSION);
                        values.put("timestamp", System.currentTimeMillis());
                        db.insertWithOnConflict("requests", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "Conversion request recorded");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "Failed to insert raw: " + e);
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }

    /**
     * Returns every row of requests with no DATALIMIT cap. A read error partway keeps the requests
     * gathered so far, because the list is created outside the inner try.
     */
    public List<Request> getRequests() {
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query("requests", null, null, null, null, null, null);
            List<Request> requests = new ArrayList<Request>();
            try {
                while (cursor.moveToNext()) {
                    Request request = new Request();
                    request.setId(cursor.getInt(0));
                    request.setTagName(cursor.getString(1));
                    request.setRequestType(cursor.getInt(2));
                    // timestamp is read with getLong because it holds System.currentTimeMillis
                    // values, which do not fit in an int.
                    request.setTimestamp(cursor.getLong(3));
                    requests.add(request);
                }
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
            return requests;
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
        }
        return new ArrayList<Request>();
    }

    /**
     * Empties requests. The null-where delete after the raw statement removes all rows, so
     * requests recorded after an earlier getRequests call are removed as well.
     */
    public void deleteAllRequests() {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        String query = "DELETE FROM " + "requests" + " WHERE id in (select  id from  " + "requests" + " LIMIT " + DATALIMIT + ")";
                        db.rawQuery(query, null).close();
                        db.delete("requests", null, null);
                        db.setTransactionSuccessful();
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to delete raw: " + e, e.getStackTrace());
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());
        }
    }
    /**
     * batch
     */
    public String getBatchId() {
        // Returns batchId from the first batch row, or an empty string when the table is empty or
        // reading fails.
        try {
            Cursor cursor = DBManager.getReadableDB(SYLENOR_DATABASE_NAME).query("batch", null, null, null, null, null, null);
            try {
                if (cursor.moveToNext()) {
                    try {
                        return cursor.getString(1);
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
                    }
                }
            } catch (Exception e) {
                Logger.log(LogLevelType.LogLevelError, "failed to read raw: " + e, e.getStackTrace());
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Error :" + e.getMessage(), e.getStackTrace());
        }
        return "";
    }
    /**
     * Keeps the batch table at one row holding the latest batchId. The previous row is deleted in
     * the same transaction, so a failed insert leaves the old id in place.
     */
    public void insertBatchId(String batchId) {
        try {
            DBManager.addWriteTask(new DBWriterTask(SYLENOR_DATABASE_NAME, null) {
                @Override
                public void run() {
                    try {
                        db.beginTransaction();
                        db.delete("batch", null, null);
                        ContentValues values = new ContentValues();
                        values.put("batchId", batchId);
                        db.insertWithOnConflict("batch", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                        db.setTransactionSuccessful();
                        Logger.log(LogLevelType.LogLevelInfo, "batch Id preference Updated with success");
                    } catch (Exception e) {
                        Logger.log(LogLevelType.LogLevelError, "failed to update raw: " + e, e.getStackTrace());
                    } finally {
                        if (db != null) {
                            if (db.inTransaction()) {
                                db.endTransaction();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "failed  to add write task : " + e, e.getStackTrace());

        }
    }
}
