/*
 * Bottom-anchored, full-width dialog offering WeChat, QQ and WeChat QR-code login, gated on the
 * user agreeing to PrivacyAgreementDialog. The agreed flag comes from the "agree" argument. A
 * click before agreement stores the platform in pendingPlatform and shows the agreement dialog;
 * its onAgree sets the flag, starts that login and closes this dialog. After agreement,
 * onLoginClick checks that the app can start, with QR types skipping the check. performLogin then
 * records a start event and hands the platform to LoginManager with an OtherLoginCallback. A
 * successful result is turned into LoginParams and sent to the activity-scoped LoginViewModel
 * through bindUser. Failures are logged, reported and toasted.
 */
package com.pridelor.libbase.login.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.login.LoginManager;
import com.pridelor.libbase.login.LoginViewModel;
import com.pridelor.libbase.login.PrivacyAgreementDialog;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.callback.LoginCallback;
import com.pridelor.libbase.login.config.LoginType;
import com.pridelor.libbase.login.error.SSOLoginError;
import com.pridelor.libbase.login.http.entity.bean.LoginParams;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.utilcode.util.ClickUtils;
import unnamed.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.BasePermissionDialogFragment;

/**
 * 其他登录渠道弹窗
 */
public class OtherLoginDialog extends BasePermissionDialogFragment implements View.OnClickListener {

    private static final String TAG = "OtherLoginDialog";

    /**
     * Obtained at activity scope in initData. bindAndLogin sends the bind request through it.
     */
    private LoginViewModel presenter;
    private OtherLoginListener listener;
    private LoginType loginPlatform;
    private boolean agreed; // 保存同意状态
    private LoginType pendingPlatform; // 保存待处理的登录平台

    // 登录平台选择回调
    public interface OtherLoginListener {

        void onLoginRequested(LoginType loginType);

    }

    public static OtherLoginDialog newInstance(boolean agreed) {
        OtherLoginDialog bindPhoneDialog = new OtherLoginDialog();
        // The flag travels in the arguments under "agree" and is read back only in onViewCreated,
        // so agreed stays false until the view exists.
        bindPhoneDialog.putBooleanArgument("agree", agreed);
        return bindPhoneDialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_other_login;
    }

    @Override
    public void initData() {
        presenter = getActivityViewModel(LoginViewModel.class);
    }

    public void setListener(OtherLoginListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Clicks that ClickUtils.isValidClick rejects do nothing. View ids not listed below are
        // ignored.
        if (!ClickUtils.isValidClick(v)) {
            return;
        }
        if (viewId == R.id.tv_cancel) {
            this.dismissAllowingStateLoss();
        } else if (viewId == R.id.ll_login_wx) {
            onLoginClick(LoginType.WEIXIN);
        } else if (viewId == R.id.ll_login_qq) {
            onLoginClick(LoginType.QQ);
        } else if (viewId == R.id.ll_login_qrcode) {
            // The QR-code entry uses WEIXIN_CODE, which skips the installed-app check in both
            // onLoginClick and performLogin.
            onLoginClick(LoginType.WEIXIN_CODE);
        }
    }

    // 处理登录点击事件
    private void onLoginClick(LoginType loginType) {
        // Only one platform is remembered while unagreed, so a second click before agreeing
        // replaces the first.
        if (!agreed) {
            // 保存待处理的登录平台
            pendingPlatform = loginType;
            // 显示协议弹框
            showAgreementDialog();
            return;
        }
        // 直接执行登录操作
        LogHelper.logDebug(TAG, "login : " + loginType.toString());
        loginPlatform = loginType;
        // Code types need no installed app. For the others, a false return from LoginManager.login
        // shows the toast and stops here, recording no event and leaving the dialog open.
        if (LoginType.QQ_CODE != loginType && LoginType.WEIXIN_CODE != loginType &&
                !LoginManager.getInstance().login(hostActivity, loginType)) {
            ToastUtils.showShort(hostActivity, "尚未安装此应用！");
            return;
        }
        // The listener hears of the login only on this agreed path, after performLogin. A login
        // started from the agreement callback does not reach it.
        performLogin(loginType);
        if (listener != null) {
            listener.onLoginRequested(loginType);
        }
    }

