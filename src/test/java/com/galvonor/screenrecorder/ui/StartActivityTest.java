package com.galvonor.screenrecorder.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvonor.screenrecorder.MainActivity;
import com.pridelor.libbase.R;
import com.pridelor.libbase.dialog.PrivacyPolicyDialog;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdSettingsManager;

@RunWith(AppTestRunner.class)
public class StartActivityTest {

    @Test
    public void firstStartShowsTheConsentThenTheHome() {
        Activity start = StartChain.launch(StartChain.launcher());
        assertTrue(start instanceof StartActivity);
        assertTrue(StartChain.dialog(start) instanceof PrivacyPolicyDialog);

        StartChain.tapInDialog(start, R.id.tv_agree);

        assertTrue(start.isFinishing());
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity home = (MainActivity) StartChain.launch(next);
        assertEquals(com.galvonor.screenrecorder.R.id.mainFragment,
                androidx.navigation.Navigation.findNavController(home, com.galvonor.screenrecorder.R.id.nav_host_fragment)
                        .getCurrentDestination().getId());
    }

    @Test
    public void consentIsRememberedOnTheNextStart() {
        Activity first = StartChain.launch(StartChain.launcher());
        StartChain.tapInDialog(first, R.id.tv_agree);
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("qnet_shared_data", Context.MODE_PRIVATE)
                .getBoolean("isShowPrivacy", true));

        Activity second = StartChain.launch(StartChain.launcher());
        assertNull(StartChain.dialog(second));
        assertTrue(second.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void decliningTwiceLeavesTheAppWithoutStartingIt() {
        Activity start = StartChain.launch(StartChain.launcher());

        TextView decline = StartChain.tapInDialog(start, R.id.tv_not_agree);
        // The first tap only warns; the user may still agree.
        assertEquals(View.VISIBLE, StartChain.dialog(start).getDialog().findViewById(R.id.tv_warn).getVisibility());
        assertEquals(start.getString(R.string.dialog_privacy_think), decline.getText().toString());
        assertFalse(start.isFinishing());

        StartChain.tapInDialog(start, R.id.tv_not_agree);
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        assertTrue(AdSettingsManager.getInstance().isShowPrivacy());
    }
}
