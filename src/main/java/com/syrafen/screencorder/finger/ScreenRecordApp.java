package com.syrafen.screencorder.finger;

import unnamed.App;

/**
 * Application entry point. All start-up work is inherited from App.
 */
public class ScreenRecordApp extends App {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
