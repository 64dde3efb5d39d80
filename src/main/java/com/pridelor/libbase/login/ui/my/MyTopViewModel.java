package com.pridelor.libbase.login.ui.my;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.pridelor.libbase.http.entity.AppConfigEntity;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.libvipinfo.http.entity.VipInfoEntity;
import com.pridelor.libbase.login.LoginManager;
import com.pridelor.libbase.login.LogoutManager;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.adapter.EmptyCallbackAdapter;
import com.pridelor.libbase.login.http.entity.bean.UserInfoBean;
import com.pridelor.libbase.paylibrary.VipPayHelper;

import unnamed.BaseApplication;

/**
 * State of the account header of the "my" page: the user, the VIP card and whether login is
 * hidden by the app config. It follows logins and logouts while it lives.
 */
public class MyTopViewModel extends AndroidViewModel {

    public final MutableLiveData<Boolean> hidesLoginLiveData = new MutableLiveData<>(false);
    /**
     * Avatar shown while the user's own picture loads or when there is none.
     */
    public final MutableLiveData<Integer> avatarSizeLiveData = new MutableLiveData<>(R.mipmap.ic_user_info_header_default);
    public final MutableLiveData<VipInfoEntity> vipInfoLiveData = VipInfoManager.getInstance().getVipInfoLiveData();
    /**
     * Whether the VIP card is shown: only while paying is open.
     */
    public final MutableLiveData<Boolean> offlineLiveData = new MutableLiveData<>(new VipPayHelper().isPayOpen());
    public final MutableLiveData<UserInfoBean> userInfoLiveData = new MutableLiveData<>(UserInfoManager.getInstance().getUserInfo());

    private final Observer<AppConfigEntity> configObserver = entity -> {
        if (entity != null && !TextUtils.isEmpty(entity.getHidesSwitch())) {
            hidesLoginLiveData.setValue(entity.getHidesSwitch().contains("login"));
        }
    };

    private final EmptyCallbackAdapter loginListener = new EmptyCallbackAdapter() {
        @Override
        public void onSuccess(String token) {
            refreshUserInfo();
        }
    };

    private final LogoutManager.LogoutListener logoutListener = this::refreshUserInfo;

    public MyTopViewModel(@NonNull Application application) {
        super(application);
        ((BaseApplication) BaseApplication.getApplicationRef()).getAppViewModel().appConfig.observeForever(configObserver);
        LoginManager.getInstance().addTokenListener(loginListener);
        LogoutManager.getInstance().addLogoutListener(logoutListener);
    }

    private void refreshUserInfo() {
        userInfoLiveData.postValue(UserInfoManager.getInstance().getUserInfo());
    }

    public String getTitle() {
        return getApplication().getString(R.string.my_top_login_title);
    }

    @Override
    protected void onCleared() {
        ((BaseApplication) BaseApplication.getApplicationRef()).getAppViewModel().appConfig.removeObserver(configObserver);
        LoginManager.getInstance().removeTokenListener(loginListener);
        LogoutManager.getInstance().removeLogoutListener(logoutListener);
        super.onCleared();
    }
}
