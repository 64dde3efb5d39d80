/*
 * Dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package com.pridelor.libbase.login.ui.logoutaccount;

import android.content.DialogInterface;

public class LogoutCancelClickListener implements DialogInterface.OnClickListener {

    public final LogoutAccountFragment fragment;

    public LogoutCancelClickListener(LogoutAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
