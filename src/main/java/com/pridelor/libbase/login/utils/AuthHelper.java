/*
 * Runs the gateway auth SDK's carrier one-key login and number verification for the Context given
 * to the constructor. startLogin gets the SDK instance and builds the authorization page: its
 * look, a custom "switch to phone login" link and a click listener. It then requests a login
 * token; startVerify skips the page and only requests a verify token. Results reach the caller
 * through the TokenResultListener passed in. Because userControlAuthPageCancel hands cancelling to
 * this code, onAuthPageEvent closes the page on back events. The authHelper field holds the last
 * instance obtained.
 */
package com.pridelor.libbase.login.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.ui.bindphone.BindPhoneActivity;
import com.pridelor.libbase.utils.DensityUtils;

import org.json.JSONObject;

import unnamed.AppConstants;

public class AuthHelper {
    private static final String LOG_TAG = "OneKeyLoginManager";
    private Context context;
    /**
     * Values passed as loginType; only the exact string "bind" changes anything (button text and
     * the type forwarded to BindPhoneActivity), and any other value acts as login.
     */
    public static final String TYPE_LOGIN = "login";
    public static final String TYPE_BIND = "bind";

    /**
     * Null until startLogin or startVerify runs, so getAuthHelper returns null before then.
     */
    private PhoneNumberAuthHelper authHelper;

    public AuthHelper(Context context) {
        this.context = context;
    }

