package com.pridelor.libbase.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.pridelor.libbase.count.sdk.CountContext;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import localserver.StatsApi;
import android.app.Activity;

/**
 * Analytics: an event the home raises (the help tap) is queued by the count SDK and sent to the
 * local collector (the countly_url setting) when the user leaves the app, with the SDK's fields;
 * page events stay home when the collector's config switches them off.
 */
@RunWith(AppTestRunner.class)
public class DataSdkTest {

    @Test
    public void helpTapReachesTheCollectorWhenTheUserLeaves() {
        Activity start = StartChain.launch(StartChain.launcher());
        StartChain.tapInDialog(start, R.id.tv_agree);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(start).getNextStartedActivity()).setup();
        MainActivity home = controller.get();
        StartChain.waitFor("the count SDK", () -> CountContext.getInstance().isInitialized());

        home.getToolbar().getMenu().performIdentifierAction(R.id.issue, 0);
        controller.pause().stop();

        StartChain.waitFor("the help event at the collector", () -> !StatsApi.requestsWithEvent("[CLY]_view").isEmpty()
                && StatsApi.requestsWithEvent("[CLY]_view").toString().contains("home_help_click"));
        List<Map<String, String>> sent = StatsApi.requestsWithEvent("[CLY]_view");
        Map<String, String> request = sent.get(sent.size() - 1);
        assertEquals("/stats/i", request.get("path"));
        assertEquals(home.getString(R.string.countly_key), request.get("app_key"));
        assertFalse(request.get("device_id").isEmpty());
    }

    @Test
    public void pageEventsStayHomeWhenTheCollectorSwitchesThemOff() {
        StatsApi.setReportSwitches(true, false);
        Activity start = StartChain.launch(StartChain.launcher());
        StartChain.tapInDialog(start, R.id.tv_agree);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                shadowOf(start).getNextStartedActivity()).setup();
        MainActivity home = controller.get();
        StartChain.waitFor("the count SDK and its switches", () -> CountContext.getInstance().isInitialized()
                && !CountContext.reportPageEnabled);

        home.getToolbar().getMenu().performIdentifierAction(R.id.issue, 0);
        controller.pause().stop();

        StartChain.waitFor("the session end at the collector", 
                () -> StatsApi.requests().stream().anyMatch(r -> "1".equals(r.get("end_session"))));
        assertFalse(StatsApi.requests().toString().contains("home_help_click"));
    }
}
