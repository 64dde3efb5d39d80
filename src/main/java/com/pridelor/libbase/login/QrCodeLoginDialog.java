/*
 * Shows a dialog with a WeChat login QR code that another device scans. When the dialog's view is
 * built, it fetches the WeChat handler from SsoConfig and starts requestWxQrCode on a background
 * thread. That method gets an access token and SDK ticket, signs the request and starts a
 * DiffDevOAuth session whose callbacks put the QR bitmap on screen and, once scanning finishes,
 * pass the auth code to the WeChat handler or report the error. The isDismissed flag and the
 * diffDevOAuth field are shared by that background path and onDismiss, under a lock on the dialog.
 * This stops a session from starting after dismissal and ensures a started one is always detached.
 */
package com.pridelor.libbase.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.pridelor.libbase.login.config.LoginType;
import com.pridelor.libbase.login.sso.SsoConfig;
import com.pridelor.libbase.login.sso.bean.AuthPlatform;
import com.pridelor.libbase.login.sso.handler.AbstractAuthHandler;
import com.pridelor.libbase.login.sso.handler.WeChatAuthHandler;
import com.pridelor.libbase.login.sso.utils.AsyncUtils;
import com.pridelor.libbase.login.utils.LoginPrefs;
import com.pridelor.libbase.login.utils.WxSignUtils;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.ui.browser.BrowserActivity;
import com.pridelor.libbase.utils.DisplayUtils;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import unnamed.BasePermissionDialogFragment;

public class QrCodeLoginDialog extends BasePermissionDialogFragment implements View.OnClickListener {

    private static final String TAG = QrCodeLoginDialog.class.getSimpleName();

    private TextView titleView;
    private TextView tipsView;
    private ImageView qrCodeView;
    private ImageView changeIconView;
    private TextView changeTextView;

    private String loginType;
    private Dialog dialog;

    private boolean isQqShown = true;
    public WeChatAuthHandler wxHandler = null;
    private IDiffDevOAuth diffDevOAuth;
    /**
     * Written under the dialog's lock in onDismiss and read under the same lock before a session
     * starts. It is volatile because the two sides run on different threads.
     */
    private volatile boolean isDismissed;
    private ResultCallback resultCallback;

    /**
     * Resource ids for one login tab: title text and icon, hint text, and the icon and label of
     * the button that switches to the other tab.
     */
    public static class QrCodeTabInfo {
        public int titleRes;
        public int iconRes;
        public int tipsRes;
        public int changeIconRes;
        public int changeTextRes;

