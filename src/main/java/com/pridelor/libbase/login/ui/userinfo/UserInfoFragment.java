/*
 * Shows the signed-in user's profile page (phone, third-party binding, id, VIP state, avatar,
 * name) and routes each tap to a binding flow, the VIP purchase, the safe center, logout or a
 * child editor. Every view is redrawn from UserInfoManager by updateUserInfoViews, which runs on
 * view creation, on resume, after reloads and after binding results. Phone binding goes through
 * AuthHelper for a token, then bindPhoneViewModel.bindPhoneOneClick, and comes back through
 * verifyResult; third-party binding goes through BindThirdDialog, then bindThirdParty, and comes
 * back through bindResult. Observed results are posted back to null once handled, and
 * loginStateListener is registered in observeViewModels and removed in onDestroyView.
 */
package com.pridelor.libbase.login.ui.userinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.imageview.ShapeableImageView;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.login.BR;
import com.pridelor.libbase.login.LoginManager;
import com.pridelor.libbase.login.LogoutManager;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.config.LoginType;
import com.pridelor.libbase.login.http.entity.bean.LoginParams;
import com.pridelor.libbase.login.http.entity.bean.UserInfoBean;
import com.pridelor.libbase.login.ui.bindphone.BindInfoActivity;
import com.pridelor.libbase.login.ui.bindphone.BindPhoneActivity;
import com.pridelor.libbase.login.ui.bindphone.BindPhoneViewModel;
import com.pridelor.libbase.login.ui.dialog.BindPhoneRepeatDialog;
import com.pridelor.libbase.login.ui.dialog.BindThirdDialog;
import com.pridelor.libbase.login.event.LoginEventTracker;
import com.pridelor.libbase.login.utils.AuthHelper;
import com.pridelor.libbase.login.utils.CommonUtils;
import com.pridelor.libbase.login.view.TipPopup;
import com.pridelor.libbase.paylibrary.VipPayHelper;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utilcode.util.ClickUtils;
import com.pridelor.libbase.utils.OperationModelManager;
import unnamed.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiException;
import unnamed.BaseFragment2;
import unnamed.FragmentConfig;
import com.bumptech.glide.Glide;

/**
 * 用户信息 UI
 */
public class UserInfoFragment extends BaseFragment2 implements View.OnClickListener {

    private static final String logTag = UserInfoFragment.class.getSimpleName();

    /**
     * vip 状态
     */
    private TextView vipStatusText;

    /**
     * 用户名
     */
    private TextView userNameText;

    /**
     * 绑定登录类型
     */
    private TextView loginTypeText;

    /**
     * 绑定类型view
     */
    private View loginTypeLayout;
    /**
     * 手机号
     */
    private TextView phoneText;

    /**
     * 未绑定手机icon
     */
    private ImageView unbindPhoneIcon;

    /**
     * 到vip页面
     */
    private View toVipLayout;

    /**
     * 绑定手机
     */
    private View bindPhoneLayout;

    /**
     * head icon
     */
    private ShapeableImageView avatarView;

    /**
     * Long-pressing this view copies its current text to the clipboard (set up in bindViews).
     */
    private TextView userIdText;
    /**
     * 绑定类型的图标
     */
    private ImageView loginTypeIcon;
    /**
     * 第三方登录监听(登录成功后设置监听并关闭拉起的授权登录页面)
     */
    private LoginManager.LoginSuccessListener loginStateListener;
    /**
     * 一键登录绑定手机操作管理
     */
    private AuthHelper oneKeyLoginHelper;
    /**
     * userInfo vm
     */
    private UserInfoViewModel userInfoViewModel;
    /**
     * 绑定第三方服务 vm
     */
    private BindPhoneViewModel bindPhoneViewModel;

    /**
     * Login type picked in BindThirdDialog, stored just before bindThirdParty is called so
     * onBindPhoneResult can hand it to showBindError; it stays null until a third-party bind
     * succeeds in the dialog. updateUserInfoViews has a local variable of the same name that hides
     * this field.
     */
    private LoginType bindType;

