/*
 * Exposes login state, the user's display name and a stored order-pay flag to its callers. It
 * holds no state of its own, so every call reads the user-info, settings and flag singletons
 * afresh.
 */
package com.pridelor.libbase.appbase;

import androidx.lifecycle.ViewModel;

import com.pridelor.libbase.appbase.utils.ShowFlags;
import com.pridelor.libbase.login.UserInfoManager;

public class AppViewModel2 extends ViewModel {
    public boolean isAdShowing() {
        return AppSettings.getInstance().getOrderPay();
    }

    public String getUserName2() {
        return UserInfoManager.getInstance().getUserInfo().getUserName();
    }

    /**
     * When logged out this returns the fixed login label. When logged in it returns the user name,
     * with the non-VIP suffix appended only when ShowFlags reports the VIP flag off.
     */
    public String getDisplayName() {
        if (!isLoggedIn()) {
            return "登录";
        } else {
            boolean isVipEnabled = ShowFlags.isVipFlagEnabled();
            String baseName = UserInfoManager.getInstance().getUserInfo().getUserName();
            if(!isVipEnabled){
                return baseName+"(您还不是VIP)";
            }
            return baseName;
        }
    }

    // 重置广告状态
    public void resetAdState() {
        AppSettings.getInstance().setOrderPayFalse();
    }

    public boolean isLoggedIn() {
        return UserInfoManager.getInstance().isLogin();
    }


    // 显示广告（如果需要）
    public void showAdIfNeeded() {
        // Only moves the stored flag from false to true; a flag that is already true is left
        // untouched.
        if (!isAdShowing()) {
            AppSettings.getInstance().setOrderPayTrue();
        }
    }
}
