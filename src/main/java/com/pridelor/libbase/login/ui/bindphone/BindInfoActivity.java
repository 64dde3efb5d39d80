package com.pridelor.libbase.login.ui.bindphone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.config.LoginType;
import com.pridelor.libbase.login.databinding.BindInfoActivityBinding;
import com.pridelor.libbase.login.http.entity.DefaultEntity;
import com.pridelor.libbase.login.ui.dialog.UnbindThirdConfirmDialog;
import com.pridelor.libbase.login.utils.CommonUtils;
import com.pridelor.libbase.qlog.LogHelper;

import org.json.JSONException;
import org.json.JSONObject;

import qcom.common.QApiResult;

import unnamed.ApiCallback;
import unnamed.ApiException;
import unnamed.BaseActivity2;
import unnamed.HttpClient;
import unnamed.ApiCallback2;
import unnamed.ToastUtils;
import com.bumptech.glide.Glide;

/**
 * Shows the account bound for one login type. For the phone it offers a change of number, for
 * WeChat and QQ an unbind (or, when that account is the only way to sign in, binding a phone
 * first).
 */
public class BindInfoActivity extends BaseActivity2 {

    private static final String TAG = "BindInfoActivity";
    private static final String EXTRA_TYPE = "type";

    private BindInfoActivityBinding binding;
    private LoginType loginType;

    public static void start(Context context, LoginType loginType) {
        Intent intent = new Intent(context, BindInfoActivity.class);
        intent.putExtra(EXTRA_TYPE, loginType.name());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BindInfoActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loginType = LoginType.valueOf(getIntent().getStringExtra(EXTRA_TYPE));
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.unbindText.setOnClickListener(v -> onActionClick());
    }

    @Override
    public void onResume() {
        super.onResume();
        showBindInfo();
    }

    private boolean isThirdType() {
        return loginType == LoginType.WEIXIN || loginType == LoginType.QQ;
    }

    private void showBindInfo() {
        UserInfoManager userInfo = UserInfoManager.getInstance();
        if (isThirdType()) {
            boolean wx = loginType == LoginType.WEIXIN;
            binding.toolbar.setTitle(wx ? R.string.userinfo_third_wx : R.string.userinfo_third_qq);
            binding.phoneDefaultIcon.setVisibility(View.GONE);
            binding.userIcon.setVisibility(View.VISIBLE);
            binding.loginTypeImage.setVisibility(View.VISIBLE);
            binding.loginTypeImage.setImageResource(wx ? R.mipmap.ic_userinfo_third_wx : R.mipmap.ic_userinfo_third_qq);
            if (!TextUtils.isEmpty(userInfo.getThirdUserAvatar())) {
                Glide.with(this).load(userInfo.getThirdUserAvatar()).into(binding.userIcon);
            } else {
                binding.userIcon.setImageResource(R.mipmap.ic_user_info_header_default);
            }
            binding.userNameText.setText(userInfo.getThirdUserName());
            binding.hintText.setText(wx ? R.string.bind_info_hint_wx : R.string.bind_info_hint_qq);
            binding.unbindText.setText(R.string.bind_info_unbind);
        } else {
            binding.toolbar.setTitle(R.string.bind_info_phone_title);
            binding.phoneDefaultIcon.setVisibility(View.VISIBLE);
            binding.userIcon.setVisibility(View.GONE);
            binding.loginTypeImage.setVisibility(View.GONE);
            binding.userNameText.setText(userInfo.getUserPhone());
            binding.hintText.setText(R.string.bind_info_hint_phone);
            binding.unbindText.setText(R.string.bind_info_change_phone);
        }
    }

    private void onActionClick() {
        if (!isThirdType()) {
            BindPhoneActivity.start(this, RebindPhoneFragment.VERIFY_ORIGIN);
            finish();
            return;
        }
        boolean wx = loginType == LoginType.WEIXIN;
        UnbindThirdConfirmDialog dialog;
        if (!CommonUtils.isPhoneBound()) {
            // The third-party account is the only way into this account: a phone comes first.
            dialog = UnbindThirdConfirmDialog.newInstance(wx ? UnbindThirdConfirmDialog.ONLY_WX : UnbindThirdConfirmDialog.ONLY_QQ);
            dialog.setConfirmCallback(() -> BindPhoneActivity.start(this, "bind"));
        } else {
            dialog = UnbindThirdConfirmDialog.newInstance(wx ? UnbindThirdConfirmDialog.UNBIND_WX : UnbindThirdConfirmDialog.UNBIND_QQ);
            dialog.setConfirmCallback(() -> unbind(wx ? "wx" : "qq"));
        }
        dialog.show(getSupportFragmentManager(), "UnbindThirdConfirmDialog");
    }

    private void unbind(String platform) {
        JSONObject json = new JSONObject();
        try {
            json.put("bindType", "third_party");
            json.put("platform", platform);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpClient.post("/api/v1/user/unbind").upJson(json.toString()).execute(new ApiCallback<QApiResult<DefaultEntity>, DefaultEntity>(new ApiCallback2<DefaultEntity>() {
            @Override
            public void onError(ApiException e) {
                LogHelper.logDebug(TAG, "unbind error : " + e.getMessage());
                if (!isFinishing()) {
                    ToastUtils.showShortToast(BindInfoActivity.this, getString(R.string.bind_info_unbind_error) + " code : " + e.getCode());
                }
            }

            @Override
            public void onSuccess(DefaultEntity entity) {
                UserInfoManager userInfo = UserInfoManager.getInstance();
                userInfo.setThirdLoginType("");
                userInfo.setThirdUserName("");
                userInfo.setThirdUserAvatar("");
                if (!isFinishing()) {
                    ToastUtils.showShortToast(BindInfoActivity.this, getString(R.string.bind_info_unbind_success));
                    finish();
                }
            }
        }) {
        });
    }
}
