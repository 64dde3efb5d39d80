/*
 * Holds int error codes from 2000 to 2009, with message strings for most of them, as compile-time
 * constants that are copied into each class using them when that class is compiled. The codes and
 * messages are separate fields, so a caller pairs them by hand.
 */
package com.pridelor.libbase.adlibrary.constants;

public class AdErrorCodes {

    public static final int ERROR_CODE_2000 = 2000;
    public static final String ERROR_MESSAGE_2000 = "后台禁止加载和展示广告";
    /**
     * Unlike its neighbours, 2001 has no message constant here.
     */
    public static final int ERROR_CODE_2001 = 2001;

    public static final int ERROR_CODE_2002 = 2002;
    public static final String ERROR_MESSAGE_2002 = "当前无网络,不展示广告";
    public static final int ERROR_CODE_2003 = 2003;
    public static final String ERROR_MESSAGE_2003 = "当前广告容器已经销毁";
    public static final int ERROR_CODE_2004 = 2004;
    public static final String ERROR_MESSAGE_2004 = "广告配置拉取出错";
    public static final int ERROR_CODE_2005 = 2005;
    public static final String ERROR_MESSAGE_2005 = "广告总开关已关闭";
    public static final int ERROR_CODE_2006 = 2006;
    public static final String ERROR_MESSAGE_2006 = "广告位已关闭";
    public static final int ERROR_CODE_2007 = 2007;
    public static final String ERROR_MESSAGE_2007 = "客户端禁用广告";
    public static final int ERROR_CODE_2008 = 2008;
    public static final String ACTIVITY_DESTROYED_MESSAGE = "activity 已销毁";
    public static final String VIEWGROUP_EMPTY_MESSAGE = "viewgroup容器不能为空";
    public static final int ERROR_CODE_2009 = 2009;
    public static final String TRIAL_FETCH_FAILED_MESSAGE = "试用模式获取失败";
    
    // 试用模式相关错误码
    public static final int ERROR_CODE_2007_TRIAL = 2007;
    public static final String TRIAL_NETWORK_TIME_FAILED_MESSAGE = "试用模式获取网络时间失败";
    public static final int ERROR_CODE_2008_TRIAL = 2008;
}
