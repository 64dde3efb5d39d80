/*
 * Click handler that only dismisses the given unbind dialog, allowing state loss, and runs no
 * callback.
 */
package com.pridelor.libbase.login.ui.dialog;

import android.view.View;

public class DismissClickListener implements View.OnClickListener{
    public final UnbindThirdConfirmDialog dialog;

    public DismissClickListener(UnbindThirdConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismissAllowingStateLoss();
    }
}
