/*
 * Exposes two boolean flags: whether the feature is enabled and whether debug mode is on.
 */
package com.pridelor.libbase.count.sdk;

public interface CountSwitches {

    boolean isEnabled();

    boolean isDebugMode();
}
