package com.pridelor.libbase.http;

import android.content.Context;

import com.pridelor.libbase.http.entity.AppConfigEntity;

import qcom.common.QApiResult;
import unnamed.ApiCallback;
import unnamed.HttpClient;

/**
 * API calls shared by the SDK modules.
 */
public class CommonApiService {
    public static final String APP_CONFIG_PATH = "/screencorder/getConfig";

    public static void getAppConfig(Context context, ApiCallback<QApiResult<AppConfigEntity>, AppConfigEntity> callback) {
        HttpClient.get(APP_CONFIG_PATH).execute(callback);
    }
}
