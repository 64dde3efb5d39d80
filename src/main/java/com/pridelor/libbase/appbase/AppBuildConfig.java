/*
 * Fixed build constants: debugging off, an application id and the build type.
 */
package com.pridelor.libbase.appbase;

public final class AppBuildConfig {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pridelor.libbase.appbase";
  public static final String BUILD_TYPE = "develop";
}
