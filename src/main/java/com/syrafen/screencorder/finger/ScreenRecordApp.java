package com.syrafen.screencorder.finger;

import unnamed.ScreenRecorderApp;

/**
 * Application entry point. All start-up work is inherited from ScreenRecorderApp.
 */
public class ScreenRecordApp extends ScreenRecorderApp {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
