/*
 * Backs the main screens with LiveData flags and text, routes banner link URLs, and runs three
 * server requests for the banner, the app config and login validity. Each request method first
 * calls applyHideSwitchConfig. On a known channel that method posts a fixed hide-switch config to
 * the app-wide view model and returns true, and the request is then skipped. handleUrl sends a URL
 * to payment, an external app or the in-app browser. For one case it also starts a three-second
 * timer, and the timer's handle is shared by scheduleDelayedRoute, onDelayedNavigate and
 * releaseAds.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.http.entity.AppConfigEntity;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.paylibrary.VipPayHelper;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.AppUtils;
import com.pridelor.libbase.utils.ChannelUtils;
import qcom.common.QApiResult;
import com.galvonor.screenrecorder.http.entity.BannerInfosEntity;
import com.pridelor.libbase.login.http.entity.bean.CheckLoginValidBean;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import qcom.zhouyou.http.model.HttpHeaders;

public class AdViewModel extends AndroidViewModel {
    private static final String TAG = "flg";

    /**
     * Handle of the pending three-second timer, or null when none is pending. scheduleDelayedRoute
     * sets it, and onDelayedNavigate clears it when the timer fires or releaseAds clears it first.
     */
    private Disposable timerDisposable;
    public MutableLiveData<Boolean> refreshRequired;
    public MutableLiveData<Boolean> dialogVisible;
    public final MutableLiveData<Boolean> updateAvailable;
    public final MutableLiveData<Boolean> recordingFlag;
    public final MutableLiveData<String> timeText;
    public final MutableLiveData<Boolean> popupVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> barVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> blinkEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> pausedLive = new MutableLiveData<>();
    /**
     * Set true by SaveVideoDialog when its ad closes; the page waiting on it then goes on.
     */
    public final MutableLiveData<Boolean> dialogConfirmed = new MutableLiveData<>();
    /**
     * A video path picked for compressing, handed from the media selector to the tool page.
     */
    public final MutableLiveData<String> navTarget = new MutableLiveData<>();
    /**
     * Set to message6 when the timer starts and replaced by message3 or message4 when it fires;
     * the final value is what gets logged and sent to Analytics.
     */
    private String targetUrl;

    public MutableLiveData<BannerInfosEntity> banner;
    public MutableLiveData<String> hideButtonText;
    public MutableLiveData<Boolean> showLoading;
    public MutableLiveData<Boolean> adVisible;
    public MutableLiveData<Boolean> pageChanged;
    public MutableLiveData<Boolean> showSplash;

    public AdViewModel(@NonNull Application application) {
        super(application);
        banner = new MutableLiveData<>();
        hideButtonText = new MutableLiveData<>();
        showSplash = new MutableLiveData<>();
        adVisible = new MutableLiveData<>();
        showLoading = new MutableLiveData<>(true);
        pageChanged = new MutableLiveData<>(true);
        refreshRequired = new MutableLiveData<>(true);
        updateAvailable = new MutableLiveData<>();
        recordingFlag = new MutableLiveData<>();
        timeText = new MutableLiveData<>();
        dialogVisible = new MutableLiveData<>();

        // Replaces the true given above before any observer attaches. setValue must run on the
        // main thread, so this view model has to be created there.
        this.showLoading.setValue(RecordAudioPrefs.getInstance().isShowRecordAudioTip());
        this.recordingFlag.setValue(Boolean.FALSE);
        this.timeText.setValue("00:00");
    }

    public static String getTag() {
        return TAG;
    }

    // 渠道判断成立时，应用隐藏开关并返回 true
    private boolean applyHideSwitchConfig() {
        // For a known channel the caller skips its network request and relies on this fixed config
        // instead.
        boolean isKnownChannel = ChannelUtils.isKnownChannel(getApplication());
        if (isKnownChannel) {
            AppConfigEntity entity = new AppConfigEntity();
            entity.setHidesSwitch("titleTeamAndHelp,myIntroduce,myFaq,myFeedBack,myQQTeam,myLogin,facefusion" +
                    ActionType.MenuKeys.tutorial);
            // Precondition: the application object must be a ScreenRecorderApp, or this cast
            // throws ClassCastException. postValue lets this run off the main thread, and
            // observers get the config on a later main-thread pass.
            ScreenRecorderApp app = (ScreenRecorderApp) BaseApplication.getApplicationRef();
            app.getAppViewModel().appConfig.postValue(entity);
        }

        return isKnownChannel;
    }

    private void onDelayedNavigate(RecordReceiverHelper recordReceiverHelper, Long aLong) throws Exception {
        // Runs on the timer's thread three seconds after the jump. A non-null helper, with home
        // not pressed and the app no longer in the foreground, means the user stayed in the other
        // app (message4). Every other case, including a null helper, gives message3.
        if (recordReceiverHelper != null && !recordReceiverHelper.isHomePressed() && !ForegroundMonitor.getInstance().isForeground()) {
            this.targetUrl = ActionType.SchemeJumpMessages.message4;
        } else {
            this.targetUrl = ActionType.SchemeJumpMessages.message3;
        }
        Analytics.getInstance().trackSkipTaobao(getApplication(), this.targetUrl);
        if (this.timerDisposable != null) {
            this.timerDisposable.dispose();
            this.timerDisposable = null;
        }
        LogHelper.logDebug(TAG, this.targetUrl);
    }

    private void openBrowser(Context context, String url) {
        // All callers pass the application context. Starting an activity from a non-Activity
        // context needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        Intent intent = new Intent(getApplication(), BrowserActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }

    private void scheduleDelayedRoute(RecordReceiverHelper recordReceiverHelper) {
        this.targetUrl = ActionType.SchemeJumpMessages.message6;
        // Observable.timer emits once on RxJava's computation scheduler, so onDelayedNavigate runs
        // off the main thread.
        this.timerDisposable = Observable.timer(3, TimeUnit.SECONDS)
                .subscribe(aLong -> onDelayedNavigate(recordReceiverHelper, aLong));
    }

    /**
     * Returns true when the URL was acted on, and false for null, empty or unmatched URLs so the
     * caller can handle those. The checks are substring tests in a fixed order, so the first match
     * wins: a URL containing both "vip" and the shopping-app name goes to payment. Example: an
     * "item" link with the app installed, on a non-matching manufacturer, starts the timer and
     * opens the app.
     */
    public boolean handleUrl(String url, RecordReceiverHelper receiverHelper) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains("vip")) {
                new VipPayHelper().startPay(getApplication());
            } else if (url.contains("taobao")) {
                boolean hasInstalled = AppUtils.isInstalled(getApplication(), "com.taobao.taobao");
                if (hasInstalled) {
                    if (url.contains("shop")) {
                        openBrowser(getApplication(), url);
                    } else if (url.contains("item")) {
                        // This is an exact, case-sensitive match on the manufacturer string; on
                        // those devices item links stay in the browser.
                        if (Build.MANUFACTURER.equals("Xiaomi")) {
                            openBrowser(getApplication(), url);
                        } else {
                            // The timer starts before the app is launched, so the three seconds
                            // count from the jump itself.
                            scheduleDelayedRoute(receiverHelper);
                            AppUtils.openTaobao(getApplication(), url);
                        }
                    } else {
                        openBrowser(getApplication(), url);
                    }
                } else {
                    openBrowser(getApplication(), url);
                }
            } else if (url.startsWith("http://")
                    || url.startsWith("https://")
                    || url.startsWith("www.")) {
                openBrowser(getApplication(), url);
            } else {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Asks the server whether this device is still bound. Only a successful reply with isBind
     * false logs the user out; a failed request keeps the current login.
     */
    public void checkLoginValid() {
        // 应用隐藏开关
        if (applyHideSwitchConfig()) return;
        // 用户未登录, 不需要检查是否失效
        if (!UserInfoManager.getInstance().isLogin()) return;

        LogHelper.logDebug(TAG, "checkLoginValid");
        HttpClient.request("/api/v1/user/device/check")
                .execute(new ApiCallback<QApiResult<CheckLoginValidBean>, CheckLoginValidBean>(new ApiCallback2<CheckLoginValidBean>() {
                    @Override
                    public void onSuccess(CheckLoginValidBean entity) {
                        LogHelper.logDebug(TAG, "检查登录是否失效成功 : " + entity.isBind());
                        if (!entity.isBind()) {
                            // The logout is local only: the stored user is cleared and the shared
                            // client's userId header entry is replaced, with no further server
                            // call.
                            UserInfoManager.getInstance().clear();

                            HttpHeaders headers = new HttpHeaders();
                            headers.put("userId", null);
                            HttpClient.getInstance().addHeaders(headers);
                        }
                    }

                    @Override
                    public void onError(ApiException exception) {
                        LogHelper.logDebug(TAG, "检查登录是否失效失败 : " + exception.getMessage());
                    }
                }) {
                });
    }

    /**
     * adVisible becomes true only when the list contains the tutorial key, and null or empty input
     * gives false. postValue lets this be called from any thread.
     */
    public void initHideButton2(String hidesSwitch) {
        LogHelper.logDebug(TAG, "initHideButton() : " + hidesSwitch);
        if (!TextUtils.isEmpty(hidesSwitch)) {
            adVisible.postValue(hidesSwitch.contains(ActionType.MenuKeys.tutorial));
        } else {
            adVisible.postValue(false);
        }
    }

    /**
     * Drops a pending check of a banner's Taobao jump.
     */
    public void releaseAds() {
        // Does nothing when no timer is pending. Disposing before the timer fires means
        // onDelayedNavigate never runs and no analytics event is sent.
        if (this.timerDisposable != null) {
            this.timerDisposable.dispose();
            this.timerDisposable = null;
        }
    }

    /**
     * On failure, banner keeps whatever it held before and only a log line is written.
     */
    public void loadBanner() {
        // 应用隐藏开关
        if (applyHideSwitchConfig()) return;

        HttpClient.request("/screencorder/bannerInfo")
                .execute(new ApiCallback<QApiResult<BannerInfosEntity>, BannerInfosEntity>(new ApiCallback2<BannerInfosEntity>() {

                    @Override
                    public void onSuccess(BannerInfosEntity entity) {
                        LogHelper.logDebug(TAG, "banner加载成功");
                        banner.postValue(entity);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        LogHelper.logDebug(TAG, "banner加载失败" + exception.getMessage());
                    }
                }) {
                });
    }

    public void loadAppConfig() {
        // 应用隐藏开关
        if (applyHideSwitchConfig()) return;

        LogHelper.logDebug(TAG, "loadAppConfig");
        HttpClient.request("/screencorder/getConfig")
                .execute(new ApiCallback<QApiResult<com.pridelor.libbase.http.entity.AppConfigEntity>, com.pridelor.libbase.http.entity.AppConfigEntity>(
                        new ApiCallback2<com.pridelor.libbase.http.entity.AppConfigEntity>() {

                            @Override
                            public void onSuccess(com.pridelor.libbase.http.entity.AppConfigEntity entity) {
                                LogHelper.logDebug(TAG, "加载AppConfig成功" + entity.isOpenUploadPic());
                            }

                            @Override
                            public void onError(ApiException exception) {
                                LogHelper.logDebug(TAG, "加载AppConfig失败" + exception.getMessage());
                            }
                        }) {
                });
    }
}
