package com.pridelor.libbase.count.sdk;

/**
 * 构建常量类
 */
public final class BuildConstants {

    /**
     * Is the debug mode switch on.
     */
    public static final boolean DEBUG = false;
    /**
     * Build type
     */
    public static final String BUILD_TYPE = "release";
    /**
     * Library package
     */
    public static final String LIBRARY_PACKAGE = "com.pridelor.libbase.count.sdk";

}
