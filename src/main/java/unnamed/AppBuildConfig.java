/*
 * Compile-time constants for this build: release type with DEBUG false, the application id, the
 * flavor, environment and channel names, and the version name and code.
 */
package unnamed;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "com.syrafen.screencorder.finger";
  public static final String FLAVOR = "dashi";
  public static final String FLAVOR_COMBINED = "dashiCn_huaweiLocal";
  public static final String FLAVOR_ENV = "local";
  public static final String FLAVOR_CHANNEL = "cn_huawei";
  public static final String VERSION_NAME = "2.9.230";
  public static final int VERSION_CODE = 230;
}