    /**
     * Its bindSuccess LiveData is observed in observeViewModels, and each non-null value is posted
     * back to null after handling.
     */
    private UserInfoViewModel bindViewModel;

    @Override
    public @NonNull FragmentConfig getFragmentConfig() {
        // Binds userInfoViewModel to the layout's vm variable, so initViewModels must already have
        // assigned it when this is called or the layout receives null.
        return new FragmentConfig(R.layout.user_info_fragment, BR.vm, userInfoViewModel);
    }

    /**
     * init view model
     */
    @Override
    public void initViewModels() {
        userInfoViewModel = getViewModel(UserInfoViewModel.class);
        // Fetched through getAppViewModel rather than getViewModel, unlike the two view models
        // beside it.
        bindViewModel = this.getAppViewModel(UserInfoViewModel.class);
        bindPhoneViewModel = getViewModel(BindPhoneViewModel.class);
    }

    @Override
    public String getPageName() {
        return "用户信息页面";
    }


    /**
     * 退出登录
     */
    public void logOut() {
        LogHelper.logDebug(logTag, "outLogin");
        // navigateBack runs only if LogoutManager invokes this callback, so leaving the page
        // depends on how that dialog ends.
        LogoutManager.getInstance().showLogoutDialog(hostActivity, () -> {
            navigateBack();
        });
    }

