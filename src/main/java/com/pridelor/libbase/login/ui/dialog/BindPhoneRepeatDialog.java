/*
 * Shows a dialog whose title and hint text are picked by login type from the repeat-bind strings.
 * newInstance stores the type's enum name in the arguments. onViewCreated binds the two text
 * views, turns that name back into a LoginType and calls showRepeatBindHint to fill them. The
 * binding config links the layout to BindRepeatViewModel and to a BindRepeatDismisser whose method
 * closes the dialog.
 */
package com.pridelor.libbase.login.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.login.LoginCodes;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.config.LoginType;

import unnamed.BasePermissionDialogFragment;
import unnamed.FragmentConfig;

public class BindPhoneRepeatDialog extends BasePermissionDialogFragment {

    /**
     * Argument key under which newInstance writes LoginType.name() and onViewCreated reads it
     * back.
     */
    private static final String KEY_TYPE = "key_type";

    private BindRepeatViewModel viewModel;

    private TextView titleView;
    private TextView hintView;

    public static BindPhoneRepeatDialog newInstance(LoginType loginType) {
        BindPhoneRepeatDialog bindPhoneDialog = new BindPhoneRepeatDialog();
        Bundle bundle = new Bundle();
        // 存储登录类型
        bundle.putString(KEY_TYPE, loginType.name());
        // Keeping the type in the arguments bundle lets the text be rebuilt after the fragment is
        // recreated, because onViewCreated reads it from there rather than from a field.
        bindPhoneDialog.setArguments(bundle);
        return bindPhoneDialog;
    }

    @Override
    public FragmentConfig getBindingConfig() {
        // viewModel is read at call time, so it is null here unless initData has already run.
        return new FragmentConfig(R.layout.bind_phone_repeat_bind_dialog, LoginCodes.CODE_15, viewModel)
                .addBinding(LoginCodes.CODE_2, new BindRepeatDismisser());
    }

    @Override
    public void initData() {
        viewModel = getViewModel(BindRepeatViewModel.class);
    }

    /**
     * 根据类型显示不同的文案
     *
     * @param loginType 登录类型
     */
    public void showRepeatBindHint(LoginType loginType) {
        // 根据当前的登录类型设置不同的提示
        if (loginType == LoginType.WEIXIN) {
            // Types other than WEIXIN, PHONE_VERIFICATION_CODE and QQ leave both views with the
            // layout's own text. titleView and hintView exist only after onViewCreated, so this
            // must not be called earlier.
            titleView.setText(hostActivity.getResources().getString(R.string.bind_dialog_error_title_repeat_bind_wx));
            hintView.setText(hostActivity.getResources().getString(R.string.bind_dialog_error_hint_repeat_bind_wx));
        } else if (loginType == LoginType.PHONE_VERIFICATION_CODE) {
            titleView.setText(hostActivity.getResources().getString(R.string.bind_dialog_error_title_repeat_bind_phone));
            hintView.setText(hostActivity.getResources().getString(R.string.bind_dialog_error_hint_repeat_bind_phone));
        } else if (loginType == LoginType.QQ) {
            titleView.setText(hostActivity.getResources().getString(R.string.bind_dialog_error_title_repeat_bind_qq));
            hintView.setText(hostActivity.getResources().getString(R.string.bind_dialog_error_hint_repeat_bind_qq));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        titleView = view.findViewById(R.id.tv_title);
        hintView = view.findViewById(R.id.tv_hint);

        Bundle arguments = getArguments();
        if (arguments != null) {
            String type = arguments.getString(KEY_TYPE);
            // Enum.valueOf throws if the stored name is null or matches no LoginType constant, so
            // the key must have been written by newInstance.
            final LoginType loginType = LoginType.valueOf(type);
            // 显示文案
            showRepeatBindHint(loginType);
        }
    }

    @Override
    public String getKeyPrefix() {
        return "绑定手机更换弹窗";
    }

    public class BindRepeatDismisser {
        public void dismissDialog() {
            // Allowing state loss keeps the dismiss from failing when the host has already saved
            // its state.
            dismissAllowingStateLoss();
        }
    }
}
