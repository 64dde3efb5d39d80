/*
 * Holds the relative request paths for fetching storage tokens and the log configuration.
 */
package com.pridelor.libbase.qlog.pushlog.http;

public class ApiPaths {
    public static final String OSS_TOKEN_PATH = "/client/logs/getOssToken";
    public static final String CONFIG_PATH = "/client/logs/config";
}
