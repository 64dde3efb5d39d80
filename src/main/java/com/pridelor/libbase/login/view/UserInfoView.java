/*
 * A header showing avatar, nickname, an arrow and an optional not-logged-in hint, with content
 * chosen from login state and a remote hide switch. The constructor inflates the layout, then
 * registers four callbacks that all end in updateViewState: a forever observer on the app config
 * LiveData, plus token, logout and completion listeners. These registrations are not tied to a
 * lifecycle, so the owner has to call unregisterListeners. Tapping opens the user info page when
 * logged in and the login screen otherwise, unless login is hidden.
 */
package com.pridelor.libbase.login.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.pridelor.libbase.http.entity.AppConfigEntity;
import com.pridelor.libbase.login.CallbackManager;
import com.pridelor.libbase.login.LoginActivity;
import com.pridelor.libbase.login.LoginManager;
import com.pridelor.libbase.login.LogoutManager;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.adapter.EmptyCallbackAdapter;
import com.pridelor.libbase.utilcode.util.ClickUtils;

import unnamed.BaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

/**
 * 用户信息View
 */
public class UserInfoView extends ConstraintLayout {

    private ImageView ivAvatar;
    private TextView tvNickname;
    private ImageView ivHeadRight;
    private TextView tvUnloginHint;

    /**
     * True when the config's hide switch mentions login; the view then shows a fixed greeting and
     * ignores taps.
     */
    private boolean hideLogin;
    /**
     * Whether the hint shows in the visible not-logged-in state; off by default.
     */
    private boolean showUnloginHint = false;

    private Observer<AppConfigEntity> configObserver;
    private EmptyCallbackAdapter loginListener;
    private LogoutManager.LogoutListener stateListener;
    private CallbackManager.CompleteListener refreshListener;

    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void registerListeners() {
        // A null entity or empty switch string leaves hideLogin at its previous value; otherwise
        // any switch text containing "login" as a substring hides login.
        configObserver = entity -> {
            if (entity == null) return;
            String hideSwitch = entity.getHidesSwitch();
            if (TextUtils.isEmpty(hideSwitch)) return;
            hideLogin = hideSwitch.contains("login");
            updateViewState();
        };

        ((BaseApplication) BaseApplication.getApplicationRef())
                .getAppViewModel()
                .appConfig
                .observeForever(configObserver);
        // Each listener is kept in a field so unregisterListeners can remove the same instance.
        loginListener = new EmptyCallbackAdapter() {
            @Override
            public void onSuccess(String s) {
                updateViewState();
            }
        };
        LoginManager.getInstance().addTokenListener(loginListener);
        stateListener = this::updateViewState;
        LogoutManager.getInstance().addLogoutListener(stateListener);
        refreshListener = this::updateViewState;
        CallbackManager.getInstance().addCompleteListener(refreshListener);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.qnet_view_user_info, this, true);

        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_username);
        ivHeadRight = findViewById(R.id.iv_head_right);
        this.tvUnloginHint = findViewById(R.id.tv_unlogin_hint);
        // Registration follows the child lookups, so a callback fired during registration, such as
        // LiveData delivering an already set config to a new observer, finds the views in place.
        registerListeners();

        setOnClickListener(this::onViewClick);
    }

    /**
     * Taps do nothing when ClickUtils rejects them or login is hidden.
     */
    private void onViewClick(View v) {
        if (!ClickUtils.isValidClick(v)) {
            return;
        }
        if (hideLogin) {
            return;
        }

        if (UserInfoManager.getInstance().getUserInfo().isLogin()) {
            LoginManager.getInstance().startUserInfoPage(getContext());
        } else {
            LoginActivity.start(getContext(), "login");
        }
    }

    //region 刷新

    private void updateViewState() {
        // Both guards return before any change, covering callbacks that arrive while the views are
        // absent.
        if (tvNickname == null) {
            return;
        }
        if (ivAvatar == null) {
            return;
        }

        // The hidden state sets only avatar and text; the hint and arrow keep whatever visibility
        // they last had.
        if (hideLogin) {
            ivAvatar.setImageResource(R.mipmap.qnet_avatar_placeholder);
            tvNickname.setText("欢迎使用");
        } else {
            // Glide refuses to start a load for a destroyed Activity, so the whole update is
            // skipped then, including the parts that load no image.
            if (ivAvatar.getContext() instanceof Activity) {
                if (((Activity) ivAvatar.getContext()).isDestroyed()) {
                    return;
                }
            }

            boolean isLogin = UserInfoManager.getInstance().getUserInfo().isLogin();
            if (isLogin) {
                if (tvUnloginHint != null) {
                    tvUnloginHint.setVisibility(GONE);
                }
                // With no icon URL, or while the load is pending, the placeholder shows; Glide
                // crops the loaded avatar to a circle.
                if (!TextUtils.isEmpty(UserInfoManager.getInstance().getUserInfo().getIconUrl())) {
                    ((RequestBuilder) Glide.with(ivAvatar.getContext())
                            .load(UserInfoManager.getInstance().getUserInfo().getIconUrl())
                            .circleCrop())
                            .apply(new RequestOptions().placeholder(R.mipmap.qnet_avatar_placeholder))
                            .into(ivAvatar);
                } else {
                    ivAvatar.setImageResource(R.mipmap.qnet_avatar_placeholder);
                }
                tvNickname.setText(UserInfoManager.getInstance().getUserName());
                if (ivHeadRight != null) {
                    ivHeadRight.setVisibility(VISIBLE);
                }
            } else {
                ivAvatar.setImageResource(R.mipmap.qnet_avatar_placeholder);
                tvNickname.setText("点击登录");
                if (tvUnloginHint != null) {
                    // The hint appears only here, logged out with login not hidden, and only after
                    // setShowUnloginHint(true).
                    tvUnloginHint.setVisibility(showUnloginHint ? VISIBLE : GONE);
                }

                if (ivHeadRight != null) {
                    ivHeadRight.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * The config observer was added with observeForever, which LiveData keeps until it is removed,
     * so the owner calls this when discarding the view.
     */
    public void unregisterListeners() {
        if (configObserver != null) {
            ((BaseApplication) BaseApplication.getApplicationRef())
                    .getAppViewModel()
                    .appConfig
                    .removeObserver(configObserver);
        }

        if (loginListener != null) {
            LoginManager.getInstance().removeTokenListener(loginListener);
        }

        if (stateListener != null) {
            LogoutManager.getInstance().removeLogoutListener(stateListener);
        }

        if (refreshListener != null) {
            CallbackManager.getInstance().removeCompleteListener(refreshListener);
        }
    }

    public void refreshView() {
        updateViewState();
    }

    //endregion

    public ImageView getIvAvatar() {
        return ivAvatar;
    }

    public ImageView getIvHeadRight() {
        return ivHeadRight;
    }

    public TextView getTvNickname() {
        return tvNickname;
    }

    /**
     * Takes effect at once through updateViewState.
     */
    public void setShowUnloginHint(boolean showUnloginHint) {
        this.showUnloginHint = showUnloginHint;
        updateViewState();
    }

}
