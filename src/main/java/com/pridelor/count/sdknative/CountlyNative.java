package com.pridelor.count.sdknative;

import android.content.Context;

import com.pridelor.libbase.qlog.LogHelper;

import java.io.File;

/**
 * Native crash capture of the analytics SDK. Its native library is not part of this build, so init
 * prepares the folder the SDK keeps crash dumps in and records that native capture is off.
 */
public class CountlyNative {
    private static final String TAG = "CountlyNative";

    public static void init(Context context) {
        File dumpDir = new File(context.getFilesDir(), "Countly" + File.separator + "CrashDumps");
        if (!dumpDir.exists() && !dumpDir.mkdirs()) {
            LogHelper.logError(TAG, "cannot create " + dumpDir);
        }
        LogHelper.logDebug(TAG, "native crash capture is not available in this build");
    }
}
