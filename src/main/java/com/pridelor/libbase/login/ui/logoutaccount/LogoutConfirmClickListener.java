/*
 * Dialog button listener that starts deregistration through the fragment's view model and then
 * dismisses the dialog; the result arrives later through the view model's LiveData.
 */
package com.pridelor.libbase.login.ui.logoutaccount;

import android.content.DialogInterface;

public class LogoutConfirmClickListener implements DialogInterface.OnClickListener {

    public final LogoutAccountFragment fragment;

    public LogoutConfirmClickListener(LogoutAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getViewModel().logoutAccount();
        dialog.dismiss();
    }
}
