package com.pridelor.libbase.adlibrary;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String LIBRARY_PACKAGE_NAME = "com.pridelor.libbase.adlibrary";
}
