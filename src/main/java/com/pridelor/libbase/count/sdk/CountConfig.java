/*
 * Read-only source of two string settings: a channel and an app key.
 */
package com.pridelor.libbase.count.sdk;

public interface CountConfig {

    String getChannel();

    String getAppKey();
}