    /**
     * 构建授权页UI及其他配置
     */
    private void initAuthPage(Context context, TokenResultListener tokenResultListener, final String loginType) {
        // Repeats the getInstance call startLogin has just made, so the field points at the
        // instance configured below.
        authHelper = PhoneNumberAuthHelper.getInstance(context, tokenResultListener);
        // After this call the SDK leaves back-button handling to the app, which is why
        // onAuthPageEvent must call quitLoginPage itself or the page would stay open.
        authHelper.userControlAuthPageCancel();
        //设置SDK密钥
        authHelper.setAuthSDKInfo(context.getResources().getString(R.string.phone_login_key));
        // The privacy line lists the app's privacy policy and user agreement alongside the carrier
        // terms, joined with "、", and starts unchecked. Vertical offsets from the top run logo 60,
        // number 225, slogan 285, login button 349, agreements 422. The 106-high logo ends at 166,
        // clear of the number, so resizing one item may mean shifting those below it.
        AuthUIConfig.Builder uiConfigBuilder = new AuthUIConfig.Builder()
                .setPrivacyBefore(context.getResources().getString(R.string.phone_login_privacy_before))
                .setAppPrivacyOne(context.getResources().getString(R.string.phone_login_privacy), AppConstants.getPrivacyUrl(context)) // 隐私
                .setAppPrivacyTwo(context.getResources().getString(R.string.phone_login_service), AppConstants.getUserAgreementUrl(context))
                .setPrivacyConectTexts(new String[]{"、", "、", "、"})//协议之间用顿号连接
                .setAppPrivacyColor(Color.parseColor("#808080"), Color.parseColor("#205589")) //原始隐私的颜色和隐私运营商的颜色
                .setLogBtnBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.qnet_login_btn_bg))
                .setLogBtnText("bind".equals(loginType) ? context.getResources().getString(R.string.phone_bind) : context.getResources().getString(R.string.phone_one_click_login))
                .setLogBtnTypeface(Typeface.DEFAULT_BOLD)
                .setWebNavColor(Color.WHITE)
                .setWebNavTextColor(Color.BLACK)
                .setPrivacyTextSizeDp(13)
                .setPrivacyMargin(55)
                .setPrivacyAlertWidth(200)
                .setLogBtnTextSizeDp(16)
                .setLogBtnHeight(50)
                .setLogBtnMarginLeftAndRight(40)
                .setWebViewStatusBarColor(Color.TRANSPARENT)
                .setSwitchAccHidden(true)
                .setPrivacyState(false) // 初始状态设置未勾选
                .setLightColor(true) //手机系统状态栏颜色设置
                .setStatusBarColor(Color.WHITE) //授权页状态栏颜色设置
                .setNavColor(Color.WHITE) // 授权页导航栏颜色设置
                .setNavReturnImgDrawable(ContextCompat.getDrawable(context,R.mipmap.ic_login_dialog_close_full))//不设置使用默认返回键
                .setLogoImgDrawable(ContextCompat.getDrawable(context, R.drawable.ic_launcher))
                .setLogoHeight(106)
                .setLogoWidth(106)
                .setLogoOffsetY(60)// 这个为授权页面logo到头部的偏移量
                .setNumFieldOffsetY(225) //这个为授权页面电话号码到头部的偏移量
                .setSloganOffsetY(285) //这个为授权页面号码下slogan的偏移量
                .setLogBtnOffsetY(349) //这个为授权页面号码下一键登录的偏移量
                .setPrivacyOffsetY(422) //这个为授权页面协议的偏移量
                .setNumberSizeDp(32) // 号码字号
                .setSloganTextSizeDp(13)
                .setPrivacyAlertIsNeedShow(true) //弹窗的隐私栏是否显示
                .setPrivacyAlertIsNeedAutoLogin(true) //弹窗的隐私栏勾选按钮后，是否需要登录
                .setLogBtnToastHidden(true)//设置隐藏页面toast
                .setPrivacyAlertBackgroundColor(Color.WHITE)
                .setPrivacyAlertMaskAlpha(0.5f)
                .setPrivacyAlertWidth(286) //弹窗宽度
                .setPrivacyAlertHeight(220)//弹窗高度
                .setPrivacyAlertContentMarginTop(24)//内容到top偏移
                .setPrivacyAlertContentMarginLeft(27)
                .setPrivacyAlertContentMarginRight(27)
                .setPrivacyAlertContentTextSize(14)
                .setPrivacyAlertTitleColor(Color.BLACK)//标题颜色
                .setPrivacyAlertTitleOffsetY(28)
                .setPrivacyAlertTitleTypeface(Typeface.DEFAULT_BOLD)
                .setPrivacyAlertBtnBackgroundImgDrawable(ContextCompat.getDrawable(context, R.drawable.qnet_login_btn_bg))
                .setPrivacyAlertBtnWidth(240)
                .setPrivacyAlertBtnHeigth(44)
                .setPrivacyAlertCloseImgWidth(17)
                .setPrivacyAlertCloseImgHeight(17)
                .setPrivacyAlertBtnOffsetY(127)
                .setPrivacyAlertBtnTextColor(Color.WHITE)
                .setPrivacyAlertBtnTextSize(15)
                .setPrivacyAlertPageBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.shape_round_white_10dp))
                ;

        // The UI config must be set before getLoginToken shows the page; startLogin calls this
        // method first for that reason.
        authHelper.setAuthUIConfig(uiConfigBuilder.create());
        // 授权页上添加切换到手机号登录的自定义控件
        authHelper.addAuthRegistViewConfig("phone_login_btn", new AuthRegisterViewConfig.Builder()
                .setView(createSwitchView(context))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    // Opens BindPhoneActivity with TYPE_BIND when this page was started for
                    // binding and TYPE_LOGIN otherwise; this handler does not call quitLoginPage.
                    @Override
                    public void onClick(Context context) {
                        //切换按钮点击事件
                        BindPhoneActivity.start(context, "bind".equals(loginType) ? TYPE_BIND : TYPE_LOGIN);
                    }
                })
                .build());
        // The lambda receives the SDK page's own context as context1, not the context stored in
        // this helper.
        authHelper.setUIClickListener((code, context1, jsonObj) -> {
            onAuthPageEvent(code, context1, jsonObj);
        });
    }

    /**
     * Returns the "msg" field of an SDK result string, falling back to the default error text when
     * the input is null, empty or not valid JSON, or when msg is missing or empty. Example:
     * {"msg":"x"} gives "x", while "{}" gives the default.
     */
    public static String parseMessage(String jsonStats) {
        String msg = "一键登录异常";

        if (jsonStats == null || jsonStats.isEmpty()) {
            return msg;
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStats);
            msg = jsonObject.optString("msg", "");
            if (msg.isEmpty()) {
                msg = "一键登录异常";
            }
        } catch (Throwable e) {
        }
        return msg;
    }

    /**
     * SDK授权页面点击事件回调，返回按钮被点击时关闭授权页
     *
     * @param code:           事件码
     * @param context：       sdk授权页activity的上下文
     * @param jsonObj         各个事件回调的data数据
     */
    private void onAuthPageEvent(final String code, final Context context, final String jsonObj) {
        // Only the three back-related codes close the page; every other event code falls through
        // and is ignored here.
        switch (code) {
            case "700000": //授权页默认返回按钮被点击
                Log.e(LOG_TAG, "点击了授权页默认返回按钮");
                authHelper.quitLoginPage();
                break;
            case "700010": //左上角返回按钮被点击
                Log.e(LOG_TAG, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                authHelper.quitLoginPage();
                break;
            case "700011": //物理返回键被点击
                Log.e(LOG_TAG, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                authHelper.quitLoginPage();
                break;
            default:
                break;
        }
    }

    /**
     * May return null before startLogin or startVerify has been called.
     */
    public PhoneNumberAuthHelper getAuthHelper() {

        return authHelper;
    }

    /**
     * Builds a text link 50dp tall, centred horizontally and pinned 87dp above the bottom. Its
     * colour matches the agreement links (#205589). The alignment rules only take effect if the
     * SDK places the view inside a RelativeLayout.
     */
    public View createSwitchView(Context context) {
        TextView switchView = new TextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(context, 50));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params.setMargins(0, 0, 0, DensityUtils.dp2px(context, 87));
        switchView.setText(R.string.qnet_to_phone_login_text);
        switchView.setTextColor(Color.parseColor("#205589"));
        switchView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        switchView.setClickable(true);
        switchView.setFocusable(true);
        switchView.setLayoutParams(params);
        return switchView;
    }

    /**
     * initAuthPage must run before getLoginToken so the page is configured when it appears;
     * success or failure within the 5000 ms timeout is reported through tokenResultListener.
     */
    public void startLogin(TokenResultListener tokenResultListener, final String loginType) {
        authHelper = PhoneNumberAuthHelper.getInstance(context, tokenResultListener);
        initAuthPage(context, tokenResultListener, loginType);
        authHelper.getLoginToken(context, 5000);
    }

    /**
     * No authorization page is shown here: the SDK key is set, the environment is checked, and a
     * verify token is requested within 5000 ms. The listener is registered both through
     * getInstance and setAuthListener.
     */
    public void startVerify(TokenResultListener tokenResultListener) {
        authHelper = PhoneNumberAuthHelper.getInstance(context, tokenResultListener);
        authHelper.setAuthSDKInfo(context.getResources().getString(R.string.phone_login_key));
        authHelper.checkEnvAvailable(1);
        authHelper.setAuthListener(tokenResultListener);
        authHelper.getVerifyToken(5000);
    }
}
