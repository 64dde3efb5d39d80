/*
 * Fixed build constants for the library, held as compile-time static finals.
 */
package unnamed;

public final class BuildInfo2 {
    public static final boolean DEBUG_MODE = false;
    public static final String BUILD_TYPE = "develop";
    public static final String LIBRARY_PACKAGE = "com.pridelor.libbase";
}
