package com.galvonor.screenrecorder.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.content.Context;
import android.content.ContextWrapper;
import android.webkit.WebView;

import androidx.navigation.fragment.NavHostFragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.MainActivity;
import com.pridelor.libbase.appbase.ui.about.AboutFragment;
import com.galvonor.screenrecorder.R;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;
import com.syrafen.screencorder.finger.ui.set.SetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;
import unnamed.AdSettingsManager;

/**
 * The web links of the settings page (help, FAQ, user agreement, privacy policy) open the
 * app's browser on pages of the local server, which serves them; the about page's links open the
 * library's browser the same way.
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
            StartChain.tap(StartChain.onScreen(set.requireView().findViewById(row)));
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

        // a foreign page the user follows a link to gets none of the app's identifiers
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://example.com/");
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
        // the app's own page does
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded);
        String script = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(script, script.contains("openId"));
    }

    @Test
    public void aboutPageLinksOpenTheLibraryBrowserOnTheLocalPage() throws IOException {
        AdSettingsManager.getInstance().setShowPrivacy(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartChain.waitFor("the home page", () -> StartChain.currentPage(home) != null);
        NavHostFragment.findNavController(StartChain.currentPage(home)).navigate(R.id.showAboutFragment);
        StartChain.waitFor("the about page", () -> StartChain.currentPage(home) instanceof AboutFragment);
        RecyclerView items = first(StartChain.currentPage(home).requireView(), RecyclerView.class);
        StartChain.waitFor("the about rows", () -> items.getChildCount() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        StartChain.tap(withText(items, home.getString(com.pridelor.libbase.R.string.about_fragment_text_setting_private)));
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.pridelor.libbase.appbase.ui.web.BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(get(page.getDataString()).contains("secret"));

        android.app.Activity browser = Robolectric.buildActivity(com.pridelor.libbase.appbase.ui.web.BrowserActivity.class, page).setup().get();
        WebView web = first(browser.getWindow().getDecorView(), WebView.class);
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(page.getDataString()));
        // the loading covers the page until it has finished
        assertTrue(loading(browser));
        shadowOf(web).getWebViewClient().onPageFinished(web, loaded);
        assertFalse(loading(browser));
    }

    @Test
    public void pageRequestsAreAnswered() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AdSettingsManager.getInstance().setShowPrivacy(false);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class,
                new Intent(app, BrowserActivity.class).setData(Uri.parse(BrowserActivity.FAQ_URL))).setup().get();
        WebView web = find(browser.findViewById(R.id.container));

        // a file chooser the user cancels gets an empty answer
        List<Uri[]> picked = new ArrayList<>();
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, picked::add, null);
        shadowOf(browser).receiveResult(shadowOf(browser).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, picked.size());
        assertNull(picked.get(0));

        // the shopping dialog, reused, opens the link that asked for it last
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "taobao://item/1");
        ShadowLooper.idleMainLooper();
        StartChain.tap(DialogActionExtKt.getActionButton(shopping(browser), WhichButton.NEGATIVE));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "taobao://item/2");
        ShadowLooper.idleMainLooper();
        StartChain.tap(DialogActionExtKt.getActionButton(shopping(browser), WhichButton.POSITIVE));
        assertEquals("taobao://item/2", shadowOf(browser).getNextStartedActivity().getDataString());

        // the page's shopping call without the shopping app, made on the bridge's thread
        String shop = "https://shop.example/item";
        Throwable[] failed = new Throwable[1];
        Thread bridge = new Thread(() -> {
            try {
                ((BrowserActivity.JsBridge) shadowOf(web).getJavascriptInterface("androidInstance")).onSkipTaobao(shop);
            } catch (Throwable t) {
                failed[0] = t;
            }
        });
        bridge.start();
        bridge.join();
        ShadowLooper.idleMainLooper();
        assertNull(failed[0]);
        assertEquals("尚未安装此应用！", ShadowToast.getTextOfLatestToast());
        assertEquals(shop, shadowOf(web).getLastLoadedUrl());
    }

    private static boolean loading(Activity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (of(dialog, activity) && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    private static MaterialDialog shopping(Activity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MaterialDialog && of(dialog, activity) && dialog.isShowing()) {
                return (MaterialDialog) dialog;
            }
        }
        throw new AssertionError("no shopping dialog");
    }

    private static boolean of(Dialog dialog, Activity activity) {
        Context context = dialog.getContext();
        while (context != activity && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == activity;
    }

    private static android.view.View withText(android.view.ViewGroup items, String text) {
        for (int i = 0; i < items.getChildCount(); i++) {
            android.widget.TextView match = textView(items.getChildAt(i), text);
            if (match != null) {
                return items.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static android.widget.TextView textView(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return (android.widget.TextView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.TextView found = textView(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends android.view.View> T first(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = first(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
