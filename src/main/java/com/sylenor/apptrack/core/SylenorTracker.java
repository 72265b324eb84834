/*
 * Gathers device and app facts into data packs, keeps user-profile values and events for local
 * storage, and starts network tasks that upload session and device data or fetch an event. User
 * values set through the static setters live in one static DataPackDetails object shared by all
 * instances, which InsertDataPackDetails writes to the database. initTracker and prepareDataPack
 * each replace the public _dataPack with a new object built from the private device helpers;
 * prepareDataPack adds a random id, date, time, IP address, app name and versions. Events go
 * straight to the database through DBHelper, and each send method starts a new API task against
 * its own fixed endpoint.
 */
package com.sylenor.apptrack.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.sylenor.Sylenor;
import com.sylenor.apptrack.model.DataPack;
import com.sylenor.apptrack.model.DataPackDetails;
import com.sylenor.apptrack.model.EventTracker;
import com.sylenor.utils.api.rest.tracker.EventGetterApi;
import com.sylenor.utils.api.rest.tracker.SendDataPackDetailsApi;
import com.sylenor.utils.api.rest.tracker.SendSessionsDataApi;
import com.sylenor.utils.api.rest.tracker.SendViewSessionApi;
import com.sylenor.utils.database.DBHelper;
import com.sylenor.utils.logger.LogLevelType;
import com.sylenor.utils.logger.Logger;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Tracker that collects device data packs and events and sends session data.
 */

public class SylenorTracker{

    /**
     * Context from the first constructor call; used for system services, resources and the API
     * tasks.
     */
    private Context _context;
    /**
     * Created by the first getInstance call; later calls return it and ignore their context
     * argument.
     */
    static SylenorTracker sharedManager; //Singlton
    /**
     * Replaced by a new object on every initTracker and prepareDataPack call, so a reference taken
     * earlier keeps the old values.
     */
    public DataPack _dataPack;
    private TrackerCallback trackerCallback;
    private final static String APPTRACKER_VERSION = "5.0.2";
    private static final String TAG = SylenorTracker.class.getSimpleName();
    private static final String HOST_ENDPOINT = "https://tracker.example/sdk/35/at/2/log_device_app.php";
   private static final String HOST_ENDPOINT_SESSION = "https://tracker.example/sdk/4/at/3/session_app.php";
    /**
     * Not final because setEventgetterEndpoint replaces it; getEvent reads it at call time.
     */
    private static String HOST_ENDPOINT_EVENTGETTER = "https://tracker.example/sdk/4/et/2/get.php";
    private static final String HOST_ENDPOINT_DATAPACKDETAILS = "https://tracker.example/sdk/4/at/3/log_device.php";
    private static final String HOST_ENDPOINT_SESSIONVIEW = "https://tracker.example/sdk/4/at/3/session_view.php";
    /**
     * Default timeout handed to EventGetterApi; only setEventgetterTimeout changes it.
     */
    private static int HOST_PING_TIMEOUT = 8000;

    /**
     * Static, so profile values set before any instance exists are kept and later written by
     * InsertDataPackDetails.
     */
    private static DataPackDetails _dataPackDetails = new DataPackDetails();
    /**
     * Default initialisation
     */
    public SylenorTracker(Context context){
        _context=context;
        // Keeps the static details object, so values given to setUid and the other static
        // setters before an instance exists are retained.
        if (_dataPackDetails == null) {
            _dataPackDetails=new DataPackDetails();
        }
    }


    /**
     * Accessing this class instance
     */
    public static SylenorTracker getInstance(Context mContext) {
        if (sharedManager == null) {
            sharedManager = new SylenorTracker(mContext);
        }
        return sharedManager;
    }

    /**
     * Stores the event only once Sylenor reports it is initialized; otherwise the event is
     * dropped. Exceptions are logged, never rethrown.
     */
    public static void logEvent(String eventName, Map<String, String> parameters) {
       try {
           Sylenor sylenor = Sylenor.getInstance();
           if(sylenor.isInitialized()){
               EventTracker eventTracker = new EventTracker(eventName, parameters);
               DBHelper.getInstance().insertEventTracker(eventTracker);//add the event to the list
           }

       }
       catch(Exception e){
           Logger.log(LogLevelType.LogLevelError, "Failed to log event with parameters");
       }
    }

    public static void setEventgetterEndpoint(String eventgetterUrl ){
        // No validation is done; the new value is used by every later getEvent call.
        HOST_ENDPOINT_EVENTGETTER =eventgetterUrl;
    }

    public static void setEventgetterTimeout( int seconds ){
        // Values of 3000 or below are ignored, e.g. 2500 keeps the current timeout while 5000
        // replaces it; the number is stored as given, without conversion.
        if(seconds > 3*1000) {
            HOST_PING_TIMEOUT = seconds;
        }
    }

