/*
 * Handles the reset and close actions of one pay page. onResetPay tracks the click and sends a
 * logged-out user to login, and offers a logged-in user the logout dialog. onClose rewrites the
 * page's login text and, only when logged in, triggers the page's reset update.
 */
package com.pridelor.libbase.appbase;

import android.app.Activity;

import com.pridelor.libbase.appbase.event.EventTracker;
import com.pridelor.libbase.login.LoginActivity;
import com.pridelor.libbase.login.LogoutManager;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.paylibrary.ui.PayExecuteActivity;
import com.pridelor.libbase.paylibrary.ui.callback.ResetPayListener;

public class PayExecuteCallback implements ResetPayListener {
    public final MenuConfig menuConfig;
    public final Activity activity;
    public final PayExecuteActivity payActivity;

    public PayExecuteCallback(MenuConfig menuConfig, Activity activity, PayExecuteActivity payActivity) {
        this.menuConfig = menuConfig;
        this.activity = activity;
        this.payActivity = payActivity;
    }

    @Override
    public void onResetPay() {

        if (!UserInfoManager.getInstance().isLogin()) {
            EventTracker.reportPayLoginClick(activity);
            LoginActivity.start(payActivity,"login");
        } else {
            // Passing this lets LoginSuccessCallback reach payActivity and menuConfig after the
            // logout completes.
            LogoutManager.getInstance().showLogoutDialog(activity, new LoginSuccessCallback(this));
        }
    }

    @Override
    public void onClose() {
        payActivity.setLoginText(menuConfig.getViewModel().getDisplayName());
        if(menuConfig.getViewModel().isLoggedIn()){
            payActivity.onResetPayUpdate();
        }
    }
}
