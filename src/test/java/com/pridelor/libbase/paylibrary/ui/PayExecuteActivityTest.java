package com.pridelor.libbase.paylibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.MainActivity;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.login.LoginActivity;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.paylibrary.R;
import com.syrafen.screencorder.finger.AppTestRunner;
import com.syrafen.screencorder.finger.StartChain;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import localserver.PayApi;



/**
 * Buying VIP: from the home's VIP entry (after the launcher's consent) to the pay page with the
 * options the local pay server lists; paying needs a login first, after which the purchase goes on.
 */
@RunWith(AppTestRunner.class)
public class PayExecuteActivityTest {

    @Test
    public void loggedOutUserIsSentToLoginAndThePayChoiceFollowsIt() {
        ActivityController<PayExecuteActivity> page = openPayPage();
        PayExecuteActivity pay = page.get();
        StartChain.tap(openButton(pay));

        Intent next = shadowOf(pay).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(PayApi.lastOrderNo());

        // As on a phone, the login page covers the pay page, which stops.
        Tencent.mockLoginSuccess("qq-pay-1", "QQ Payer");
        page.pause();
        Activity login = StartChain.launch(next);
        page.saveInstanceState(new Bundle()).stop();

        // QQ login; the login page closes, the pay page comes back and the channel choice follows.
        StartChain.tap(StartChain.dialog(login).getDialog().findViewById(com.pridelor.libbase.login.R.id.check_box));
        StartChain.tapInDialog(login, com.pridelor.libbase.login.R.id.tv_login_qq);
        StartChain.waitFor("the login page to close", login::isFinishing);
        assertNull(PayApi.lastOrderNo());
        page.restart().resume();
        StartChain.waitFor("the channel choice", () -> StartChain.dialog(pay) instanceof PayDialog);
        StartChain.tapInDialog(pay, R.id.qnet_pay_channel_ali);
        String order = PayApi.lastOrderNo();

        // Back from the cashier: no second order.
        page.pause().stop().restart().resume();
        waitInAppTime("the not-paid report", () -> notPaidReported(order));
        assertEquals(order, PayApi.lastOrderNo());
        assertFalse(PayApi.isPaid(order));
    }

    @Test
    public void alipayOrderOfALoggedInUserEndsNotPaid() {
        PayExecuteActivity pay = loggedInAliPay();
        String order = PayApi.lastOrderNo();

        // The cashier hands over, the order query answers unpaid: the app reports "not paid" (108).
        waitInAppTime("the not-paid report", () -> notPaidReported(order));
        assertFalse(PayApi.isPaid(order));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertFalse(VipInfoManager.getInstance().getVipInfo().isVip);
    }

