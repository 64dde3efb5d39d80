package com.pridelor.libbase.antidebug;

import android.os.Debug;

/**
 * Keeps the callback that is told about an attached debugger, and tells it at once when one is
 * attached already.
 */
public class AntiDebug {
    private static IAntiDebugCallback callback;

    public static void setAntiDebugCallback(IAntiDebugCallback antiDebugCallback) {
        callback = antiDebugCallback;
        if (callback != null && (Debug.isDebuggerConnected() || Debug.waitingForDebugger())) {
            callback.beInjectedDebug();
        }
    }
}