        public QrCodeTabInfo(int titleRes, int iconRes, int tipsRes, int changeIconRes, int changeTextRes) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.tipsRes = tipsRes;
            this.changeIconRes = changeIconRes;
            this.changeTextRes = changeTextRes;
        }
    }

    public static String getLogTag() {
        return TAG;
    }

    private final QrCodeTabInfo wxTabInfo = new QrCodeTabInfo(R.string.login_qrcode_wx, R.drawable.qrcode_wx, R.string.login_qrcode_wx_tips, R.drawable.qrcode_qq, R.string.login_qrcode_qq_btn);

    private final QrCodeTabInfo qqTabInfo = new QrCodeTabInfo(R.string.login_qrcode_qq, R.drawable.qrcode_qq, R.string.login_qrcode_qq_tips, R.drawable.qrcode_wx, R.string.login_qrcode_wx_btn);


    private int getLayoutId() {
        return R.layout.dialog_login_qrcode;
    }


    /**
     * Runs on a background thread. Each failure step reports to the handler's listener (if set),
     * dismisses the dialog and returns before any session is created.
     */
    private void requestWxQrCode() {
        String appId = wxHandler.appInfo.getAppId();
        String appSecret = wxHandler.appInfo.getAppKey();
        String redirectUri = AbstractAuthHandler.defaultScope;

        String accessToken = WxSignUtils.fetchAccessToken(appId, appSecret);
        if (TextUtils.isEmpty(accessToken)) {
            LogHelper.logDebug(TAG, "获取accessToken 失败");
            if (wxHandler.listener != null) {
                wxHandler.listener.onError(AuthPlatform.WEIXIN, new Throwable("获取accessToken 失败"));
            }
            dismissAllowingStateLoss();
            return;
        }
        String sdkTicket = WxSignUtils.fetchTicket(appId, appSecret);
        if (TextUtils.isEmpty(sdkTicket)) {
            LogHelper.logDebug(TAG, "获取sdkTicket 失败");
            if (wxHandler.listener != null) {
                wxHandler.listener.onError(AuthPlatform.WEIXIN, new Throwable("获取sdkTicket 失败"));
            }
            dismissAllowingStateLoss();
            return;
        }
        // The signature covers appId, redirectUri, a 10-character random nonce, the ticket and a
        // millisecond timestamp. The same nonce and timestamp must then be passed to auth.
        String nonce = LoginPrefs.generateRandomString(10);
        String timestamp = String.valueOf(System.currentTimeMillis());
        String signature = LoginPrefs.signParams(appId, redirectUri, nonce, sdkTicket, timestamp);

        LogHelper.logDebug(TAG, "生成微信二维码");

        // This holds the same lock as onDismiss. Either the dismissal is seen here and no session
        // starts, or the session is stored before onDismiss can detach it.
        synchronized (this) {
            if (isDismissed) {
                return;
            }
            diffDevOAuth = DiffDevOAuthFactory.getDiffDevOAuth();
            diffDevOAuth.auth(appId, redirectUri, nonce, timestamp, signature, new OAuthListener() {
                @Override
                public void onAuthGotQrcode(String s, byte[] bytes) {
                    Log.d(TAG, "onAuthGotQrcode");
                    if (bytes != null && bytes.length > 0) {
                        // The image is decoded on the callback thread, and only the view update is
                        // posted to the main thread. Empty or null bytes leave the view unchanged.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        AsyncUtils.runOnMainThread(() -> showBitmap(bitmap));
                    }
                }

                @Override
                public void onQrcodeScanned() {
                    Log.d(TAG, "onQrcodeScanned");
                }

                @Override
                public void onAuthFinish(OAuthErrCode oAuthErrCode, String result) {
                    Log.d(TAG, "onAuthFinish oAuthErrCode : " + oAuthErrCode.toString());
                    Log.d(TAG, "onAuthFinish result received : " + (result != null));
                    // Success hands the result code to the WeChat handler to exchange for a token.
                    // Any other code reports the result text, or a fixed error string when it is
                    // null, to the listener. Either outcome closes the dialog.
                    if (oAuthErrCode.getCode() == OAuthErrCode.WechatAuth_Err_OK.getCode()) {
                        wxHandler.requestAccessToken(result);
                        dismissAllowingStateLoss();
                    } else {
                        if (wxHandler.listener != null) {
                            if (result == null) {
                                result = getString(R.string.qrcode_dialog_error);
                            }
                            Throwable error = new Throwable(result);
                            wxHandler.listener.onError(AuthPlatform.WEIXIN, error);
                        }
                        dismissAllowingStateLoss();
                    }
                }
            });
        }
    }

    private void showBitmap(Bitmap bitmap) {
        qrCodeView.setBackground(null);
        qrCodeView.setImageBitmap(bitmap);
    }

    public static QrCodeLoginDialog newInstance() {
        QrCodeLoginDialog dialog = new QrCodeLoginDialog();
        return dialog;
    }

    /**
     * Without a WeChat handler there is nothing to authenticate with, so the dialog closes at
     * once. Otherwise it clears isDismissed so a new session may start.
     */
    private void initQrCode() {
        if (wxHandler == null) {
            LogHelper.logDebug(TAG, "mWxHandler = null");
            dismissAllowingStateLoss();
            return;
        }
        isDismissed = false;
        AsyncUtils.execute(this::requestWxQrCode);
    }

    /**
     * Each view is null-checked because the layout may lack it. Every call also flips isQqShown.
     */
    private void applyTabInfo(QrCodeTabInfo info) {
        if (titleView != null) {
            titleView.setText(info.titleRes);
            Drawable drawable = ContextCompat.getDrawable(hostActivity, info.iconRes);
            titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        if (tipsView != null) {
            tipsView.setText(info.tipsRes);
        }
        if (changeIconView != null) {
            changeIconView.setImageResource(info.changeIconRes);
        }
        if (changeTextView != null) {
            changeTextView.setText(info.changeTextRes);
        }
        isQqShown = !isQqShown;
    }

    private void openUrl(String url) {
        FragmentActivity activity = requireActivity();
        if (activity == null) {
            return;
        }
        BrowserActivity.openUrl(activity, url);
    }

    /**
     * Called from onCreateDialog before the view is attached. It reads the "type" argument, wires
     * the cancel and switch buttons, and starts QR code loading.
     */
    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        loginType = getStringArgument("type");

        TextView cancelTv = rootView.findViewById(R.id.tv_cancel);
        titleView = rootView.findViewById(R.id.tv_title);
        tipsView = rootView.findViewById(R.id.tv_tips);
        qrCodeView = rootView.findViewById(R.id.iv_qr_code);
        changeIconView = rootView.findViewById(R.id.iv_change);
        changeTextView = rootView.findViewById(R.id.tv_change);

        View changeLayout = rootView.findViewById(R.id.layout_change);
        if (changeLayout != null) {
            changeLayout.setOnClickListener(this);
        }
        if (cancelTv != null) {
            cancelTv.setOnClickListener(this);
        }

        wxHandler = (WeChatAuthHandler) SsoConfig.getInstance().getHandler(AuthPlatform.WEIXIN);
        initQrCode();
    }

    private DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public interface ResultCallback {
        void onResult(LoginType loginType);
    }

    /**
     * Cancel only dismisses the dialog. The switch area starts a QQ login through SsoConfig,
     * reusing the WeChat handler's listener so results go to the same place. Nothing happens
     * without a WeChat handler.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismissAllowingStateLoss();
        } else if (id == R.id.layout_change) {
            if (wxHandler != null) {
                SsoConfig.getInstance().login(AuthPlatform.QQ, hostActivity, wxHandler.listener, true);
            }
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The view is inflated without a parent and set as the content after initView. The window
        // width is then fixed at 300dp, converted to pixels.
        dialog = new Dialog(requireContext(), R.style.Theme_AppCompat_Dialog);
        requireActivity().getLayoutInflater();
        View view = LayoutInflater.from(requireContext()).inflate(getLayoutId(), null);
        initView(view, savedInstanceState);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = DisplayUtils.dpToPx(hostActivity, 300.0F);
        window.setAttributes(params);
        return dialog;
    }

    /**
     * Marks the dialog dismissed under the lock, then removes the session's listeners and detaches
     * it, so no late callback reaches the handler. The dismiss listener runs at most once because
     * it is cleared after use.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

        synchronized (this) {
            isDismissed = true;
            if (diffDevOAuth != null) {
                diffDevOAuth.removeAllListeners();
                diffDevOAuth.detach();
            }
        }

        if (resultCallback != null) {
            resultCallback = null;
        }

        if (dismissListener != null) {
            dismissListener.onDismiss();
            dismissListener = null;
        }
    }

    @Override
    public String getKeyPrefix() {
        return "扫码登录弹窗";
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }
}