    /**
     * 进入到一键绑定手机流程
     */
    public void bindPhoneByOneKey() {
        // A new AuthHelper is created on each call and kept in the field, so the later observers
        // and the login listener close the auth page of the most recent attempt.
        LogHelper.logDebug(logTag, "toBindPhone");
        //获取登录Token，开始登录
        oneKeyLoginHelper = new AuthHelper(hostActivity);
        // Both callbacks hide the auth loading; failure switches to manual binding, success hands
        // the token to the view model.
        TokenResultListener listener = new TokenResultListener() {
            @Override
            public void onTokenFailed(String s) {
                Log.d(logTag, "onTokenFailed : " + s);
                LoginEventTracker.reportLoginFailure(hostActivity, s);
                // On token failure the user falls back to the manual BindPhoneActivity screen, and
                // the auth page is then closed.
                BindPhoneActivity.start(hostActivity, "bind");
                oneKeyLoginHelper.getAuthHelper().hideLoginLoading();
                oneKeyLoginHelper.getAuthHelper().quitLoginPage();
            }

            @Override
            public void onTokenSuccess(String s) {
                Log.d(logTag, "onTokenSuccess : " + s);
                oneKeyLoginHelper.getAuthHelper().hideLoginLoading();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    String resultCode = jsonObject.optString("code");
                    String accessToken = jsonObject.optString("token");
                    // Work continues only when the code equals "600000" and the token is
                    // non-empty; for any other response loading is already hidden but nothing else
                    // happens here and the auth page is left open.
                    if ("600000".equals(resultCode) && !TextUtils.isEmpty(accessToken)) {
                        LogHelper.logDebug(logTag, "登录成功, 拿到token ");
                        oneKeyLoginHelper.getAuthHelper().quitLoginPage();
                        // The server answer arrives through bindPhoneViewModel.verifyResult and is
                        // handled in onOneKeyBindResult.
                        bindPhoneViewModel.bindPhoneOneClick(accessToken);
                    }
                } catch (JSONException e) {
                    // Reached only when the token string is not valid JSON; the toast is skipped
                    // if the activity is already finishing, and the auth page is closed either
                    // way.
                    LogHelper.logDebug(logTag, "一键登录绑定失败 : " + e.getMessage());
                    if (!hostActivity.isFinishing()) {
                        ToastUtils.showShort(hostActivity, "一键绑定失败 : " + e.getMessage());
                    }
                    e.printStackTrace();
                    oneKeyLoginHelper.getAuthHelper().quitLoginPage();
                }
            }
        };
        // The listener must exist before startLogin because the helper reports the token result to
        // it.
        oneKeyLoginHelper.startLogin(listener, "bind");
    }


    /**
     * 打开vip 页面
     */
    public void toVipPage() {
        LogHelper.logDebug(logTag, "toVipPage");
        // A new VipPayHelper is built for each tap; no pay state is kept in this fragment.
        new VipPayHelper().startPay(hostActivity);
    }

    /**
     * 打开安全中心 fragment
     */
    public void toSafeCenterPage() {
        LogHelper.logDebug(logTag, "toSafeCenter");
        // Safe center is reached through the navigation graph, while head and name editors are
        // swapped into this page's own container.
        getNavController().navigate(R.id.showSafeCenterFragment);
    }

    @Override
    public void onClick(View v) {
        // ClickUtils.isValidClick decides whether this click is handled; when it returns false every button is
        // ignored.
        if (!ClickUtils.isValidClick(v)) {
            return;
        }
        // One listener serves every clickable view set up in bindViews, so a new clickable view
        // needs both a setOnClickListener there and a branch here.
        int id = v.getId();
        if (id == R.id.layout_safe_center) { //打开安全中心
            toSafeCenterPage();
        } else if (id == R.id.layout_bind_phone) {//绑定手机
            // Resource flag enable_phone_one_click selects the flow: already bound opens
            // BindInfoActivity for the phone type; not bound with the flag false opens
            // BindPhoneActivity; not bound with the flag true starts the one-key flow.
            boolean enableOneClick = hostActivity.getResources().getBoolean(R.bool.enable_phone_one_click);
            //是否已绑定，绑定了 打开手机号详情，否则打开绑定页面
            if (CommonUtils.isPhoneBound()) {
                openBindInfo(LoginType.PHONE_VERIFICATION_CODE);
            } else {
                if (!enableOneClick) {
                    BindPhoneActivity.start(hostActivity, "bind");
                    return;
                }
                bindPhoneByOneKey();
            }
        } else if (id == R.id.layout_to_vip) {//打开vip页面
            toVipPage();
        } else if (id == R.id.tv_outlogin) { //退出登录
            logOut();
        } else if (id == R.id.layout_head) {  //上传头像
            openHeadPreview();
        } else if (id == R.id.layout_name) {  //编辑名称
            openNameEditor();
        } else if (id == R.id.layout_login_type) { //绑定方式
            // With enable_phone_one_click false this branch does nothing, so the binding-type row
            // ignores taps.
            boolean enableOneClick = hostActivity.getResources().getBoolean(R.bool.enable_phone_one_click);
            if (enableOneClick) {
                boolean hasThird = hasThirdBinding();
                if (hasThird) {
                    // Compares the raw type case-sensitively, while updateUserInfoViews uses
                    // equalsIgnoreCase; a value other than exactly "wx" or "qq" opens nothing.
                    String type = UserInfoManager.getInstance().getUserInfo().getThirdType();
                    if ("wx".equals(type)) {
                        openBindInfo(LoginType.WEIXIN);
                    } else if ("qq".equals(type)) {
                        openBindInfo(LoginType.QQ);
                    }
                } else {
                    startThirdBind();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Removing the listener here stops LoginManager from calling quitOneKeyLoginPage on this
        // fragment after its view is gone.
        super.onDestroyView();
        //注销监听
        LoginManager.getInstance().removeLoginSuccessListener(loginStateListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadUserInfo refreshes asynchronously through the userInfo observer, while the direct
        // call below redraws from the data UserInfoManager already holds.
        userInfoViewModel.loadUserInfo();
        updateUserInfoViews();
        resetStatusBarColor();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must run before observeViewModels and updateUserInfoViews, since both read the
        // view fields it assigns.
        setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_back_userinfo, null));
        bindViews(view);
        observeViewModels();
        updateUserInfoViews();
    }

    private void observeViewModels() {
        // LiveData replays its last value to a new observer, so each non-null value is reset to
        // null after handling; without that, the success toast would repeat every time the view is
        // recreated.
        bindViewModel.bindSuccess.observe(getViewLifecycleOwner(), bindSuccess -> {
            // The logged flags show whether the helper, or its inner auth helper, is missing when
            // a bind success arrives.
            LogHelper.logError(logTag, "activityBindPhoneSuccessCallback : " + bindSuccess + "---oneKeyLoginManager: "
                    + (oneKeyLoginHelper == null)
                    + (oneKeyLoginHelper != null && oneKeyLoginHelper.getAuthHelper() == null));
            // null means the last value was already consumed.
            if (bindSuccess == null) {
                return;
            }
            if (bindSuccess) {
                if (oneKeyLoginHelper != null && oneKeyLoginHelper.getAuthHelper() != null) {
                    oneKeyLoginHelper.getAuthHelper().quitLoginPage();
                    oneKeyLoginHelper.getAuthHelper().hideLoginLoading();
                    LogHelper.logError(logTag, "activityBindPhoneSuccessCallback :quitLoginPage ");
                }
                ToastUtils.postLong(hostActivity, getResources().getString(R.string.bind_phone_success));
                updateUserInfoViews();
            }
            bindViewModel.bindSuccess.postValue(null);
        });
        // The bean only signals that fresh data exists; updateUserInfoViews reads UserInfoManager,
        // not this bean.
        userInfoViewModel.userInfo.observe(getViewLifecycleOwner(), bean -> {
            if (bean != null) {
                updateUserInfoViews();
            }
        });
        // Fragment results from PreviewHeadFragment and UpdateNameFragment; the keys must match the
        // ones those fragments set.
        getChildFragmentManager().setFragmentResultListener(
                "preview_head",
                this,
                (requestKey, result) -> {
                    onHeadPreviewResult(requestKey, result);
                }
        );
        getChildFragmentManager().setFragmentResultListener("update_name", this, (requestKey, result) -> {
            onNameUpdateResult(requestKey, result);
        });

        // verifyResult carries the outcome of bindPhoneOneClick, either an ApiException or a
        // success value.
        bindPhoneViewModel.verifyResult.observe(getViewLifecycleOwner(), data -> {
            onOneKeyBindResult(data);
        });
        //绑定
        bindPhoneViewModel.bindResult.observe(getViewLifecycleOwner(), data -> {
            onBindPhoneResult(data);

        });
        //登录成功后关闭一键登录页面
        loginStateListener = new LoginManager.LoginSuccessListener() {
            @Override
            public void onSuccess() {
                quitOneKeyLoginPage();
            }
        };
        LoginManager.getInstance().addLoginSuccessListener(loginStateListener);
    }

    /**
     * refresh user info views
     */
    private void updateUserInfoViews() {
        // When UserInfoManager has no user info, every view keeps its previous content.
        UserInfoBean bean = UserInfoManager.getInstance().getUserInfo();
        if (bean != null) {
            // An empty or null phone counts as unbound: the warning icon shows and the text uses
            // the remind color.
            boolean isPhone = !TextUtils.isEmpty(bean.getPhone());
            if (isPhone) {
                unbindPhoneIcon.setVisibility(View.GONE);
                phoneText.setText(bean.getPhone());
                phoneText.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_login_normal));
            } else {
                unbindPhoneIcon.setVisibility(View.VISIBLE);
                phoneText.setText(getString(R.string.user_info_not_bind_phone));
                phoneText.setTextColor(ContextCompat.getColor(hostActivity, R.color.color_login_remind));

            }
            bindPhoneLayout.setVisibility(LoginManager.isLoggedIn() ? View.GONE : View.VISIBLE);

            // An empty third type shows the not-bound text and hides the icon; a type other than
            // wx or qq (case ignored) leaves the text empty and passes iconId 0.
            String bindType = bean.getThirdType();
            if (TextUtils.isEmpty(bindType)) {
                String loginTypeStr = getResources().getString(R.string.userinfo_not_bind_third);
                loginTypeText.setText(loginTypeStr);
                loginTypeIcon.setVisibility(View.GONE);
            } else {
                int iconId = 0;
                String loginTypeStr = "";
                loginTypeIcon.setVisibility(View.VISIBLE);
                if ("wx".equalsIgnoreCase(bindType)) {
                    loginTypeStr = getResources().getString(R.string.userinfo_third_wx);
                    iconId = R.mipmap.ic_userinfo_third_wx;
                } else if ("qq".equalsIgnoreCase(bindType)) {
                    loginTypeStr = getResources().getString(R.string.userinfo_third_qq);
                    iconId = R.mipmap.ic_userinfo_third_qq;
                }
                loginTypeText.setText(loginTypeStr);
                loginTypeIcon.setImageResource(iconId);
            }
            // An empty display id leaves the previous text in place rather than clearing it.
            String id = UserInfoManager.getInstance().getDisplayId();
            if (!TextUtils.isEmpty(id)) {
                userIdText.setText(id);
            }
            vipStatusText.setText(getString(bean.isVip() ? R.string.user_info_vip_status_yes : R.string.user_info_vip_status_no));
            // The selected state mirrors VIP so that state-dependent resources on this view can
            // differ.
            vipStatusText.setSelected(bean.isVip());

            // With pay closed the VIP row is hidden. With pay open: VIP shows it; not VIP shows it
            // only after the trial has finished; any Throwable from these lookups shows it.
            // Example: pay open, not VIP, trial not finished gives GONE.
            if (new VipPayHelper().isPayOpen()) {
                try {
                    if (VipInfoManager.getInstance().getVipInfo().isVip) {
                        toVipLayout.setVisibility(View.VISIBLE);
                    } else {
                        toVipLayout.setVisibility(OperationModelManager.getInstance().isTrialFinished() ? View.VISIBLE : View.GONE);
                    }
                } catch (Throwable tr) {
                    toVipLayout.setVisibility(View.VISIBLE);
                }
            } else {
                toVipLayout.setVisibility(View.GONE);
            }

            userNameText.setText(bean.getUserName());
            // Without an icon URL the default header image is set.
            if (!TextUtils.isEmpty(bean.getIconUrl())) {
                Glide.with(hostActivity).load(bean.getIconUrl()).into(avatarView);
            } else {
                avatarView.setImageResource(R.mipmap.ic_user_info_header_default);
            }
        }
    }

    /**
     * 第三方是否绑定
     */
    private boolean hasThirdBinding() {
        // Reads getThirdLoginType, whereas the branch using this result in onClick reads
        // getUserInfo().getThirdType().
        return !TextUtils.isEmpty(UserInfoManager.getInstance().getThirdLoginType());
    }

    /**
     * bind view
     */
    private void bindViews(View view) {
        // Each clickable view gets this fragment as its listener, and onClick dispatches by view
        // id.
        setTitle(getString(R.string.user_info_title));
        userNameText = view.findViewById(R.id.tv_user_name);
        vipStatusText = view.findViewById(R.id.tv_vip);
        loginTypeLayout = view.findViewById(R.id.layout_login_type);
        loginTypeText = view.findViewById(R.id.tv_login_type);
        phoneText = view.findViewById(R.id.tv_number);
        unbindPhoneIcon = view.findViewById(R.id.ic_login_unbind_phone);
        avatarView = view.findViewById(R.id.iv_user_icon);
        userIdText = view.findViewById(R.id.tv_userid);
        View safeLayout = view.findViewById(R.id.layout_safe_center);
        safeLayout.setOnClickListener(this);
        bindPhoneLayout = view.findViewById(R.id.layout_bind_phone);
        bindPhoneLayout.setOnClickListener(this);
        toVipLayout = view.findViewById(R.id.layout_to_vip);
        loginTypeIcon = view.findViewById(R.id.iv_login_type);
        toVipLayout.setOnClickListener(this);
        View logOutView = view.findViewById(R.id.tv_outlogin);
        logOutView.setOnClickListener(this);
        view.findViewById(R.id.layout_head).setOnClickListener(this);
        view.findViewById(R.id.layout_name).setOnClickListener(this);
        loginTypeLayout.setOnClickListener(this);
        userIdText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no normal click follows it.
                ClipboardManager cm = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", userIdText.getText());
                cm.setPrimaryClip(clipData);
                ToastUtils.postLong(hostActivity, "已复制");
                return true;
            }
        });
    }

    private void onHeadPreviewResult(String requestKey, Bundle result) {
        // The key must match the one PreviewHeadFragment puts in its result; an empty path means
        // no change, so no reload is made.
        String headPath = result.getString("cropHeadPath");
        setStatusBarColor(ContextCompat.getColor(hostActivity, R.color.login_color_white_F0F1F3));
        resetStatusBarColor();
        if (!TextUtils.isEmpty(headPath)) {
            // The local crop is shown at once, and loadUserInfo then refreshes the stored data so
            // later redraws agree.
            Glide.with(hostActivity).load(headPath).into(avatarView);
            userInfoViewModel.loadUserInfo();
        }
    }

    private void onNameUpdateResult(String requestKey, Bundle result) {
        // The key must match the one UpdateNameFragment puts in its result; an empty name leaves
        // the label and the data untouched.
        String name = result.getString("name");
        setStatusBarColor(ContextCompat.getColor(hostActivity, R.color.login_color_white_F0F1F3));
        resetStatusBarColor();
        if (!TextUtils.isEmpty(name)) {
            userNameText.setText(name);
            userInfoViewModel.loadUserInfo();
        }
    }

    private void onOneKeyBindResult(Object data) {
        // null means the value was already consumed after an earlier delivery.
        if (data == null) {
            return;
        }

        //关闭一键登录页面
        if (oneKeyLoginHelper != null && oneKeyLoginHelper.getAuthHelper() != null) {
            oneKeyLoginHelper.getAuthHelper().hideLoginLoading();
            oneKeyLoginHelper.getAuthHelper().quitLoginPage();
        }
        dismissLoading();
        if (data instanceof ApiException) {
            ApiException exo = (ApiException) data;
            int code = exo.getCode();
            String tt = getResources().getString(R.string.bind_phone_check_verification_code_error);
            // 502 shows BindPhoneRepeatDialog with no login type, 633 toasts the server message,
            // 631 shows the dialog for the phone type, and any other code toasts the error text
            // plus the code, e.g. 500 gives "<error text> code : 500".
            if (code == 502) {
                BindPhoneRepeatDialog dialog = new BindPhoneRepeatDialog();
                dialog.show(this.getChildFragmentManager(), "BindPhoneRepeatDialog");
                return;
            } else if (code == 633) {
                ToastUtils.postLong(hostActivity, exo.getMessage());
                return;
            } else if (code == 631) {
                BindPhoneRepeatDialog dialog = BindPhoneRepeatDialog.newInstance(LoginType.PHONE_VERIFICATION_CODE);
                dialog.show(this.getChildFragmentManager(), "BindPhoneRepeatDialog");
                return;
            } else {
                tt = tt + " code : " + code;
                ToastUtils.postLong(hostActivity, tt);
            }
        } else {
            // A non-exception value counts as success, and the reload redraws the page through the
            // userInfo observer.
            userInfoViewModel.loadUserInfo();
        }
        bindPhoneViewModel.verifyResult.postValue(null);
    }

    private void onBindPhoneResult(Object data) {
        // null means the value was already consumed.
        if (data == null) {
            return;
        }
        dismissLoading();
        if (data instanceof ApiException) {
            // bindType is the type set in startThirdBind just before the request.
            showBindError((ApiException) data, bindType);
        } else {
            LogHelper.logDebug(logTag, "绑定成功");
            onBindThirdSuccess();
        }
        bindPhoneViewModel.bindResult.postValue(null);

    }

    private void showBindError(Throwable e, LoginType loginType) {
        // Nothing is shown when the activity is missing or finishing. Codes 635 and 631 open
        // BindPhoneRepeatDialog for the given type; other codes toast the bind error text with the
        // code and message.
        if (hostActivity != null && !hostActivity.isFinishing()) {
            if (e instanceof ApiException) {
                ApiException exo = (ApiException) e;
                int code = exo.getCode();
                LogHelper.logDebug(logTag, "绑定失败 code : " + code + " msg : " + exo.getMessage());
                if (code == 635 || code == 631) {//绑定回调重复提示
                    BindPhoneRepeatDialog dialog = BindPhoneRepeatDialog.newInstance(loginType);
                    dialog.show(this.getChildFragmentManager(), "BindPhoneRepeatDialog");
                } else {
                    ToastUtils.postShort(hostActivity, getResources().getString(R.string.qnet_bind_third_error) + " code : " + code + " msg : " + e.getMessage());
                }
            } else {
                // For errors that are not ApiException the message is appended directly to the
                // error text.
                ToastUtils.postShort(hostActivity, getResources().getString(R.string.qnet_bind_third_error) + e.getMessage());
            }
        }
    }


    /**
     * 绑定后更新界面
     */
    private void onBindThirdSuccess() {
        LogHelper.logDebug(logTag, "bindThirdSuccess");
        // The page is redrawn from UserInfoManager; no reload is requested here.
        ToastUtils.showShort(hostActivity, getString(R.string.bind_third_success));
        updateUserInfoViews();
    }

    /**
     * 替换fragment
     *
     * @param fragment 新的fragment
     */
    private void replaceWithFragment(Fragment fragment) {
        // Replaces into this page's own R.id.container (the navigation host takes no fragments it
        // did not navigate to) and adds the change to the back stack, so back returns to this page.
        getChildFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.anim.slide_in_right,
                        R.anim.slide_out_left,
                        R.anim.slide_in_left,
                        R.anim.slide_out_right
                )
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * 打开头像预览
     */
    private void openHeadPreview() {
        // Without user info there is nothing to preview, so the tap is ignored.
        UserInfoBean bean = UserInfoManager.getInstance().getUserInfo();
        if (bean == null) {
            return;
        }

        String iconUrl = bean.getIconUrl();
        replaceWithFragment(PreviewHeadFragment.newInstance(iconUrl));
        // Posted on avatarView 250 ms after the asynchronous commit, this hides the loading and
        // switches the status bar to the picture view color; onHeadPreviewResult changes it back.
        avatarView.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                setStatusBarColor(ContextCompat.getColor(hostActivity, R.color.color_select_pic_view_top_bg));
            }

        }, 250L);
    }

    private void openNameEditor() {
        // Renaming requires a bound phone; otherwise a tip is shown for 2000 ms and no editor
        // opens.
        boolean isPhoneBind = CommonUtils.isPhoneBound();
        if (!isPhoneBind) {
            TipPopup.make(hostActivity).setText(getResources().getString(R.string.login_unbind_phone_tips)).setDuration(2000L).show();
            return;
        }

        UserInfoBean bean = UserInfoManager.getInstance().getUserInfo();
        if (bean == null) return;
        // The current name is passed in so the editor starts from it.
        replaceWithFragment(UpdateNameFragment.newInstance(bean.getUserName()));
    }

    /**
     * 启动第三方绑定
     */
    private void startThirdBind() {
        // Errors from the dialog go straight to showBindError; on success bindType is stored
        // before bindThirdParty so the later bindResult knows which dialog type to use. Cancel is
        // only logged.
        BindThirdDialog bindThridDialog = BindThirdDialog.newInstance();
        bindThridDialog.setListener(new BindThirdDialog.BindThirdListener() {
            @Override
            public void onError(Throwable e, LoginType loginType) {
                showBindError(e, loginType);
            }

            @Override
            public void onCancel() {
                LogHelper.logDebug(logTag, "bindThird 取消");

            }

            @Override
            public void onSuccess(LoginParams loginParams, LoginType loginType) {
                // No request is started if the activity is gone or finishing.
                if (hostActivity != null && !hostActivity.isFinishing()) {
                    showLoading();
                    bindType = loginType;
                    bindPhoneViewModel.bindThirdParty(loginParams);
                }
            }
        });
        bindThridDialog.show(getChildFragmentManager(), "BindThirdDialog");
    }

    private void quitOneKeyLoginPage() {
        // Called by loginStateListener; each check keeps it a no-op when no one-key attempt is
        // active or the activity is finishing.
        if (hostActivity != null && !hostActivity.isFinishing() && oneKeyLoginHelper != null && oneKeyLoginHelper.getAuthHelper() != null) {
            oneKeyLoginHelper.getAuthHelper().quitLoginPage();
            oneKeyLoginHelper.getAuthHelper().hideLoginLoading();
        }
    }

    private void openBindInfo(LoginType type) {
        // Opens the detail screen for the already bound account of the given type.
        BindInfoActivity.start(hostActivity, type);
    }
}
