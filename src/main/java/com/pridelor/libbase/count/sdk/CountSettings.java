package com.pridelor.libbase.count.sdk;

/**
 * Switches of a count context: whether counting runs and whether it logs.
 */
public class CountSettings {
    volatile boolean enabled = true;
    volatile boolean debugLogging;
}
