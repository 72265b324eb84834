package com.tv5.afrique;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.tv5.afrique";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tvaProductionBackendProd";
  public static final int VERSION_CODE = 62305;
  public static final String VERSION_NAME = "2.7";
  // Fields from default config.
  public static final String VENDOR_FREEWHEEL = "285";
  public static final String VENDOR_ATI = "c:atinterne-cWQKHeJZ";
  public static final String VENDOR_GA = "c:googleana-G3mMR3TH";
  public static final boolean enableLogging = false;
  public static final boolean logToConsole = false;
  public static final boolean logToFile = false;
  public static final String VENDOR_AIRSHIP = "c:airship-DjJ6mLCj";
  public static final String VENDOR_GMADS = "c:google";
  public static final String VENDOR_FACEBOOK = "facebook";
  public static final boolean enableATIdebugview = false;
  public static final String atInternetSiteId = "YOUR_AT_INTERNET_SITE_ID";
  public static final boolean forceLiveAvailable = false;
  // Fields from product flavor: tvaProduction
  public static final String FLAVOR_default = "tvaProduction";
  // Fields from product flavor: backendProd
  public static final String FLAVOR_backend = "backendProd";
}