    public static void logEvent(String eventName) {
        try {
            // Unlike the overload with parameters, this one stores the event without checking
            // whether Sylenor is initialized; a failure is only logged.
            EventTracker eventTracker = new EventTracker(eventName);
            DBHelper.getInstance().insertEventTracker(eventTracker);
        } catch (Exception e) {
            Logger.log(LogLevelType.LogLevelError, "Failed to log event ");
        }

    }

    public static void setUid(String uid){
        // Each profile setter writes one field of the shared static details object; nothing
        // reaches the database until InsertDataPackDetails runs.
        _dataPackDetails.uid=uid;
    }
    public static void setUemail(String uemail){
        _dataPackDetails.uemail=uemail;
    }
    public static void setUname(String uname){
        _dataPackDetails.uname=uname;
    }
    public static void setUphone(String uphone){
        _dataPackDetails.uphone=uphone;
    }

    public static void setUfacebookid(String ufacebookid){
        _dataPackDetails.ufacebookid=ufacebookid;
    }
    public static void setUtwitterid(String utwitterid){
        _dataPackDetails.utwitterid=utwitterid;
    }
    public static void setUgoogleid(String ugoogleid){
        _dataPackDetails.ugoogleid=ugoogleid;
    }

    public static void setUage(String uage){
        _dataPackDetails.uage=uage;
    }
    public static void setUgender(String ugender){
        _dataPackDetails.ugender=ugender;
    }
    public static void setUlongitude(String ulongitude){
        _dataPackDetails.ulongitude=ulongitude;
    }
    public static void setUlatitude(String ulatitude){
        _dataPackDetails.ulatitude=ulatitude;
    }
    public static void setUaltitude(String ualtitude){
        _dataPackDetails.ualtitude=ualtitude;
    }


    public static void getEvent(String eventName,Map<String,String> portions, EventGetterCallback callback) {
        // The endpoint and timeout are read now, so setter calls made afterwards do not affect
        // this request.
        EventGetterApi eventGetterApi = new EventGetterApi(callback,eventName,HOST_ENDPOINT_EVENTGETTER,HOST_PING_TIMEOUT);
        // The map is wrapped in a one-element array to match execute's parameter; a raw Map array
        // is used because Java does not allow creating an array of Map<String, String>.
        Map<String, String>[] httpParams = new Map[]{portions};
        eventGetterApi.execute(httpParams);

    }

    public void setTrackerCallback(TrackerCallback respCallbackV) {
        trackerCallback = respCallbackV;
    }

    public void InsertDataPackDetails() {
        DBHelper dbHelper = DBHelper.getInstance();
        // Persists whatever the static setters have put in the shared details object up to this
        // call.
        dbHelper.insertDatapackDetails(_dataPackDetails);

    }

    public void initTracker(String appId,String appRegistrationId) {

        // Builds a lighter pack than prepareDataPack: no pack id, date, time, IP address or app
        // version, but it sets the app id and registration id passed in.
        _dataPack = new DataPack();
            _dataPack.setAppId(appId);
            _dataPack.setMacAddress(getMacAddress());
            _dataPack.setModel(getModel());
            _dataPack.setOsVersion(getOsVersion());
            _dataPack.setDeviceId(getDeviceId());
            _dataPack.setAppRegistrationId(appRegistrationId);
            _dataPack.setTrackerVersion(APPTRACKER_VERSION);
            // The language is the default Locale's text form, e.g. en_US.
            _dataPack.setLng(Locale.getDefault().toString());
            _dataPack.setTimezone(TimeZone.getDefault().getID());
            _dataPack.setCaptainId("");
            // Country comes from the app's resource configuration here, whereas prepareDataPack
            // takes it from the default Locale.
            _dataPack.setCountry(_context.getResources().getConfiguration().locale.getCountry());
        _dataPack.setNetworkType(getNetworkType());
    }

