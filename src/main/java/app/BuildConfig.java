package app;

/**
 * The values the Android build generates for this app (debug build of the free APK flavour).
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "app";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  // Fields from buildConfigField
  public static final boolean ADVERT_ENABLED = true;
  public static final String ENVIRONMENT = "PROD";
  public static final String FLAVOR_BUILD_TYPE = "FREE_APK";
  public static final String REGION = "EU";
  public static final int REGION_CODE = 3;
}
