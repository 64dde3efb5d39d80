package com.pridelor.libbase.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.ui.dialog.EvaluateDialogActivity;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;
import com.pridelor.libbase.cache.EvaluateDialogCache;
import com.pridelor.libbase.R;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;
import com.syrafen.screencorder.finger.ui.video.VideoFragment;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.AdSettingsManager;
import unnamed.ScreenRecorderApp;

/**
 * Back on the home page asks for a rating (at most the daily limit of times a day, never
 * again once declined for good); its button opens the market's page of the app, closing it opens
 * the feedback page. The rating screen stores the score.
 */
@RunWith(AppTestRunner.class)
public class EvaluateDialogTest {

    @Test
    public void backOnHomeAsksForARatingWhoseButtonOpensTheMarket() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity home = openHome();

        home.onBackPressed();
        StartChain.waitFor("the rating dialog", () -> StartChain.dialog(home) instanceof EvaluateDialog);
        assertTrue(!home.isFinishing());
        // Most of the screen's width, as the consent dialog, so its texts keep whole lines.
        assertTrue(StartChain.dialog(home).getDialog().getWindow().getDecorView().getWidth() * 4 >= home.getResources().getDisplayMetrics().widthPixels * 3);
        StartChain.tapInDialog(home, R.id.tv_button1);
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), market.getDataString());
    }

    @Test
    public void dontAskAgainIsKeptAndClosingOpensTheFeedbackPage() {
        MainActivity home = openHome();
        home.onBackPressed();
        StartChain.waitFor("the rating dialog", () -> StartChain.dialog(home) instanceof EvaluateDialog);

        StartChain.tapInDialog(home, R.id.cb_not_tips_check);
        StartChain.tap(StartChain.dialog(home).getDialog().findViewById(R.id.iv_cancel));
        StartChain.waitFor("the dialog closed", () -> StartChain.dialog(home) == null);
        assertFalse(EvaluateDialogCache.getInstance().canShow());
        Intent feedback = shadowOf(home).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(BrowserActivity.FEEDBACK_URL, feedback.getDataString());
    }

    @Test
    public void afterTheDailyLimitBackLeavesTheApp() {
        MMKV.defaultMMKV().encode("evaluate_dialog_date", new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()));
        MMKV.defaultMMKV().encode("evaluate_dialog_count", 3);
        MainActivity home = openHome();

        home.onBackPressed();
        StartChain.waitFor("the app closing", home::isFinishing);
        assertNull(StartChain.dialog(home));
    }

    @Test
    public void ratingScreenStoresTheScore() {
        ScreenRecorderApp app = (ScreenRecorderApp) RuntimeEnvironment.getApplication();
        AdSettingsManager.getInstance().setShowPrivacy(false);
        EvaluateDialogActivity rating = Robolectric.buildActivity(EvaluateDialogActivity.class,
                new Intent(app, EvaluateDialogActivity.class)).setup().get();

        StartChain.tap(rating.findViewById(com.galvonor.screenrecorder.R.id.tv_evaluate_btn));
        StartChain.waitFor("the score stored", () -> score(app) == 9);
        assertTrue(rating.isFinishing());
        assertTrue(shadowOf(rating).getNextStartedActivity().getDataString().contains(app.getPackageName()));
    }

    private static MainActivity openHome() {
        AdSettingsManager.getInstance().setShowPrivacy(false);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        StartChain.waitFor("the video page", () -> StartChain.currentPage(home) instanceof VideoFragment);
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    private static int score(ScreenRecorderApp app) {
        try (Cursor cursor = app.getDatabase().getOpenHelper().getReadableDatabase().query("SELECT allShow FROM user_evaluate_data WHERE id = 1")) {
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        }
    }
}
