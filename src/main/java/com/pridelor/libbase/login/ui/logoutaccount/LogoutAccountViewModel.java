/*
 * Sends the account deregister request and publishes its outcome in logoutResult for the fragment
 * to observe. logoutAccount first signals CallbackManager that it is ready. It then builds a
 * request to /api/v1/user/deregister with 5 s read, write and connect timeouts. It executes that
 * request with a callback that posts either the ApiException or the returned entity.
 */
package com.pridelor.libbase.login.ui.logoutaccount;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.login.CallbackManager;
import com.pridelor.libbase.login.http.entity.DefaultEntity;
import com.pridelor.libbase.qlog.LogHelper;

import qcom.common.QApiResult;

import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.ApiRequest2;
import unnamed.HttpClient;

public class LogoutAccountViewModel extends AndroidViewModel {
    private static final String TAG = "cci";

    /**
     * Typed as Object because it carries either an ApiException or a DefaultEntity, and observers
     * tell them apart with instanceof.
     */
    public MutableLiveData<Object> logoutResult = new MutableLiveData<>();

    public LogoutAccountViewModel(@NonNull Application application) {
        super(application);
    }

    public void logoutAccount() {
        CallbackManager.getInstance().notifyReady();

        ApiRequest2 request = HttpClient.createRequest("/api/v1/user/deregister").
                readTimeOut(5000L)
                .writeTimeOut(5000L)
                .connectTimeout(5000L);

        CallbackManager.IdProvider idProvider = CallbackManager.getInstance().getIdProvider();
        if (idProvider != null) {
            String id = idProvider.getId();
            if (!TextUtils.isEmpty(id)) {

            }
        }

        ApiCallback<QApiResult<DefaultEntity>, DefaultEntity> callback =
                new ApiCallback<QApiResult<DefaultEntity>, DefaultEntity>(new ApiCallback2<DefaultEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        LogHelper.logDebug(TAG, "LogoutAccount error : " + e.getMessage());
                        // postValue can be called from any thread and delivers the value on the
                        // main thread; if several values are posted quickly, only the last is
                        // delivered.
                        logoutResult.postValue(e);
                    }

                    @Override
                    public void onSuccess(DefaultEntity defaultEntity) {
                        LogHelper.logDebug(TAG, "LogoutAccount onSuccess :");
                        logoutResult.postValue(defaultEntity);
                    }
                }) {
                };
        request
                .execute(callback);
    }
}
