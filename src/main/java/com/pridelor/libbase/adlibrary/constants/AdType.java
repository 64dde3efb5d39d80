/*
 * Three ad formats; AdSlot2 stores one in adType, null until set.
 */
package com.pridelor.libbase.adlibrary.constants;

public enum AdType {
    FULL_SCREEN_VIDEO,
    CUSTOM_BANNER,
    CUSTOM_NATIVE
}
