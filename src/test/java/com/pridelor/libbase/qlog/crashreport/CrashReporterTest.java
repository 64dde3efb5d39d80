package com.pridelor.libbase.qlog.crashreport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galvonor.screenrecorder.R;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import localserver.LogApi;

/**
 * Crash report: after consent the crash reporter (Bugly, with the manifest's app id) starts;
 * the report the settings page's "upload log" row sends reaches the crash host the app's setting
 * names (the local server) as a crash report of that app id.
 */
@RunWith(AppTestRunner.class)
public class CrashReporterTest {

    @Test
    public void reportReachesTheCrashHost() {
        Activity start = StartChain.launch(StartChain.launcher());
        StartChain.tapInDialog(start, R.id.tv_agree);
        StartChain.launch(shadowOf(start).getNextStartedActivity());

        // What the settings page's "upload log" row (RecordSettingsFragment.onUploadLogClicked) sends.
        CrashReporter.reportException(new Exception("log上传"));

        StartChain.waitFor("the report at the crash host", () -> {
            for (Map<String, String> upload : LogApi.crashUploadKinds()) {
                if ("830".equals(upload.get("cmd")) && "local-crash-app".equals(upload.get("appId"))) {
                    return true;
                }
            }
            return false;
        });
    }
}