    // 执行登录
    private void performLogin(final LoginType loginType) {
        LogHelper.logDebug(TAG, "login : " + loginType.toString());
        // The start event is recorded for every type, DEVICE included, before any platform check.
        DataSdk.recordPage(hostActivity, "lgn_strt");

        // DEVICE has no platform step here, so it ends right after the start event.
        if (LoginType.DEVICE == loginType) {
            return;
        }

        // The agreement path reaches performLogin without onLoginClick's check. On failure this
        // check also records an lgn_e event with msg not_installed and closes the dialog.
        if (LoginType.QQ_CODE != loginType && LoginType.WEIXIN_CODE != loginType &&
                !LoginManager.getInstance().login(hostActivity, loginType)) {
            ToastUtils.showShort(hostActivity, "尚未安装此应用！");
            HashMap<String, Object> map = new HashMap<>();
            map.put("msg", "not_installed");
            DataSdk.recordEvent(hostActivity, "lgn_e", map);
            dismiss();
            return;
        }

        // The callback keeps this dialog so it can later close it and reach hostActivity and
        // presenter.
        LoginManager.getInstance().loginWithPlatform(hostActivity, loginType, new OtherLoginCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Widens the window on each resume so the bottom-anchored dialog spans the screen width.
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

        // Overwrites agreed with the argument on every view creation, so a value set by
        // AgreementCallback or setAgreed does not survive a new view.
        agreed = getBooleanArgument("agree", false);

        initViews();

        view.findViewById(R.id.ll_login_wx).setOnClickListener(this);
        view.findViewById(R.id.ll_login_qq).setOnClickListener(this);
        view.findViewById(R.id.ll_login_qrcode).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    private void initViews() {

    }

    // 显示协议弹框
    private void showAgreementDialog() {
        // Shown on the host activity's fragment manager under the tag AgreementDialog; it reports
        // back through AgreementCallback.
        PrivacyAgreementDialog dialog = PrivacyAgreementDialog.newInstanceWithType(PrivacyAgreementDialog.TYPE_LOGIN);
        dialog.setAgreementListener(new AgreementCallback(this));
        dialog.show(hostActivity.getSupportFragmentManager(), "AgreementDialog");
    }

    // 协议弹框回调
    private static class AgreementCallback implements PrivacyAgreementDialog.AgreementListener {

        /**
         * Static nested class holding an explicit reference, through which it writes the dialog's
         * private agreed and pendingPlatform fields.
         */
        private final OtherLoginDialog dialog;

        public AgreementCallback(OtherLoginDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onAgree() {
            // 设置同意状态并处理待登录操作
            if (dialog.pendingPlatform != null) {
                dialog.agreed = true;
                dialog.performLogin(dialog.pendingPlatform);
                dialog.pendingPlatform = null;
                dialog.dismiss(); // 同意后立即关闭弹窗
            }
        }

        /**
         * Disagreeing keeps agreed false and leaves pendingPlatform set until the next click
         * overwrites it.
         */
        @Override
        public void onDisagree() {
            // 不做任何处理
        }
    }

    @Override
    public String getKeyPrefix() {
        return "其他登录方式弹窗";
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    // 登录回调处理逻辑
    private static class OtherLoginCallback implements LoginCallback {

        /**
         * Held so the callback can close the dialog and reach hostActivity through the static
         * getters.
         */
        private final OtherLoginDialog dialog;

        public OtherLoginCallback(OtherLoginDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onStep(LoginType loginType, int message) {
            LogHelper.logDebug(TAG, "onCancel");
            // QR-code types keep the dialog open on a step event, and every other type closes it.
            if (LoginType.QQ_CODE != loginType && LoginType.WEIXIN_CODE != loginType) {
                dialog.dismissAllowingStateLoss();
            }
        }

        @Override
        public void onFailure(LoginType loginType, int message, Throwable error) {
            LogHelper.logDebug(TAG, "onError : " + error.getMessage());
            HashMap<String, Object> map = new HashMap<>();
            // The error message serves as the event payload, the crash-report text and the toast,
            // so error must not be null.
            map.put("msg", error.getMessage());
            DataSdk.recordEvent(getErrorActivity(dialog), "lgn_e", map);
            CrashReporter.reportException(new SSOLoginError("第三方登录异常 : " + error.getMessage()));
            ToastUtils.showShort(getToastActivity(dialog), error.getMessage());
            // As in onStep, QR-code types leave the dialog open after a failure.
            if (LoginType.QQ_CODE != loginType && LoginType.WEIXIN_CODE != loginType) {
                dialog.dismissAllowingStateLoss();
            }
        }

        /**
         * Cancel only logs and leaves the dialog as it is.
         */
        @Override
        public void onCancel(LoginType loginType) {
            LogHelper.logDebug(TAG, "onStart");
        }

        @Override
        public void onResult(LoginType loginType, int message, Map<String, String> map) {
            LogHelper.logDebug(TAG, "onComplete");
            HashMap<String, Object> eventMap = new HashMap<>();
            eventMap.put("type", loginType.toString());
            // The success event is recorded before the fields are read, so it fires even when the
            // map lacks ids.
            DataSdk.recordEvent(getLoggingActivity(dialog), "lgn_suc", eventMap);
            // Missing keys give null. bindAndLogin later defaults name and icon, while a null
            // openid or unionid passes through unchanged.
            String nickName = map.get("name");
            String headImgUrl = map.get("iconurl");
            String userId = map.get("openid");
            String unionId = map.get("unionid");
            // 处理登录结果
            String platform = "";
            // Example: WEIXIN_CODE and WEIXIN map to wx, QQ_CODE and QQ map to qq, and any other
            // type sends an empty platform.
            if (LoginType.WEIXIN_CODE == loginType || LoginType.WEIXIN == loginType) {
                platform = "wx";
            } else if (loginType == LoginType.QQ_CODE || loginType == LoginType.QQ) {
                platform = "qq";
            }
            handleLoginResult(dialog, nickName, headImgUrl, userId, unionId, platform);
        }

        @Override
        public void onFinish() {
            // Closes the dialog for every type, including the QR-code types that onStep and
            // onFailure leave open.
            dialog.dismiss();
        }
    }

    public static void handleLoginResult(OtherLoginDialog dialog, String nickName, String headImgUrl, String userId, String unionId, String platform) {
        dialog.bindAndLogin(nickName, headImgUrl, userId, unionId, platform);
    }

    /**
     * These three getters each return the same hostActivity. The callback uses them for toasts,
     * error events and success events respectively.
     */
    public static FragmentActivity getToastActivity(OtherLoginDialog dialog) {
        return dialog.hostActivity;
    }

    public static FragmentActivity getErrorActivity(OtherLoginDialog dialog) {
        return dialog.hostActivity;
    }

    public static FragmentActivity getLoggingActivity(OtherLoginDialog dialog) {
        return dialog.hostActivity;
    }

    private void bindAndLogin(String nickName, String headImgUrl, String userId, String unionId, String platform) {
        LogHelper.logDebug(TAG, "登录成功bindUuidAndUnionId"); // 绑定uuid与unionId
        // The loading indicator is shown before the bind call, and nothing in this class hides it
        // again.
        showCustomLoading();
        // open takes openid, unionid, icon, name and platform in that order, with a null icon or
        // name replaced by an empty string.
        LoginParams loginParams = LoginParams.open(userId, unionId, headImgUrl == null ? "" : headImgUrl, nickName == null ? "" : nickName, platform);
        presenter.bindUser(hostActivity, null, "login", loginParams);
    }

    // 静态访问方法
    public static LoginType getPendingPlatform(OtherLoginDialog dialog) {
        return dialog.pendingPlatform;
    }

    /**
     * Calls performLogin directly, so neither the agreed flag nor onLoginRequested is involved.
     */
    public static void triggerLogin(OtherLoginDialog dialog, LoginType platform) {
        dialog.performLogin(platform);
    }

    /**
     * Returns the value it was given, not the previous one.
     */
    public static boolean setAgreed(OtherLoginDialog dialog, boolean agreed) {
        dialog.agreed = agreed;
        return agreed;
    }

    public static LoginType setPendingPlatform(OtherLoginDialog dialog, LoginType platform) {
        // Storing a platform here does not show the agreement dialog. It is acted on only by a
        // later onAgree.
        dialog.pendingPlatform = platform;
        return platform;
    }

    /**
     * Does the same as the QR-code branch in onClick, but without the isValidClick filter.
     */
    public static class WeixinClickListener implements View.OnClickListener {

        private final OtherLoginDialog dialog;

        public WeixinClickListener(OtherLoginDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.onLoginClick(LoginType.WEIXIN_CODE);
        }
    }

    /**
     * Closes the dialog like the tv_cancel branch, but without the isValidClick filter.
     */
    public static class CloseClickListener implements View.OnClickListener {

        private final OtherLoginDialog dialog;

        public CloseClickListener(OtherLoginDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            dialog.dismissAllowingStateLoss();
        }
    }
}
