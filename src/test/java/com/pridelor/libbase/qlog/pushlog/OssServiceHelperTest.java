package com.pridelor.libbase.qlog.pushlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
 * Log upload: after consent the app reads /client/logs/config; with the log switch on its file
 * log rolls at the pushed interval and each rolled log goes, gzip-compressed, into the local S3
 * store under ClientLogs/<package>/.
 */
@RunWith(AppTestRunner.class)
public class OssServiceHelperTest {

    @Test
    public void rolledLogIsStoredInTheS3Store() {
        LogApi.setPushSeconds(1);
        Activity start = consentAndHome();

        // the roll, the token and the SDK's first upload take seconds on a busy machine
        StartChain.waitFor("a log in the S3 store", () -> !LogApi.objects().isEmpty(), 20_000);
        Map.Entry<String, byte[]> stored = LogApi.objects().entrySet().iterator().next();
        assertTrue(stored.getKey(), stored.getKey().startsWith(LogApi.BUCKET + "/ClientLogs/" + start.getPackageName() + "/"));
        assertTrue(stored.getValue().length > 0);
    }

    @Test
    public void refusedUploadKeepsTheLogForTheNextRound() {
        LogApi.setPushSeconds(1);
        LogApi.failNextUploads(1);
        consentAndHome();

        StartChain.waitFor("a log in the S3 store", () -> !LogApi.objects().isEmpty(), 20_000);
        assertEquals(0, LogApi.pendingFailures());
    }

    @Test
    public void tokenRefreshKeepsTheConfiguredUploadType() {
        LogApi.setPushSeconds(1);
        LogApi.setUpdMeth(2000);
        consentAndHome();

        StartChain.waitFor("a log in the S3 store", () -> !LogApi.objects().isEmpty(), 20_000);
        int tokens = LogApi.tokenRequests();
        // the token runs out, as the app marks it on a refused key
        OssServiceHelper.getHelper().setLastTokenTime(0L);
        StartChain.waitFor("a new token", () -> LogApi.tokenRequests() > tokens, 20_000);
        assertEquals("2000", LogApi.lastTokenSource());
    }

    private static Activity consentAndHome() {
        Activity start = StartChain.launch(StartChain.launcher());
        StartChain.tapInDialog(start, R.id.tv_agree);
        StartChain.launch(shadowOf(start).getNextStartedActivity());
        return start;
    }
}
