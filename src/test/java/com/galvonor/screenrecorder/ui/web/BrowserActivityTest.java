package com.galvonor.screenrecorder.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.Context;
import android.webkit.WebView;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;
import com.syrafen.screencorder.finger.ui.set.SetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import localserver.LocalServer;
import unnamed.AdSettingsManager;

/**
 * J44: the web links of the settings page (help, FAQ, user agreement, privacy policy) open the
 * app's browser on pages of the local server, which serves them.
 */
@RunWith(AppTestRunner.class)
public class BrowserActivityTest {

    @Test
    public void settingsLinksOpenTheirPagesFromTheLocalServer() throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        AdSettingsManager.getInstance().setShowPrivacy(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartChain.waitFor("the home page", () -> StartChain.currentPage(home) != null);
        app.sendBroadcast(new Intent("NOTIFY_SKIP_SETTING").setPackage(app.getPackageName()));
        StartChain.waitFor("the settings page", () -> StartChain.currentPage(home) instanceof SetFragment);
        SetFragment set = (SetFragment) StartChain.currentPage(home);
        shadowOf(home).clearNextStartedActivities();

        Intent faq = null;
        for (int row : new int[]{R.id.cl_help, R.id.cl_faq, R.id.cl_agreement, R.id.cl_privacy}) {
            set.requireView().findViewById(row).performClick();
            Intent page = shadowOf(home).getNextStartedActivity();
            assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
            String url = page.getDataString();
            assertTrue(url, url.startsWith(LocalServer.baseUrl()));
            String html = get(url);
            assertTrue(html, html.contains("<html>"));
            if (row == R.id.cl_faq) {
                faq = page;
            }
        }

        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, faq).setup().get();
        WebView web = find(browser.findViewById(R.id.container));
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(BrowserActivity.FAQ_URL));
        assertTrue(get(loaded).contains("faq"));
    }

    private static WebView find(android.view.View container) {
        android.view.ViewGroup group = (android.view.ViewGroup) container;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof WebView) {
                return (WebView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no web view");
    }

    private static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
