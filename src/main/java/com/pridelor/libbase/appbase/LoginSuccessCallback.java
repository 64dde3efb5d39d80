/*
 * Logout listener that refreshes the pay page held by the given PayExecuteCallback after a logout.
 * It resets the page's login text from the view model, then reloads its web container.
 */
package com.pridelor.libbase.appbase;

import com.pridelor.libbase.login.LogoutManager;

public class LoginSuccessCallback implements LogoutManager.LogoutListener {
    private final PayExecuteCallback payExecuteCallback;

    public LoginSuccessCallback(PayExecuteCallback payExecuteCallback) {
        this.payExecuteCallback = payExecuteCallback;
    }

    @Override
    public void onLogout() {
        payExecuteCallback.payActivity.setLoginText(payExecuteCallback.menuConfig.getViewModel().getDisplayName());
        payExecuteCallback.payActivity.reloadWebContainer();
    }
}
