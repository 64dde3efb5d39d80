/*
 * Shows the login chooser as a dialog fragment whose window theme, width and layout are picked
 * from the entry type given at creation, the full_screen_login flag and the developer_path
 * resource. onCreateDialog builds the Dialog, inflates the chosen layout and wires it through
 * initView, which also finds the last-used login method from prefs or the server and shows its
 * badge. Taps on every login option except phone one-click wait for the agreement checkbox. If it
 * is unchecked, an agreement dialog opens and the chosen type is held in loginType until the user
 * agrees, then it goes to the LoginTypeCallback. Dismissal clears the callback and fires the
 * one-shot DismissListener.
 */
package com.pridelor.libbase.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.event.EventType;
import com.pridelor.libbase.login.config.LoginType;
import com.pridelor.libbase.login.event.LoginEventTracker;
import com.pridelor.libbase.login.utils.LoginPrefs;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.ui.browser.BrowserActivity;
import com.pridelor.libbase.utilcode.util.ClickUtils;
import com.pridelor.libbase.utils.AppUtils;
import com.pridelor.libbase.utils.DisplayUtils;

import org.json.JSONException;
import org.json.JSONObject;

import qcom.common.QApiResult;

import unnamed.ActivityHelper;
import unnamed.BaseActivity2;
import unnamed.BasePermissionDialogFragment;
import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.ApiRequest2;
import unnamed.HttpClient;

public class LoginDialog extends BasePermissionDialogFragment implements View.OnClickListener {

    /**
     * Receives the login type the user picked, either straight from a tap or from the agreement
     * dialog's onAgree once the user accepts.
     */
    public interface LoginTypeCallback {
        void onLoginTypeSelected(LoginType loginType);
    }

    private static final String TAG = LoginDialog.class.getSimpleName();
    /**
     * Type chosen by the last gated tap; kept so onAgree can deliver it when the checkbox was
     * unchecked, and reset to null only there.
     */
    private LoginType loginType;
    private LoginTypeCallback callback;
    private AppCompatImageButton checkBox;
    private String entryType;
    /**
     * False until the first onStart in full-screen mode; later starts switch to the exit-only
     * animation style.
     */
    boolean animPlayed = false;
    /**
     * Read from the full_screen_login bool resource in onCreateDialog; getLayoutRes2 and onStart
     * depend on it being set first.
     */
    private boolean fullScreen;
    private TextView tipView;
    private View wxLastView;
    private View qrcodeLastView;
    private View qqLastView;
    private View phoneLastView;
    /**
     * Built in onCreateDialog before initView runs, so initView's cancelable and key-listener
     * setup applies to it.
     */
    Dialog dialog;

    /**
     * Stores the entry type under the "type" argument, which decides layout, cancelability and
     * what closing does. For example, "splash_login" picks the splash layout and "login" makes the
     * dialog cancelable.
     */
    public static LoginDialog newInstance6(String entryType) {
        LoginDialog loginDialog = new LoginDialog();
        loginDialog.putStringArgument("type", entryType);
        return loginDialog;
    }