    public DataPack prepareDataPack() {

        _dataPack = new DataPack();
        // A random UUID gives each prepared pack its own id, so two calls yield two distinct
        // packs.
        UUID uuid = UUID.randomUUID();
            _dataPack.setDataPackId(uuid.toString());
            _dataPack.setManufacturer(getManufacturer());
            _dataPack.setModel(getModel());
            _dataPack.setOsVersion(getOsVersion());
            _dataPack.setDeviceId(getDeviceId());
            // Date and time come from the device clock, formatted separately in the default time
            // zone.
            _dataPack.setSysDate(getSysDate());
            _dataPack.setSysTime(getSysTime());
            _dataPack.setIpAddress(getIpAddress());
            _dataPack.setMacAddress(getMacAddress());
            _dataPack.setTrackerVersion(APPTRACKER_VERSION);
            _dataPack.setLng(Locale.getDefault().toString());
            _dataPack.setTimezone(TimeZone.getDefault().getID());
            _dataPack.setCaptainId("");
            _dataPack.setCountry(Locale.getDefault().getCountry());
            _dataPack.setFaId();
            _dataPack.setBatchId();
            // labelRes is 0 when the label is a literal; the non-localized label is used then.
            int stringId = _context.getApplicationInfo().labelRes;
            _dataPack.setAppName(stringId == 0 ? String.valueOf(_context.getApplicationInfo().nonLocalizedLabel) : _context.getString(stringId));
            // ANDROID FEATURES
            // app version
            PackageInfo appInfo = null;
            try {
                appInfo = _context.getPackageManager().getPackageInfo(_context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package only prints a stack trace; version and build then stay
                // unknown.
                e.printStackTrace();
            }

            String version = "unknown";
            String build = "unknown";
            if (appInfo != null) {
                version = appInfo.versionName;
                // versionCode is an int and is stored as text, e.g. 42 becomes "42".
                build = String.valueOf(appInfo.versionCode);
            }
            _dataPack.setAppVersion(version);
            _dataPack.setBuildVersion(build);

            _dataPack.setAzMe();
        _dataPack.setNetworkType(getNetworkType());

        return _dataPack;

    }


    private String getNetworkType() {
        ConnectivityManager cm =
                (ConnectivityManager)_context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, which the check
        // below reports as not connected.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        if (!isConnected) {
            return "not connected";
        }
        else {
            if (activeNetwork != null) {
                // Wi-Fi is reported without a speed class; mobile connections are sorted by
                // subtype into 2G, 3G or 4G.
                if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI )
                    return "wifi";
                else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE)
                    switch (activeNetwork.getSubtype()) {
                        case TelephonyManager.NETWORK_TYPE_1xRTT:       // ~ 50-100 kbps
                        case TelephonyManager.NETWORK_TYPE_CDMA:        // ~ 14-64 kbps
                        case TelephonyManager.NETWORK_TYPE_EDGE:        // ~ 50-100 kbps
                        case TelephonyManager.NETWORK_TYPE_GPRS:        // ~ 100 kbps
                        case TelephonyManager.NETWORK_TYPE_IDEN:        // ~25 kbps
                            return "2G";
                        case TelephonyManager.NETWORK_TYPE_UMTS:        // ~ 400-7000 kbps
                        case TelephonyManager.NETWORK_TYPE_EVDO_0:     // ~ 400-1000 kbps
                        case TelephonyManager.NETWORK_TYPE_EVDO_A:      // ~ 600-1400 kbps
                        case TelephonyManager.NETWORK_TYPE_HSDPA:       // ~ 2-14 Mbps
                        case TelephonyManager.NETWORK_TYPE_HSPA:        // ~ 700-1700 kbps
                        case TelephonyManager.NETWORK_TYPE_EVDO_B:      // ~ 5 Mbps
                        case TelephonyManager.NETWORK_TYPE_EHRPD:      // ~ 1-2 Mbps
                        case TelephonyManager.NETWORK_TYPE_HSUPA:
                        case TelephonyManager.NETWORK_TYPE_HSPAP:       // ~ 10-20 Mbps
                            return "3G";
                        case TelephonyManager.NETWORK_TYPE_LTE:         // ~ 10+ Mbps
                            return "4G";
                        // Mobile subtypes without a case here report unknown.
                        default:
                            return "unknown";
                    }
            }
            // Reached for connected networks that are neither Wi-Fi nor mobile, e.g. Ethernet.
            return "unknown";
        }

    }

    public void sendViewSessionData() {
        // Each call creates a new task bound to the tracker's context and starts it with the
        // session-view endpoint; the two send methods below follow the same pattern with their own
        // endpoints.
        SendViewSessionApi sendSessionsDataApi = new SendViewSessionApi(_context);
        sendSessionsDataApi.execute(HOST_ENDPOINT_SESSIONVIEW);
    }

    public void sendSessionData() {
        SendSessionsDataApi sendSessionsDataApi = new SendSessionsDataApi(_context);
        sendSessionsDataApi.execute(HOST_ENDPOINT_SESSION);

    }



    public void sendDataPackDetails() {
        SendDataPackDetailsApi sendDataPackDetailsApi = new SendDataPackDetailsApi(_context);
        sendDataPackDetailsApi.execute(HOST_ENDPOINT_DATAPACKDETAILS);

    }



    /**
     * read device Manufacturer
     */
    private String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * read device ModelName
     */
    private String getModel() {
        return Build.MODEL;
    }

    /**
     * read device OS Name
     */
    private String getOsVersion() {
        String codeName = "UNKNOWN";

        // Several levels share a label, e.g. 22 yields LOLLIPOP like 21 and 25 yields NOUGAT like
        // 24; levels without a case, such as 14 or anything above 26, keep UNKNOWN.
        switch (Build.VERSION.SDK_INT) {
            case Build.VERSION_CODES.BASE:
                codeName = "BASE";
                break;

            case Build.VERSION_CODES.BASE_1_1:
                codeName = "BASE_1_1";
                break;

            case Build.VERSION_CODES.CUPCAKE:
                codeName = "CUPCAKE";
                break;

            case Build.VERSION_CODES.CUR_DEVELOPMENT:
                codeName = "CUR_DEVELOPMENT";
                break;

            case Build.VERSION_CODES.DONUT:
                codeName = "DONUT";
                break;

            case Build.VERSION_CODES.ECLAIR_0_1:
                codeName = "ECLAIR_0_1";
                break;

            case Build.VERSION_CODES.ECLAIR_MR1:
                codeName = "ECLAIR_MR1";
                break;

            case Build.VERSION_CODES.FROYO:
                //        Android 2.2
                codeName = "FROYO";
                break;

            case Build.VERSION_CODES.GINGERBREAD:
                //        Android 2.3
                codeName = "GINGERBREAD";
                break;

            case Build.VERSION_CODES.GINGERBREAD_MR1:
                //        Android 2.3.3
                codeName = "GINGERBREAD_MR1";
                break;

            case Build.VERSION_CODES.HONEYCOMB:
                //        Android 3.0
                codeName = "HONEYCOMB";
                break;

            case Build.VERSION_CODES.HONEYCOMB_MR2:
                codeName = "HONEYCOMB_MR2";
                break;

            case Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1:
                //        API 15
                codeName = "ICE_CREAM_SANDWICH";
                break;

            case Build.VERSION_CODES.JELLY_BEAN:
                //        Android 4.1
                codeName = "JELLY_BEAN";
                break;

            case Build.VERSION_CODES.JELLY_BEAN_MR1:
                //        Android 4.2
                codeName = "JELLY_BEAN_MR1";
                break;

            case Build.VERSION_CODES.JELLY_BEAN_MR2:
                //        Android 4.3
                codeName = "JELLY_BEAN_MR2";
                break;

            case Build.VERSION_CODES.KITKAT:
                //        API 19
                codeName = "KITKAT";
                break;

            case Build.VERSION_CODES.KITKAT_WATCH:
                //        API 20
                codeName = "KITKAT_WEAR";
                break;

            case Build.VERSION_CODES.LOLLIPOP:
                //        API 21
                codeName = "LOLLIPOP";
                break;

            case Build.VERSION_CODES.LOLLIPOP_MR1:
                //        API 22
                codeName = "LOLLIPOP";
                break;
            case 23:
                //        API 23
                codeName = "MARSHMALLOW";
                break;
            case 24:
                //        API 24
                codeName = "NOUGAT";
                break;
            case 25:
                //        API 25
                codeName = "NOUGAT";
                break;
            case 26:
                //        API 26
                codeName = "OREO";
                break;
        }

        return codeName;
    }


    /**
     * read device ID
     */
    private String getDeviceId() {
        // android_id
        return Settings.Secure.getString(Sylenor.getInstance().getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * read device date
     */
    private String getSysDate() {
        // Four-digit year and zero-padded month and day, in the default time zone and locale.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * read device time
     */
    private String getSysTime() {
        // HH is the 24-hour clock, so 3 pm is written 15:00:00.
        DateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * read IP address
     */
    private String getIpAddress() {
        // Returned when no non-loopback address is found.
        String result = "0.0.0.0";

        String ip = null;
        try {
            // Every interface and address is visited and each non-loopback address overwrites the
            // previous one, so the last one enumerated wins, whether IPv4 or IPv6.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        ip = inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            // A socket error discards any address already found in favour of the fallback.
            ip = "0.0.0.0";
        }

        if (ip != null) {
            result = ip;
        }

        // Checking if the address is IPv4 or IPv6
        boolean isIPv4 = result.indexOf(':') < 0;

        // A colon marks IPv6, since IPv4 text never contains one.
        if (isIPv4) {
            return result;
        } else {
            // IPv6 drops the scope suffix after % and is upper-cased, e.g. fe80::1%wlan0 becomes
            // FE80::1.
            int delim = result.indexOf('%');
            return delim >= 0 ? result.substring(0, delim).toUpperCase() : result.toUpperCase();
        }
    }

    /**
     * Get devices Mac Address
     */
    private String getMacAddress() {
        WifiManager wifiMan = (WifiManager) _context.
                getSystemService(_context.WIFI_SERVICE);
        // The address is read from the current Wi-Fi connection info and returned without any
        // formatting.
        WifiInfo wifiInf = wifiMan.getConnectionInfo();
        String macAddr = wifiInf.getMacAddress();
        return macAddr;
    }


}
