package com.pridelor.libbase.libvipinfo;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.libvipinfo.http.entity.VipInfoEntity;
import com.pridelor.libbase.qlog.LogHelper;

import qcom.common.QApiResult;

import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.HttpClient;

/**
 * 会员信息：内存中的当前状态，变化时通过 LiveData 通知
 */
public class VipInfoManager {
    private static final String TAG = "VipInfoManager";
    public static final String VIP_INFO_PATH = "/api/v1/vipInfo";

    private VipInfoEntity vipInfo = new VipInfoEntity();
    private final MutableLiveData<VipInfoEntity> vipInfoLiveData = new MutableLiveData<>();

    private VipInfoManager() {
    }

    public static VipInfoManager getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static final VipInfoManager INSTANCE = new VipInfoManager();
    }

    /**
     * Never null: before any refresh it is a non-VIP entity.
     */
    public VipInfoEntity getVipInfo() {
        return vipInfo;
    }

    public MutableLiveData<VipInfoEntity> getVipInfoLiveData() {
        return vipInfoLiveData;
    }

    public void updateVipInfo(VipInfoEntity info) {
        if (info == null) {
            return;
        }
        vipInfo = info;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            vipInfoLiveData.setValue(info);
        } else {
            vipInfoLiveData.postValue(info);
        }
    }

    public void setVip(boolean isVip) {
        VipInfoEntity info = new VipInfoEntity();
        info.isVip = isVip;
        info.title = vipInfo.title;
        info.slogan = vipInfo.slogan;
        updateVipInfo(info);
    }

    public void refreshVipInfo() {
        refreshVipInfo(null);
    }

    /**
     * Asks the server for the signed-in user's VIP state; the user is named by the userId header
     * the HTTP client sends. The callback may be null.
     */
    public void refreshVipInfo(ApiCallback2<VipInfoEntity> callback) {
        HttpClient.request(VIP_INFO_PATH)
                .execute(new ApiCallback<QApiResult<VipInfoEntity>, VipInfoEntity>(new ApiCallback2<VipInfoEntity>() {
                    @Override
                    public void onSuccess(VipInfoEntity entity) {
                        LogHelper.logDebug(TAG, "refreshVipInfo onSuccess : " + entity);
                        updateVipInfo(entity);
                        if (callback != null) {
                            callback.onSuccess(entity);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        LogHelper.logDebug(TAG, "refreshVipInfo onError : " + e.getMessage());
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }
                }) {
                });
    }
}