    @Test
    public void alipayOrderMarkedPaidShowsSuccessAndTurnsVipOn() {
        PayExecuteActivity pay = loggedInAliPay();
        assertTrue(PayApi.markPaid(PayApi.lastOrderNo()));

        Intent[] next = new Intent[1];
        waitInAppTime("the success page", () -> (next[0] = shadowOf(pay).getNextStartedActivity()) != null);
        assertEquals(PaySuccessActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(VipInfoManager.getInstance().getVipInfo().isVip);
        assertFalse(com.pridelor.libbase.appbase.ad.AdManager.getInstance().isAdsEnabled());
    }

    @Test
    public void wechatOrderWithoutWechatFallsBackToAlipayAndEndsNotPaid() {
        loggedInPay(R.id.qnet_pay_channel_wx);
        String order = PayApi.lastOrderNo();

        // No WeChat on the phone: a pay failure (105) for WeChat, then the same order goes to Alipay.
        waitInAppTime("the not-paid report", () -> notPaidReported(order));
        assertTrue(reported("105", "201", order));
        assertTrue(reported("107", "202", order));
        assertFalse(PayApi.isPaid(order));
    }

    @Test
    public void qrOrderEndsNotPaid() {
        PayExecuteActivity pay = loggedInPay(R.id.qnet_pay_channel_qrcode);
        String order = PayApi.lastOrderNo();
        StartChain.waitFor("the QR dialog", () -> StartChain.dialog(pay) instanceof QrPayDialog);

        waitInAppTime("the not-paid report", () -> notPaidReported(order));
        assertFalse(PayApi.isPaid(order));
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void vipUserHasNoVipEntry() {
        UserInfoManager.getInstance().setOpenid("vip-user-2");
        UserInfoManager.getInstance().setLogin(true);
        assertTrue(PayApi.markPaid(PayApi.placeOrder("vip-user-2", "vip_year")));
        MainActivity home = consentAndHome();
        StartChain.waitFor("the VIP state", () -> VipInfoManager.getInstance().getVipInfo().isVip);

        // The pay config is there, as for the others; the entry still stays away.
        StartChain.waitFor("the pay config", () -> com.pridelor.libbase.paylibrary.PayConfigManager.getInstance().getPayConfig() != null);
        long settled = System.currentTimeMillis() + 1000;
        waitInAppTime("the home to settle", () -> System.currentTimeMillis() > settled);
        assertNull(vipEntry(home.getToolbar()));
    }

    // --- the chain ---

    /** A logged-in user (the app's own user store) opens the pay page, taps open and picks Alipay. */
    private static PayExecuteActivity loggedInAliPay() {
        return loggedInPay(R.id.qnet_pay_channel_ali);
    }

    private static PayExecuteActivity loggedInPay(int channel) {
        UserInfoManager.getInstance().setOpenid("pay-user-1");
        UserInfoManager.getInstance().setLogin(true);
        PayExecuteActivity pay = openPayPage().get();
        StartChain.tap(openButton(pay));
        StartChain.waitFor("the channel choice", () -> StartChain.dialog(pay) instanceof PayDialog);
        assertNotNull(PayApi.lastOrderNo());
        StartChain.tapInDialog(pay, channel);
        return pay;
    }

    /** The pay page's open button, below the plans: the page is scrolled to it, as a user does. */
    private static View openButton(PayExecuteActivity pay) {
        View open = pay.findViewById(R.id.qnet_tv_open);
        StartChain.find(pay.getWindow().getDecorView(), NestedScrollView.class).scrollTo(0, open.getBottom());
        return open;
    }

    private static boolean notPaidReported(String order) {
        return reported("108", null, order);
    }

    private static boolean reported(String eventType, String payChannel, String order) {
        for (Map<String, String> event : PayApi.payEvents()) {
            if (eventType.equals(event.get("eventType")) && order.equals(event.get("orderNum"))
                    && (payChannel == null || payChannel.equals(event.get("payChannel")))) {
                return true;
            }
        }
        return false;
    }

    /** Like StartChain.waitFor, but the app's clock moves on too, so its delayed polls run. */
    private static void waitInAppTime(String what, BooleanSupplier condition) {
        StartChain.waitFor(what, () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return condition.getAsBoolean();
        });
    }

    /** The home after consent; its toolbar VIP entry opens the pay page. */
    private static ActivityController<PayExecuteActivity> openPayPage() {
        MainActivity home = consentAndHome();
        View[] entry = new View[1];
        StartChain.waitFor("the VIP entry", () -> (entry[0] = vipEntry(home.getToolbar())) != null);
        StartChain.tap(entry[0]);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PayExecuteActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<PayExecuteActivity> page = Robolectric.buildActivity(PayExecuteActivity.class, intent).setup();
        PayExecuteActivity pay = page.get();

        // The options are the ones the pay server lists.
        RecyclerView options = pay.findViewById(R.id.qnet_pay_recycler_view);
        options.measure(0, 0);
        options.layout(0, 0, 1000, 2000);
        assertEquals(3, options.getAdapter().getItemCount());
        assertEquals("Monthly", ((TextView) options.getChildAt(0).findViewById(R.id.qnet_vip_title)).getText().toString());
        return page;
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
