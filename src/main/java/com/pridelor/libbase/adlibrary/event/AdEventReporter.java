package com.pridelor.libbase.adlibrary.event;

import com.pridelor.libbase.adlibrary.QAdSdk;
import com.pridelor.libbase.data.DataSdk;

import java.util.HashMap;

/**
 * 封装广告事件上报相关逻辑
 */
public class AdEventReporter {

    /**
     * 上报事件到dataSdk
     * @param eventName 事件名称
     */
    public static void reportEvent(String eventName) {
        // Sent as a page record with no parameters, using QAdSdk.sContext as read at call time.
        DataSdk.recordPage(QAdSdk.sContext,eventName);
    }

    /**
     * 上报事件到dataSdk
     * @param eventName 事件名称
     * @param code 错误码
     * @param msg 错误信息
     */
    public static void reportEventWithCode(String eventName, int code, String msg) {
        // The error code goes under key "cd" and the message under "msg"; a null msg is still put
        // into the map.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("cd", code);
        paramsMap.put("msg", msg);
        DataSdk.recordEvent(QAdSdk.sContext, eventName, paramsMap);
    }
}
