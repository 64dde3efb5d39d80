/*
 * Click handler for the unbind dialog's confirm button: it runs the dialog's confirm callback if
 * one is set, then dismisses the dialog, allowing state loss.
 */
package com.pridelor.libbase.login.ui.dialog;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener{
    public final UnbindThirdConfirmDialog dialog;

    public ConfirmClickListener(UnbindThirdConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.getConfirmCallback() != null) {
            dialog.getConfirmCallback().onConfirm();
        }
        dialog.dismissAllowingStateLoss();
    }
}
