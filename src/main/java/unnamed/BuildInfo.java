/*
 * Build-time constants for a release build with debugging off: application id, numeric version
 * code, version name and an empty flavor string.
 */
package unnamed;

/**
 * App build information constants
 **/
public final class BuildInfo {

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String APPLICATION_ID = "cn.forward.androids";
    public static final int VERSION_CODE = 20;
    public static final String FLAVOR = "";
    public static final String VERSION_NAME = "1.3";

}
