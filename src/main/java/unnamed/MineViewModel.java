/*
 * Holds the LiveData state for a profile and menu screen: login state, user details, VIP display
 * text and many menu-visibility flags. applyHidesSwitch sets the menu flags from a config string.
 * loadUserInfo and onLoginSuccess update the login state, and logout resets it. updateVipInfo
 * publishes VIP data and copies the VIP status to the application's capture view model and record
 * settings. Because updates use postValue and updateVipInfo reads vipHidden and loggedIn with
 * getValue, those earlier posts must already have been delivered before updateVipInfo is called,
 * or it sees stale values.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.http.entity.AppConfigEntity;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.paylibrary.VipPayHelper;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.ChannelUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.VipInfo;
import com.galvonor.screenrecorder.data.bean.UserInfo;

import qcom.zhouyou.http.model.HttpHeaders;

public class MineViewModel extends AndroidViewModel {

    private static final String TAG = "fok";

    /**
     * This starts as false, so updateVipInfo hides the VIP status until a login state has been
     * delivered.
     */
    public MutableLiveData<Boolean> loggedIn = new MutableLiveData<>(false);
    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    public MutableLiveData<Boolean> vipEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> isVip = new MutableLiveData<>();

    public MutableLiveData<String> vipTitle = new MutableLiveData<>();
    public MutableLiveData<String> vipSlogan = new MutableLiveData<>();
    public MutableLiveData<Boolean> vipStatusVisible = new MutableLiveData<>();
    public MutableLiveData<Boolean> showAdEntry = new MutableLiveData<>();
    public MutableLiveData<Boolean> hideAdsMenu = new MutableLiveData<>();
    public MutableLiveData<Boolean> showHintButton = new MutableLiveData<>();
    public MutableLiveData<Boolean> hideNavItem = new MutableLiveData<>();
    public MutableLiveData<Boolean> hideSettingsItem = new MutableLiveData<>();
    public MutableLiveData<Boolean> hideShareItem = new MutableLiveData<>();
    public MutableLiveData<Boolean> hideRecordItem = new MutableLiveData<>();
    public MutableLiveData<Boolean> hideLanguageItem = new MutableLiveData<>();
    public MutableLiveData<Boolean> hideUpgradeItem = new MutableLiveData<>();
    public MutableLiveData<Boolean> hideFeedbackItem = new MutableLiveData<>();
    public MutableLiveData<Boolean> vipHidden = new MutableLiveData<>();
    public MutableLiveData<Boolean> showAbout = new MutableLiveData<>();
    public MutableLiveData<Boolean> showLanguageTip = new MutableLiveData<>(true);
    public MutableLiveData<Boolean> googleHidden = new MutableLiveData<>(false);

    public MineViewModel(@NonNull Application application) {
        super(application);
        // setValue, unlike the postValue calls elsewhere, applies at once, so the first observer
        // sees these defaults. It also requires the ViewModel to be created on the main thread.
        vipTitle.setValue(application.getString(R.string.open_vip));
        vipSlogan.setValue(application.getString(R.string.use_no_ad));
        // 在这里获取是否显示
        if (!getApplication().getResources().getBoolean(R.bool.show_mine_language)) {
            showLanguageTip.setValue(true);
        } else {
            showLanguageTip.setValue(false);
        }
    }

    public void applyHidesSwitch(Context context, AppConfigEntity appConfigEntity) {

        LogHelper.logDebug(TAG, "initHintButton()");
        // A null config or an empty switch string skips every key check, but googleHidden and
        // showHintButton are still posted below.
        if (appConfigEntity != null && !TextUtils.isEmpty(appConfigEntity.getHidesSwitch())) {
            String data = appConfigEntity.getHidesSwitch();
            LogHelper.logDebug(TAG, "initHintButton() : " + data);
            // String.contains is used, so a key also matches when it appears inside a longer
            // token. Each check only ever posts true, so a key that is missing from a later config
            // does not clear a flag set by an earlier call. This key also marks the user as VIP in
            // VipInfoManager and in the capture view model.
            if (data.contains(ActionType.MenuKeys.vipFuntion)) {
                vipHidden.postValue(true);
                VipInfoManager.getInstance().setVip(true);
                ((ScreenRecorderApp) getApplication()).getCaptureViewModel().isVip = true;
            }

            if (data.contains(ActionType.MenuKeys.myEvaluate)) {
                hideLanguageItem.postValue(true);
            }

            if (data.contains(ActionType.MenuKeys.myFaq)) {
                hideShareItem.postValue(true);
            }

            if (data.contains(ActionType.MenuKeys.myFeedBack)) {
                hideRecordItem.postValue(true);
            }

            if (data.contains(ActionType.MenuKeys.myIntroduce)) {
                showHintButton.postValue(true);
            }

            if (data.contains(ActionType.MenuKeys.myItemRecordSetting)) {
                hideSettingsItem.postValue(true);
            }

            if (data.contains(ActionType.MenuKeys.myTitleRecordSetting)) {
                hideAdsMenu.postValue(true);
            }

            if (data.contains(ActionType.MenuKeys.myVip)) {
                hideNavItem.postValue(true);
            }

            if (data.contains(ActionType.MenuKeys.myQQTeam)) {
                hideUpgradeItem.postValue(true);
            }
            if (data.contains(ActionType.MenuKeys.myLogin)) {
                hideFeedbackItem.postValue(true);
            }

        }


        // This is evaluated even when the config is null.
        googleHidden.postValue(ChannelUtils.isKnownChannel(context));

        showHintButton.postValue(true);
    }

    public void logout() {
        // The stored user is cleared and an empty userId is placed in the common HTTP headers
        // before the logged-out state is posted and the pay helper is refreshed.
        UserInfoManager.getInstance().clear();
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("userId", "");
        HttpClient.getInstance().addCommonHeaders(httpHeaders);
        loggedIn.postValue(false);

        new VipPayHelper().refreshGoPay();
    }

    @SuppressLint("CheckResult")
    public void loadUserInfo() {
        // On a known channel, login is always reported as false whatever UserInfoManager stores,
        // and userInfo is left unchanged.
        boolean isGoogleChannel = ChannelUtils.isKnownChannel(getApplication());
        if (isGoogleChannel) {
            LogHelper.logDebug(TAG, "google 直接隐藏");
            loggedIn.postValue(false);

        } else {
            boolean isLogin = UserInfoManager.getInstance().isLogin();
            LogHelper.logDebug(TAG, "loadUserInfo : " + isLogin);
            loggedIn.postValue(isLogin);
            // userInfo is only posted when logged in. When logged out, it keeps whatever value it
            // held before.
            if (isLogin) {
                //已经登录 获取用户信息
                userInfo.postValue(new UserInfo(UserInfoManager.getInstance().getUserName(), UserInfoManager.getInstance().getIconUrl()));
            }
        }
    }

    /**
     * The passed VipInfo is modified in place. For example, with vipHidden true and vipInfo.isVip
     * true, isVip is posted as false, the capture view model keeps the true set by
     * applyHidesSwitch, and the record settings' default flag becomes true.
     */
    public void updateVipInfo(VipInfo vipInfo) {
        if (vipHidden.getValue() != null && vipHidden.getValue()) {
            vipInfo.isVip = false;
        }
        Boolean loginStatus = loggedIn.getValue();
        if (loginStatus != null && loginStatus) {
            // While logged out, vipStatusVisible is not touched and keeps its previous value.
            vipStatusVisible.postValue(vipInfo.isVip);
        }
        isVip.postValue(vipInfo.isVip);
        vipTitle.postValue(vipInfo.title);
        vipSlogan.postValue(vipInfo.slogan);
        // The current record config is cast to RecordSettings. If no config is set yet, the
        // settings update below is skipped.
        RecordSettings settings = (RecordSettings) (((ScreenRecorderApp) getApplication()).getStateViewModel().getRecordConfig()).getValue();
        if (vipHidden.getValue() == null || !vipHidden.getValue()) {
            ((ScreenRecorderApp) getApplication()).getCaptureViewModel().isVip = vipInfo.isVip;
        }
        if (settings != null) {
            // The default flag is always the inverse of the VIP status. The same settings object
            // is changed and then posted again.
            settings.setDefaultFlag(!vipInfo.isVip);
            ((ScreenRecorderApp) getApplication()).getStateViewModel().postRecordConfig(settings);
        }
    }

    /**
     * Unlike loadUserInfo, this does not check the channel, so it reports a login even on a known
     * channel.
     */
    public void onLoginSuccess(UserInfo userInfo) {
        loggedIn.postValue(true);
        this.userInfo.postValue(userInfo);
    }
}
