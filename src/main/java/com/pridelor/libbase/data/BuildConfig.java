package com.pridelor.libbase.data;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.pridelor.libbase.data";
  public static final String BUILD_TYPE = "release";
}
