package com.pridelor.libbase.login.ui.logoutaccount;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.pridelor.libbase.login.databinding.LogoutAccountConfirmDialogBinding;

import unnamed.BasePermissionDialogFragment;

/**
 * Last question before the account is deregistered: cancel closes the dialog, confirm tells the
 * listener.
 */
public class LogoutAccountConfirmDialog extends BasePermissionDialogFragment {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener onConfirmListener;

    public static LogoutAccountConfirmDialog newInstance() {
        return new LogoutAccountConfirmDialog();
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @Override
    public int getLayoutRes() {
        return com.pridelor.libbase.login.R.layout.dialog_logout_account_confirm;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        LogoutAccountConfirmDialogBinding binding = LogoutAccountConfirmDialogBinding.bind(view);
        binding.cancelText.setOnClickListener(v -> dismissAllowingStateLoss());
        binding.sureText.setOnClickListener(v -> {
            if (onConfirmListener != null) {
                onConfirmListener.onConfirm();
            }
        });
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
