/*
 * Bottom-anchored, full-width dialog that lets the user pick WeChat or QQ, starts a login with
 * that platform through LoginManager and reports the outcome to a BindThirdListener. Both platform
 * buttons share one debounce timestamp before calling login. login first asks LoginManager.login
 * whether the platform can start, and shows a not-installed toast if it cannot. The LoginCallback
 * then maps step events to onCancel and failures to onError. Results carrying both an openid and a
 * unionid go to onSuccess as a LoginParams. The step, failure and result paths all close the
 * dialog. The listener must be set with setListener before a click, or outcomes are not delivered.
 */
package com.pridelor.libbase.login.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.login.LoginManager;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.callback.LoginCallback;
import com.pridelor.libbase.login.config.LoginType;
import com.pridelor.libbase.login.http.entity.bean.LoginParams;
import com.pridelor.libbase.login.ui.bindphone.BindPhoneViewModel;
import com.pridelor.libbase.qlog.LogHelper;
import unnamed.ToastUtils;

import java.util.Map;

import unnamed.BasePermissionDialogFragment;

/**
 * 第三方账号绑定弹窗
 */
public class BindThirdDialog extends BasePermissionDialogFragment {

    private static final String TAG = "BindThirdDialogTAG";
    // 快速点击的间隔
    private static final long DEBOUNCE_MS = 700L;

    private BindPhoneViewModel bindPhoneViewModel;
    private BindThirdListener listener;
    /**
     * Shared by the WeChat and QQ buttons, so a click on either blocks both for DEBOUNCE_MS.
     * Starting at 0 lets the first click through.
     */
    private long lastClickTime = 0;

    // 登录平台
    private LoginType loginPlatform;

    public static BindThirdDialog newInstance() {
        BindThirdDialog bindPhoneDialog = new BindThirdDialog();
        return bindPhoneDialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bind_third;
    }

    @Override
    public void initData() {
        bindPhoneViewModel = getViewModel(BindPhoneViewModel.class);
    }

    public void setListener(BindThirdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog is null when the fragment shows no dialog. The width is reapplied on every
        // resume so the bottom sheet spans the screen.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews();

        // 微信点击
        view.findViewById(R.id.tv_login_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                // Example: a QQ click 500 ms after a WeChat click gives 500 < 700 and is ignored;
                // one 700 ms after gives 700, which is not less, and proceeds.
                if ((now - lastClickTime) < DEBOUNCE_MS) {
                    return;
                }
                lastClickTime = now;
                login(LoginType.WEIXIN);
            }
        });

        // QQ点击
        view.findViewById(R.id.tv_login_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long now = System.currentTimeMillis();
                if ((now - lastClickTime) < DEBOUNCE_MS) {
                    return;
                }
                lastClickTime = now;
                login(LoginType.QQ);
            }
        });

        // 关闭按钮
        view.findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    private void login(final LoginType loginType) {
        LogHelper.logDebug(TAG, "login : " + loginType.toString());
        // Stored before the availability check, and later passed to onSuccess in place of the
        // callback's own loginType argument.
        loginPlatform = loginType;
        // A false return means the platform cannot start here. The user gets the not-installed
        // toast and no callback is registered.
        if (!LoginManager.getInstance().login(hostActivity, loginType)) {
            ToastUtils.showShort(hostActivity, "尚未安装此应用！");
            return;
        }
        LoginManager.getInstance().loginWithPlatform(hostActivity, loginType, new LoginCallback() {
            @Override
            public void onStep(LoginType loginType, int message) {
                LogHelper.logDebug(TAG, "onCancel");
                if (listener != null) {
                    listener.onCancel();
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onFailure(LoginType loginType, int message, Throwable error) {
                // error's message is read before the listener call, so the callback must supply a
                // non-null error.
                LogHelper.logDebug(TAG, "onError : " + error.getMessage());
                if (listener != null) {
                    listener.onError(error, loginType);
                }
                dismissAllowingStateLoss();
            }

            @Override
            public void onCancel(LoginType loginType) {
                // Cancel only logs. The dialog stays open and the listener hears nothing.
                LogHelper.logDebug(TAG, "onStart");
            }

            @Override
            public void onResult(LoginType loginType, int message, Map<String, String> map) {
                LogHelper.logDebug(TAG,"onComplete");
                String nickName = map.get("name");
                String headImgUrl = map.get("iconurl");
                String userId = map.get("openid");
                String unionId = map.get("unionid");
                // platform becomes wx for WEIXIN and WEIXIN_CODE and qq for QQ and QQ_CODE. It
                // stays empty for any other type.
                String platform = "";
                if (LoginType.WEIXIN_CODE == loginType || LoginType.WEIXIN == loginType) {
                    platform = "wx";
                } else if (loginType == LoginType.QQ_CODE || loginType == LoginType.QQ) {
                    platform = "qq";
                }
                // A missing name or icon becomes an empty string, so LoginParams never receives
                // null for these two.
                nickName = nickName == null ? "" : nickName;
                headImgUrl = headImgUrl == null ? "" : headImgUrl;
                // The dialog closes before the id check, so a result lacking openid or unionid
                // closes it without any listener call.
                dismissAllowingStateLoss();
                if (!TextUtils.isEmpty(unionId) && !TextUtils.isEmpty(userId)) {
                    // Example: openid "a" and unionid "b" from WEIXIN yield LoginParams.open("a",
                    // "b", icon, name, "wx").
                    LoginParams loginParams = LoginParams.open(
                            userId, unionId,
                            headImgUrl, nickName,
                            platform);
                    if (listener != null) {
                        listener.onSuccess(loginParams, loginPlatform);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    private void setupViews() {

    }

    @Override
    public String getKeyPrefix() {
        return "绑定手机更换弹窗";
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * onCancel fires for LoginCallback step events. onError gets the failing type. onSuccess gets
     * the built LoginParams plus the platform the user clicked.
     */
    public interface BindThirdListener {
        void onCancel();

        void onError(Throwable error, LoginType loginType);

        void onSuccess(LoginParams params, LoginType loginType);

    }
}
