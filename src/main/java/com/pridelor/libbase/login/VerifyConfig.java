/*
 * Collects the constants used by phone-number verification: numeric result and step codes, the
 * bundle keys "token", "num", "action", "error_code" and "error_msg", the verify and consistency
 * endpoint URLs, a debug flag and a request timeout.
 */
package com.pridelor.libbase.login;

public class VerifyConfig {
    public static final int CODE_0 = 0;
    public static final String KEY_TOKEN = "token";
    public static final int CODE_2 = 2;
    public static final int CODE_1 = 1;
    public static final int CODE_3 = 3;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;

    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;

    public static final int CODE_2000 = 2000;
    public static final int CODE_9000 = 9000;
    public static final int CODE_6001 = 6001;
    public static final int CODE_6000 = 6000;
    public static final int CODE_6004 = 6004;
    public static final int CODE_6002 = 6002;
    public static final int CODE_7002 = 7002;
    public static final String KEY_NUM = "num";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final int CODE_15000 = 15000;
    public static final int CODE_4 = 4;
    public static final String KEY_ACTION = "action";
    public static final int CODE_3001 = 3001;
    public static final int CODE_2998 = 2998;
    public static final String KEY_ERROR_MSG = "error_msg";
    public static final int CODE_3004 = 3004;
    public static final int CODE_3003 = 3003;
    /**
     * False in both debug and release builds; the field is not final, so other code could change
     * it at runtime.
     */
    public static Boolean DEBUG_FLAG = BuildConfig.DEBUG ? false : false;
    /**
     * VERIFY_URL and CONSISTENCY_URL are public non-final statics, so callers may point them
     * elsewhere before use.
     */
    public static String VERIFY_URL = "https://demo.verification.jpush.cn/portal-validate-example/v2/info/verify/android";
    public static String CONSISTENCY_URL = "https://demo.verification.jpush.cn/portal-validate-example/v2/info/consistency/android";

    /**
     * 30 × 1000 gives 30000 milliseconds; the L suffix makes the result a long.
     */
    public static long TIMEOUT_MS = 30 * 1000L;
}
