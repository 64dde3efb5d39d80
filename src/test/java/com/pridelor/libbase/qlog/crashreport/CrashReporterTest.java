package com.pridelor.libbase.qlog.crashreport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.galvonor.screenrecorder.R;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;

import localserver.LogApi;

/**
 * J48 crash report: after consent the crash reporter (Bugly, with the manifest's app id) starts
 * and posts to the crash host the app's setting names (the local server); the report the settings
 * page's "upload log" row sends follows it there.
 */
@RunWith(AppTestRunner.class)
public class CrashReporterTest {

    @Test
    public void reportReachesTheCrashHost() {
        Activity start = StartChain.launch(StartChain.launcher());
        StartChain.tapInDialog(start, R.id.tv_agree);
        StartChain.launch(shadowOf(start).getNextStartedActivity());
        // The start-up report of the crash reporter goes first; count from here.
        StartChain.waitFor("the crash reporter's start-up report", () -> !LogApi.crashUploads().isEmpty());
        int before = LogApi.crashUploads().size();

        // What the settings page's "upload log" row (RecordSettingsFragment.onUploadLogClicked) sends.
        CrashReporter.reportException(new Exception("log上传"));

        StartChain.waitFor("the report at the crash host", () -> LogApi.crashUploads().size() > before);
    }
}