    @Override
    public int getGravity() {
        // The "/wind" developer path gets a centered dialog (330dp wide, set in onCreateDialog);
        // every other path is anchored to the bottom.
        if ("/wind".equals(getString(R.string.developer_path))) {
            return Gravity.CENTER;
        }
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        entryType = getStringArgument("type");
        ImageView ivDismiss = view.findViewById(R.id.iv_dismiss);
        TextView tvFeed = view.findViewById(R.id.tv_feed);
        View layoutWx = view.findViewById(R.id.layout_login_item_wx);
        View layoutQq = view.findViewById(R.id.layout_login_item_qq);
        TextView tvLoginQq = view.findViewById(R.id.tv_login_qq);
        TextView tvLoginWx = view.findViewById(R.id.tv_login_weixin);
        TextView tvLoginService = view.findViewById(R.id.tv_login_service);
        TextView tvLoginPrivate = view.findViewById(R.id.tv_login_private);
        TextView otherLoginType = view.findViewById(R.id.tv_device_login);
        // Several views may be absent from some of the layouts getLayoutRes2 chooses, hence the
        // null checks before wiring listeners.
        View qNetQrcodeLogin = view.findViewById(R.id.qnet_qrcode_login);
        View qNetPhoneLogin = view.findViewById(R.id.qnet_phone_one_click_login);
        tipView = view.findViewById(R.id.tv_login_tip);
        wxLastView = view.findViewById(R.id.tv_login_wx_last);
        qqLastView = view.findViewById(R.id.tv_login_qq_last);
        phoneLastView = view.findViewById(R.id.tv_login_phone_last);
        qrcodeLastView = view.findViewById(R.id.tv_login_qrcode_last);
        // Needs the four badge views and tipView above already assigned, since a cached pref
        // updates them immediately.
        fetchLastLogin();
        if (qNetQrcodeLogin != null) {
            qNetQrcodeLogin.setOnClickListener(this);
        }
        if (qNetPhoneLogin != null) {
            qNetPhoneLogin.setOnClickListener(this);
        }
        if (otherLoginType != null) {
            otherLoginType.setOnClickListener(this);
        }
        LinearLayout layoutAgree = view.findViewById(R.id.layout_agree);
        if (layoutAgree != null) {
            layoutAgree.setOnClickListener(this);
        }
        checkBox = view.findViewById(R.id.check_box);
        // The box's selected state is the agreement flag read by isAgreementChecked; tapping it or
        // the layout_agree row toggles it.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkBox.setSelected(!checkBox.isSelected());
            }
        });
        if (ivDismiss != null) {
            ivDismiss.setOnClickListener(this);
        }
        if (tvLoginPrivate != null) {
            tvLoginPrivate.setOnClickListener(this);
        }
        if (tvLoginService != null) {
            tvLoginService.setOnClickListener(this);
        }
        if (tvLoginQq != null) {
            tvLoginQq.setOnClickListener(this);
        }
        if (tvLoginWx != null) {
            tvLoginWx.setOnClickListener(this);
        }
        if (tvFeed != null) {
            tvFeed.setOnClickListener(this);
        }
        if (layoutWx != null) {
            layoutWx.setOnClickListener(this);
        }
        if (layoutQq != null) {
            layoutQq.setOnClickListener(this);
        }
        // dialog is only non-null when onCreateDialog built it. Then only the "login" entry type
        // is cancelable, and the back key goes through onDialogKey2.
        if (dialog != null) {
            setCancelable("login".equals(entryType));
            dialog.setOnKeyListener((dialogInterface, keyCode, event) ->
                    onDialogKey2(dialogInterface, keyCode, event));
        }
    }

    /**
     * Turns off toastEnabled on a BaseActivity2 host and leaves other hosts alone; called whenever
     * the privacy, terms or feedback page is opened from here.
     */
    public void resetGuideFlag() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity2) {
            ((BaseActivity2) activity).toastEnabled = false;
        }
    }

    public void setCallback(LoginTypeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Clicks rejected by ClickUtils.isValidClick are dropped before any branch runs.
        if (!ClickUtils.isValidClick(v)) return;
        if (id == R.id.qnet_qrcode_login) {
            // Each gated option records its page event, stores the type, and calls back only if
            // the box is checked. Otherwise isAgreementChecked opens the agreement dialog, which
            // delivers the stored type on agree.
            DataSdk.recordPage(hostActivity, "ct_lg_cqr");
            loginType = LoginType.WEIXIN_CODE;
            if (isAgreementChecked() && callback != null) {
                callback.onLoginTypeSelected(loginType);
            }
        } else if (id == R.id.qnet_phone_one_click_login) {
            // Phone one-click skips the agreement gate and does not store loginType, so a later
            // agree never replays it.
            DataSdk.recordPage(hostActivity, "ct_lg_cph");
            if (callback != null) {
                callback.onLoginTypeSelected(LoginType.PHONE_ONE_LICK);
            }
        } else if (id == R.id.tv_device_login) {
            loginType = LoginType.DEVICE;
            if (isAgreementChecked() && callback != null) {
                callback.onLoginTypeSelected(loginType);
            }
        } else if (id == R.id.iv_dismiss) {
            // For pay and VIP-check entries, the close button asks for confirmation through
            // showBindVipDialog instead of closing; onDialogKey2 blocks the back key for the same
            // entries.
            if ("payLogin".equals(entryType) || "checkVipLogin".equals(entryType)) {
                showBindVipDialog(getContext());
            } else {
                dismissAllowingStateLoss();
            }
        } else if (id == R.id.tv_login_private) {
            LoginEventTracker.getInstance().reportSettingItemClick(requireActivity(), EventType.SettingsItems.PRIVACY);
            openWebPage(BrowserActivity.privacyPolicyUrl);
            resetGuideFlag();
        } else if (id == R.id.tv_login_service) {
            LoginEventTracker.getInstance().reportSettingItemClick(requireActivity(), EventType.SettingsItems.TERMS);
            openWebPage(BrowserActivity.termsOfServiceUrl);
            resetGuideFlag();
        } else if (id == R.id.tv_login_qq || id == R.id.layout_login_item_qq) {
            DataSdk.recordPage(hostActivity, "ct_lg_cqq");
            loginType = LoginType.QQ;
            if (isAgreementChecked() && callback != null) {
                callback.onLoginTypeSelected(loginType);
            }
        } else if (id == R.id.tv_login_weixin || id == R.id.layout_login_item_wx) {
            DataSdk.recordPage(hostActivity, "ct_lg_cwx");
            loginType = LoginType.WEIXIN;
            if (isAgreementChecked() && callback != null) {
                callback.onLoginTypeSelected(loginType);
            }
        } else if (id == R.id.tv_feed) {
            LoginEventTracker.getInstance().reportSettingItemClick(hostActivity, EventType.SettingsItems.FEEDBACK);
            resetGuideFlag();
            openWebPage(BrowserActivity.feedbackUrl);

        } else if (id == R.id.layout_agree) {
            // Same toggle as tapping the check box itself.
            checkBox.setSelected(!checkBox.isSelected());
        }
    }

    private void openWebPage(String url) {
        if (requireActivity() == null) return;
        BrowserActivity.openUrl(requireActivity(), url);
    }

    /**
     * Reading the box has a side effect: when unchecked it opens the agreement dialog and returns
     * false, so callers must store loginType before calling it.
     */
    private boolean isAgreementChecked() {
        boolean isChecked = checkBox.isSelected();
        if (!isChecked) {
            showAgreementDialog();
        }
        return isChecked;
    }

    private void showAgreementDialog() {
        PrivacyAgreementDialog agreementDialog = PrivacyAgreementDialog
                .newInstanceWithType(PrivacyAgreementDialog.TYPE_LOGIN);
        agreementDialog.setAgreementListener(new PrivacyAgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {
                // Agreeing ticks the box and delivers the pending type once; clearing loginType
                // keeps a repeated onAgree from sending it again.
                checkBox.setSelected(true);
                if (loginType != null && callback != null) {
                    callback.onLoginTypeSelected(loginType);
                    loginType = null;
                }
            }

            @Override
            public void onDisagree() {

            }
        });
        agreementDialog.show(hostActivity.getSupportFragmentManager(), "AgreementDialog");
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Branch order matters: the splash entry or fullScreen wins over the developer path, so
        // full-screen mode ignores the path-specific setups. For example, entryType "splash_login"
        // takes the first branch, and getLayoutRes2 returns dialog_login_splash.
        final String developerPath = getString(R.string.developer_path);
        fullScreen = getResources().getBoolean(R.bool.full_screen_login);
        // entryType and fullScreen must be set before getLayoutRes2 is called below.
        entryType = getStringArgument("type");
       if ("splash_login".equals(entryType) || fullScreen) {
           dialog = new Dialog(requireContext(), R.style.FullSreenDialogTheme);
           requireActivity().getLayoutInflater();
           View dialogView = LayoutInflater.from(requireContext()).inflate(getLayoutRes2(), null);
           // initView runs after dialog is assigned, so its cancelable and key-listener block
           // takes effect.
           initView(dialogView, savedInstanceState);
           dialog.setContentView(dialogView);
           Window window = dialog.getWindow();
           WindowManager.LayoutParams layoutParams = window.getAttributes();
           layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
           window.setAttributes(layoutParams);
           // Only full-screen mode gets this animation style; the splash entry keeps the theme's
           // default. onStart may swap it later.
           if (fullScreen) {
               window.setWindowAnimations(R.style.LoginFullScreenAnimStyle);
           }
           // A status_bar_view in the layout, when present, is handed to
           // ActivityHelper.fitStatusBarView.
           statusBarView = dialogView.findViewById(R.id.status_bar_view);
           if (statusBarView != null) {
               ActivityHelper.fitStatusBarView(this, statusBarView);
           }
       } else if ("/wind".equals(developerPath)) {
           dialog = new Dialog(requireContext(), R.style.Theme_AppCompat_Dialog);
           requireActivity().getLayoutInflater();
           View dialogView = LayoutInflater.from(requireContext()).inflate(getLayoutRes2(), null);
           initView(dialogView, savedInstanceState);
           dialog.setContentView(dialogView);
           Window window = dialog.getWindow();
           WindowManager.LayoutParams layoutParams = window.getAttributes();
           // Fixed width of 330dp, converted to pixels for the host's density, instead of full
           // width.
           layoutParams.width = DisplayUtils.dp2px(hostActivity, 330.0F);
           window.setAttributes(layoutParams);
       } else if ("/fingerpixel".equals(developerPath) || "/mengtuapp".equals(developerPath)) {
           dialog = new Dialog(requireContext(), R.style.FullSreenDialogTheme);
           requireActivity().getLayoutInflater();
           View dialogView = "/mengtuapp".equals(developerPath)
                   ? LayoutInflater.from(requireContext()).inflate(getLayoutRes2(), null)
                   : LayoutInflater.from(requireContext()).inflate(getLayoutRes2(), null);
           initView(dialogView, savedInstanceState);
           dialog.setContentView(dialogView);
           Window window = dialog.getWindow();
           WindowManager.LayoutParams layoutParams = window.getAttributes();
           layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
           window.setAttributes(layoutParams);
           statusBarView = dialogView.findViewById(R.id.status_bar_view);
           if (statusBarView != null) {
               ActivityHelper.fitStatusBarView(this, statusBarView);
           }
       } else {
           // Fallback for all other developer paths: bottom-sheet dialog theme at full width.
           dialog = new Dialog(requireContext(), R.style.Theme_Design_BottomSheetDialog);
           requireActivity().getLayoutInflater();
           View dialogView = LayoutInflater.from(requireContext()).inflate(getLayoutRes2(), null);
           initView(dialogView, savedInstanceState);
           dialog.setContentView(dialogView);
           Window window = dialog.getWindow();
           WindowManager.LayoutParams layoutParams = window.getAttributes();
           layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
           window.setAttributes(layoutParams);
       }
        return dialog;
    }

    private int getLayoutRes2() {
        // Picks the layout with the same precedence as onCreateDialog: the splash entry first,
        // then fullScreen, then the developer path. For example, with fullScreen true on the
        // "/qnet" path and a channel other than the one checked below, the result is
        // dialog_login_full_screen_qnet.
        if ("splash_login".equals(entryType)) {
            return R.layout.dialog_login_splash;
        } else if (fullScreen) {
            // A channel name read from the host activity selects its own full-screen layout before
            // the developer path is consulted.
            if ("com.zhuoyi.appstore.lite".equals(AppUtils.getChannelName(hostActivity))) {
                return R.layout.dialog_login_full_screen_hmos;
            }
            String developerPath = getString(R.string.developer_path);
            switch (developerPath) {
                case "/qnet":
                    return R.layout.dialog_login_full_screen_qnet;
                default:
                    return R.layout.dialog_login_full_screen;
            }
        } else {
            String developerPath = getString(R.string.developer_path);
            switch (developerPath) {
                case "/mengtuapp":
                    return R.layout.dialog_login_mengtu;
                case "/fingerpixel":
                    return R.layout.dialog_login_finger;
                default:
                    return R.layout.dialog_login;
            }
        }

    }

    @Override
    public String getKeyPrefix() {
        return "登录弹窗";
    }

    @Override
    public void onStart() {
        super.onStart();
        String developerPath = getString(R.string.developer_path);
        // These two paths and full-screen mode call the base class's showEmptyState on every
        // start.
        if ("/fingerpixel".equals(developerPath) || "/mengtuapp".equals(developerPath) || fullScreen) {
            showEmptyState();
        }
        // The first start keeps the enter animation set in onCreateDialog. Any later start, such
        // as after the host comes back from BrowserActivity, swaps to the exit-only style so the
        // entrance is not replayed.
        if (fullScreen && getDialog() != null && getDialog().getWindow() != null) {
            if (animPlayed) {
                getDialog().getWindow().setWindowAnimations(R.style.LoginFullScreenExitOnlyAnimStyle);
            }
            animPlayed = true;
        }
    }

    private boolean onDialogKey2(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so pay and VIP-check entries can only be left
        // through the close button's confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK && ("payLogin".equals(entryType) || "checkVipLogin".equals(entryType))) {
            return true;
        }
        return false;
    }

    /**
     * Shows a non-cancelable confirmation. The positive button closes only the confirmation and
     * keeps the login dialog. The negative button calls LoginManager.notifyTokenReceived with the
     * entry type and closes both, skipping this fragment if it is detached.
     */
    public void showBindVipDialog(Context context) {
        if (context == null) return;
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.cancelable(false);
        dialog.cancelOnTouchOutside(false);
        dialog.title(0, context.getResources().getString(R.string.dialog_bind_vip_title));
        dialog.message(0, context.getResources().getString(R.string.dialog_bind_vip_hint), null);
        dialog.positiveButton(0, context.getResources().getString(R.string.dialog_bind_vip_sure), cs -> {
            dialog.dismiss();
            return null;
        });
        dialog.negativeButton(0, context.getResources().getString(R.string.dialog_bind_vip_cancel), dd -> {
            LoginManager.getInstance().notifyTokenReceived(entryType);
            dialog.dismiss();
            if (!isDetached()) {
                dismiss();
            }
            return null;
        });
        dialog.show();
    }

    /**
     * Told by WindowAnimationListener when the dialog's show or hide animation has ended; a
     * finished hide closes the dialog.
     */
    void onAnimationEnded(boolean show) {
        if (!show) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * One-shot listener, fired and cleared in onDismiss.
     */
    private DismissListener dismissListener;

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public interface DismissListener {
        void onDismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The callback is dropped so no login type can be delivered after dismissal, for example
        // from a still-open agreement dialog, whose onAgree checks for null.
        super.onDismiss(dialog);
        if (callback != null) {
            callback = null;
        }
        if (dismissListener != null) {
            dismissListener.onDismiss();
            dismissListener = null;
        }
    }

    private void updateLastLoginView() {
        try {
            // The stored type is upper-cased so that a lower-case value such as "qq" matches the
            // "QQ" case. All four badges are hidden first, so at most one shows.
            String type = LoginPrefs.getLastLoginType();
            if (!TextUtils.isEmpty(type)) {
                type = type.toUpperCase();
            }
            wxLastView.setVisibility(View.GONE);
            qqLastView.setVisibility(View.GONE);
            phoneLastView.setVisibility(View.GONE);
            qrcodeLastView.setVisibility(View.GONE);
            switch (type) {
                case "WX":
                    wxLastView.setVisibility(View.VISIBLE);
                    break;

                case "QQ":
                    qqLastView.setVisibility(View.VISIBLE);
                    break;

                // Both phone variants share one badge; fetchLastLogin stores "PHONE_LOGIN" when
                // the server type is "phone".
                case "PHONE_LOGIN":
                case "ONE_CLICK_LOGIN":
                    phoneLastView.setVisibility(View.VISIBLE);
                    break;

                case "QRCODE":
                    qrcodeLastView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
            // The tip switches to the last-login text only when it isn't showing the app name and
            // a last type exists.
            String app_name = getResources().getString(R.string.app_name);
            if (!app_name.equals(tipView.getText().toString())) {
                if (!TextUtils.isEmpty(type)) {
                    tipView.setText(getResources().getString(R.string.login_center_tips_last));
                }
            }
        } catch (Exception e) {

        }
    }

    private void fetchLastLogin() {
        // A cached type is used without a network call; the server is asked only when prefs hold
        // none.
        if (!TextUtils.isEmpty(LoginPrefs.getLastLoginType())) {
            updateLastLoginView();
            return;
        }
        ((ApiRequest2) HttpClient.get("/api/v1/user/last-login-type").setTimeout(0))
                .enqueue(new ApiCallback<QApiResult<String>, String>(new ApiCallback2<String>() {
                    @Override
                    public void onSuccess(String data) {
                        LogHelper.logError(TAG, "getLastLogin=" + data);
                        String loginType = "";
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // Only a response whose code field is 600 is used; any other code
                            // leaves prefs and views unchanged.
                            if (jsonObject.getInt("code") == 600) {
                                JSONObject data2 = jsonObject.getJSONObject("data");
                                String loginType2 = (String) data2.get("loginType");
                                // A "third_party" login stores the platform field and "phone"
                                // stores "PHONE_LOGIN". Anything else stores an empty string, so
                                // the next dialog asks the server again.
                                if ("third_party".equals(loginType2)) {
                                    loginType = (String) data2.get("platform");
                                } else if ("phone".equals(loginType2)) {
                                    loginType = "PHONE_LOGIN";
                                }
                                LoginPrefs.saveLastLoginType(loginType);
                                // Refreshes the badges and tip with the value just saved.
                                updateLastLoginView();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        // Failures are only logged; prefs and views stay as they are.
                        LogHelper.logError(TAG, "error=" + apiException.getMessage());
                    }
                }) {
                });
    }
}
