/*
 * ViewModel that loads the server app config and merges in locally disabled features before
 * publishing it through appConfig. loadAppConfig skips the request while a trial is running.
 * Otherwise the callback either posts the merged entity or, on an error or a null body, calls
 * onConfigLoadFailed. The merged hide list is also kept in the static hiddenFunctions, which every
 * instance shares and each successful load overwrites.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.R;
import com.pridelor.libbase.callback.AppConfigUpdateCallBackManager;
import com.pridelor.libbase.http.CommonApiService;
import com.pridelor.libbase.http.entity.AppConfigEntity;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.OperationModelManager;

import qcom.common.QApiResult;

public class BaseViewModel extends AndroidViewModel {
    private static final String TAG = "exp";
    public MutableLiveData<AppConfigEntity> appConfig = new MutableLiveData<>();
    public static String hiddenFunctions;
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> successState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshState = new MutableLiveData<>();
    public boolean configRequested = false;

    public BaseViewModel(@NonNull Application application) {
        super(application);
        LogHelper.logDebug(TAG, "BaseViewModel create");
    }

    public static String getTag() {
        return TAG;
    }

    /*
      加载服务端控制的appconfig
     */
    public void loadAppConfig(Context context) {
        LogHelper.logDebug(TAG, "loadAppConfig");
        // A trial that is running and not expired takes the failure path without any network call.
        boolean trialFinished = OperationModelManager.getInstance().isTrialFinished();
        if (!trialFinished) {
            LogHelper.logDebug(TAG, "当前处于试用模式 , 并且试用未过期");
            onConfigLoadFailed();
            return;
        }
        LogHelper.logDebug(TAG, "loadAppConfig start");
        CommonApiService.getAppConfig(context, new ApiCallback<QApiResult<AppConfigEntity>, AppConfigEntity>(new ApiCallback2<AppConfigEntity>() {
            @Override
            public void onError(ApiException apiException) {
                LogHelper.logDebug(TAG, "加载AppConfig失败" + apiException.getMessage());
                onConfigLoadFailed();
            }

            @Override
            public void onSuccess(AppConfigEntity appConfigEntity) {
                if (appConfigEntity != null) {
                    LogHelper.logDebug(TAG, "加载AppConfig成功" + appConfigEntity.toString());

                    // Starts from the server's comma-separated list; null becomes an empty string,
                    // so the appends below never produce "null".
                    hiddenFunctions = appConfigEntity.getHidesSwitch(); //接口返回的隐藏功能
                    if (hiddenFunctions == null) {
                        hiddenFunctions = "";
                    }

                    // 处理本地控制的隐藏功能
                    Context appContext = getApplication();
                    // Each switched-off feature appends its names. Example: server "a", login off,
                    // default hides "b" gives "a,login,myLogin,b"; an empty server value leaves a
                    // leading comma.
                    if (appContext != null) {
                        if (!appContext.getResources().getBoolean(R.bool.facefusion_function_switch)) {
                            hiddenFunctions += "," + AppConstants.FACE_FUSION_PATH;
                        }
                        if (!appContext.getResources().getBoolean(R.bool.login_function_switch)) {
                            hiddenFunctions += "," + AppConstants.LOGIN_PATH + ",myLogin";
                        }
                        if (!appContext.getResources().getBoolean(R.bool.qq_group_function_switch)) {
                            hiddenFunctions += "," + AppConstants.ADD_GROUP_PATH + ",myQQTeam";
                        }

                        // Appended unconditionally, so an empty resource still adds a trailing
                        // comma.
                        hiddenFunctions += "," + appContext.getResources().getString(R.string.app_default_hide_function);
                    }

                    appConfigEntity.setHidesSwitch(hiddenFunctions);
                    // postValue can be called from any thread and hands the value to observers on
                    // the main thread.
                    appConfig.postValue(appConfigEntity);
                } else {
                    onConfigLoadFailed();
                }
            }
        }) {
        });
    }

    /**
     * Called on every path that does not post a config; it only notifies
     * AppConfigUpdateCallBackManager and leaves appConfig unchanged.
     */
    public void onConfigLoadFailed() {
        AppConfigUpdateCallBackManager.getInstance().notifyAppConfigUpdated();
    }
}
