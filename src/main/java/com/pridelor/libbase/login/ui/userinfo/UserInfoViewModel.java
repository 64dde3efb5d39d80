/*
 * Holds LiveData state for a user info screen and refreshes it from the server. The constructor
 * sets needLogin from LoginManager at creation. loadUserInfo fetches /api/v1/userInfo, copies each
 * returned field into the UserInfoManager singleton, and then posts that manager's user info
 * object to userInfo. Errors are only logged, so observers keep the previous value.
 */
package com.pridelor.libbase.login.ui.userinfo;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.login.LoginManager;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.http.entity.bean.LoadUserInfoBean;
import com.pridelor.libbase.login.http.entity.bean.UserInfoBean;
import com.pridelor.libbase.qlog.LogHelper;

import qcom.common.QApiResult;

import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.HttpClient;

public class UserInfoViewModel extends AndroidViewModel {

    private static final String TAG = "ccn";


    /**
     * Receives the object from UserInfoManager.getUserInfo(), not the raw response bean.
     */
    public MutableLiveData<UserInfoBean> userInfo = new MutableLiveData<>();
    /**
     * Starts as false.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public MutableLiveData<Boolean> needLogin = new MutableLiveData<>();
    public MutableLiveData<Boolean> bindSuccess = new MutableLiveData<>();

    /**
     * Starts as the default header image resource.
     */
    public MutableLiveData<Integer> defaultAvatarRes = new MutableLiveData<>(R.mipmap.ic_user_info_header_default);

    public UserInfoViewModel(@NonNull Application application) {
        super(application);
        // setValue here needs the ViewModel to be created on the main thread; the value is true
        // when no user is logged in.
        needLogin.setValue(!LoginManager.isLoggedIn());

    }


    public void loadUserInfo() {
        LogHelper.logDebug(TAG,"loadUserInfo");
        String identityType = UserInfoManager.getInstance().getIdentityType();
        LogHelper.logDebug(TAG, "identityType : " + identityType);
        // The timeout is 5 * 1000 = 5000 ms, and a null or empty identity type is sent as "".
        HttpClient.get("/api/v1/userInfo")
                .timeout(5 * 1000)
                .params("identityType", TextUtils.isEmpty(identityType) ? "" : identityType)
                .execute(new ApiCallback<QApiResult<LoadUserInfoBean>, LoadUserInfoBean>(new ApiCallback2<LoadUserInfoBean>() {
                    @Override
                    public void onSuccess(LoadUserInfoBean bean) {
                        // A null bean leaves the cached data and userInfo untouched.
                        if (bean != null) {
                            LogHelper.logDebug( TAG, "loadUserInfo onSuccess : " + bean.toString());
                            UserInfoManager userInfoManager = UserInfoManager.getInstance();
                            userInfoManager.setUserPhone(bean.getMaskedPhone());
                            userInfoManager.setThirdUserName(bean.getThirdPartyNickname());
                            userInfoManager.setThirdUserAvatar(bean.getThirdPartyAvatar());
                            userInfoManager.setThirdLoginType(bean.getThirdPartyType());
                            userInfoManager.setVip(bean.isMember());
                            userInfoManager.setUserName(bean.getNickname());
                            userInfoManager.setIconUrl(bean.getAvatar());
                            userInfoManager.setDisplayId(bean.getDisplayId());
                            // postValue is used because it may be called from any thread, unlike
                            // setValue.
                            userInfo.postValue(UserInfoManager.getInstance().getUserInfo());
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogHelper.logDebug(TAG, "loadUserInfo error : " + e.getMessage());
                    }
                }) {
                });
    }
}
