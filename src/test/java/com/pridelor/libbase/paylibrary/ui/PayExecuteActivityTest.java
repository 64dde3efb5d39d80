package com.pridelor.libbase.paylibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.MainActivity;
import com.pridelor.libbase.login.LoginActivity;
import com.pridelor.libbase.paylibrary.R;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;



/**
 * J39 buy VIP: from the home's VIP entry (after the launcher's consent) to the pay page with the
 * options the local pay server lists; paying needs a login first.
 */
@RunWith(AppTestRunner.class)
public class PayExecuteActivityTest {

    @Test
    public void loggedOutUserIsSentToLoginBeforeAnyOrder() {
        PayExecuteActivity pay = openPayPage();
        pay.findViewById(R.id.qnet_tv_open).performClick();
        ShadowLooper.idleMainLooper();

        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(localserver.PayApi.lastOrderNo());
    }

    // --- the chain ---

    /** The home after consent; its toolbar VIP entry opens the pay page. */
    private static PayExecuteActivity openPayPage() {
        MainActivity home = consentAndHome();
        View[] entry = new View[1];
        StartChain.waitFor("the VIP entry", () -> (entry[0] = vipEntry(home.getToolbar())) != null);
        entry[0].performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PayExecuteActivity.class.getName(), intent.getComponent().getClassName());
        PayExecuteActivity pay = Robolectric.buildActivity(PayExecuteActivity.class, intent).setup().get();

        // The options are the ones the pay server lists.
        RecyclerView options = pay.findViewById(R.id.qnet_pay_recycler_view);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        assertEquals(3, options.getAdapter().getItemCount());
        assertEquals("Monthly", ((TextView) options.getChildAt(0).findViewById(R.id.qnet_vip_title)).getText().toString());
        return pay;
    }

    /** The launcher's consent, agreed: the SDKs start and the home opens. */
    private static MainActivity consentAndHome() {
        Activity start = StartChain.launch(StartChain.launcher());
        StartChain.tapInDialog(start, com.galvonor.screenrecorder.R.id.tv_agree);
        return (MainActivity) StartChain.launch(shadowOf(start).getNextStartedActivity());
    }

    private static View vipEntry(View root) {
        if (root instanceof ImageView && root.hasOnClickListeners() && root.isShown()
                && root.getContext().getString(R.string.qnet_activate_now).contentEquals(String.valueOf(root.getContentDescription()))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = vipEntry(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
